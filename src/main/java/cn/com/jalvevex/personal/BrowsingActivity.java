/*
 * Shows the signed-in user's browsing history in three tabs (video, news and goods), each a
 * SmartRefreshLayout wrapping its own RecyclerView, with one shared empty-state view. A tab click
 * swaps which underline and list are visible, rewrites the shared url field with that tab's
 * currenttype, and calls the matching setRecyclerView method, which binds a fresh adapter to the
 * tab's list field and fetches page one. Each getData method appends pageSize and its own page
 * counter to url, then in the callback either replaces or extends the list. setFalse runs on
 * pause, on stop and on two of the tab clicks, and stops the player flagged by
 * CustomApplication.isPay.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.news.NewsAdapter;
import cn.com.jalvevex.news.PressBean;
import cn.com.jalvevex.news.ViewHoder4;
import cn.com.jalvevex.personal.bean.CommodityListBean;
import cn.com.jalvevex.personal.bean.VideoListBean;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrowsingActivity extends BaseActivity {
    private ImageButton liulanjilu_tc;
    private TextView liulan_video,liulan_news,liulan_shopping;
    private RelativeLayout nodatale_liulan;
    private SmartRefreshLayout recyc_video_liulanjilu,recyc_news_liulanjilu,recyc_shopping_liulanjilu;
    private RecyclerView video_recyclerView,news_recyclerView,shopping_recyclerView;
    private VideoRecyAdapter videoadapter;
    private NewsAdapter newsAdapter;
    private CommodityRecyAdapter commodityadapter;
    private View liulan_video_line,liulan_news_line,liulan_shopping_line;
    /**
     * Base request address of the tab now shown. Every fetch and every pull listener reads it at
     * call time, so it must be set before a setRecyclerView method runs.
     */
    private String url="";
    /**
     * The three backing lists are shared by reference with their adapters. Fetches clear them or
     * append to them, then notify the adapter.
     */
    private List<VideoListBean> videoListBeans=new ArrayList<>();
    private List<PressBean> pressBeans=new ArrayList<>();
    private List<CommodityListBean> commodityListBeans=new ArrayList<>();
    /**
     * Page counters, one per tab (vmPage for video, cmPage for goods, nmPage for news), are all 0
     * until the first fetch, which moves them to 1. pageSize is the row count asked for in each
     * request.
     */
    private Integer vmPage=0,cmPage=0,nmPage=0,pageSize=15;

    @Override
    public int getLayoutID() {
        return R.layout.browsing_activity;
    }

    @Override
    public void initView() {
        liulanjilu_tc = (ImageButton) findView(R.id.liulanjilu_tc);
        liulan_video = (TextView) findView(R.id.liulan_video);
        liulan_news = (TextView) findView(R.id.liulan_news);
        liulan_shopping = (TextView) findView(R.id.liulan_shopping);
        nodatale_liulan = (RelativeLayout) findView(R.id.nodatale_liulan);
        recyc_video_liulanjilu = (SmartRefreshLayout) findView(R.id.video_refresh);
        recyc_news_liulanjilu = (SmartRefreshLayout) findView(R.id.news_refresh);
        recyc_shopping_liulanjilu = (SmartRefreshLayout) findView(R.id.shopping_refresh);
        video_recyclerView = (RecyclerView) findView(R.id.video_recyclerView);
        news_recyclerView = (RecyclerView) findView(R.id.news_recyclerView);
        shopping_recyclerView = (RecyclerView) findView(R.id.shopping_recyclerView);
        liulan_video_line = (View) findView(R.id.liulan_video_line);
        liulan_news_line = (View) findView(R.id.liulan_news_line);
        liulan_shopping_line = (View) findView(R.id.liulan_shopping_line);

        // The screen starts on the video tab, with its underline and list visible and the other
        // two hidden, matching the type 1 url set below.
        liulan_video_line.setVisibility(View.VISIBLE);
        liulan_news_line.setVisibility(View.GONE);
        liulan_shopping_line.setVisibility(View.GONE);
        recyc_video_liulanjilu.setVisibility(View.VISIBLE);
        recyc_news_liulanjilu.setVisibility(View.GONE);
        recyc_shopping_liulanjilu.setVisibility(View.GONE);
        // currenttype=1 is the value paired with the video list. CustomApplication.userInfo must
        // already be set here, since getId() on a null userInfo throws before the screen loads.
        url="http://www.shop.example/userEnter/getBrowsing?" +
                "currenttype=1"+
                "&currentuid="+ CustomApplication.userInfo.getId();
        nodatale_liulan.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Only the video tab is loaded here; the news and goods lists are set up the first time
        // their tab is clicked.
        setRecyclerViewVideo();
    }

    @Override
    public void initListener() {
        liulanjilu_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        liulan_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liulan_video_line.setVisibility(View.VISIBLE);
                liulan_news_line.setVisibility(View.GONE);
                liulan_shopping_line.setVisibility(View.GONE);
                recyc_video_liulanjilu.setVisibility(View.VISIBLE);
                recyc_news_liulanjilu.setVisibility(View.GONE);
                recyc_shopping_liulanjilu.setVisibility(View.GONE);
                // url is reset before setRecyclerViewVideo because the fetch that method starts
                // reads url at once.
                url="http://www.shop.example/userEnter/getBrowsing?" +
                        "currenttype=1"+
                        "&currentuid="+ CustomApplication.userInfo.getId();
                // This clears any empty state left by another tab, and the list above is made
                // visible again even if an earlier empty result hid it.
                nodatale_liulan.setVisibility(View.GONE);
                setRecyclerViewVideo();
                // Stops the player if CustomApplication.isPay marks it as running.
                setFalse();
            }
        });
        liulan_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liulan_video_line.setVisibility(View.GONE);
                liulan_news_line.setVisibility(View.VISIBLE);
                liulan_shopping_line.setVisibility(View.GONE);
                recyc_video_liulanjilu.setVisibility(View.GONE);
                recyc_news_liulanjilu.setVisibility(View.VISIBLE);
                recyc_shopping_liulanjilu.setVisibility(View.GONE);
                // currenttype=2 is the value paired with the news list.
                url="http://www.shop.example/userEnter/getBrowsing?" +
                        "currenttype=2"+
                        "&currentuid="+ CustomApplication.userInfo.getId();
                nodatale_liulan.setVisibility(View.GONE);
                setRecyclerViewPress();
            }
        });
        liulan_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liulan_video_line.setVisibility(View.GONE);
                liulan_news_line.setVisibility(View.GONE);
                liulan_shopping_line.setVisibility(View.VISIBLE);
                recyc_video_liulanjilu.setVisibility(View.GONE);
                recyc_news_liulanjilu.setVisibility(View.GONE);
                recyc_shopping_liulanjilu.setVisibility(View.VISIBLE);
                // currenttype=3 is the value paired with the goods list.
                url="http://www.shop.example/userEnter/getBrowsing?" +
                        "currenttype=3"+
                        "&currentuid="+ CustomApplication.userInfo.getId();
                nodatale_liulan.setVisibility(View.GONE);
                setRecyclerViewCommodity();
                setFalse();
            }
        });
    }

    private void setRecyclerViewVideo() {
        // Each call builds a new two-column grid and a new adapter over the same videoListBeans,
        // so repeated tab clicks keep the list object but rebind it.
        video_recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        videoadapter = new VideoRecyAdapter(this,videoListBeans);
        video_recyclerView.setAdapter(videoadapter);
        // Passing true resets vmPage, so the first request asks for pageNum=1 and its callback
        // clears the old rows.
        getDataVidoe(true);
        // Setting the listeners again replaces the ones from an earlier call rather than adding
        // more.
        recyc_video_liulanjilu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataVidoe(true);
                // finishRefresh(1000) closes the header after one second unless the result
                // callback's finishRefresh closes it first.
                refreshLayout.finishRefresh(1000);
            }
        });
        recyc_video_liulanjilu.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataVidoe(false);
                // Loading more works the same way, with a two-second limit.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    /**
     * The goods tab follows the same pattern as the video tab, but with a single-column list and
     * the goods counter and list.
     */
    private void setRecyclerViewCommodity(){
        shopping_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commodityadapter = new CommodityRecyAdapter(commodityListBeans,this);
        shopping_recyclerView.setAdapter(commodityadapter);
        getDataCommodity(true);
        recyc_shopping_liulanjilu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataCommodity(true);
                refreshLayout.finishRefresh(1000);
            }
        });
        recyc_shopping_liulanjilu.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataCommodity(false);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    /**
     * The news tab follows the same pattern, using NewsAdapter over pressBeans and the nmPage
     * counter.
     */
    private void setRecyclerViewPress() {
        news_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsAdapter(pressBeans,this);
        news_recyclerView.setAdapter(newsAdapter);
        getDataPress(true);
        recyc_news_liulanjilu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataPress(true);
                refreshLayout.finishRefresh(1000);
            }
        });
        recyc_news_liulanjilu.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataPress(false);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    /**
     * Fetches one page of video history. A refresh restarts at page 1 and a load-more bumps the
     * counter, so after a refresh and two load-mores the url ends with &pageSize=15&pageNum=3.
     */
    public void getDataVidoe(final boolean isRefresh){
        if (isRefresh) {
            vmPage = 0;
        }
        vmPage = vmPage + 1;
       new OkGoNetRequest<>(getApplicationContext()).getDataBeans(url + "&pageSize=" + pageSize + "&pageNum=" + vmPage, VideoListBean[].class, new OkGoNetRequest.OnResulArrtListener() {
           @Override
           public void onResultList(List list) {
               // Clearing inside the callback, not before the request, keeps the old rows on
               // screen until the new page arrives.
               if(isRefresh){
                    recyc_video_liulanjilu.finishRefresh();
                    videoListBeans.clear();
               }else{
                   recyc_video_liulanjilu.finishLoadMore();
               }
               // Rows are appended when the page has items or rows are already held, so a later
               // empty page appends nothing and keeps the list. Only a null result, or an empty
               // page when nothing is held (as after a refresh, which just cleared the list),
               // shows the empty view and hides the refresh layout.
               if(list!=null&&(list.size() != 0||videoListBeans.size()!=0)){
                   videoListBeans.addAll(list);
                   videoadapter.notifyDataSetChanged();

               }else {
                  nodatale_liulan.setVisibility(View.VISIBLE);
                  recyc_video_liulanjilu.setVisibility(View.GONE);
               }
           }
       });
    }
    /**
     * This is the goods counterpart of getDataVidoe, using cmPage and commodityListBeans. The same
     * append and empty-view rules apply.
     */
    public void getDataCommodity(final boolean isRefresh){
        if (isRefresh) {
            cmPage = 0;
        }
        cmPage = cmPage + 1;
        new OkGoNetRequest<>(getApplicationContext()).getDataBeans(url + "&pageSize=" + pageSize + "&pageNum=" + cmPage, CommodityListBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if(isRefresh){
                     recyc_shopping_liulanjilu.finishRefresh();
                    commodityListBeans.clear();
                }else{
                    recyc_shopping_liulanjilu.finishLoadMore();
                }
                if(list!=null&&(list.size() != 0||commodityListBeans.size()!=0)){
                    commodityListBeans.addAll(list);
                    commodityadapter.notifyDataSetChanged();
                }else {
                    nodatale_liulan.setVisibility(View.VISIBLE);
                    recyc_shopping_liulanjilu.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * This is the news counterpart, using nmPage and pressBeans, with the same append and
     * empty-view rules.
     */
    public void getDataPress(final boolean isRefresh){
        if (isRefresh) {
            nmPage = 0;
        }
        nmPage = nmPage + 1;
        new OkGoNetRequest<>(getApplicationContext()).getDataBeans(url + "&pageSize=" + pageSize + "&pageNum=" + nmPage, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if(isRefresh){
                    recyc_news_liulanjilu.finishRefresh();
                    pressBeans.clear();

                }else{
                    recyc_news_liulanjilu.finishLoadMore();
                }
                if(list!=null&&(list.size() != 0||pressBeans.size()!=0)){
                    pressBeans.addAll(list);
                    newsAdapter.notifyDataSetChanged();

                }else {
                    nodatale_liulan.setVisibility(View.VISIBLE);
                    recyc_news_liulanjilu.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void Destroys() {
    }

    /**
     * Pausing or stopping the screen also stops the flagged player.
     */
    @Override
    public void onPause() {
        super.onPause();
        setFalse();
    }

    @Override
    public void onStop() {
        super.onStop();
        setFalse();
    }

    /**
     * Pauses ViewHoder4.userPlayer only while CustomApplication.isPay is true, then clears the
     * flag, so a second call does nothing until the flag is set again.
     */
    private void setFalse() {
        if(CustomApplication.isPay) {
            ViewHoder4.userPlayer.setStartOrPause(false);
        }
        CustomApplication.isPay = false;
    }
}
