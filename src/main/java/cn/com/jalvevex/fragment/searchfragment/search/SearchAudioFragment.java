/*
 * Shows the results of an audio search in a pull-to-refresh list, ten results per page.
 * searchArticle sends the key from UserSpUtils and the current page to ApiOne.searchAudioByKey.
 * Every returned record has its show type set to 6 before it is stored, so tapping a row opens the
 * audio details screen. Page one replaces the list and later pages append to it. A new search from
 * page one runs on each lazy start, on a pull-down, and on any String event from EventBus, which
 * is joined in initData and left in onDestroy.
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

public class SearchAudioFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private TabOneAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<Records> recordsList = new ArrayList<>();
    String text = "";
    /**
     * One-based page number; load-more raises it before the request, and a failed request lowers
     * it again.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected void initEvent() {
        text =UserSpUtils.getSearchText();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        searchArticle();
        setAdapterList();
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_search_audio;
    }

    @Override
    protected String initTitle() {
        return "";
    }
    @Override
    protected void onFragmentStartLazy() {
        // Each lazy start re-reads the key and reloads from page one.
        text =UserSpUtils.getSearchText();
        current = 1;
        searchArticle();
        super.onFragmentStartLazy();
    }

    private void setAdapterList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new TabOneAdapter(recordsList,getContext(),isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                searchArticle();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2, current becomes 3; if that request fails it returns to 2,
                // so the next pull asks for page 3 again.
                current++;
                searchArticle();
            }
        });
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Records records) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("RECORDS_BEAN", records);
                int showType = records.getShowType();
                // Records in this list were all set to type 6 when loaded, so taps here lead to
                // the audio details.
                switch (showType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        JumpUtil.toArticleDetailActivity(getActivity(),records.getId(),null,0);
                        break;
                    case 5:
                        bundle.putInt("VIDEO_ID", records.getId());
                        SearchAudioFragment.this.toOtherActivity(VideoDetailsActivity.class,bundle);
                        break;
                    case 6:
                        bundle.putInt("AUDIO_ID", records.getId());
                        SearchAudioFragment.this.toOtherActivity(AudioDetailsActivity.class,bundle);
                        break;

                }
            }
        });
    }

    private void searchArticle() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", text);
        params.put("pageNum", current);
        params.put("size", size);
        ApiOne.searchAudioByKey("",params, new NetCallback<BaseResponseBean<AllBaseBean>>() {
             

            @Override
            public void onError(Call call, Exception e) {
                // Only a failed load-more rolls the page back; a failed first page keeps current
                // at 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                int code = response.getCode();
                if (code == 0) {
                    AllBaseBean bean = response.getData();
                    // Missing data is handled like an empty result instead of being read through.
                    List<Records> content = bean != null ? bean.getContent() : null;
                    if (content != null && content.size() > 0) {
                        // On page one the new results replace the old ones; on later pages they
                        // are appended.
                        if (current == 1) {
                            recordsList.clear();
                        }
                        // audio search results always open the audio details page
                        for (int i = 0; i <content.size() ; i++) {
                            Records records = content.get(i);
                            records.setShowType(6);
                        }
                        recordsList.addAll(content);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty result clears the list only on page one, so earlier pages stay
                        // when a later page comes back empty.
                        if (current == 1) {
                            recordsList.clear();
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
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }

            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into a response wrapping AllBaseBean.
                return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
            }
        });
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
        searchArticle();

    }
}
