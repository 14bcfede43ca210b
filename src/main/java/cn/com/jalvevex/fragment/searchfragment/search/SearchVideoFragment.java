/*
 * Runs a paged video search for the keyword held by UserSpUtils and lists the results through
 * TabOneAdapter. searchVideoByKey sends key, page and size. Its callback marks each result with
 * showType 5 before appending or replacing recordsList, so the click handler's case 5 is the
 * branch taken for these rows. Pull-to-refresh, lifecycle restart and any String posted on
 * EventBus re-read the keyword and restart at page 1, while load-more asks for the next page. The
 * EventBus registration from initData is undone in onDestroy.
 */
package cn.com.jalvevex.fragment.searchfragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.AllBaseBean;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.fragment.homefragment.homeadapter.TabOneAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.JumpUtil;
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

public class SearchVideoFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private TabOneAdapter adapter;
    /**
     * Changed in place and never reassigned, so the list given to the adapter keeps receiving
     * every response.
     */
    private List<Records> recordsList = new ArrayList<>();
    String text = "";
    /**
     * One-based page number sent as pageNum. Failed load-mores step it back so the same page is
     * retried.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected void initEvent() {
        getArguments();
        // The keyword read here is what the first request in initData sends.
        text = UserSpUtils.getSearchText();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        searchVideoByKey();
        setAdapterList();
    }

    @Override
    protected void onFragmentStartLazy() {
        text = UserSpUtils.getSearchText();
        // Returning to the fragment re-reads the keyword and restarts at page 1 before the base
        // class start logic runs.
        current = 1;
        searchVideoByKey();
        super.onFragmentStartLazy();
    }

    private void setAdapterList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // isLogin is passed in once, when the adapter is created here.
        adapter = new TabOneAdapter(recordsList, getContext(), isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                searchVideoByKey();
            }

            @Override
            public void onLoadMore() {
                // From page 2 this asks for page 3. A failure in onError or a non-zero code sets
                // current back to 2.
                current++;
                searchVideoByKey();
            }
        });
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Records records) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("RECORDS_BEAN", records);
                // showType 0 to 3 opens an article through JumpUtil without the bundle, 5 opens
                // the video screen and 6 the audio screen, with the id under VIDEO_ID or AUDIO_ID.
                // Any other value does nothing.
                switch (records.getShowType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        JumpUtil.toArticleDetailActivity(getActivity(), records.getId(), null, 0);
                        break;
                    case 5:
                        bundle.putInt("VIDEO_ID", records.getId());
                        toOtherActivity(VideoDetailsActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putInt("AUDIO_ID", records.getId());
                        toOtherActivity(AudioDetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void searchVideoByKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", text);
        map.put("pageNum", current);
        map.put("size", size);
        ApiOne.searchVideoByKey("", map, new NetCallback<BaseResponseBean<AllBaseBean>>() {
            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Rolling back after a failed load-more keeps current on the last page that
                // loaded. A failed refresh keeps page 1.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getContent();
                    // Null or empty content counts as no data: page 1 empties the list so old
                    // results go away, and later pages leave it unchanged.
                    if (records != null && records.size() > 0) {
                        if (current == 1) {
                            recordsList.clear();
                        }
                        for (int i = 0; i < records.size(); i++) {
                            // Overwriting showType on each result routes every search row to the
                            // video branch of the click handler, whatever type the response
                            // carried.
                            records.get(i).setShowType(5);
                        }
                        recordsList.addAll(records);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (current == 1) {
                            recordsList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // This stops whichever spinner started the request.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A non-zero code is handed to NetCodeUtils.handleCode first, and then the
                    // page is rolled back the same way as in onError.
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
        return R.layout.fragment_search_video;
    }

    @Override
    protected String initTitle() {
        return "";
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // The posted string is ignored. Any String event triggers a page-1 search with the keyword
        // UserSpUtils holds.
        text = UserSpUtils.getSearchText();
        current = 1;
        searchVideoByKey();
    }

    @Override
    protected void updateTheme() {

    }

}
