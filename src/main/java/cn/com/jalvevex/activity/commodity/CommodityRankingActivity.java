/*
 * Shows one of three product ranking lists in an XRecyclerView, chosen by the
 * COMMODITY_RANKING_TYPE intent extra, and colors the screen to match. initEvent reads the type
 * and wires up the list. initData and the refresh listener then dispatch on the type to one of
 * three loaders, and each loader fetches from ApiOne, fills beanList and tells the adapter to
 * redraw. Only the hot list is paged: it sends current and size and appends later pages, while the
 * new and best value lists always replace every row. Tapping a row opens CommodityDetailsActivity
 * for that product.
 */
package cn.com.jalvevex.activity.commodity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.ycadapter.CommRankAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.commodity.BaseBean;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommodityRankingActivity extends BaseActivity {


    /**
     * Set from the intent in initEvent. initData and updateTheme switch on it, so if either ran
     * before initEvent the value would still be 0 and match no case.
     */
    private int type;
    private CommRankAdapter adapter;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.com_ran_main_ll)
    LinearLayout com_ran_main_ll;
    @BindView(R.id.com_ran_img)
    ImageView com_ran_img;

    /**
     * One-based page number sent with the hot list request. It is reset to 1 on refresh and only
     * moves for the hot list, since load more is off for the other types.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Backing rows for the adapter. Every loader changes this list in place and then calls
     * notifyDataSetChanged; none of them hands the adapter a new list.
     */
    private List<CommodityBean> beanList = new ArrayList<>();

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {
        // 1: hot list, 2: new list, 3: most value list
        type = getIntent().getIntExtra("COMMODITY_RANKING_TYPE", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // Types 2 and 3 load all their rows in one request with no page parameter, so pulling up
        // for more is turned off for them.
        if (type != 1) {
            xrecyclerView.setLoadingMoreEnabled(false);
        }
        adapter = new CommRankAdapter(this,beanList);
        xrecyclerView.setAdapter(adapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the hot list loader clear the list before adding, so a
                // refresh replaces rows instead of appending them.
                current = 1;
                // A type outside 1 to 3 matches no case, so no request is sent.
                switch (type){
                    case 1:
                        hotListData();
                        break;
                    case 2:
                        newListData();
                        break;
                    case 3:
                        mostValueData();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, and current steps back if that request
                // fails.
                current++;
                switch (type){
                    case 1:
                        hotListData();
                        break;
                    case 2:
                        newListData();
                        break;
                    case 3:
                        mostValueData();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new CommRankAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(Integer integer) {
                Bundle bundle = new Bundle();
                // The clicked product id is widened to a long and passed to the details screen
                // under COMM_ID_BEAN.
                bundle.putLong("COMM_ID_BEAN",integer);
                toOtherActivity(CommodityDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        switch (type){
            case 1:
                hotListData();
                break;
            case 2:
                newListData();
                break;
            case 3:
                mostValueData();
                break;
        }
    }

    @Override
    protected void updateTheme() {
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        Window window = getWindow();
        // Translucent bars are cleared and the window is set to draw the system bar backgrounds
        // itself; both are needed for setStatusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setSystemUiVisibility replaces the whole flag value, so after this call only the light
        // status bar flag is set, which gives dark icons over the colored bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Each type applies one color to the title bar, the header layout and the status bar, and
        // sets its own header icon. Any other type keeps the defaults.
        switch (type){
            case 1:
                etitle.setmMainBgColor(getResources().getColor(R.color.color_FC8A6F));
                com_ran_main_ll.setBackgroundColor(getResources().getColor(R.color.color_FC8A6F));
                com_ran_img.setImageResource(R.mipmap.hot_icon);
                window.setStatusBarColor(getResources().getColor(R.color.color_FC8A6F));
                break;
            case 2:
                etitle.setmMainBgColor(getResources().getColor(R.color.color_7AC19B));
                com_ran_main_ll.setBackgroundColor(getResources().getColor(R.color.color_7AC19B));
                com_ran_img.setImageResource(R.mipmap.fresh_icon);
                window.setStatusBarColor(getResources().getColor(R.color.color_7AC19B));
                break;
            case 3:
                etitle.setmMainBgColor(getResources().getColor(R.color.color_c3a971));
                com_ran_main_ll.setBackgroundColor(getResources().getColor(R.color.color_c3a971));
                com_ran_img.setImageResource(R.mipmap.value_icon);
                window.setStatusBarColor(getResources().getColor(R.color.color_c3a971));
                break;
        }
    }

    /**
     * 获取热门商品
     */
    private void hotListData() {
        RefrushUtil.setLoading(this,true);
        HashMap<String,Object> params = new HashMap<>();
        // On a fresh screen, the first load more sends current 2 and the second sends current 3,
        // each with size 10.
        params.put("current",current);
        params.put("size",size);
        ApiOne.getCommodity("", params, new NetCallback<BaseResponseBean<BaseBean>>() {

            @Override
            public BaseResponseBean<BaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                // A failed later page steps current back, so the next load more asks for the same
                // page again. A failed first page only ends the refresh.
                if(current!=1){
                    xrecyclerView.loadMoreComplete();
                    current--;
                }else{
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<BaseBean> response) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                if(response.getCode()==0){
                    BaseBean data = response.getData();
                    if(data.getRecords()!=null){
                        List<CommodityBean> records = data.getRecords();
                        if(records!=null){
                            // Page 1 replaces the list and later pages append. A refresh returning
                            // 10 records leaves 10 rows, and page 2 with 10 more leaves 20; an
                            // empty page 1 leaves the list empty.
                            if(current==1){
                                beanList.clear();
                            }
                            beanList.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                }
                // On a later page the load more footer is released either way, but current is
                // stepped back only when the server reported a non-zero code.
                if(current!=1){
                    xrecyclerView.loadMoreComplete();
                    if(response.getCode()!=0){
                        current--;
                    }
                }else{
                    xrecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 获取新品上市数据
     */
    private void newListData() {
        RefrushUtil.setLoading(this,true);
        // This endpoint takes no page parameters and returns a plain list of products.
        ApiOne.getNewCommoditySome("", new NetCallback<BaseResponseBean<List<CommodityBean>>>() {

            @Override
            public BaseResponseBean<List<CommodityBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, CommodityBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                // Only the refresh needs ending here, because load more is disabled for this type.
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<CommodityBean>> response) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                if(response.getCode()==0){
                    List<CommodityBean> beans = response.getData();
                    if(beans!=null){
                        // Each successful response replaces every row with the returned list,
                        // while a null list leaves the current rows in place.
                        beanList.clear();
                        beanList.addAll(beans);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                }
                // For this type current stays 1, since only onLoadMore changes it and load more is
                // off, so the refresh is ended after every response.
                if(current==1){
                    xrecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 超值回馈数据
     */
    private void mostValueData() {
        RefrushUtil.setLoading(this,true);
        // Follows the same flow as newListData against the best value endpoint: one request, full
        // replacement and no paging.
        ApiOne.getMostValueCommoditySome("", new NetCallback<BaseResponseBean<List<CommodityBean>>>() {

            @Override
            public BaseResponseBean<List<CommodityBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, CommodityBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<CommodityBean>> response) {
                RefrushUtil.setLoading(CommodityRankingActivity.this, false);
                if(response.getCode()==0){
                    List<CommodityBean> beans = response.getData();
                    if(beans!=null){
                        beanList.clear();
                        beanList.addAll(beans);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                }

                if(current==1){
                    xrecyclerView.refreshComplete();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        // This layout has to contain the recyclerView, com_ran_main_ll and com_ran_img ids that
        // the binding assigns to the fields above.
        return R.layout.activity_commodity_ranking;
    }
}
