/*
 * Lists the user records the server returns for the logged-in user's id, with pull-to-refresh,
 * load-more and an empty-state view when nothing comes back. initView reads the id and attaches
 * the adapter to userInfos. initData then loads once and sets the listeners, and every path runs
 * through getData. Each successful reply replaces the list instead of appending to it.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public  class MyFenshiActivity extends BaseActivity {

    private RelativeLayout relat_nodatale;
    private SmartRefreshLayout fenshilist_refresh;
    private RecyclerView fenshilist_recyclerView;
    private Integer mPage = 0;
    private Integer PageSize = 25;
    /**
     * Stays 0 when no user is logged in, and that 0 is then sent as enterid.
     */
    private Integer id = 0;
    private List<UserInfoBean2> userInfos = new ArrayList<>();
    private FenshiListAdapter  fenshiListAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.press_item_fensilis;
    }

    @Override
    public void initView() {
        fenshilist_refresh = findView(R.id.fenshilist_refresh);
        fenshilist_recyclerView = findView(R.id.fenshilist_recyclerView);
        relat_nodatale = findView(R.id.relat_nodatale);
        fenshilist_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fenshiListAdapter = new FenshiListAdapter(userInfos,this);
        fenshilist_recyclerView.setAdapter(fenshiListAdapter);
        fenshilist_refresh.setVisibility(View.VISIBLE);
        relat_nodatale.setVisibility(View.GONE);
        if(CustomApplication.USERLOGIN){
            // getId is called without a null check, so when USERLOGIN is true, userInfo must
            // already be set.
            id = CustomApplication.userInfo.getId();
        }
        ImageButton fens_tc = findView(R.id.fens_tc);
        fens_tc.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
    }

    @Override
    public void initListener() {

    }
    /**
     * The URL carries only the id. mPage is reset and incremented but not included, so a load-more
     * sends the same request as a refresh.
     */
    public void getData(final boolean isRefresh){
        if (isRefresh) {
            mPage = 0;
        }
        mPage += 1;
        String url = "http://www.server.example/all/getselectenterid"+"?enterid="+id;
        OkGoNetRequest<UserInfoBean2[]> netRequest = new OkGoNetRequest<>(getApplicationContext());
        netRequest.getNewsData2(url, UserInfoBean2[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List data) {
                if (isRefresh) {
                    fenshilist_refresh.finishRefresh();
                    // Because a refresh clears the list before the check below, a refresh that
                    // returns nothing leaves userInfos empty and shows the empty view.
                    userInfos.clear();
                } else {
                    fenshilist_refresh.finishLoadMore();
                }
                if (data != null && data.size() != 0) {
                    // This second clear makes load-more replace instead of append. With 10 rows
                    // shown and a load-more returning the same 10, the screen still shows 10.
                    userInfos.clear();
                    userInfos.addAll(data);;
                    fenshiListAdapter.notifyDataSetChanged();
                } else if (userInfos.size() == 0) {
                    fenshilist_refresh.setVisibility(View.GONE);
                    relat_nodatale.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    @Override
    public void initData() {
        getData(true);
        fenshilist_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
                // The header closes after 1000 ms, or sooner if the callback's finishRefresh runs
                // first.
                refreshlayout.finishRefresh(1000);
            }
        });
        fenshilist_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
               getData(false);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void Destroys() {
    }
}
