/*
 * Shows a paged, pull-to-refresh list of orders requested with order status "19", and opens a
 * detail screen when a row is tapped. initEvent sets up the recycler, an adapter holding the same
 * list object this fragment fills, and the refresh and load-more listeners. initData then fetches
 * the first page. Each fetch sends the current page number and size. The callback closes whichever
 * indicator is running, then replaces the list on page 1 or appends on later pages. The page
 * counter is shared by the listeners and the callback, so it is stepped back when a later page
 * fails.
 */
package cn.com.jalvevex.fragment.meFragment.two;

import android.os.Bundle;
import android.widget.LinearLayout;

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

public class InquiryTwoEvaluateFragment extends BaseFragment {
    @BindView(R.id.recycler)
    XRecyclerView xRecyclerView;

    /**
     * One-based page to request next. Refresh resets it to 1, load-more raises it before the
     * request, and a failure on a later page lowers it again.
     */
    private int current=1;
    /**
     * Number of rows asked for per page.
     */
    private int size=10;
    /**
     * Rows shown so far. The adapter keeps a reference to this same list, so changes made here
     * appear after notifyDataSetChanged.
     */
    private List<InquiryTwoBean> list=new ArrayList<>();

    private InquiryTwoListAdapter inquiryTwoListAdapter;

    @Override
    protected void initEvent() {
        //初始化列表适配器
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());//创建布局管理器
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(9);//设置头部动画样式
        xRecyclerView.setLoadingMoreProgressStyle(4);
        // The adapter must get this field's list itself, because the callback only ever mutates
        // this field.
        inquiryTwoListAdapter=new InquiryTwoListAdapter(getContext(),list);
        xRecyclerView.setAdapter(inquiryTwoListAdapter);
        //添加XRecycle刷新加载的监听
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 also tells the callback to clear the list and finish the refresh header
                // rather than the footer.
                current=1;
                queryPreciseOrderList();
            }

            @Override
            public void onLoadMore() {
                // Example: with page 2 shown, this asks for page 3. If that request fails, onError
                // sets the counter back to 2, so the next scroll retries page 3.
                current=current+1;
                queryPreciseOrderList();
            }
        });
        //列表每项点击监听
        inquiryTwoListAdapter.setOnItemClickListener(new InquiryTwoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InquiryTwoBean bean) {
                Bundle bundle=new Bundle();
                // The detail screen receives the order id under the "id" key.
                bundle.putString("id",bean.getId());
                toOtherActivity(JzylInquiryInfoActivity.class,bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // The first load uses page 1 from the field's initial value.
        queryPreciseOrderList();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    //查询订单列表
    private void queryPreciseOrderList() {
        HashMap<String, Object> map = new HashMap<>();
        PageBean page=new PageBean();
        page.setCurrent(current);
        page.setSize(size);

        map.put("page", page);
        // Fixed status filter that decides which orders this list holds.
        map.put("orderStatus", "19");

        // The request is asynchronous, so current is read again when the callback runs, not when
        // the request was built.
        ApiOne.queryPreciseOrderList("", map, new NetCallback<BaseResponseBean<InquTwoListBean>>(){

            @Override
            public BaseResponseBean<InquTwoListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response,InquTwoListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A page other than 1 means a load-more was running, so the footer is closed and
                // the page is rolled back.
                if(current!=1){
                    xRecyclerView.loadMoreComplete();
                    current=current-1;
                }else {
                    xRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onResponse(BaseResponseBean<InquTwoListBean> baseBean) {
                // Stops the indicator that started this request before the result is checked, so
                // it stops on every response.
                if(current!=1){
                    xRecyclerView.loadMoreComplete();
                }else {
                    xRecyclerView.refreshComplete();
                }

                // Code 0 is treated as success. A null data or records value leaves the list as it
                // was.
                if(baseBean.getCode()==0) {
                    if(baseBean.getData()!=null){
                        List<InquiryTwoBean> records =baseBean.getData().getRecords();
                        if(records!=null) {
                            // Page 1 replaces the rows, so a refresh does not leave duplicates.
                            if (current == 1) {
                                list.clear();
                            }
                            list.addAll(records);
                            inquiryTwoListAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // On a server error code a later page is rolled back; page 1 stays at 1.
                    if(current!=1){
                        current=current-1;
                    }
                    NetCodeUtils.handleCode(baseBean);
                }

            }
        });
    }
    @Override
    protected int getChildLayoutRes() {
        // This layout must contain the recycler view bound to xRecyclerView.
        return R.layout.fragment_lnquiry_two_evaluate;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

}
