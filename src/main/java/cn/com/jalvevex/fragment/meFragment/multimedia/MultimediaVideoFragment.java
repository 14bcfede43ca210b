/*
 * Shows one of several video lists, chosen by the TYPE_ITEM argument, paged into an XRecyclerView.
 * initEvent reads the type and connects the adapter and loading listener; initData, refresh and
 * load-more all call getDataInfo, which picks the request by that type. The paid-content and
 * favorites requests share the current page counter and records list and follow one rule: page 1
 * replaces the rows, later pages append, and failures step the page back. Tapping a row opens the
 * video details screen with that row's id.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.collection.CollectionBean;
import cn.com.jalvevex.bean.collection.CollectionDataBean;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.CollectionAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MultimediaVideoFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Read from the arguments in initEvent; getDataInfo switches on it, so it must be set before
     * any load.
     */
    private String type;
    private int current = 1;
    private int size = 10;
    private CollectionAdapter mAdapter;
    private List<CollectionBean> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_multimedia_video;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initData() {
        getDataInfo();
    }

    @Override
    protected void initEvent() {
        type = getArguments().getString("TYPE_ITEM");
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(mLayoutManager1);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        mAdapter = new CollectionAdapter(getContext(), records);
        xrecyclerView.setAdapter(mAdapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the reply replaces the rows.
                current = 1;
                getDataInfo();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; a failure or non-zero code sets it back so the same
                // page is asked for again.
                current++;
                getDataInfo();
            }
        });

        // The adapter reports an int id, which is passed on as VIDEO_ID.
        mAdapter.setOnItemClickListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_ID", id);
            toOtherActivity(VideoDetailsActivity.class, bundle);
        });

    }

    @Override
    protected void updateTheme() {

    }

    private void getDataInfo() {
        // Values are matched exactly; any other string makes no request.
        switch (type) {
            case "YGNR":
                getQueryPaidContentInfo();
                break;
            case "WDSC":
                getFavoriteSome();
                break;
            case "LLJL":
                getVisitSome();
                break;
        }

    }


    //已购内容
    private void getQueryPaidContentInfo() {
        // Paging goes in a nested PageBean under "page", together with a fixed mediaType value.
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", bean);
        map.put("mediaType", "sp");
        ApiOne.queryPaidContentInfo("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CollectionDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed later page is rolled back so the next load-more retries it; page 1
                // stays at 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CollectionDataBean> response) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<CollectionBean> records1 = response.getData().getRecords();
                        // An empty or null record list is ignored, so a refresh that returns no
                        // records keeps the rows already shown.
                        if (records1 != null && records1.size() > 0) {
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(records1);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-zero code goes to NetCodeUtils and a later page's number is rolled
                    // back, as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }


    //收藏列表
    private void getFavoriteSome() {
        // Uses the same page wrapper as the paid-content request, plus fixed type and id values.
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", bean);
        map.put("type", "vi");
        map.put("id", "1");
        ApiOne.favoriteSome("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CollectionDataBean.class);
            }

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
            public void onResponse(BaseResponseBean<CollectionDataBean> response) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<CollectionBean> records1 = response.getData().getRecords();
                        // Same rule as the paid-content reply: an empty page leaves the shown rows
                        // unchanged.
                        if (records1 != null && records1.size() > 0) {
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(records1);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }


    //浏览记录
    private void getVisitSome() {


    }
}
