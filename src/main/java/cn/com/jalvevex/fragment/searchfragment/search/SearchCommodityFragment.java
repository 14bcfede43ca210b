/*
 * Runs a paged commodity search for the keyword held by UserSpUtils and shows the results in a
 * pull-to-refresh list. Every request goes through searchCommodityByKey, which sends the shared
 * text, current and size fields. Its callback then either replaces or appends to content and stops
 * the spinner that started the request. Pull-to-refresh, a lifecycle restart and any String posted
 * on EventBus re-read the keyword and start again at page 1. Load-more asks for the next page. The
 * EventBus registration made in initData is undone in onDestroy.
 */
package cn.com.jalvevex.fragment.searchfragment.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.commodity.BaseBean;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.fragment.searchfragment.searchAdapter.SearchCommAdapter;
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

public class SearchCommodityFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private SearchCommAdapter adapter;
    private String text = "";
    /**
     * One-based page number sent as pageNum. Load-more raises it before the request, and a failed
     * load-more lowers it again, so after a failure it names the last page that loaded.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Changed in place and never reassigned, so the list object given to the adapter in setData is
     * the one every response writes into.
     */
    private List<CommodityBean> content = new ArrayList<>();

    @Override
    protected void initEvent() {
        getArguments();
        // The keyword read here is what the first request from initData sends.
        text = UserSpUtils.getSearchText();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        searchCommodityByKey();
        setData();
    }

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new SearchCommAdapter(getApplicationContext(), content);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response clear content before adding, so a refresh replaces
                // rows instead of appending duplicates.
                current = 1;
                searchCommodityByKey();
            }

            @Override
            public void onLoadMore() {
                // After pages 1 and 2 have loaded, this sets current to 3. If that request fails,
                // onError or a non-zero code brings it back to 2.
                current++;
                searchCommodityByKey();
            }
        });
        adapter.setOnItemClickListener(integer -> {
            Bundle bundle = new Bundle();
            // The click hands over an Integer id, which is widened to a long under COMM_ID_BEAN
            // for the details screen.
            bundle.putLong("COMM_ID_BEAN", integer.intValue());
            toOtherActivity(CommodityDetailsActivity.class, bundle);
        });
    }

    /**
     * Reads text, current and size at call time, so callers set the page and keyword before
     * calling.
     */
    private void searchCommodityByKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", text);
        map.put("pageNum", current);
        map.put("size", size);

        ApiOne.searchCommodityByKey("", map, new NetCallback<BaseResponseBean<BaseBean>>() {
            @Override
            public BaseResponseBean<BaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Stepping back after a failed load-more makes the next load-more ask for the same
                // page again. A failed refresh just keeps page 1.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<BaseBean> response) {
                if (response.getCode() == 0) {
                    // When data or content is null, page 1 empties the list so results for an
                    // earlier keyword don't linger, and later pages change nothing. A non-null but
                    // empty content on page 1 also ends empty, through clear followed by an empty
                    // addAll.
                    if (response.getData() != null && response.getData().getContent() != null) {
                        List<CommodityBean> commodityList = response.getData().getContent();
                        if (current == 1) {
                            content.clear();
                        }
                        content.addAll(commodityList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (current == 1) {
                            content.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // This runs when code is 0. Other codes go to NetCodeUtils.handleCode and then
                    // stop the same spinner.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A non-zero code goes to NetCodeUtils.handleCode, and then the page is rolled
                    // back the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_search_commodity;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void onFragmentStartLazy() {
        text = UserSpUtils.getSearchText();
        // Coming back to the fragment restarts the search: the keyword is re-read and the page
        // reset before the fetch, and the base class start logic runs last.
        current = 1;
        searchCommodityByKey();
        super.onFragmentStartLazy();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        text = UserSpUtils.getSearchText();
        current = 1;
        searchCommodityByKey();
    }

    @Override
    protected void updateTheme() {

    }

}
