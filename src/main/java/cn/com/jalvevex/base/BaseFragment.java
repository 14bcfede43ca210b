/*
 * Abstract base for fragments built on LazyFragment's lazy hooks. When the view is created, it
 * sets the subclass layout and binds it, reads the login and VIP flags, and then calls initEvent
 * and initData. The resume hook refreshes the flags and calls updateTheme, and the start hook
 * refreshes them too. When the view is destroyed, HTTP calls tagged with the class name are
 * cancelled. The navigation helpers mirror BaseActivity but resolve targets against the host
 * activity.
 */
package cn.com.jalvevex.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.com.jalvevex.base.utils.LazyFragment;
import cn.com.jalvevex.net.HttpUtils;
import cn.com.jalvevex.utils.UserSpUtils;

public abstract class BaseFragment extends LazyFragment {

    /**
     * 是否登录 默认未登录
     */
    public boolean isLogin;

    /**
     * vip角色 默认 没有vip
     */
    public boolean isLoginVip;

    /**
     * Requests made with this value as their tag are cancelled by cancalByTag when the view is
     * destroyed.
     */
    public final String TAG_FRAGMENT = this.getClass().getName();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before binding, because bind searches getContentView.
        setContentView(getChildLayoutRes());
        ButterKnife.bind(this, getContentView());
        logLifecycle("Fragment 将要创建View onCreateViewLazy ");

        // Unlike BaseActivity, the flags are read before initEvent and initData, so both already
        // see the current login state.
        isLogin = UserSpUtils.getIsLogin();
        isLoginVip = UserSpUtils.getIsVip();

        initEvent();
        initData();
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        logLifecycle("Fragment所在的Activity onResume, onResumeLazy ");

        // updateTheme runs after the flags are refreshed, so theming can depend on them.
        isLogin = UserSpUtils.getIsLogin();
        isLoginVip = UserSpUtils.getIsVip();
        updateTheme();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        logLifecycle("Fragment 显示 onFragmentStartLazy ");

        // Refreshed again when the fragment is shown, but updateTheme is not called here.
        isLogin = UserSpUtils.getIsLogin();
        isLoginVip = UserSpUtils.getIsVip();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        logLifecycle("Fragment 掩藏 onFragmentStopLazy ");
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        logLifecycle("Fragment所在的Activity onPause, onPauseLazy ");
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops pending requests whose tag is this class name, so their callbacks do not reach a
        // destroyed view.
        HttpUtils.cancalByTag(TAG_FRAGMENT);
        logLifecycle("Fragment View将被销毁 onDestroyViewLazy ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("Fragment 所在的Activity onDestroy ");

    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        // The fragment must be attached, because getActivity() is dereferenced without a check.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 绘制静态布局文件
     */
    protected abstract int getChildLayoutRes();

    /**
     * 初始化标题
     */
    protected abstract String initTitle();

    /**
     * 初始化点击
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract void updateTheme();

    /**
     * Unlike the activity version, this adds no REORDER_TO_FRONT flag.
     */
    protected <T> void toOtherActivityForResult(Class<T> class1, int requestCode) {
        Intent i1 = new Intent();
        i1.setClass(getActivity(), class1);
        // Fragment.startActivityForResult delivers the result to this fragment's onActivityResult.
        this.startActivityForResult(i1, requestCode);
    }

    protected <T> void toOtherActivityForResult(Intent i1, int requestCode) {
        this.startActivityForResult(i1, requestCode);
    }

    protected <T> void toOtherActivity(Class<?> class1, Bundle bundle) {
        Intent i1 = new Intent();
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(getActivity(), class1);
        i1.putExtras(bundle);
        this.startActivity(i1);
    }

    /**
     * Always uses request code 0x1001 (4097), so onActivityResult should match on that value.
     */
    protected <T> void toOtherActivityForResult(Class<?> class1, Bundle bundle) {
        Intent i1 = new Intent();
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(getActivity(), class1);
        i1.putExtras(bundle);
        this.startActivityForResult(i1, 0x1001);
    }

    protected <T> void toOtherActivity(Class<?> class1) {
        Intent i1 = new Intent();
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(getActivity(), class1);
        this.startActivity(i1);
    }

    protected <T> void toOtherActivity(Intent intent) {
        this.startActivity(intent);
    }

    protected void closeActivity() {
        hideSoftKeyboard();
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }


    private void logLifecycle(String msg) {
        // Appending this adds the instance's toString, which tells apart several fragments of the
        // same class in the log.
        Log.d("lifeCycle", msg + this);
    }
}
