/*
 * Runs a search screen: a history list from SearchDao sits in mRecyclerView until the search
 * button is pressed, then a refreshable list of headline matches fetched from the server replaces
 * it. A new term is stored in the history before the query runs; a term already stored is not
 * inserted again and a toast is shown instead. Tapping a history row deletes that entry, and the
 * delete-all label clears the whole store. Closing through the back key or the close button
 * finishes the activity with result 200 or 100, echoing the "code" extra read in initView.
 */
package cn.com.jalvevex.news;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchDatailActivity extends BaseActivity {
    private TextView mbtn_serarch;
    /**
     * Copied from the intent's "code" extra. Only 200 and 100 are passed back as results; any
     * other value finishes the screen with no result set.
     */
    private Integer code;
    private EditText met_search;
    private TextView mtv_deleteAll;
    private RecyclerView mRecyclerView;
    private SeachRecordAdapter mAdapter;
    private SearchDao search;
    private RecyclerView searchRecyclerView;
    private SmartRefreshLayout searchrefresh;
    /**
     * Backing list shared with newsAdapter; getPressData refills it in place so the adapter sees
     * the change.
     */
    private List<PressBean> pressBeans=new ArrayList<>();
    private NewsAdapter newsAdapter;

    private void initViews(){
        search= new SearchDao(this);
        mbtn_serarch=(TextView) findViewById(R.id.btn_serarch);
        met_search=(EditText) findViewById(R.id.et_search);
        mtv_deleteAll=(TextView)findViewById(R.id.tv_deleteAll);
        mtv_deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.deleteData();
                // Re-reads the store so the history list shows the cleared state.
                mAdapter.updata(search.queryData(""));
            }
        });
        mRecyclerView=(RecyclerView) findViewById(R.id.mRecyclerView);
        searchrefresh=(SmartRefreshLayout)findView(R.id.searchrefresh);
        searchRecyclerView=(RecyclerView)findView(R.id.searchRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new SeachRecordAdapter(search.queryData(""),this);
        mAdapter.setRvItemOnclickListener(new BaseRecycleAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position) {
                // Deletes by position in a fresh query, which relies on queryData("") returning
                // rows in the same order the adapter shows them.
                search.delete(search.queryData("").get(position));
                mAdapter.updata(search.queryData(""));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mbtn_serarch.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(met_search.getText().toString().trim().length()!=0){
                   String s=met_search.getText().toString().trim();
                   if(!search.hasData(s)){
                       search.insertData(met_search.getText().toString().trim());
                   }else{
                       Toast.makeText(SearchDatailActivity.this,"暂无数据，试试别的吧！",Toast.LENGTH_SHORT).show();
                   }
                   // Runs the query whether or not the term was new, then refreshes the history so
                   // a newly inserted term appears.
                   rvsetAdapter(s);
                   mAdapter.updata(search.queryData(""));
               }else{
                   // Empty or blank input switches back to the history list.
                   searchrefresh.setVisibility(View.GONE);
                   mRecyclerView.setVisibility(View.VISIBLE);
                   Toast.makeText(SearchDatailActivity.this,"请输入内容",Toast.LENGTH_SHORT).show();
               }
           }
       });
      ImageButton seacrc_news_tc=(ImageButton)findView(R.id.seacrc_news_tc);
      seacrc_news_tc.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(code==200){
                  setResult(200);
              }else if(code==100){
                  setResult(100);
              }
              finish();
          }
      });
    }

    /**
     * Switches to the result list and starts a fresh query for type. Listeners are set again on
     * every search so pull-to-refresh and load-more use the latest term.
     */
    private void rvsetAdapter(String type) {
        searchrefresh.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Cleared before the new adapter is bound so results of the previous term are not shown
        // while the request runs.
        pressBeans.clear();
        newsAdapter = new NewsAdapter(pressBeans, this);
        searchRecyclerView.setAdapter(newsAdapter);
        getPressData(true,type);
        searchrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPressData(true,type);
                refreshlayout.finishRefresh(1000);
            }
        });
        searchrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPressData(false,type);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void getPressData(final boolean isRefresh, String type){
        // The term is URL-encoded. isRefresh only decides which indicator is ended, so load-more
        // sends the same request as refresh.
        new OkGoNetRequest<PressBean>(getApplicationContext()).getArrayData("http://www.newsportal.example/all/FuzzyGetHeadline?headline="+Uri.encode(type), PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if(isRefresh){
                    searchrefresh.finishRefresh();
                }else{
                    searchrefresh.finishLoadMore();
                }
                // A null or empty response leaves the current list as it is; otherwise the list is
                // replaced, not appended to.
                if(list!=null && list.size()!=0){
                    pressBeans.clear();
                    pressBeans.addAll(list);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.press_item_searth;
    }

    @Override
    public void initView() {
        // getExtras() must be non-null. A missing "code" key yields 0, which sets no result on
        // exit.
        code=getIntent().getExtras().getInt("code");
        initViews();
        mAdapter.updata(search.queryData(""));
    }

    @Override
    public void initData() {

    }

    @Override
    public void Destroys() {
        mRecyclerView=null;
        mAdapter=null;
        search=null;
    }

    @Override
    public void initListener() {

    }
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //点击了返回键
                if(code==200){
                    setResult(200);
                }else if(code==100){
                    setResult(100);
                }
                finish();
                // Returning true consumes the back key so the default handling does not run after
                // finish().
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
