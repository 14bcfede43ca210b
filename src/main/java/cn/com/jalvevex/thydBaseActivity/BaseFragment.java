/*
 * Gives fragments a template lifecycle: onCreate keeps the activity as mContext, reads the "args"
 * string and calls init. onCreateView inflates getLayoutID into mSmallView, onViewCreated calls
 * getSmallView, and onActivityCreated calls initListener. Calls to GetData are gated by the
 * isGetData flag, and onDestroyFragment runs on both onStop and onDestroyView.
 */
package cn.com.jalvevex.thydBaseActivity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * 缓存View
     */
    protected View mSmallView;
    /**
     * Gates GetData between onResume and onCreateAnimation; onPause clears it, so returning to the
     * screen fetches again.
     */
    private boolean isGetData = false;

    // 页面标识
    protected String mArgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgs = bundle.getString("args");
        }
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onResume() {
        if (!isGetData) {
            GetData();
            isGetData = true;
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mSmallView = inflater.inflate(getLayoutID(),
                container, false);
        return mSmallView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSmallView();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListener();
    }

    /* ========================= 初始化 =============================*/
    /*
     * 初始化小界面资源,用于子类videos
     */
    public abstract void getSmallView();

    public abstract int getLayoutID();

    /*
     * 初始化资源，但与videos无关
     */
    public void init() {

    }

    /*
     * 初始化点击事件
     */
    public void initListener() {

    }

    public void GetData() {

    }

    public abstract void onDestroyFragment();

    /**
     * 捕获Fragment 的销毁
     */
    @Override
    public void onStop() {
        super.onStop();
        // onDestroyFragment runs here and again in onDestroyView, so one teardown can call it
        // twice; implementations must tolerate repeat calls.
        onDestroyFragment();
    }

    /**
     * 当视图销毁的时候释放这些数据
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyFragment();
    }

    public <T> T findView(int id) {
        // Uses mSmallView, which is null until onCreateView runs, so call this from getSmallView
        // or later.
        return (T) mSmallView.findViewById(id);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // For example, entering with isGetData false fetches and sets the flag, so a following
        // onResume skips the fetch; an exit animation resets the flag to false.
        if (enter && !isGetData) {
            isGetData = true;
            GetData();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

}
