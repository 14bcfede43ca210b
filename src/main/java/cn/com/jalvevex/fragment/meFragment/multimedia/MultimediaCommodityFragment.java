/*
 * Shows a paged list of favorite commodity entries, selected by the TYPE_ITEM argument. initEvent
 * sets up the XRecyclerView, a CollectionAdapter over records, the refresh and load-more
 * listeners, and an item click that opens CommodityDetailsActivity. initData then starts the first
 * load through getDataInfo. The favorites request shares the current counter and records list:
 * page 1 replaces the rows, later pages append, and a failed load-more moves current back.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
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
 * //我的  多媒体 商品 Fragment
 */
public class MultimediaCommodityFragment extends BaseFragment {

    /**
     * Filled in and cleared by MultimediaCommodityFragment_ViewBinding.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Set from TYPE_ITEM in initEvent and used by getDataInfo's switch.
     */
    private String type;

    @Override
    protected void updateTheme() {

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_multimedia_commodity;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * 1-based page number that refresh resets and load-more raises.
     */
    private int current = 1;
    /**
     * 10 records per page.
     */
    private int size = 10;
    @Override
    protected void initData() {
        getDataInfo();
    }

    /**
     * The same list object the adapter shows; it is changed in place.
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
        mAdapter = new CollectionAdapter(getContext(),records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the next non-empty result replace the list.
                current = 1;
                getDataInfo();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request and lowered again if that page fails.
                current++;
                getDataInfo();
            }
        });
        mAdapter.setOnItemClickListener(integer -> {
            Bundle bundle = new Bundle();
            // The Integer id is widened to a long and stored under COMM_ID_BEAN.
            bundle.putLong("COMM_ID_BEAN",integer.intValue());
            toOtherActivity(CommodityDetailsActivity.class,bundle);
        });
    }

    private void getDataInfo() {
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
     */
    private void getQueryPaidContentInfo(){

    }

    /**
     * 我的收藏
     * 获取收藏的商品
     */
    private void getFavoriteSome(){
        // Favorites request with type "co", id "1" and the current page object.
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",pageBean);
        map.put("type","co");
        map.put("id","1");
        ApiOne.favoriteSome("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, CollectionDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Above page 1 the load-more indicator stops and current steps back; on page 1
                // only the refresh indicator stops.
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
                // Code 0 adds rows; other codes go to NetCodeUtils and roll back a load-more page.
                if (objectBaseResponseBean.getCode()==0) {
                    if (objectBaseResponseBean.getData()!=null){
                        List<CollectionBean> records = objectBaseResponseBean.getData().getRecords();
                        // An empty or null page leaves the rows as they are.
                        if (records != null && records.size() > 0) {
                            // Page 1 clears the old rows: 20 shown rows and a refresh returning 5
                            // leave 5.
                            if (current == 1) {
                                MultimediaCommodityFragment.this.records.clear();
                            }
                            MultimediaCommodityFragment.this.records.addAll(records);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    NetCodeUtils.handleCode(objectBaseResponseBean);
                    if (current != 1) {
                        current--;
                    }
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
