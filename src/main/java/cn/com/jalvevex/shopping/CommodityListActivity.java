/*
 * Shows a paged product list that can be filtered by category and by a search term. onCreate
 * builds the views, starts an unfiltered first load, then fetches the category bar, whose callback
 * reloads page one with the category taken from the Intent. initCommodityView rebinds
 * pull-to-refresh and load-more to the current category, and both go through getCommodityData.
 * getCommodityData fills the one shared mList in place and tells the adapter to redraw. Paging
 * state (page, size, totalsize) lives in fields and is reset before each new filter or search.
 */
package cn.com.jalvevex.shopping;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.CommodityChildAdapter;
import cn.com.jalvevex.shopping.Adapter.CommodityChildCategoryAdapter;
import cn.com.jalvevex.shopping.Bean.Commodity;
import cn.com.jalvevex.shopping.Bean.CommodityCategory;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends AppCompatActivity {
    /**
     * Single list instance handed to CommodityChildAdapter; loads clear and refill it rather than
     * replace it, so the adapter keeps seeing the current items.
     */
    private List<Commodity.DataBean.ListBean> mList = new ArrayList<>();
    private List<CommodityCategory.ListBean> mCategoryList = new ArrayList<>();
    private RecyclerView commodityList;
    private RecyclerView mRecyclerView;
    /**
     * Category filter taken from the Intent; a missing extra reads as 0 and is turned into null,
     * which means no category.
     */
    private Integer commodityId;
    private CommodityChildCategoryAdapter adapter;
    private CommodityChildAdapter commodityadapter;
    private EditText edt_operator_name;
    private TextView isSearch;
    private String commodityName;
    private ImageButton but_back;
    /**
     * page is the last page requested and is 1-based once a request has gone out, because
     * getCommodityData increments it before building the URL; size starts at 16 and becomes 20
     * after a search or a category tap; totalsize is the page count derived from the server's
     * total.
     */
    private int page = 0;
    private int size = 16;
    private int totalsize = 0;
    private SmartRefreshLayout commodityListrefresh;
    /**
     * initCommodityView must run before initListener, since initListener registers on
     * commodityadapter, which is created only in initCommodityView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        commodityId=getIntent().getIntExtra("commodityId",0);
        if (commodityId == 0){
            commodityId = null;
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.categoryTitle_id);
        commodityList=(RecyclerView) findViewById(R.id.commodityList);
        commodityListrefresh=(SmartRefreshLayout) findViewById(R.id.commodityListrefresh);
        edt_operator_name = (EditText) findViewById(R.id.edt_operator_name);
        isSearch=(TextView)findViewById(R.id.isSearch);
        initCommodityView(null);
        getCommodityCategory();
        initListener();
    }
    private void initListener(){
        but_back = ((ImageButton) findViewById(R.id.but_back));
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        isSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box after trimming does nothing, so the previous search term stays in
                // force.
                String str = edt_operator_name.getText().toString().trim();
                if (str != null && !str.equals("")) {
                    commodityName=str;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    page = 0;
                    size = 20;
                    totalsize = 0;
                    // Passing null drops any category filter, so a search runs across all
                    // categories with the new term added by commodityNameParam.
                    initCommodityView(null);
                }
            }
        });
        commodityadapter.setOnClickListener(new CommodityChildAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                final Commodity.DataBean.ListBean goods = mList.get(position);
                Intent mIntent = new Intent();
                mIntent.putExtra("commodityId",goods.getId());
                mIntent.setClass(CommodityListActivity.this, GoodsDetailsActivity.class);
                startActivity(mIntent);
                // Browsing is recorded only for logged-in users, on a separate thread so the tap
                // handler returns at once.
                if(CustomApplication.USERLOGIN) {
                    // record the browsing history on a background thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String url = "http://www.shop.example/userEnter/addBrowsing" + "?currentuid=" + CustomApplication.userInfo.getId() + "&currenttype=3&countid=" + goods.getId();
                            new OkGoNetRequest<>(getApplicationContext()).getCommonString(url);
                        }
                    }).start();
                }
            }
        });
    }

    private void getCommodityCategory(){
        new OkGoNetRequest<CommodityCategory>(this).getStringData("http://www.shop.example/gdscat/gdredata", CommodityCategory.class, new OkGoNetRequest.OnResultListener<CommodityCategory>() {
            @Override
            public void onResult(CommodityCategory bean) {
                mCategoryList = bean.getList();
                // Prepends an "all" entry with no id; tapping it passes that unset id, and
                // getCommodityData treats both null and 0 as no category.
                CommodityCategory.ListBean bean1 = new CommodityCategory.ListBean();
                bean1.setName("全部");
                mCategoryList.add(0,bean1);
                initCommodityCategoryView();
                // Reloads page one with the Intent's category, replacing the results of the
                // unfiltered load started in onCreate.
                totalsize = 0;
                initCommodityView(commodityId);
            }
        });
    }
    private void initCommodityCategoryView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CommodityChildCategoryAdapter(mCategoryList, getApplication(), commodityId);
        adapter.setOnClickListener(new CommodityChildCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                final CommodityCategory.ListBean category = mCategoryList.get(position);
                // Each tap restarts paging at page one with size 20 for the tapped category, and
                // keeps any active search term.
                page = 0;
                size = 20;
                totalsize = 0;
                initCommodityView(category.getId());
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    private void getCommodityList(Integer commodityId,int page,int size){
        String url;
        if (commodityId == null || commodityId == 0){
            url = "http://www.shop.example/commodity/list" + "?page="+page+"&size="+size+"&isDel=0&commodityName="+commodityName;
        }else{
            url = "http://www.shop.example/commodity/list" + "?page="+page+"&size="+size+"&isDel=0&categoryId="+commodityId+"&commodityName="+commodityName;
        }
        new OkGoNetRequest<Commodity>(this).getStringData(url, Commodity.class, new OkGoNetRequest.OnResultListener<Commodity>() {
            @Override
            public void onResult(Commodity bean) {
                mList = bean.getData().getList();
            }
        });
    }

    /**
     * The listeners are rebound on every call so that their captured commodityId follows the
     * latest filter, while the adapter is created only once.
     */
    private void initCommodityView(final Integer commodityId) {
        commodityList.setLayoutManager(new LinearLayoutManager(this));
        if (commodityadapter == null) {
            commodityadapter = new CommodityChildAdapter(mList, getApplication());
        }
        commodityList.setAdapter(commodityadapter);
        this.getCommodityData(true,commodityId);
        commodityListrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    getCommodityData(true,commodityId);
                refreshLayout.finishRefresh(1000);
            }
        });
        commodityListrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading stops once the next page would pass the page count: with totalsize 3 and
                // page 3, the check 4 > 3 holds, so the spinner just closes after one second.
                if (page+1 > totalsize) {
                    refreshLayout.finishLoadMore(1000);
                } else {
                        getCommodityData(false,commodityId);
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }
    private void getCommodityData(final boolean isRefresh, Integer commodityId) {
        // A refresh resets page to 0 so that the increment below asks for page 1, while load-more
        // asks for page + 1.
        if (isRefresh) {
            page=0;
        }
        page=page+1;
        String url;
        if (commodityId == null || commodityId == 0){
            url = "http://www.shop.example/commodity/list" + "?page="+page+"&size="+size+"&isDel=0"+commodityNameParam();
        }else{
            url = "http://www.shop.example/commodity/list" + "?page="+page+"&size="+size+"&isDel=0&categoryId="+commodityId+commodityNameParam();
        }
        new OkGoNetRequest<Commodity>(this).getStringData(url, Commodity.class, new OkGoNetRequest.OnResultListener<Commodity>() {
            @Override
            public void onResult(Commodity bean) {
                // mList is null only after onDestroy, so a response that arrives after the screen
                // is gone is ignored.
                if (mList == null) {
                    return;
                }
                if (isRefresh) {
                    commodityListrefresh.finishRefresh();
                    int total = bean.getData().getTotal();
                    // Ceiling division: a total of 35 with size 16 gives 2 remainder 3, so 3
                    // pages, and a total of 32 gives exactly 2.
                    totalsize = total % size == 0 ? total / size : total / size + 1;
                    // Clearing in place keeps the adapter's reference valid, and the new page is
                    // then appended below.
                    mList.clear();
                } else {
                    commodityListrefresh.finishLoadMore();
                }
                if (mList != null && (mList.size() != 0 || bean != null)) {
                    mList.addAll(bean.getData().getList());
                    commodityadapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Returns an empty string when no search is active; otherwise the term is URL-encoded as UTF-8
     * so spaces and non-ASCII names survive, and the catch cannot trigger because Java platforms
     * always support UTF-8.
     */
    private String commodityNameParam() {
        if (commodityName == null) {
            return "";
        }
        try {
            return "&commodityName=" + URLEncoder.encode(commodityName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the lists makes callbacks still in flight return early in getCommodityData.
        mList=null;
        mCategoryList = null;
    }
}
