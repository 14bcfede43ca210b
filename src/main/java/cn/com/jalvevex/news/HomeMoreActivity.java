/*
 * Shows the full news list opened from the home screen's more tab. initView binds the list, the
 * refresh layout and the back button, and initListener makes the back button return result code
 * 100. initData attaches the adapter and loads the list, reloading on both pull-to-refresh and
 * load-more. Every load fetches the same single endpoint with no page number and replaces the
 * whole list.
 */
package cn.com.jalvevex.news;

import android.graphics.Color;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻界面加载后的更多
 */
public class HomeMoreActivity extends BaseActivity {
    private RecyclerView recyclerViewmore;
    private SmartRefreshLayout refreshmore;
    private HomeMoreRecyAdapter recyAdapter;
    private ImageButton more_tc;
    /**
     * The adapter shares this list by reference, so it is only changed in place and the adapter
     * keeps seeing the current items.
     */
    private List<HomeMoreBean> homeMoreBeans=new ArrayList<>();

    @Override
    public void initView() {
        recyclerViewmore = (RecyclerView) findView(R.id.recyclerViewmore);
        refreshmore = (SmartRefreshLayout) findView(R.id.refreshmore);
        more_tc = (ImageButton) findView(R.id.press_more_tc);

    }

    @Override
    public void initListener() {
        // Returns result code 100 to the caller and then closes the screen.
        more_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一界面
                setResult(100);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        recyclerViewmore.setLayoutManager(new LinearLayoutManager(this));
        recyAdapter = new HomeMoreRecyAdapter(homeMoreBeans, HomeMoreActivity.this);
        recyclerViewmore.setAdapter(recyAdapter);
        //获取数据
        getPressData(true);

        // 下拉刷新
        refreshmore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPressData(true);
                // The timed finish stops the indicator after 1000 ms whatever the response;
                // load-more below uses 2000 ms.
                refreshlayout.finishRefresh(1000);
            }
        });

        // 上拉加载
        refreshmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPressData(false);
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    private void getPressData(final boolean isRefresh) {
        // No page parameter is sent, so refresh and load-more request the same data.
        new OkGoNetRequest<>(HomeMoreActivity.this).getArrayDataHomeMore("http://www.news-portal.example/sublev/allnews", HomeMoreBean[].class,
                new OkGoNetRequest.OnResulArrtListener() {
                    @Override
                    public void onResultList(List list) {
                        //根据下拉和上拉，关闭加载和刷新的提示
                        if (isRefresh) {
                            // The indicator matching the trigger is closed as soon as the response
                            // arrives.
                            refreshmore.finishRefresh();
                        } else {
                            refreshmore.finishLoadMore();
                        }
                        // Only a non-empty response replaces the list and notifies the adapter,
                        // while a null or empty one leaves the old items on screen. As a result,
                        // load-more replaces the list rather than adding to it.
                        if (list != null && list.size() != 0) {
                            //刷新数据
                            homeMoreBeans.clear();
                            homeMoreBeans.addAll(list);
                            //更新
                            recyAdapter.notifyDataSetChanged();
                        }
                    }

                });


    }

    @Override
    public int getLayoutID() {
        return R.layout.homemore_activity;
    }

    @Override
    public void Destroys() {

    }
    private void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

}
