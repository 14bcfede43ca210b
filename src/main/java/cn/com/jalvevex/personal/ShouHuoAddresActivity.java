/*
 * Lists the user's saved delivery addresses in a pull-to-refresh RecyclerView, with buttons to add
 * a new one or go back. The code and id extras from the launching intent are handed to the
 * adapter, and rows in ShouHuoAddresHoder receive the same pair, so a row can act on why the list
 * was opened. initData loads the list and installs the refresh and load-more listeners. onResume
 * calls it again on every return, so the list is reloaded after the add or edit screen.
 * getPressData switches to an empty-state view when a load yields nothing.
 */
package cn.com.jalvevex.personal;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

public class ShouHuoAddresActivity extends BaseActivity {
    private RelativeLayout nodatale_shouhuo;
    private RecyclerView add_old_recyclerView;
    private SmartRefreshLayout add_old_refresh;
    private ShouHuoAddresRecyAdapter videoadapter;
    private List<ShouHuoBean> shouHuoBeans = new ArrayList<>();
    private Integer code;
    private String id;
    private Integer mPage = 0;
    private Integer pageSize = 15;
    private TextView add_new_shouhuo;
    private ImageButton mishouhuo_tc;

    @Override
    public int getLayoutID() {
        return R.layout.shouhuo_addres_activity;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. A missing "code" key reads as 0 and a missing
        // "id" as null.
        code = extras.getInt("code");
        id = extras.getString("id");
        mishouhuo_tc = findView(R.id.mishouhuo_tc);
        add_new_shouhuo = findView(R.id.add_new_shouhuo);
        nodatale_shouhuo = findView(R.id.nodatale_shouhuo);
        add_old_refresh = findView(R.id.add_old_refresh);
        add_old_recyclerView = findView(R.id.add_old_recyclerView);
        add_old_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that getPressData fills, so
        // notifyDataSetChanged is enough to show new results.
        videoadapter = new ShouHuoAddresRecyAdapter(shouHuoBeans,this,code,id);
        add_old_recyclerView.setAdapter(videoadapter);


        // The list starts out visible, and the empty-state view only appears after a load returns
        // nothing.
        nodatale_shouhuo.setVisibility(View.GONE);
        add_old_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        mishouhuo_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShouHuoAddresActivity.this.finish();
            }
        });
        add_new_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ShouHuoAddresActivity.this,AddNewAddresActivity.class);
                // The add screen is opened with id -1 and code 113, while each row's edit button
                // sends code 111 and the real address id. This screen then finishes.
                intent.putExtra("id",-1);
                intent.putExtra("code",113);
                ShouHuoAddresActivity.this.startActivity(intent);
                ShouHuoAddresActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        getPressData(true);
        add_old_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPressData(true);
                // finishRefresh(1000) ends the spinner after one second even if the response is
                // slow; the callback also finishes it when the response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        add_old_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPressData(false);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    private void getPressData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets the counter, so it reads 1 after the increment. Load-more continues
            // with 2, 3 and so on.
            mPage = 0;
        }
        mPage++;
        new OkGoNetRequest<>(this).getshuoData("http://www.service.example/userAddress/listAll", ShouHuoBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                if (isRefresh) {
                    add_old_refresh.finishRefresh();
                    shouHuoBeans.clear();
                } else {
                    add_old_refresh.finishLoadMore();
                }
                // The empty state is shown when the response list is null, or when it is empty and
                // the held list is empty. For example, a refresh that returns no rows clears
                // shouHuoBeans above, so the empty view appears.
                if (list == null || (list.size() == 0 && shouHuoBeans.size() == 0)) {
                    nodatale_shouhuo.setVisibility(View.VISIBLE);
                    add_old_refresh.setVisibility(View.GONE);
                } else {
                    nodatale_shouhuo.setVisibility(View.GONE);
                    add_old_refresh.setVisibility(View.VISIBLE);
                    // The held list is replaced rather than appended to, so both refresh and
                    // load-more end up holding exactly the latest response.
                    shouHuoBeans.clear();
                    shouHuoBeans.addAll(list);
                    videoadapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every return to this screen, e.g. after the edit screen closes.
        // initData also registers the refresh listeners again, replacing the previous ones.
        initData();
    }

    @Override
    public void Destroys() {

    }
}
