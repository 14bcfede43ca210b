/*
 * Lists the user's paid recharge records in a RecyclerView inside a SmartRefreshLayout that
 * supports pull-to-refresh and load-more. It shows the user header and derives the membership
 * expiry as one year after the pay time of the first record. recordBeans is shared between the
 * adapter and getData: getData(true) restarts at page 1 and replaces the list when the response
 * arrives, while getData(false) appends the next page.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.RecordBean;
import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*会员充值记录*/


public class MemberCardRecordActivity extends BaseActivity {
    private TextView son_type_name;
    private ImageButton seacrc_news_tc;
    /**
     * The adapter is given this same list object, so getData changes its contents in place and
     * calls notifyDataSetChanged; replacing the list object would leave the adapter showing the
     * old one.
     */
    private List<RecordBean> recordBeans = new ArrayList<>();//记录集合
    private RecordBeanRecyAdapter videoadapter;
    private RecyclerView recyc_view_jilu;
    private SmartRefreshLayout recyc_view_jilu_refresh;
    /**
     * Holds the last requested page number; starting at 0 makes the first request page 1.
     */
    private Integer mPage = 0;//分页数
    private Integer pageSize = 50;//每页数量
    private SelectableRoundedImageView user_photo_huiyuanjilu;
    private TextView member_user_names_jilu;
    private Integer id;
    private TextView daoqitime;

    @Override
    public void initView() {
        //充值记录名字
        son_type_name = (TextView) findView(R.id.son_type_name);
        seacrc_news_tc = (ImageButton) findView(R.id.seacrc_news_tc);
        son_type_name.setText("充值记录");
        //充值记录Recyc
        recyc_view_jilu = (RecyclerView) findView(R.id.recyc_view_jilu);
        //充值记录refurbish
        recyc_view_jilu_refresh = (SmartRefreshLayout) findView(R.id.recyc_view_jilu_refresh);
        //充值记录头像
        user_photo_huiyuanjilu = (SelectableRoundedImageView) findView(R.id.user_photo_huiyuanjilu);
        //充值记录名字
        member_user_names_jilu = (TextView) findView(R.id.member_user_names_jilu);
        daoqitime = (TextView) findView(R.id.daoqitime);
        // The header is filled only when logged in with a non-null profile, and the user id is
        // kept from it.
        if (CustomApplication.USERLOGIN) {
            if (CustomApplication.userInfo != null) {
                UserInfo userInfo = CustomApplication.userInfo;
                id = userInfo.getId();
                member_user_names_jilu.setText(userInfo.getName());
                if (userInfo.getPicture() != null && !userInfo.getPicture().isEmpty()) {
                    Glide.with(this).load(userInfo.getPicture()).into(user_photo_huiyuanjilu);
                }
            }
        }
    }

    @Override
    public void Destroys() {
        // Drops the RecyclerView reference when BaseActivity calls its destroy hook.
        recyc_view_jilu = null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.membercard_record_activity;
    }

    @Override
    public void initListener() {
        //返回
        seacrc_news_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is attached before the first getData call, so the response callback always
        // has an adapter to notify.
        recyc_view_jilu.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        videoadapter = new RecordBeanRecyAdapter(recordBeans);//绑定布局
        recyc_view_jilu.setAdapter(videoadapter);//绑定数据

        getData(true);
        //刷新
        recyc_view_jilu_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
                // Also closes the refresh indicator after a delay, so it does not stay open if no
                // response arrives; the callback closes it as well.
                refreshLayout.finishRefresh(1000);
            }
        });
        //加载更多
        recyc_view_jilu_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Refresh resets the page to 0 before the increment, giving page 1; each load-more adds one,
     * so a refresh followed by two load-mores requests page 3 with size 50.
     */
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 0;
        }
        mPage = mPage + 1;
        /*请求记录*/
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
        okGoNetRequest.getChongZhiJl("http://api.example/userRecharge/apiList?page=" + mPage + "&size=" + pageSize + "&paid=1", RecordBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List dataList) {
                // The list is cleared inside the callback rather than when the request is sent, so
                // old rows stay visible until the new first page arrives.
                if (isRefresh) {
                    recyc_view_jilu_refresh.finishRefresh();
                    recordBeans.clear();
                } else {
                    recyc_view_jilu_refresh.finishLoadMore();
                }
                // An empty load-more page leaves the rows and expiry text unchanged; the
                // no-records text appears only when the whole list is empty.
                if (dataList != null && dataList.size() != 0) {
                    recordBeans.addAll(dataList);
                    videoadapter.notifyDataSetChanged();
                    // Expiry is always computed from the first row, i.e. the first record of page
                    // 1. It parses the pay time as yyyy-MM-dd HH:mm:ss and adds one calendar year,
                    // keeping month, day and time. A null or unparsable time is swallowed and
                    // leaves the previous expiry text.
                    String addtime = recordBeans.get(0).getPayTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // 会员有效期为最近一次充值后一年
                        Date date = sdf.parse(addtime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.YEAR, 1);
                        String yueDaoQiTime = sdf.format(calendar.getTime());
                        daoqitime.setText("会员到期时间：" + yueDaoQiTime);
                    } catch (Exception e) {

                    }
                } else if (recordBeans.isEmpty()) {
                    daoqitime.setText("暂无充值记录");
                }
            }
        });
    }
}
