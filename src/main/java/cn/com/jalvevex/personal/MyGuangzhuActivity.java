/*
 * Shows a list of UserEnter2 records fetched for the logged-in user's id, with pull-to-refresh,
 * load-more and an empty-state view. initView finds the views and reads the id. initData attaches
 * the adapter to userEnter2s before the first load and sets both listeners. The first load,
 * refresh and load-more all call getData, whose callback replaces the whole list.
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

public class MyGuangzhuActivity extends BaseActivity{
    private RecyclerView guanzhu_recyclerView;
    private UserEnterAdapter userEnterAdapter;
    private List<UserEnter2> userEnter2s = new ArrayList<>();
    private Integer mPage = 0;
    /**
     * Stays 0 when no user is logged in, and that 0 is then sent as userid.
     */
    private Integer id = 0;
    private Integer pageSize = 15;
    private SmartRefreshLayout guanzhu_refresh;
    private RelativeLayout relat_nodataleg;

    @Override
    public int getLayoutID() {
        return R.layout.press_item_guanzhulist;
    }

    @Override
    public void initView() {
        guanzhu_recyclerView = findView(R.id.guanzhu_recyclerView);
        guanzhu_refresh = findView(R.id.guanzhu_refresh);
        relat_nodataleg = findView(R.id.relat_nodataleg);
        ImageButton  guanzhu_tc = findView(R.id.gutc);
        relat_nodataleg.setVisibility(View.GONE);
        guanzhu_refresh.setVisibility(View.VISIBLE);
        guanzhu_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(CustomApplication.USERLOGIN){
            // getId is called without a null check, so userInfo must be set whenever USERLOGIN is
            // true.
            id = CustomApplication.userInfo.getId();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The adapter must exist before getData runs, because the response callback calls
        // notifyDataSetChanged on it.
        guanzhu_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userEnterAdapter = new UserEnterAdapter(userEnter2s,this);
        guanzhu_recyclerView.setAdapter(userEnterAdapter);

        getData(true);
        guanzhu_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
                refreshlayout.finishRefresh(1000);
            }
        });
        guanzhu_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
    public void getData(final boolean isRefresh){
        if (isRefresh) {
            mPage = 0;
        }
        mPage += 1;
        // Only the id goes into the URL. mPage is not sent, so refresh and load-more make the same
        // request.
        String url = "http://www.server.example//all/getselectuserinfoid"+"?userid="+id;
        OkGoNetRequest<UserEnter2[]> netRequest = new OkGoNetRequest<>(getApplicationContext());
        netRequest.getNewsData2(url, UserEnter2[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List data) {
                if (isRefresh) {
                    // Unlike the other loaders, a refresh does not clear the list here; the
                    // success branch below does the clearing.
                    guanzhu_refresh.finishRefresh();
                } else {
                    guanzhu_refresh.finishLoadMore();
                }
                // The list is replaced whenever data is non-null and either it or the current list
                // has items. Example: 5 rows shown and an empty reply clears the list to 0 rows
                // and keeps the layout visible. Only null data, or empty data with an empty list,
                // shows the empty view.
                if (data != null && (data.size() != 0 || userEnter2s.size() != 0)) {
                    userEnter2s.clear();
                    userEnter2s.addAll(data);
                    userEnterAdapter.notifyDataSetChanged();
                } else {
                    relat_nodataleg.setVisibility(View.VISIBLE);
                    guanzhu_refresh.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void Destroys() {
    }
}
