/*
 * Shows a paged, pull-to-refresh list of doctors fetched from ApiOne.getHomeDoctor for the stored
 * user city. The field current is the one page counter shared by the loading listener and the
 * response callback. initEvent builds the adapter and its listeners, and initData sends the first
 * request and registers with EventBus. Tapping an item opens the doctor info screen. The hire,
 * reservation, online and follow actions first send logged-out users to the login screen. Hire and
 * follow only flip local flags on the list entry, while reservation and online open a consultation
 * popup that leads to DocOnlineActivity.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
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

/**
 * 医指专家的二级
 */
public class YzTwoFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private HomeDoctorAdapter homeDoctorAdapter;
    /**
     * The adapter holds this same list, so items are cleared, added or changed in place and then
     * shown through notifyDataSetChanged.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();
    /**
     * current is a 1-based page number and size is the page length, here 10 doctors per request.
     */
    private int current = 1, size = 10;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_two;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclerView.setLayoutManager(mLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        // The adapter and list must exist before any response arrives, since onResponse writes
        // into list and calls homeDoctorAdapter.
        homeDoctorAdapter = new HomeDoctorAdapter(getApplicationContext(), list);
        xrecyclerView.setAdapter(homeDoctorAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the next successful response clear list before adding the new
                // doctors.
                current = 1;
                getDoctorList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, and a failure lowers it again. For
                // example, 2 becomes 3, an error occurs, and current goes back to 2.
                current++;
                getDoctorList();
            }
        });

        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean bean) {
                //跳转到医生详情页
                Bundle bundle = new Bundle();
                // Only the doctor id is passed to the info screen.
                bundle.putInt("DOCTOR_ID", bean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickHire(HomeRecordsBean bean, int position) {
                //聘请
                if (!isLogin) {
                    //跳转到登录页
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    // Changes the pinQing flag of the list entry at position, based on the bean's
                    // current value, and redraws. No request is sent here, and every reload sets
                    // the flag back to false.
                    if (bean != null) {
                        if (bean.isPinQing()) {
                            list.get(position).setPinQing(false);
                        } else {
                            list.get(position).setPinQing(true);
                        }
                        homeDoctorAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemClickReservation(HomeRecordsBean homeRecordsBean) {
                //预约
                if (!isLogin) {
                    //跳转到登录页
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    // The popup is created with the doctor's id, and the listener below reacts to
                    // the consultation option the user picks.
                    PopuSelectReservationConsultation popuSelectReservationConsultation = new PopuSelectReservationConsultation(getContext(), homeRecordsBean.getId());
                    popuSelectReservationConsultation.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean bean) {
                            // 0关闭 1开启'
                            if (bean.getActive() == 0) {
                                MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            } else {


                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_ONLINE", bean.getName());
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", bean.getPrice());
                                bundle.putString("DOC_TYPE", bean.getConsultCode());
                                // ORDER_DOC_TyPE 2 marks this flow as a reservation; the online
                                // flow below sends 1 with the same other keys.
                                bundle.putInt("ORDER_DOC_TyPE", 2);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                                // The popup closes only after the consult screen has been started,
                                // and only for an active option.
                                popuSelectReservationConsultation.dismiss();

                            }
                        }
                    });
                    popuSelectReservationConsultation.showPopupWindow();
                }
            }


            @Override
            public void onItemClickOnline(HomeRecordsBean homeRecordsBean) {
                //随时联系
                if (!isLogin) {
                    //跳转到登录页
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {

                    // Same flow as the reservation popup, but opened from the online contact
                    // action.
                    PopuSelectOnlinConsultation popuSelectOnlinConsultation = new PopuSelectOnlinConsultation(getContext(), homeRecordsBean.getId());
                    popuSelectOnlinConsultation.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                        @Override
                        public void onItemOneClick(ConsuitListBean bean) {
                            // 0关闭 1开启'
                            if (bean.getActive() == 0) {
                                MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("TITLE_ONLINE", bean.getName());
                                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                                bundle.putInt("DOC_MONEY", bean.getPrice());
                                bundle.putString("DOC_TYPE", bean.getConsultCode());
                                // ORDER_DOC_TyPE 1 is the only difference from the reservation
                                // bundle.
                                bundle.putInt("ORDER_DOC_TyPE", 1);
                                toOtherActivity(DocOnlineActivity.class, bundle);
                                popuSelectOnlinConsultation.dismiss();
                            }

                        }
                    });
                    popuSelectOnlinConsultation.showPopupWindow();
                }

            }

            @Override
            public void onItemClickAttention(HomeRecordsBean bean, TextView view, int position) {
                //关注
                if (!isLogin) {
                    //跳转到登录页
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    if (bean != null) {
                        if (bean.isGuanzhu()) {
                            // The follow flag is changed in the list in the same way as the hire
                            // flag, without a network call. A reload sets it back to false.
                            list.get(position).setGuanzhu(false);
                        } else {
                            list.get(position).setGuanzhu(true);
                        }
                        homeDoctorAdapter.notifyDataSetChanged();
                    }
                }


            }

        });
    }


    @Override
    protected void initData() {
        // The request can complete only after this, and it depends on the adapter that initEvent
        // created.
        getDoctorList();
        EventBus.getDefault().register(this);
    }



    /**
     * 获取医生的列表
     */
    private void getDoctorList() {
        // The stored city ID is sent as regionId, next to the page object.
        Integer regionId = Integer.valueOf(SP_System_Util.getUserCityID());
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageBean);
        map.put("regionId", regionId);
        ApiOne.getHomeDoctor("", map, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw JSON into a response wrapper whose data holds the doctor records.
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A current value above 1 means a load-more failed. That spinner is stopped and
                // the page is taken back; a failed page 1 only stops the refresh spinner.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else
                    xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                if (response.getCode() == 0) {
                    // An empty or null later page leaves the list as it is; an empty page 1 clears
                    // it. This screen has no empty-data view.
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        if (current == 1) {
                            list.clear();
                        }
                        // Each fetched doctor starts with follow and hire both false, whatever the
                        // server sent.
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            response.getData().getRecords().get(i).setGuanzhu(false);
                            response.getData().getRecords().get(i).setPinQing(false);
                        }
                        list.addAll(response.getData().getRecords());
                        homeDoctorAdapter.notifyDataSetChanged();
                        // The adapter gets the number of records in this page only, for example 10
                        // on a full page, not the full length of list.
                        homeDoctorAdapter.setVector(response.getData().getRecords().size());
                    } else if (current == 1) {
                        list.clear();
                        homeDoctorAdapter.notifyDataSetChanged();
                    }
                    if (current != 1)
                        xrecyclerView.loadMoreComplete();
                    else
                        xrecyclerView.refreshComplete();
                } else {
                    // A non-zero code goes to the shared code handler. A later page is rolled back
                    // the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else
                        xrecyclerView.refreshComplete();
                }
            }
        });
    }


    /**
     * 关注的网络请求
     */
    private void userAttentio(int userAttntionStada, HomeRecordsBean bean, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", userAttntionStada);
        map.put("tid", bean.getId());
        ApiOne.userAttention("", map, new NetCallback<BaseResponseBean>() {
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

                    // position must still be valid in the adapter when the response arrives,
                    // because the list may have been reloaded in the meantime.
                    homeDoctorAdapter.changeState(position);
                    MyToast.showToast("关注成功");


                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no MessageTop event arrives during teardown.
        EventBus.getDefault().unregister(this);//解注册
        super.onDestroy();
    }

    //跳至顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop messageUnread) {
        // Only a non-null "YL_TOP" message moves the list back to its first row.
        if (null != messageUnread.message && messageUnread.message.equals("YL_TOP")) {
            //首页跳到顶部
            xrecyclerView.scrollToPosition(0);
        }
    }
}
