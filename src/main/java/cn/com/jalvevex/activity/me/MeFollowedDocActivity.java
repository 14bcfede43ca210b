/*
 * Lists the doctors the user follows in a paged XRecyclerView and routes item actions to doctor
 * details or consultation screens. Paging state lives in current (page number, starting at 1) and
 * size (12 per request). Pull-to-refresh and onResume reset current to 1, load-more increments it,
 * and selectAttentionList fetches that page. Its callback replaces the list on page 1, appends
 * otherwise, and rolls current back when a later page fails. Each item action first sends a
 * logged-out user to the login screen.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeFollowedDocActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Backing data shared with homeDoctorAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter always reads this same instance.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();
    private HomeDoctorAdapter homeDoctorAdapter;
    /**
     * Page number sent to the server; 1 means a refresh and anything above means a load-more,
     * which also decides which completion call stops the spinner.
     */
    private int current = 1;
    private int size = 12;

    @Override
    protected void initEvent() {
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume replaces the list, so follows changed on another
        // screen show up on return.
        current = 1;
        selectAttentionList();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4); //设置底部加载样式
        // 设置适配器
        homeDoctorAdapter = new HomeDoctorAdapter(getApplicationContext(), list);
        xrecyclerView.setAdapter(homeDoctorAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                current = 1;
                selectAttentionList();
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                current++;
                selectAttentionList();
            }
        });
        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean homeRecordsBean) {
                // Doctor details need login; otherwise the doctor's id is passed under DOCTOR_ID.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("DOCTOR_ID", homeRecordsBean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickAttention(HomeRecordsBean id, TextView homeDTextView, int i) {

            }

            @Override
            public void onItemClickHire(HomeRecordsBean id, int i) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (id != null) {
                    // The clicked item's isPinQing decides the new pinQing value, written to list
                    // at index i. If id is null, nothing changes.
                    if (id.isPinQing()) {
                        list.get(i).setPinQing(false);
                    } else {
                        list.get(i).setPinQing(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }

            //预约咨询
            @Override
            public void onItemClickReservation(final HomeRecordsBean homeRecordsBean) {//预约
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // Reservation picker for this doctor's id. A chosen consultation type whose active
                // is 0 only shows a toast; otherwise its name, price and code plus the doctor
                // record go to DocOnlineActivity with ORDER_DOC_TyPE 2, and the popup is
                // dismissed.
                final PopuSelectReservationConsultation pop = new PopuSelectReservationConsultation(MeFollowedDocActivity.this, homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE_ONLINE", bean.getName());
                        bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                        bundle.putInt("DOC_MONEY", bean.getPrice());
                        bundle.putString("DOC_TYPE", bean.getConsultCode());
                        bundle.putInt("ORDER_DOC_TyPE", 2);
                        toOtherActivity(DocOnlineActivity.class, bundle);
                        pop.dismiss();
                    }
                });
                pop.showPopupWindow();
            }

            //在线咨询
            @Override
            public void onItemClickOnline(final HomeRecordsBean homeRecordsBean) {//在线
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                PopuSelectOnlinConsultation pop = new PopuSelectOnlinConsultation(MeFollowedDocActivity.this, homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The screen title follows the consult code; any code other than the three
                        // listed leaves TITLE_ONLINE unset. ORDER_DOC_TyPE 1 sets this path apart
                        // from the reservation path, which passes 2.
                        switch (bean.getConsultCode()) {
                            case "yywz":
                                bundle.putString("TITLE_ONLINE", "语音咨询");
                                break;
                            case "spwz":
                                bundle.putString("TITLE_ONLINE", "视频咨询");
                                break;
                            case "lywz":
                                bundle.putString("TITLE_ONLINE", "图文咨询");
                                break;
                        }
                        bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                        bundle.putInt("DOC_MONEY", bean.getPrice());
                        bundle.putString("DOC_TYPE", bean.getConsultCode());
                        bundle.putInt("ORDER_DOC_TyPE", 1);
                        toOtherActivity(DocOnlineActivity.class, bundle);
                    }
                });
                pop.showPopupWindow();
            }
        });
    }

    /**
     * Sends current and size as the page query. The body is parsed into
     * BaseResponseBean<DocAllBean> by parseNetworkResponse before onResponse runs.
     */
    private void selectAttentionList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        ApiOne.selectAttentionList("", map, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more steps current back so the next pull retries the same page.
                // For example, a failure on page 3 leaves current at 2, and the next onLoadMore
                // asks for 3 again. A failed refresh only stops the refresh spinner.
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
                    if (response.getData().getRecords() != null) {
                        // Page 1 replaces the list; later pages append to it.
                        if (current == 1) {
                            list.clear();
                        }
                        // Every returned record is flagged as followed, since everything on this
                        // screen comes from the follow list.
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            response.getData().getRecords().get(i).setGuanzhu(true);
                        }
                        list.addAll(response.getData().getRecords());
                        homeDoctorAdapter.notifyDataSetChanged();
                        // setVector receives the size of this page only, not of the whole list.
                        homeDoctorAdapter.setVector(response.getData().getRecords().size());
                    }
                    // This runs even when records is null, so the spinner still stops and current
                    // keeps its advanced value.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A non-zero code is handed to NetCodeUtils.handleCode, and paging then treats
                    // it like a network error.
                    NetCodeUtils.handleCode(response);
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

    @Override
    protected String initTitle() {
        return "已关注医生";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_followed_doc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }
}
