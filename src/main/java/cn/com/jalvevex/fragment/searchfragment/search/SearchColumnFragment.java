/*
 * Lists the columns that match a search key in a pull-to-refresh list, ten per page, using
 * ColumuMainAdapter over beanList. searchColumnByKey sends the key from UserSpUtils and the
 * current page to ApiOne.searchColumnByKey. Page one replaces the list and later pages append to
 * it. A new search from page one runs on each lazy start, on a pull-down, and on any String event
 * from EventBus, which is joined in initData and left in onDestroy. Tapping a column opens
 * ColumuItemActivity with its id and name.
 */
package cn.com.jalvevex.fragment.searchfragment.search;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.adapter.columu.ColumuMainAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.column.ColumnBaseBean;
import cn.com.jalvevex.bean.column.ColumnTitleBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.UserSpUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchColumnFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private ColumuMainAdapter adapter;
    /**
     * Backing list shared with the adapter and changed in place by the response callback.
     */
    private List<ColumnTitleBean> beanList = new ArrayList<>();
    String text = "";
    /**
     * One-based page number sent as pageNum; raised for load-more and lowered again when that
     * request fails.
     */
    private int current = 1;
    private int size = 10;


    @Override
    protected void initEvent() {
        getArguments();
        text =UserSpUtils.getSearchText();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        searchColumnByKey();
        setAdapterList();
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_search_column;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    private void setAdapterList() {

        // The layout manager and the adapter are built with the application context instead of the
        // fragment's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        xrecyclerView.setLayoutManager(layoutManager);

        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new ColumuMainAdapter(getApplicationContext(), beanList);

        xrecyclerView.setAdapter(adapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                searchColumnByKey();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1, current becomes 2; if that fails it drops back to 1, so
                // the next pull asks for page 2 again.
                current++;
                searchColumnByKey();
            }
        });

        adapter.setOnItemClickListener(new ColumuMainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColumnTitleBean bean) {
                Bundle bundle = new Bundle();
                // The id and name are the only values the column screen receives.
                bundle.putInt("COLUMU_ID", bean.getId());
                bundle.putString("COLUMU_NAME", bean.getName());
                SearchColumnFragment.this.toOtherActivity(ColumuItemActivity.class,bundle);
            }
        });
    }

    private void searchColumnByKey() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", text);
        params.put("pageNum", current);
        params.put("size", size);
        ApiOne.searchColumnByKey("",params, new NetCallback<BaseResponseBean<ColumnBaseBean>>() {
             

            @Override
            public void onError(Call call, Exception e) {
                // The failure is logged before the spinner is stopped.
                Log.e(" Exception e","e:"+e.getMessage());
                // A failed first page keeps current at 1; only load-more is rolled back.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<ColumnBaseBean> response) {
                int code = response.getCode();
                if (code == 0) {
                    // Only null data or null content take the else branch; an empty list still
                    // goes through clear and add, which on page one empties the list.
                    if (response.getData()!=null&&response.getData().getContent()!=null) {
                        List<ColumnTitleBean> content = response.getData().getContent();
                        if (current == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(content);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a later page, missing content leaves the results already shown in
                        // place.
                        if (current == 1) {
                            beanList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Page one came from a refresh and later pages from load-more, so the matching
                    // spinner is stopped.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A non-zero code goes to NetCodeUtils.handleCode, and the page is rolled back
                    // as on an error.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }

            @Override
            public BaseResponseBean<ColumnBaseBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into a response wrapping ColumnBaseBean.
                return GsonUtils.GsonToNetObject(response, ColumnBaseBean.class);
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        // Each lazy start re-reads the key and reloads from page one.
        text =UserSpUtils.getSearchText();
        current = 1;
        searchColumnByKey();
        super.onFragmentStartLazy();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String Text) {
        text = UserSpUtils.getSearchText();
        current = 1;
        searchColumnByKey();
    }
}
