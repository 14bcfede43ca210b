/*
 * Shows a paged list of precision-medicine entries that can be filtered through a horizontal
 * category strip, plus a button that opens the online-doctor screen. initData sends two
 * independent requests. The dictionary request builds the category strip and then loads page 1 for
 * type_jz. The help-price request wires the click handler on but_ll. Pull-to-refresh, load-more,
 * category taps and the list callback all share the fields current, size, type and records, and
 * each list callback reads current again when its response arrives. Tapping an item passes its
 * bean to PrecisionMedicineInfoActivity.
 */
package cn.com.jalvevex.activity.jzyl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.adapter.jzyl.TameAdapter;
import cn.com.jalvevex.adapter.jzyl.TypeAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.home.HomeListBean;
import cn.com.jalvevex.bean.jz.ListBean;
import cn.com.jalvevex.bean.jz.ListTameBean;
import cn.com.jalvevex.bean.jz.TjListBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 精准医疗
 */
public class PrecisionMedicineActivity extends BaseActivity {

    @BindView(R.id.type_rv)
    RecyclerView type_rv;
    @BindView(R.id.but_ll)
    LinearLayout but_ll;
    @BindView(R.id.tame_rv)
    XRecyclerView xrecyclerView;

    /**
     * Null until the dictionary loads, then type_jz or the last tapped category.
     * Pull-to-refresh and load-more query with this value.
     */
    private String type = null;
    /**
     * The page number starts at 1. Refresh and category taps reset it to 1, load-more increments
     * it before querying, and a failed load-more steps it back.
     */
    private int current = 1;    // 当前页数  
    private int size = 10;     // 一页显示几条数据
    private TypeAdapter typeAdapter;
    private List<ListTameBean> records = new ArrayList<>();
    private TameAdapter mAdapter;

    /**
     * Used as the category when the intent has no non-empty "type_jz" extra. It is also handed to
     * TypeAdapter together with the dictionary list.
     */
    private String type_jz = "0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_precision_medicine;
    }

    @Override
    protected String initTitle() {
        return "精准医疗";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // A missing or empty extra leaves the default "0" in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type_jz"))) {
            type_jz = getIntent().getStringExtra("type_jz");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);//设置下拉刷新的样式
        xrecyclerView.setLoadingMoreProgressStyle(4);//设置上拉刷新样式
        // The adapter is built on the same records list that the list callback later clears and
        // appends to in place. This is why notifyDataSetChanged alone is enough to refresh the
        // view.
        mAdapter = new TameAdapter(PrecisionMedicineActivity.this, records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {  //下拉刷新数据的方法
                current = 1; //重新从第一页加载
                // Before the dictionary loads, type is still null, so queryPreciseInfoList leaves
                // out the "type" parameter and the request is sent without a category filter.
                queryPreciseInfoList(type);
            }

            @Override
            public void onLoadMore() {  //上拉加载更多数据的方法
                // For example, after pages 1 and 2 have loaded, current becomes 3. If that request
                // fails, onError sets it back to 2.
                current++;
                queryPreciseInfoList(type);
            }
        });

        // Both callbacks do the same thing: they put the tapped bean into the bundle under
        // "ListTameBean" and open the detail screen.
        mAdapter.setOnItemClickListener(new TameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListTameBean listTameBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ListTameBean", listTameBean);
                toOtherActivity(PrecisionMedicineInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickLL(ListTameBean listTameBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ListTameBean", listTameBean);
                toOtherActivity(PrecisionMedicineInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests are not ordered and share one loading indicator. Whichever response
        // arrives first hides it, even if the other request is still pending.
        queryDicDataByCode();
        queryPreciseInfoHelpPrice();
    }

    /**
     * 字典数据查询
     */
    private void queryDicDataByCode() {
        RefrushUtil.setLoading(this, true);
        Map<String, Object> param = new HashMap<>();
        ApiOne.queryDicDataByCode("", new NetCallback<BaseResponseBean<List<HomeListBean>>>() {
            @Override
            public BaseResponseBean<List<HomeListBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, HomeListBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<HomeListBean>> response) {
                RefrushUtil.setLoading(PrecisionMedicineActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // Only a successful, non-empty dictionary builds the strip and triggers
                        // the first list load. An empty list or an error code leaves the list
                        // empty and type null.
                        if (response.getData().size() > 0) {
                            type = type_jz;
                            // The first page is queried with type_jz, the same value stored
                            // just above.
                            queryPreciseInfoList(type_jz);//精准医疗信息列表
                            typeAdapter = new TypeAdapter(PrecisionMedicineActivity.this, response.getData(), type_jz);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrecisionMedicineActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            type_rv.setLayoutManager(linearLayoutManager);
                            type_rv.setAdapter(typeAdapter);

                            typeAdapter.setOnItemClickListener(new TypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(HomeListBean data, int position) {
                                    // Resetting to page 1 before querying makes the response
                                    // replace records instead of appending to the previous
                                    // category's entries.
                                    current = 1; //重新从第一页加载
                                    type = data.getType();
                                    typeAdapter.changeState(position);
                                    queryPreciseInfoList(data.getType());
                                }
                            });

                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrecisionMedicineActivity.this, false);
            }
        });
    }

    /**
     * 精准医疗信息列表
     */
    private void queryPreciseInfoList(String type) {
        Map<String, Object> param = new HashMap<>();

        // The paging values go in as a nested PageBean under "page", next to the optional "type"
        // key.
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        param.put("page", pageBean);
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }

        ApiOne.queryPreciseInfoList("", param, new NetCallback<BaseResponseBean<ListBean>>() {
            @Override
            public BaseResponseBean<ListBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ListBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<ListBean> response) {
                // The choice between the two completion calls depends on current at the moment the
                // response arrives, not when the request was sent.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    // If the data or its records are null, the current list stays as it is.
                    if (response.getData() != null && response.getData().getRecords() != null) {
                        // Page 1 replaces the list and later pages append to it. For example, with
                        // size 10, three successful pages leave up to 30 entries in records.
                        if (current == 1) {
                            records.clear();
                        }
                        records.addAll(response.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed page beyond the first steps current back, so the next load-more asks
                // for the same page again. A failed first page keeps the entries already shown.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 查询精准医疗帮助价格
     */
    private void queryPreciseInfoHelpPrice() {
        RefrushUtil.setLoading(this, true);
        ApiOne.queryPreciseInfoHelpPrice("", new NetCallback<BaseResponseBean<List<TjListBean>>>() {
            @Override
            public BaseResponseBean<List<TjListBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, TjListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrecisionMedicineActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<TjListBean>> response) {
                RefrushUtil.setLoading(PrecisionMedicineActivity.this, false);
                if (response.getCode() == 0) {
                    // The click handler is attached only when the code is 0. Otherwise tapping
                    // but_ll does nothing on this screen.
                    but_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the data list is empty or null, the tap is ignored. Otherwise
                            // only the first entry is passed on to DocOnlineActivity under
                            // "TjListBean".
                            if (response.getData() == null || response.getData().isEmpty()) {
                                return;
                            }
                            TjListBean data = response.getData().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TjListBean", data);
                            toOtherActivity(DocOnlineActivity.class, bundle);
                        }
                    });
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
