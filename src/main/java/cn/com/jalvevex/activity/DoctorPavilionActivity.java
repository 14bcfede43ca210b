/*
 * Shows doctors for the user's stored region in a two-column grid with pull-to-refresh only, and
 * routes taps to a doctor's info screen or to the full doctor list. initEvent wires the grid, the
 * adapter and the click handlers, and then initData makes the first request through getDoctorList.
 * That method posts a page bean together with the region id and shows a loading indicator around
 * the call. On success it resets two flags on each record before appending the records to the list
 * the adapter displays.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorListActivity;
import cn.com.jalvevex.adapter.DoctorPavilionAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 医生展馆
 */
public class DoctorPavilionActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.select_all_doc)
    TextView select_all_doc;
    @BindView(R.id.item_image)
    ImageView item_image;

    /**
     * One-based page number. Load-more is switched off, so only refresh changes it, setting it
     * back to 1.
     */
    private int current = 1;
    private int size = 10;
    DoctorPavilionAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared on page 1 and appended to otherwise.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_doctor_pavilion;
    }

    @Override
    protected void initEvent() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新和下拉加载的样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new DoctorPavilionAdapter(this, list);
        xrecyclerView.setAdapter(adapter);
        // Load-more is turned off here, so only pull-to-refresh triggers a new request.
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getDoctorList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new DoctorPavilionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean item) {
                Bundle bundle = new Bundle();
                bundle.putInt("DOCTOR_ID", item.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }
        });
        // The all-doctors button opens the list screen with RED_ID set to 0, independent of any
        // tapped item.
        select_all_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("RED_ID", 0);
                toOtherActivity(HomeDoctorListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        getDoctorList();
    }

    @Override
    protected void updateTheme() {
        // etitle is the title bar held by the base class; here its background is made transparent.
        etitle.setmMainBgColor(ThemeHelper.getColor(R.color.color_transparent));
    }

    /**
     * 医生展馆
     */
    private void getDoctorList() {
        // The stored province id must be a decimal integer string, or Integer.valueOf throws
        // before any request is made.
        Integer id = Integer.valueOf(SP_System_Util.getUserProvinceID());
        // The indicator is switched on here and off in both onError and onResponse, so every
        // request ends with it hidden.
        RefrushUtil.setLoading(DoctorPavilionActivity.this, true);
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> map = new HashMap();
        // Paging is sent nested as a "page" object, with current and size inside it, next to
        // "regionId".
        map.put("page", pageBean);
        map.put("regionId", id);
        ApiOne.getHomeDoctor("", map, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {//判断当页数不是第一页的时候停止刷新或者加载
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                RefrushUtil.setLoading(DoctorPavilionActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                RefrushUtil.setLoading(DoctorPavilionActivity.this, false);
                if (response.getCode() == 0) {
                    // A null or empty page leaves the grid unchanged; only the spinner is stopped
                    // below.
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        if (current == 1) {
                            list.clear();
                        }
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            // Every incoming record starts with both flags false before it reaches
                            // the adapter, whatever the server sent.
                            response.getData().getRecords().get(i).setGuanzhu(false);
                            response.getData().getRecords().get(i).setPinQing(false);
                        }
                        list.addAll(response.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }
                    if (current != 1) {//判断当页数不是第一页的时候停止刷新或者加载
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // On a non-zero code only the refresh spinner is stopped, and then the code is
                    // handed to NetCodeUtils.
                    xrecyclerView.refreshComplete();
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
