/*
 * Shows a paged, pull-to-refresh news list for the category named in the "name" extra. initData
 * picks the endpoint from the "code" extra, binds newsAdapter to the shared pressBeans list and
 * loads page 1. The refresh and load-more listeners then call getPressData, which tracks the page
 * number in mPage. initView must run before initData because initData uses the views and title
 * that initView sets up. When nothing at all has been loaded, the list is hidden and the no-data
 * layout is shown.
 */
package cn.com.jalvevex.news;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SonTypeDataActivity extends BaseActivity {
    /*传键值
     * code
     * name
     * */
    private Integer code;
    private String titlename;
    private TextView son_name;
    private ImageButton son_tc;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerViewSonType;

    private NewsAdapter newsAdapter;
    private List<PressBean> pressBeans=new ArrayList<>();
    private RelativeLayout nodatale;
    /**
     * Both paths are completed in getPressData by appending titlename, then the page number and
     * page size.
     */
    private String sonurl = "all/getApp?type=";
    private String bigurl = "all/getParntlevel?type=";
    private Integer PageSize=15;//获取条数
    /**
     * Last page requested. getPressData increments it before each request, so the first request
     * asks for page 1.
     */
    private Integer mPage=0;//第几页


    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        titlename=bundle.getString("name");
        code=bundle.getInt("code");

        son_name=(TextView) findView(R.id.son_type_name);
        son_tc=(ImageButton)findView(R.id.press_son_tc);
        smartRefreshLayout=(SmartRefreshLayout)findView(R.id.refreshSonType);
        recyclerViewSonType=(RecyclerView)findView(R.id.recyclerViewSonType);
        nodatale=(RelativeLayout)findView(R.id.nodatale);

        son_name.setText(titlename);
        // Resets visibility because getPressData may later hide the list and show nodatale.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        nodatale.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutID() {
        return R.layout.son_type_data_activity;
    }

    @Override
    public void initData() {
        final String finalUrl;
        // Code 160 selects the sub-category endpoint; every other code, including 0 when the extra
        // is missing, uses the parent-level endpoint.
        if (code == 160) {
            finalUrl = sonurl;
        } else {
            finalUrl = bigurl;
        }
        recyclerViewSonType.setLayoutManager(new LinearLayoutManager(SonTypeDataActivity.this));
        newsAdapter = new NewsAdapter(pressBeans,SonTypeDataActivity.this);
        recyclerViewSonType.setAdapter(newsAdapter);
        getPressData(true, finalUrl);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPressData(true, finalUrl);
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPressData(false, finalUrl);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
    @Override
    public void initListener() {
        son_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only code 100 is passed back as a result; otherwise the screen closes with no
                // result set.
                if(code==100){
                    setResult(100);
                }
                finish();
            }
        });
    }

    private void getPressData(final boolean isRefresh, String types){
        // Refresh restarts paging: mPage becomes 0 here and 1 below, giving for example
        // ".../all/getApp?type=<name>&PageNum=1&PageSize=15". Each load-more then asks for the
        // next page, 2, 3 and so on.
        if(isRefresh){
            mPage=0;
        }
        mPage=mPage+1;
        new OkGoNetRequest<PressBean>(SonTypeDataActivity.this).getNewsData("http://www.newsportal.example/"+types +titlename+"&PageNum="+mPage+"&PageSize="+PageSize, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if(isRefresh){
                    smartRefreshLayout.finishRefresh();
                    // Cleared only when the response arrives, so the old rows stay visible while a
                    // refresh is pending.
                    pressBeans.clear();
                }else{
                    smartRefreshLayout.finishLoadMore();
                }
                // Rows are kept if either the response or the existing list is non-empty. An empty
                // last page during load-more therefore keeps the list, while an empty refresh
                // shows the no-data layout; nothing here makes the list visible again.
                if(list!=null && list.size()!=0 || pressBeans.size()!=0){
                    if(list!=null){
                        pressBeans.addAll(list);
                    }
                    newsAdapter.notifyDataSetChanged();
                }else{
                    smartRefreshLayout.setVisibility(View.GONE);
                    nodatale.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void Destroys() {

    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //点击了返回键
                if(code==100){
                    setResult(100);
                }
                finish();
                // Consumes the back key so the default handling does not also run.
                return true;

        }

        return super.onKeyDown(keyCode, event);
    }
}
