/*
 * Shows a paged, pull-to-refresh list of reviews for the item whose id arrives as the string extra
 * "id", which is sent to the server as preciseId. initEvent reads the id and wires the list;
 * initData, refresh and load-more all call queryPreciseAppraise. That method sends current with a
 * page size of 10, then replaces records (page 1) or extends it and redraws. A failed load-more
 * rolls current back so that the next scroll requests the same page again.
 */
package cn.com.jalvevex.activity.jzyl;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.jzyl.PLAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.evaluate.JzyjBean;
import cn.com.jalvevex.bean.evaluate.JzylRecords;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class JzylPlActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Page number, set to 1 by refresh; load-more raises it before the request and an error lowers
     * it again, e.g. 4 → 5 → back to 4.
     */
    private int current = 1;
    private int size = 10;
    /**
     * The same list object is given to PLAdapter, so it is only cleared and appended, never
     * reassigned.
     */
    private List<JzylRecords> records = new ArrayList<>();
    PLAdapter plAdapter;
    private String id;

    @Override
    protected void initEvent() {
        // getStringExtra returns null when the extra is absent, and that null then goes into the
        // request as preciseId.
        id = getIntent().getStringExtra("id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //垂直列表
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        plAdapter = new PLAdapter(this, records);
        xrecyclerView.setAdapter(plAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                queryPreciseAppraise();
            }

            @Override
            public void onLoadMore() {
                current++;
                queryPreciseAppraise();
            }
        });
    }

    @Override
    protected void initData() {
        queryPreciseAppraise();
    }

    private void queryPreciseAppraise() {
        HashMap<String, Object> params = new HashMap<>();
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        params.put("page", bean);
        params.put("preciseId", id);
        ApiOne.queryPreciseAppraise("", params, new NetCallback<BaseResponseBean<JzyjBean>>() {
            @Override
            public BaseResponseBean<JzyjBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, JzyjBean.class);
            }

            // A failing page 1 keeps whatever is already shown and only stops the refresh spinner.
            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<JzyjBean> bean) {
                // Uses current at response time to choose which spinner to stop: the footer for
                // pages after 1, the refresh header for page 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }

                // Nonzero codes go to NetCodeUtils.handleCode; null data or a null records list
                // leaves the list unchanged.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        List<JzylRecords> ProductslList = bean.getData().getRecords();
                        if (ProductslList != null) {
                            // e.g. after three pages (30 items) a refresh ends with only the 10
                            // items of page 1.
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(ProductslList);
                            plAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }

            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_jzyl_pl;
    }

    @Override
    protected String initTitle() {
        return "全部评价";
    }
}
