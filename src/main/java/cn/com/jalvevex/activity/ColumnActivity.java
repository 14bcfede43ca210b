/*
 * Shows a paged list of columns with pull-to-refresh and load-more, and opens a column's detail
 * screen when an item is tapped. initData sends the first request and builds the list.
 * selectAllColumn posts current and size, and its callback merges the returned page into records,
 * which is the list the adapter shows, so clearing or appending there is what appears on screen.
 * current is the only paging state: refresh resets it to 1, load-more increments it, and a failed
 * request rolls it back so the same page is asked for again.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.adapter.columu.ColumuMainAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.column.ColumnBaseBean;
import cn.com.jalvevex.bean.column.ColumnTitleBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ColumnActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.textview_this_data)
    TextView textView;
    /**
     * One-based page number sent as "current"; on page 1 the list is rebuilt, on later pages it is
     * appended to.
     */
    private int current = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private List<ColumnTitleBean> records = new ArrayList<>();
    private ColumuMainAdapter columuMainAdapter;

    @Override
    protected String initTitle() {
        return "精选专栏";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_column;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        selectAllColumn();
        setAdapterList();
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * 初始化列表
     */
    private void setAdapterList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新和下拉加载的样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        columuMainAdapter = new ColumuMainAdapter(this, records);
        xrecyclerView.setAdapter(columuMainAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success branch clear records before it adds the
                // fresh page.
                current = 1;
                selectAllColumn();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is sent; both failure paths in the callback undo
                // this.
                current++;
                selectAllColumn();

            }
        });
        columuMainAdapter.setOnItemClickListener(new ColumuMainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColumnTitleBean item) {
                Bundle bundle = new Bundle();
                // The detail screen receives the column's id and name under these two keys.
                bundle.putInt("COLUMU_ID", item.getId());
                bundle.putString("COLUMU_NAME", item.getName());
                toOtherActivity(ColumuItemActivity.class, bundle);
            }
        });
    }

    /**
     * 获取全部专栏
     */
    private void selectAllColumn() {
        HashMap<String, Object> map = new HashMap();
        map.put("current", current);
        map.put("size", size);
        ApiOne.allColumn("", map, new NetCallback<BaseResponseBean<ColumnBaseBean>>() {
            @Override
            public BaseResponseBean<ColumnBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ColumnBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {//判断当页数不是第一页的时候停止刷新或者加载
                    xrecyclerView.loadMoreComplete();
                    // Rolling back keeps load-more retrying the failed page: at page 3 a failed
                    // request sets current to 2, and the next load-more asks for page 3 again.
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<ColumnBaseBean> response) {
                // Only code 0 is treated as success. Other codes go to NetCodeUtils.handleCode,
                // and on that path the active spinner is stopped as well.
                if (response.getCode() == 0) {
                    List<ColumnTitleBean> list = response.getData().getRecords();
                    // A null or empty page shows the empty-data text only on page 1; on later
                    // pages the list is left as it is.
                    if (list == null || list.size() <= 0) {
                        if (current == 1) {
                            ViewUtils.show(textView);
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                        if (current == 1) {
                            // Clearing only on page 1 makes load-more append to the list instead
                            // of replacing it.
                            records.clear();
                        }
                        records.addAll(list);
                        columuMainAdapter.notifyDataSetChanged();
                    }
                    if (current != 1) {//判断当页数不是第一页的时候停止刷新或者加载
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }

}
