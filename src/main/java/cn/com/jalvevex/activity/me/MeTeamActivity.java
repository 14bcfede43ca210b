/*
 * Shows a paged list of invited users plus two totals, with a title-bar button that switches
 * between all users and members only. Each request is built from three fields: current page, a
 * fixed page size of 10 and typeNumb. Refresh, load-more and the toggle change these fields and
 * then call queryInviteRelation. The returned records go into the list the adapter shares,
 * replacing it on page 1 and appending otherwise. On failure, a load-more step is undone so the
 * next scroll asks for the same page again.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.team.TeamAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.me.team.TeamBean;
import cn.com.jalvevex.bean.me.team.TeamRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 个人中心-团队成员
 */
public class MeTeamActivity extends BaseActivity {
    @BindView(R.id.team_numb_tv)
    TextView team_numb_tv;
    @BindView(R.id.team_vip_numb_tv)
    TextView team_vip_numb_tv;
    private TeamAdapter teamAdapter;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;//分页列表
    /**
     * Page index starting at 1; it is raised before a load-more request and lowered again on
     * failure.
     */
    private int current = 1;
    private int size = 10;
    private List<TeamBean> list = new ArrayList<>();
    /**
     * Sent as type: 0 at start, 1 after the toggle switches away from the 会员人数 label, and 0 again
     * after switching back.
     */
    private int typeNumb = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_team;
    }

    @Override
    protected String initTitle() {
        return "邀请人数";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {

        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(4);
        teamAdapter = new TeamAdapter(this, list);
        recyclerView.setAdapter(teamAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override//刷新的作用是会重置数据
            public void onRefresh() {
                // Refresh goes back to page 1 so the reply replaces the list instead of adding to
                // it.
                current = 1;
                queryInviteRelation();
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request; onError or a non-zero code moves it
                // back, e.g. 3 to 4 and back to 3 on failure.
                current++;
                queryInviteRelation();
            }
        });

        etitle.setRightLeftText("会员人数");
        etitle.setRightLeftTextSize(15);
        etitle.setRightLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text holds the toggle state: 会员人数 switches to type 1 and shows 所有人数,
                // and any other text switches back.
                if (etitle.getRightLeftText().equals("会员人数")) {
                    typeNumb = 1;
                    etitle.setRightLeftText("所有人数");
                } else {
                    typeNumb = 0;
                    etitle.setRightLeftText("会员人数");
                }
                // Changing type restarts at page 1 so records of the two types are not mixed.
                current = 1;
                queryInviteRelation();
            }
        });
    }

    @Override
    protected void initData() {
        queryInviteRelation();
    }

    private void queryInviteRelation() {
        PageBean pb = new PageBean();
        pb.setCurrent(current);
        pb.setSize(size);

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", typeNumb);
        map.put("page", pb);

        ApiOne.queryInviteRelation("", map, new NetCallback<BaseResponseBean<TeamRecordsBean>>() {
            @Override
            public BaseResponseBean<TeamRecordsBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, TeamRecordsBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // current picks which animation to end: page 1 means a first load or refresh, any
                // other page a load-more.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                    current--;
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<TeamRecordsBean> response) {

                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }

                if (response.getCode() == 0) {

                    if (response.getData() != null) {
                        if (response.getData().getRecords() != null) {
                            List<TeamBean> records = response.getData().getRecords();
                            // Page 1 clears the old records first, so it replaces the list and
                            // later pages append, e.g. pages 1 and 2 with 10 rows each give 20
                            // rows.
                            if (current == 1) {
                                list.clear();
                                teamAdapter.notifyDataSetChanged();
                            }
                            list.addAll(records);
                            teamAdapter.notifyDataSetChanged();
                        }

                        // Both totals are updated whenever data is present, even when records is
                        // null.
                        team_numb_tv.setText(response.getData().getTotal());
                        team_vip_numb_tv.setText(response.getData().getMemberNum() + "人");
                    }
                } else {
                    // Only load-more pages are rolled back; page 1 stays at 1.
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
