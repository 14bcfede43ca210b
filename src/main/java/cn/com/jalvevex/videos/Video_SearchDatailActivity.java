/*
 * Search screen for the video section: it keeps a history of search terms through SearchDao and
 * shows paged results from the server. The history list stays visible until a non-empty term is
 * submitted. getsearch then swaps to the refreshable result list, and getData fetches pages into
 * the shared docterBeans list that DocterRecyAdapter displays. Leaving by the back key or the
 * close button returns the code received in the intent as the result, but only when it is 100 or
 * 200.
 */
package cn.com.jalvevex.videos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.news.BaseRecycleAdapter;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

public class Video_SearchDatailActivity extends BaseActivity {
    private static final String SERVER_URL = "http://www.videoportal.example";
    private SeachRecordAdapter mAdapter;
    private TextView mtv_deleteAll,mbtn_serarch;
    private RecyclerView mRecyclerView,video_sear_recyclerView;
    private EditText met_search;
    private SearchDao search;
    private SmartRefreshLayout video_sear_refresh;
    private Integer code;
    /**
     * Last page requested; getData increments it before each request, so pages start at 1.
     */
    private Integer mPage = 0;
    private Integer pageSize = 30;
    /**
     * Shared by every DocterRecyAdapter created in getsearch; getData clears and appends to it in
     * place.
     */
    private List<UserEnterBeans> docterBeans =new ArrayList<>();
    private DocterRecyAdapter videoadapter;
    @Override
    public void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt returns 0 if the extra is missing, and any code other than 100 or 200 finishes
        // without setting a result.
        code =bundle.getInt("code");
        initViews();
        mAdapter.updata(search.queryData(""));
    }
   // 重写返回键事件方法
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode == KeyEvent.KEYCODE_BACK ) {
           if(code==200) {
               setResult(200);
           }else if(code==100){
               setResult(100);//结果码
           }
           finish();
           return true;
       }
       return super.onKeyDown(keyCode, event);
   }
    private void initViews() {
        //传递数据回防
        ImageButton tclv = (ImageButton) findView(R.id.ser_videos_tc);
        search = new SearchDao(Video_SearchDatailActivity.this);
        mbtn_serarch = (TextView) findView(R.id.video_btn_serarch);
        met_search = (EditText) findView(R.id.video_et_search);
        mtv_deleteAll = (TextView) findView(R.id.video_tv_deleteAll);
        mtv_deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.deleteData();
                mAdapter.updata(search.queryData(""));
            }
        });
        mRecyclerView = (RecyclerView) findView(R.id.video_mRecyclerView);
        video_sear_refresh = (SmartRefreshLayout) findView(R.id.video_sear_refresh);
        video_sear_recyclerView = (RecyclerView) findView(R.id.video_sear_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Video_SearchDatailActivity.this));
        mAdapter = new SeachRecordAdapter(search.queryData(""), Video_SearchDatailActivity.this);
        mAdapter.setRvItemOnclickListener(new BaseRecycleAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position) {
                // The history is queried again to turn the tapped position into an entry, so this
                // depends on the query returning rows in the adapter's order.
                search.delete(search.queryData("").get(position));
                mAdapter.updata(search.queryData(""));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //点击搜索
        mbtn_serarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and switches back to the history
                // view instead of searching.
                if(met_search.getText().toString().trim().length()==0){
                    Toast.makeText(Video_SearchDatailActivity.this,"请输入内容",Toast.LENGTH_SHORT).show();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    video_sear_refresh.setVisibility(View.GONE);
                }else {
                    //数据库表中没有才添加
                    String getsear = met_search.getText().toString().trim();
                    // A term is stored only once, so searching again for an existing term adds no
                    // duplicate to the history.
                    if (search.hasData(getsear)==false) {

                        search.insertData(met_search.getText().toString().trim());
                    }
                    getsearch(getsear);

                    // 更新列表数据
                    mAdapter.updata(search.queryData(""));
                }
            }
        });
        tclv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(code==200) {
                    setResult(200);
                }else if(code==100){
                    setResult(100);//结果码
                }
                finish();
            }
        });

    }
    private void getsearch(final String name){
        mRecyclerView.setVisibility(View.GONE);
        video_sear_refresh.setVisibility(View.VISIBLE);
            // Each search builds a new adapter over the same list and sets new refresh listeners
            // bound to this term.
            video_sear_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            videoadapter = new DocterRecyAdapter(docterBeans, Video_SearchDatailActivity.this);
            video_sear_recyclerView.setAdapter(videoadapter);
            getData(true,name);
        video_sear_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true,name);
                // finishRefresh with a delay ends the spinner after one second even if no reply
                // has come; the reply in getData also ends it.
                refreshLayout.finishRefresh(1000);
            }
        });
        video_sear_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false,name);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    public void getData( final boolean isRefresh,String name) {
        if (isRefresh) {
            // A refresh restarts at page 1, since mPage goes to 0 and is incremented below, while
            // load more continues, e.g. page 2 after the first page of 30.
            mPage = 0;
        }
        mPage=mPage+1;
        // 发送网络请求，获取数据
        String rotorUrl =SERVER_URL +"/userlogin/entername?pageNum=" + mPage + "&pageSize=" + pageSize+"&name="+Uri.encode(name);
        // 获得列表
        OkGoNetRequest<UserEnterBeans> okGoNetRequest = new OkGoNetRequest<>(this);
        okGoNetRequest.getUserEnterList(rotorUrl,UserEnterBeans[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if(isRefresh){
                    video_sear_refresh.finishRefresh();
                    // Old results are cleared only when the reply arrives, so they stay on screen
                    // until then.
                    docterBeans.clear();
                }else{
                    video_sear_refresh.finishLoadMore();
                }
                // A null or empty page adds nothing, but the adapter is still notified.
                if(list!=null&&list.size()!=0){
                    docterBeans.addAll(list);
                }
                videoadapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getLayoutID() {
        return R.layout.video_item_searth;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void Destroys() {

    }
}
