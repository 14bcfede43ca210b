/*
 * Shows a paged, pull-to-refresh list of local records for the user's saved city, backed by the
 * localBeans list that the adapter shares. Pull-down resets current to 1 and load-more increments
 * it, and both call selectLocalList, which posts page, size and regionId. The callback reads
 * current again to decide whether to stop the refresh or the load-more spinner and whether to
 * replace or append. An empty first page clears the list and shows textView. Tapping an item opens
 * LocalInfoActivity with its id under "LOCAL_ID".
 */
package cn.com.jalvevex.activity.local;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.local.LocalAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.local.BaseLocal;
import cn.com.jalvevex.bean.local.LocalBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LocalActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.textview_this_data)
    TextView textView;

    private LocalAdapter localAdapter;

    /**
     * 1-based page number shared by the loading listener and the network callback; its value when
     * the response arrives decides refresh versus append.
     */
    private int current = 1;
    private int size = 10;

    private List<LocalBean> localBeans = new ArrayList<>();

    @Override
    protected String initTitle() {
        return "本地医养";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_local;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same list instance, so the callbacks change localBeans in place
        // and then notify, rather than assigning a new list.
        localAdapter = new LocalAdapter(this, localBeans);
        xrecyclerView.setAdapter(localAdapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                selectLocalList();
            }

            @Override
            public void onLoadMore() {
                current++;
                selectLocalList();
            }
        });

        localAdapter.setOnItemClickListener(new LocalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer id) {
                Bundle bundle = new Bundle();
                bundle.putInt("LOCAL_ID", id);
                toOtherActivity(LocalInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        selectLocalList();
    }

    private void selectLocalList() {
        HashMap<String, Object> params = new HashMap<>();
        // The region filter is the city id stored in the preferences utility, read fresh on every
        // request.
        Integer regionId = Integer.valueOf(SP_System_Util.getUserCityID());
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        params.put("page", bean);
        params.put("regionId", regionId);
        ApiOne.selectLocalList("", params, new NetCallback<BaseResponseBean<BaseLocal>>() {
            @Override
            public BaseResponseBean<BaseLocal> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseLocal.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page again; for example, if page 3 fails, current returns to 2 and the next
                // load-more requests 3 again.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<BaseLocal> response) {
                // The spinner is stopped before the body is checked, so it ends even when the code
                // is non-zero or the data is null.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // With code 0 but null data, nothing is changed and the current list stays on
                // screen.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        if (response.getData().getRecords() != null) {
                            List<LocalBean> localListEntities = response.getData().getRecords();
                            // Only a non-empty page changes the list; size > 0 separates it from
                            // an empty result.
                            if (localListEntities != null && localListEntities.size() > 0) {
                                // Page 1 replaces the old contents and hides the no-data text;
                                // later pages are appended after existing items.
                                if (current == 1) {
                                    localBeans.clear();
                                    textView.setVisibility(View.GONE);
                                }
                                localBeans.addAll(localListEntities);
                                localAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page only means the end was reached, so the
                                // existing items are kept.
                                if (current == 1) {
                                    localBeans.clear();
                                    localAdapter.notifyDataSetChanged();
                                    ViewUtils.show(textView);
                                }
                            }
                        } else {
                            // A null record list is treated like an empty one: on the first page
                            // it clears the list and shows the no-data text.
                            if (current == 1) {
                                localBeans.clear();
                                localAdapter.notifyDataSetChanged();
                                ViewUtils.show(textView);
                            }
                        }
                    }
                } else {
                    // A non-zero code is passed to the shared handler, and the list is left as it
                    // was.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

}
