/*
 * Shows a paged, pull-to-refresh list of doctors for the user's saved city and routes the actions
 * on each row. A shared page counter, current, is reset to 1 on refresh and raised on load more;
 * getDoctorList sends it with the page size and the city, and the reply either replaces the list
 * (page 1) or appends to it, then ends the matching refresh or load-more spinner. Follow and hire
 * taps only flip flags on the in-memory row, while reservation and online taps open a popup whose
 * chosen consultation type leads to the online-consultation screen. An EventBus subscription,
 * registered in initData and removed in onDestroy, scrolls the list to the top on a YL_TOP
 * message.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.event.MessageTop;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 全部医生
 */
public class AllDoctorActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private HomeDoctorAdapter homeDoctorAdapter;
    private List<HomeRecordsBean> list = new ArrayList<>();
    /**
     * 1-based page index shared by the refresh, load-more and reply callbacks; onResponse and
     * onError read it when the reply arrives, not when the request was sent.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected String initTitle() {
        return "医生列表";
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        homeDoctorAdapter = new HomeDoctorAdapter(getApplicationContext(), list);
        xrecyclerView.setAdapter(homeDoctorAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the next non-empty successful reply clears
                // the list before adding its rows.
                current = 1;
                getDoctorList();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request and is stepped back on error, so the next
                // load more asks for the same page again.
                current++;
                getDoctorList();
            }
        });

        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean homeDoctorBean) {
                //跳转我的医生详情
                Bundle mBundle = new Bundle();
                // Only the doctor id is passed to the details screen, under DOCTOR_ID.
                mBundle.putInt("DOCTOR_ID", homeDoctorBean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, mBundle);
            }

            @Override
            public void onItemClickAttention(HomeRecordsBean mBean, TextView mTxt, int mPosition) {
                // 判断是否登录
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (mBean != null) {
                    //点击关注
                    if (mBean.isGuanzhu()) {
                        // The follow state lives only on the row in list, addressed by mPosition,
                        // and the whole list is redrawn; every fetched row starts with it false,
                        // so a refresh resets it.
                        list.get(mPosition).setGuanzhu(false);
                    } else {
                        list.get(mPosition).setGuanzhu(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClickHire(HomeRecordsBean mBean, int mPosition) {
                // 判断是否登录
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (mBean != null) {
                    //点击雇佣
                    if (mBean.isPinQing()) {
                        // Same local toggle for the hire flag: no request is sent, and a refresh
                        // sets it back to false.
                        list.get(mPosition).setPinQing(false);
                    } else {
                        list.get(mPosition).setPinQing(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClickReservation(HomeRecordsBean homeRecordsBean) {
                // 判断是否登录
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // The popup is built for this doctor's id; the chosen consultation type comes back
                // through onItemOneClick.
                PopuSelectReservationConsultation pop = new PopuSelectReservationConsultation(AllDoctorActivity.this, homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean consuitListBean) {
                        // 判断当前医生是否值班
                        if (consuitListBean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + consuitListBean.getName());
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("TITLE_ONLINE", consuitListBean.getName());
                        mBundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                        mBundle.putInt("DOC_MONEY", consuitListBean.getPrice());
                        mBundle.putString("DOC_TYPE", consuitListBean.getConsultCode());
                        // ORDER_DOC_TyPE is 2 on this reservation path and 1 on the online path
                        // below; the other extras are the same on both.
                        mBundle.putInt("ORDER_DOC_TyPE", 2);
                        toOtherActivity(DocOnlineActivity.class, mBundle);
                        // The popup is dismissed only after the next screen has been started.
                        pop.dismiss();
                    }
                });
                pop.showPopupWindow();
            }

            @Override
            public void onItemClickOnline(HomeRecordsBean homeRecordsBean) {
                // 判断是否登录
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                PopuSelectOnlinConsultation pop = new PopuSelectOnlinConsultation(AllDoctorActivity.this, homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean consuitListBean) {
                        // 判断当前医生是否值班
                        if (consuitListBean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + consuitListBean.getName());
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("TITLE_ONLINE", consuitListBean.getName());
                        mBundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                        mBundle.putInt("DOC_MONEY", consuitListBean.getPrice());
                        mBundle.putString("DOC_TYPE", consuitListBean.getConsultCode());
                        mBundle.putInt("ORDER_DOC_TyPE", 1);
                        toOtherActivity(DocOnlineActivity.class, mBundle);
                        pop.dismiss();
                    }
                });
                pop.showPopupWindow();
            }

        });
    }

    @Override
    protected void initData() {
        // The first page is requested before the EventBus registration, which pairs with the
        // unregister in onDestroy.
        getDoctorList();
        EventBus.getDefault().register(this);
    }

    private void getDoctorList() {
        // The saved city id is parsed as an integer, so a value that is not a number throws
        // NumberFormatException before any request is sent.
        Integer cityID = Integer.valueOf(SP_System_Util.getUserCityID());
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageBean);
        params.put("regionId", cityID);
        ApiOne.getHomeDoctor("", params, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The spinner that matches current is stopped; for example, a load more that
                // raised current from 2 to 3 sets it back to 2, while a failed page 1 only ends
                // the refresh.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                if (response.getCode() == 0) {
                    // A null or empty record list changes nothing, even on page 1, so the rows
                    // shown before a refresh stay in place and only the spinner is stopped.
                    if (response.getData().getRecords() != null && (response.getData().getRecords().size() > 0)) {
                        if (current == 1) {
                            list.clear();
                        }
                        // Each new row has its follow and hire flags cleared before it is shown.
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            response.getData().getRecords().get(i).setGuanzhu(false);
                            response.getData().getRecords().get(i).setPinQing(false);
                        }
                        list.addAll(response.getData().getRecords());
                        homeDoctorAdapter.notifyDataSetChanged();
                        // The adapter gets the size of this batch alone, not of the whole list;
                        // for a full page that is 10 even when the list now holds 30 rows.
                        homeDoctorAdapter.setVector(response.getData().getRecords().size());
                    }
                    // current above 1 means this reply belongs to a load more, so that spinner
                    // ends; otherwise the refresh spinner ends.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    //异常处理
                    NetCodeUtils.handleCode(response);
                    // After NetCodeUtils.handleCode gets the response, a load-more page number is
                    // rolled back just as in onError.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Sends the follow status and the doctor id; on code 0 it asks the adapter to change the row
     * at position and shows a toast, while network failures end without any feedback.
     */
    private void userAttentio(int status, HomeRecordsBean mBean, final int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("tid", mBean.getId());
        ApiOne.userAttention("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    homeDoctorAdapter.changeState(position);
                    MyToast.showToast("关注成功");
                } else {
                    //异常处理
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops MessageTop events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //监听上拉回到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop infoBean) {
        // Messages without text are ignored; only the exact string YL_TOP scrolls back to the
        // first row.
        if (infoBean.message == null) {
            return;
        }
        if (infoBean.message.equals("YL_TOP")) {
            xrecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getContentViewId() {
        // The screen reuses a fragment layout, which must contain the recyclerView id that the
        // binding requires.
        return R.layout.fragment_yz_two;
    }

    @Override
    protected void updateTheme() {

    }
}
