/*
 * Shows a paged list of audio entries, fetched from the server as purchased content or favorites
 * depending on the TYPE_ITEM argument. initEvent sets up the XRecyclerView, a CollectionAdapter
 * over the records list, the refresh and load-more listeners, and the item click. initData then
 * starts the first load through getDataInfo. Both request methods share the current page counter
 * and the records list. Page 1 replaces the list, later pages append to it, and a failed load-more
 * moves current back so the same page is asked for again.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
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

/**
 * //我的  多媒体 音频 Fragment
 */
public class MultimediaAudioFragment extends BaseFragment {

    /**
     * Set by MultimediaAudioFragment_ViewBinding from the view with id recyclerView, and set back
     * to null when that binding is unbound.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Source selector read from the TYPE_ITEM argument in initEvent; getDataInfo switches on it,
     * so it has to be set before any load.
     */
    private String type;

    @Override
    protected void updateTheme() {

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_multimedia_audio;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * 1-based page number sent with each request; refresh resets it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    private int current = 1;
    /**
     * Fixed page size of 10 records per request.
     */
    private int size = 10;
    @Override
    protected void initData() {
        // Relies on type, which is assigned in initEvent.
        getDataInfo();
    }

    /**
     * Backing list shared with mAdapter; the callbacks change it in place and then notify the
     * adapter, so it has to stay the same list object.
     */
    private List<CollectionBean> records = new ArrayList<>();
    private CollectionAdapter mAdapter;

    @Override
    protected void initEvent() {
        type = getArguments().getString("TYPE_ITEM");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // The adapter is given the records list itself, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        mAdapter = new CollectionAdapter(getContext(),records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes a non-empty response replace the list
                // instead of appending.
                current = 1;
                getDataInfo();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request: from page 2 a scroll asks for page 3, and if that
                // fails current falls back to 2.
                current++;
                getDataInfo();
            }
        });
        // The adapter passes back an Integer id, which is forwarded as AUDIO_ID.
        mAdapter.setOnItemClickListener(integer -> {
            Bundle bundle = new Bundle();
            bundle.putInt("AUDIO_ID",integer);
            toOtherActivity(AudioDetailsActivity.class,bundle);
        });
    }

    private void getDataInfo() {
        // A value other than the three cases sends no request.
        switch (type){
            case "YGNR"://已购内容
                getQueryPaidContentInfo();
                break;
            case "WDSC"://我的收藏
                getFavoriteSome();
                break;
            case "LLJL"://浏览记录
                getVisitSome();
                break;

        }

    }

    /**
     * 已购内容
     * 获取已购内容的信息
     */
    private void getQueryPaidContentInfo(){
        // Request body is a page object with current and size, plus media type "yp".
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",pageBean);
        map.put("mediaType","yp");
        ApiOne.queryPaidContentInfo("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, CollectionDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // current shows which indicator is running: above 1 it is load-more, so that one
                // stops and the page steps back; at 1 only the refresh indicator stops.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CollectionDataBean> objectBaseResponseBean) {
                // The matching indicator is stopped before the code is checked, whatever the
                // outcome.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Code 0 is success; any other code goes to NetCodeUtils.handleCode.
                if (objectBaseResponseBean.getCode()==0) {
                    if (objectBaseResponseBean.getData()!=null){
                        List<CollectionBean> records = objectBaseResponseBean.getData().getRecords();
                        // An empty or null record list leaves the shown list unchanged, even on a
                        // refresh.
                        if (records != null && records.size() > 0) {
                            // On page 1 the old rows are dropped first: after pages 1 and 2 (20
                            // rows), a refresh returning 10 rows leaves 10.
                            if (current == 1) {
                                MultimediaAudioFragment.this.records.clear();
                            }
                            MultimediaAudioFragment.this.records.addAll(records);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // Moves the page back so the next load-more asks for the same page again.
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(objectBaseResponseBean);
                }

            }
        });
    }

    /**
     * 我的收藏
     * 获取收藏的音频
     */
    private void getFavoriteSome(){
        // Favorites use the same paging, with type "au" and id "1".
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",pageBean);
        map.put("type","au");
        map.put("id","1");
        // The callbacks mirror the purchased-content ones: stop the indicator, replace or append
        // on code 0, otherwise roll back current and pass the response to NetCodeUtils.
        ApiOne.favoriteSome("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, CollectionDataBean.class);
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
            public void onResponse(BaseResponseBean<CollectionDataBean> objectBaseResponseBean) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (objectBaseResponseBean.getCode()==0) {
                    if (objectBaseResponseBean.getData()!=null){
                        List<CollectionBean> records = objectBaseResponseBean.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            if (current == 1) {
                                MultimediaAudioFragment.this.records.clear();
                            }
                            MultimediaAudioFragment.this.records.addAll(records);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(objectBaseResponseBean);
                }

            }
        });
    }

    /**
     * 浏览记录
     */
    private void getVisitSome(){

    }

}
