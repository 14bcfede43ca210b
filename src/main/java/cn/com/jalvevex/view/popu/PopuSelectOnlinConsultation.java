/*
 * Shows a pull-to-refresh list of consultation entries for a given id and reports the entry the
 * user taps. The constructor sets up the XRecyclerView, builds the adapter on the list field,
 * wires refresh and row taps, and fetches the first data. Each fetch replaces the contents of that
 * same list and notifies the adapter. Loading more is turned off, so pulling down is the only way
 * to reload. The constructor uses xrecyclerView, which is bound in onViewCreated, so it relies on
 * that binding having happened by the time super(context) returns.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.popu.adapter.ConsuitationAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

/**
 * 下拉刷新的会诊选择列表
 */
public class PopuSelectOnlinConsultation extends BasePopupWindow {
    private ConsuitationAdapter consuitationAdapter;

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;


    /**
     * The only request parameter; null or 0 makes getDiagnosis return without a request, so the
     * list stays as it was.
     */
    private Integer id = 0;
    /**
     * The one list object the adapter is built on; it is only changed in place.
     */
    private List<ConsuitListBean> list = new ArrayList<>();

    /**
     * Row taps are passed straight to this listener, so it must be set before a row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public PopuSelectOnlinConsultation(Context context, Integer id) {
        super(context);
        this.id = id;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        consuitationAdapter = new ConsuitationAdapter(getContext(), this.list);
        xrecyclerView.setAdapter(consuitationAdapter);
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down fetches the whole list again for the same id.
                getDiagnosis();
            }

            @Override
            public void onLoadMore() {

            }
        });

        consuitationAdapter.setOnItemClickListener(new ConsuitationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConsuitListBean bean) {
                onItemClickListener.onItemOneClick(bean);
            }
        });
        // The initial fetch runs during construction, and its reply fills the list later.
        getDiagnosis();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_consuitation);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        dismissAnimation.setDuration(500);
        return dismissAnimation;
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    public interface OnItemClickListener {
        void onItemOneClick(ConsuitListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 获取会诊列表
     */
    private void getDiagnosis() {
        if (id == null || id == 0) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);

        ApiOne.getDiagnosis("", hashMap, new NetCallback<BaseResponseBean<List<ConsuitListBean>>>() {
            @Override
            public BaseResponseBean<List<ConsuitListBean>> parseNetworkResponse(String response) throws Exception {
                // Parses the body into a response wrapper whose data is a list of ConsuitListBean.
                return GsonUtils.GsonToNetList(response, ConsuitListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Both outcomes end the refresh animation, so after a failed request the rows
                // already shown stay visible.
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<ConsuitListBean>> baseBean) {
                xrecyclerView.refreshComplete();
                List<ConsuitListBean> classList = baseBean.getData();
                // An empty or missing list keeps the rows already shown and passes the reply to
                // NetCodeUtils.handleCode.
                if (classList == null || classList.size() <= 0) {
                    NetCodeUtils.handleCode(baseBean);
                } else {
                    // The contents are replaced rather than appended, so after each refresh the
                    // rows match the latest reply exactly.
                    list.clear();
                    list.addAll(classList);
                    consuitationAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
