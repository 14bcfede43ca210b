/*
 * Shows a paged list of records from ApiOne.favoriteSome with the fixed type "ps" in an
 * XRecyclerView. initEvent sets up the layout manager, the adapter and the refresh and load-more
 * listeners, and initData makes the first request. Each listener only moves the shared page
 * counter and then calls getFavoriteSome. That method's callback stops the matching spinner,
 * merges the records into the list the adapter reads, and steps the page back on failure. A tapped
 * item opens PrecisionMedicineInfoActivity with its id and title.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.collection.CollectionJzylDataBean;
import cn.com.jalvevex.bean.collection.JzylCollectionBean;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.JzylAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 精准医疗
 */
public class JZYLFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * 1-based page number sent with each request. onRefresh resets it to 1 and onLoadMore raises
     * it before fetching. A failed load-more lowers it again, so the next scroll asks for the same
     * page: if page 3 fails, current returns to 2 and the next load-more requests 3 again.
     */
    private int current = 1;
    private int size = 10;

    /**
     * The adapter is built on this same list object, so rows change only by mutating it in place
     * and then calling notifyDataSetChanged.
     */
    private List<JzylCollectionBean> collectionBeans = new ArrayList<>();
    JzylAdapter adapter;

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        adapter = new JzylAdapter(getContext(), collectionBeans);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getFavoriteSome();
            }

            @Override
            public void onLoadMore() {
                current++;
                getFavoriteSome();
            }
        });

        // The third lambda argument is not used. Only the id and title go to the detail screen,
        // under the keys "jzylid" and "jzylidtitle".
        adapter.setOnItemClickListener((id, title, ppierodical) -> {
            Bundle bundle = new Bundle();
            bundle.putString("jzylid", id);
            bundle.putString("jzylidtitle", title);
            toOtherActivity(PrecisionMedicineInfoActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getFavoriteSome();
    }

    /**
     * The request body nests a PageBean holding current and size under "page", next to the fixed
     * "type" and "id" values.
     */
    private void getFavoriteSome() {
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", bean);
        map.put("type", "ps");
        map.put("id", "1");
        ApiOne.favoriteSome("", map, new NetCallback<BaseResponseBean<CollectionJzylDataBean>>() {
            @Override
            public BaseResponseBean<CollectionJzylDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CollectionJzylDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A page other than 1 means a load-more was running, so its increment is undone
                // and the footer is stopped. Otherwise the refresh header is stopped.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CollectionJzylDataBean> response) {
                // The spinner is stopped before the code is checked, so it ends whether the
                // request succeeded or not.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<JzylCollectionBean> list = response.getData().getRecords();
                        // Page 1 replaces the list only when it brings records. An empty or null
                        // page 1 leaves the rows already shown in place.
                        if (list != null && list.size() > 0) {
                            if (current == 1) {
                                collectionBeans.clear();
                            }
                            collectionBeans.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-zero code goes to NetCodeUtils, and a load-more page is rolled back
                    // the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.jz_yl_fragment;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }
}
