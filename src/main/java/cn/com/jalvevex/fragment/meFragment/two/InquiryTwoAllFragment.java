/*
 * Shows the consultation list fetched page by page from ApiOne.queryPreciseOrderList in an
 * XRecyclerView, with no status filter. The refresh and load-more listeners set or advance the
 * shared page counter current and then call queryPreciseOrderList. Its callbacks stop the matching
 * spinner, roll current back on failure, and replace or extend the list that InquiryTwoListAdapter
 * reads. Tapping an item opens JzylInquiryInfoActivity with the item's id.
 */
package cn.com.jalvevex.fragment.meFragment.two;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.jzyl.JzylInquiryInfoActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.jz.InquTwoListBean;
import cn.com.jalvevex.bean.jz.InquiryTwoBean;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.InquiryTwoListAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InquiryTwoAllFragment extends BaseFragment {

    @BindView(R.id.recycler)
    XRecyclerView xRecyclerView;
    private InquiryTwoListAdapter inquiryTwoListAdapter;


    /**
     * current is one-based and moves before each request; size fixes 10 records per page.
     */
    private int current = 1, size = 10;
    /**
     * Shared with the adapter by reference; only the response callback changes it, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<InquiryTwoBean> list = new ArrayList<InquiryTwoBean>();

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public InquiryTwoAllFragment(){}

    @Override
    protected void initEvent() {
        //1.设置显示样式
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearlayoutManager);
        //2.设置刷新样式
        xRecyclerView.setRefreshProgressStyle(9);
        xRecyclerView.setLoadingMoreProgressStyle(4);

        //3.加载数据
        inquiryTwoListAdapter = new InquiryTwoListAdapter(getContext(), list);
        xRecyclerView.setAdapter(inquiryTwoListAdapter);

        //4.设置监听事件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                current = 1;
                queryPreciseOrderList();
            }

            @Override
            public void onLoadMore() {
                current ++;
                queryPreciseOrderList();
            }
        });
        inquiryTwoListAdapter.setOnItemClickListener(new InquiryTwoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InquiryTwoBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                toOtherActivity(JzylInquiryInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        queryPreciseOrderList();
    }

    /**
     * fragment显示就会走
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * 咨询列表
     */
    private void queryPreciseOrderList(){
        HashMap<String, Object> map = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        // No orderStatus key is sent here, unlike the Completed tab.
        map.put("page", pageBean);

        ApiOne.queryPreciseOrderList("", map, new NetCallback<BaseResponseBean<InquTwoListBean>>() {
            @Override
            public BaseResponseBean<InquTwoListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, InquTwoListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more steps current back, e.g. from 4 to 3, so the next load-more
                // asks for page 4 again; a failed refresh only stops the spinner.
                if(current != 1) {
                    xRecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<InquTwoListBean> response) {
                // The spinner is stopped before any early return below, so it never stays running
                // after a response.
                if(current != 1) {
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }

                // A null data or null records result returns before the clear, so a refresh that
                // brings nothing keeps the old list and a load-more keeps its advanced current.
                if (response.getCode() == 0){
                    if (response.getData() == null){
                        return;
                    }
                    List<InquiryTwoBean> records = response.getData().getRecords();
                    if (records == null){
                        return;
                    }
                    if (current == 1) {
                        list.clear();
                    }
                    list.addAll(records);
                    inquiryTwoListAdapter.notifyDataSetChanged();
                } else {
                    // On a nonzero code only a load-more is rolled back; page 1 stays 1, and
                    // NetCodeUtils handles the code.
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_lnquiry_two_all;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

}
