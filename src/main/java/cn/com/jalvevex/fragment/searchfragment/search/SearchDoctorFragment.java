/*
 * Runs a paged doctor search for the keyword held by UserSpUtils and lists doctors with booking,
 * online consultation, details and a pinQing toggle. searchDoctorByKey sends key, page and size.
 * Its callback resets each doctor's guanzhu and pinQing flags, replaces or appends to list, and
 * stops the spinner that started the request. The four non-empty click handlers send a logged-out
 * user to LoginAndRegisteredActivity before doing anything else. Refresh, lifecycle restart and
 * any String posted on EventBus reset to page 1, and the EventBus registration from initData is
 * paired with unregister in onDestroy.
 */
package cn.com.jalvevex.fragment.searchfragment.search;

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
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.UserSpUtils;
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

public class SearchDoctorFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Keyword sent as key. It is re-read from UserSpUtils at each restart or event, not taken from
     * the event.
     */
    String text = "";
    /**
     * One-based page number sent as pageNum. Load-more raises it first, and failures lower it
     * back.
     */
    private int current = 1;
    private int size = 10;
    private HomeDoctorAdapter homeDoctorAdapter;
    /**
     * Rows shown by homeDoctorAdapter. Responses clear or extend this same object in place, and
     * the pinQing toggle edits its items.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();


    @Override
    protected void initEvent() {
        getArguments();
        text = UserSpUtils.getSearchText();
        setData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        searchDoctorByKey();
    }

    @Override
    protected void onFragmentStartLazy() {
        text = UserSpUtils.getSearchText();
        // Re-entering the fragment re-reads the keyword and restarts at page 1 before the base
        // class start logic runs.
        current = 1;
        searchDoctorByKey();
        super.onFragmentStartLazy();
    }

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        homeDoctorAdapter = new HomeDoctorAdapter(getApplicationContext(), list);
        xrecyclerView.setAdapter(homeDoctorAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                searchDoctorByKey();
            }

            @Override
            public void onLoadMore() {
                // Requests the next page. If the request fails, the callback steps current back so
                // the same page is asked for again.
                current++;
                searchDoctorByKey();
            }
        });

        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClickReservation(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // The popup is built from this doctor's id and reports the chosen consultation
                // option as a ConsuitListBean.
                PopuSelectReservationConsultation pop = new PopuSelectReservationConsultation(getContext(), homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        // An option with active 0 only shows a toast naming it and leaves the
                        // popup open. Any other value opens DocOnlineActivity and dismisses the
                        // popup.
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE_ONLINE", bean.getName());
                        bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                        bundle.putInt("DOC_MONEY", bean.getPrice());
                        bundle.putString("DOC_TYPE", bean.getConsultCode());
                        // The booking path sends 2 under this key, while the online path below
                        // sends 1 under the same key.
                        bundle.putInt("ORDER_DOC_TyPE", 2);
                        toOtherActivity(DocOnlineActivity.class, bundle);
                        pop.dismiss();
                    }
                });
                pop.showPopupWindow();
            }

            @Override
            public void onItemClickOnline(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                PopuSelectOnlinConsultation pop = new PopuSelectOnlinConsultation(getContext(), homeRecordsBean.getId());
                pop.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Here the title comes from the consult code instead of the option name. A
                        // code other than these three leaves TITLE_ONLINE unset while the other
                        // extras are still sent.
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
                        pop.dismiss();
                    }
                });
                pop.showPopupWindow();
            }

            @Override
            public void onItemClick(HomeRecordsBean bean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The details screen receives only the doctor id, as an int under DOCTOR_ID.
                bundle.putInt("DOCTOR_ID", bean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickHire(HomeRecordsBean bean, int position) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // The current flag is read from bean but written to list.get(position), so
                // position has to index that same doctor in list.
                if (bean != null) {
                    // Flips pinQing on the item at position, then redraws the whole list.
                    if (bean.isPinQing()) {
                        list.get(position).setPinQing(false);
                    } else {
                        list.get(position).setPinQing(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClickAttention(HomeRecordsBean homeRecordsBean, TextView tvAttention, int postion) {

            }
        });
    }

    /**
     * Reads text, current and size when called, so callers update the page and keyword first.
     */
    private void searchDoctorByKey() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", text);
        map.put("pageNum", current);
        map.put("size", size);
        ApiOne.searchDoctorByKey("", map, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more moves current back one page, for example from 3 to 2, so the
                // next load-more asks for page 3 again. A failed refresh stays on page 1.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                if (response.getCode() == 0) {
                    // An empty content list counts as no data here. On page 1 it clears the list,
                    // and on later pages it leaves the list unchanged.
                    if (response.getData() != null && response.getData().getContent() != null && response.getData().getContent().size() > 0) {
                        if (current == 1) {
                            list.clear();
                        }
                        // Every incoming doctor starts with guanzhu and pinQing false, so new rows
                        // start unselected whatever the parsed response held.
                        for (int i = 0; i < response.getData().getContent().size(); i++) {
                            response.getData().getContent().get(i).setGuanzhu(false);
                            response.getData().getContent().get(i).setPinQing(false);
                        }
                        list.addAll(response.getData().getContent());
                        homeDoctorAdapter.notifyDataSetChanged();
                    } else {
                        if (current == 1) {
                            list.clear();
                            homeDoctorAdapter.notifyDataSetChanged();
                        }
                    }
                    // The spinner that started the request is stopped here.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A non-zero code rolls the page back like onError. Here the spinner stops
                    // before NetCodeUtils.handleCode runs.
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected String initTitle() {
        return "";
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        text = UserSpUtils.getSearchText();
        current = 1;
        searchDoctorByKey();
    }

    @Override
    protected void updateTheme() {

    }

}
