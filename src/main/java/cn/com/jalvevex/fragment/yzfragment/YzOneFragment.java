/*
 * Builds a home tab made of a banner header, filled by its own slider request, and a vertical list
 * filled by a chain of three requests. getYzHome clears the shared list and adds the doctors from
 * its answer as type 1. findHospitalInRegion then adds hospitals as type 4, and getDoctorList adds
 * a city doctor page as type 5 and notifies the adapter. Each chain keeps the homeRequestId value
 * it started with, so answers from an older chain are dropped once pull-to-refresh or a String bus
 * event starts a newer one. Item and banner clicks open detail screens chosen by numeric type
 * codes.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.ColumnActivity;
import cn.com.jalvevex.activity.DoctorPavilionActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.SliderBean;
import cn.com.jalvevex.bean.YzHomeBean;
import cn.com.jalvevex.bean.YzItemBean;
import cn.com.jalvevex.bean.home.DocAllBean;
import cn.com.jalvevex.bean.mingyuan.Data;
import cn.com.jalvevex.bean.mingyuan.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragment.YzFragment;
import cn.com.jalvevex.fragment.yzfragment.yzadapter.YzOneAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.event.MessageTop;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YzOneFragment extends BaseFragment {

    private YzOneAdapter adapter;
    /**
     * The one list instance handed to the adapter in newData; the chain clears and refills this
     * same object, so replacing it would leave the adapter showing a stale list.
     */
    private List<YzItemBean> list = new ArrayList<>();
    private XRecyclerView xrecyclerView;
    private Banner banner;
    private YzFragment fragment;
    // Identifies the newest list chain, so answers from an older chain are dropped.
    private int homeRequestId;

    /**
     * Hospital and doctor requests both ask for the first page only, with page sizes of seven
     * doctors and three hospitals.
     */
    private final int current = 1;
    private final int DOCTOR_SIZE = 7;
    private final int HOPTIAL_SIZE = 3;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_one;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {
        // newData must run before getYzHome, because the chain's callbacks use xrecyclerView and
        // adapter, which newData creates; the bus registration here is undone in onDestroy.
        newData();
        getYzHome();
        EventBus.getDefault().register(this);
    }


    private void newData() {
        xrecyclerView = findViewById(R.id.recyclerView_yz);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);

        // The header is inflated without a parent and the banner is looked up before the slider
        // request starts, so that request's callback has a banner to fill.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_yz_one, null);
        banner = view.findViewById(R.id.banner_yz_one);
        selectSlider();
        xrecyclerView.addHeaderView(view);

        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // Paging is switched off; onLoadMore below only stops the spinner, because the home
        // sections come only from the fixed-size chain.
        xrecyclerView.setLoadingMoreEnabled(false);
        adapter = new YzOneAdapter(list, getContext());
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // getYzHome increments homeRequestId, so a chain still in flight is discarded, and
                // selectSlider gives the banner a new adapter; the refresh spinner is stopped in
                // getYzHome's callbacks.
                getYzHome();
                selectSlider();
            }

            @Override
            public void onLoadMore() {
                xrecyclerView.loadMoreComplete();
            }
        });

        adapter.setOnItemClickListener(new YzOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // Type 1 opens the doctor pavilion, type 2 asks the parent YzFragment to move to
                // its next page and does nothing if there is no parent, and type 3 opens the
                // column list; other values are ignored.
                switch (type) {
                    case 1:
                        toOtherActivity(DoctorPavilionActivity.class);
                        break;
                    case 2:
                        fragment = (YzFragment) getParentFragment();
                        if (fragment != null) {
                            fragment.onNextFragment();
                        }
                        
                        break;
                    case 3:
                        toOtherActivity(ColumnActivity.class);
                        break;
                }
            }
        });

        adapter.setOnItemNextClickListener(new YzOneAdapter.OnItemNextClickListener() {
            @Override
            public void onItemClick(Integer id, int flag) {
                Bundle bundle = new Bundle();
                // The flag picks both the target screen and the extra key for the id: 1 is
                // DOCTOR_ID, 2 is VIDEO_ID and 3 is COLUMU_ID.
                switch (flag) {
                    case 1:
                        bundle.putInt("DOCTOR_ID", id);
                        toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("VIDEO_ID", id);
                        toOtherActivity(VideoDetailsActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("COLUMU_ID", id);
                        toOtherActivity(ColumuItemActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void selectSlider() {
        HashMap<String, Object> params = new HashMap<>();
        // Type 2 is the slider category this tab requests; a failed request is ignored in onError,
        // so the banner keeps whatever it showed before.
        params.put("type", 2);
        ApiOne.selectSlider("", params, new NetCallback<BaseResponseBean<List<SliderBean>>>() {
            @Override
            public BaseResponseBean<List<SliderBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, SliderBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<SliderBean>> response) {
                if (response.getCode() == 0) {
                    List<SliderBean> data = response.getData();
                    // A new image adapter is built on each successful answer, so a refresh
                    // replaces the banner contents instead of appending to them.
                    banner.setAdapter(new BannerImageAdapter<SliderBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, SliderBean data, int position, int size) {
                            // Each image URL is NetConstant.IMAGE_HOME_UR followed by the picture
                            // path after it passes through EditTextUtils.setUrlisOk.
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPictureUrl());
                            ImageLoader.loadFillet(getContext(),url,holder.imageView);
                        }
                    });
                    banner.setIndicator(new CircleIndicator(getContext())).setIndicatorRadius(50);
                    banner.setBannerRound(50);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            SliderBean sliderBean = (SliderBean) data;
                            Bundle bundle = new Bundle();
                            // The content type picks the target: 0 article, 1 video, 2 audio, 3
                            // commodity, 4 local item, 5 column, 6 doctor, 7 web page, 8
                            // registration or live; any other value does nothing.
                            switch (sliderBean.getContentType()) {
                                case 0:
                                    JumpUtil.toArticleDetailActivity(getActivity(), sliderBean.getBindId(), null, 0);
                                    break;
                                case 1:
                                    bundle.putInt("VIDEO_ID", sliderBean.getBindId());
                                    toOtherActivity(VideoDetailsActivity.class, bundle);
                                    break;
                                case 2:
                                    bundle.putInt("AUDIO_ID", sliderBean.getBindId());
                                    toOtherActivity(AudioDetailsActivity.class, bundle);

                                    break;
                                case 3:
                                    // Unlike the other ids, this one is stored with putLong, so
                                    // the receiving screen has to read COMM_ID_BEAN as a long.
                                    bundle.putLong("COMM_ID_BEAN", sliderBean.getBindId());
                                    toOtherActivity(CommodityDetailsActivity.class, bundle);
                                    break;
                                case 4:
                                    bundle.putInt("LOCAL_ID", sliderBean.getBindId());
                                    toOtherActivity(LocalInfoActivity.class, bundle);
                                    break;
                                case 5:
                                    bundle.putInt("COLUMU_ID", sliderBean.getBindId());
                                    toOtherActivity(ColumuItemActivity.class, bundle);
                                    break;
                                case 6:
                                    bundle.putInt("DOCTOR_ID", sliderBean.getBindId());
                                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                                    break;
                                case 7:
                                    // The web screen gets the slider's picture URL rather than its
                                    // bind id.
                                    bundle.putString("WEB_VIEW_ID", sliderBean.getPictureUrl());
                                    toOtherActivity(WebViewActivity.class, bundle);
                                    break;
                                case 8:
                                    bundle.putInt("BAO_MING_ID", sliderBean.getBindId());
                                    bundle.putInt("BAO_MING_TYPE", sliderBean.getStatus());
                                    // Status 3 and 4 go to the live screen; every other status
                                    // opens the registration details, and both screens get the id
                                    // and the status.
                                    if (sliderBean.getStatus() == 3 || sliderBean.getStatus() == 4) {
                                        //直播中跳转直播界面
                                        toOtherActivity(LiveingActivity.class, bundle);
                                    } else {
                                        toOtherActivity(BaoMingInfoActivity.class, bundle);
                                    }


                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    // A non-zero code is handed to NetCodeUtils, and the banner keeps its previous
                    // adapter.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 获取首页各列表
     */
    private void getYzHome() {
        Integer id = Integer.valueOf(SP_System_Util.getUserProvinceID());
        // The pre-increment makes this the newest chain. For example, if two refreshes start
        // chains 1 and 2, later answers for chain 1 see 1 != 2 and stop.
        final int requestId = ++homeRequestId;

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiOne.getYzHome("", params, new NetCallback<BaseResponseBean<YzHomeBean>>() {
            @Override
            public BaseResponseBean<YzHomeBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, YzHomeBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On failure only the spinner stops; the list and adapter are left as they were,
                // and the chain does not continue.
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<YzHomeBean> response) {
                // The spinner is stopped before the stale check, so a dropped answer still ends
                // the refresh animation.
                xrecyclerView.refreshComplete();
                if (requestId != homeRequestId) {
                    return;
                }
                if (response.getCode() == 0) {
                    // Null data ends the chain with the list uncleared; null doctors only skip the
                    // type-1 section, and the chain goes on.
                    if (response.getData() != null) {
                        List<YzItemBean.DoctorBean> doctorBeans = response.getData().getDoctors();
                        // Clearing here and rebuilding through the chain keeps the sections in
                        // order: region doctors, hospitals, doctor page. The adapter is only notified
                        // once the last step lands.
                        list.clear();
                        if (doctorBeans != null) {
                            list.add(new YzItemBean(1, doctorBeans));
                        }
                        getFaousHospital();
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 获取名院
     */
    private void getFaousHospital() {
        // Second step of the chain; it only delegates to findHospitalInRegion, which calls
        // getFaousDoctor when it succeeds.
        findHospitalInRegion();
    }

    /**
     * 获取名医
     */
    private void getFaousDoctor() {
        // Third step of the chain; it only delegates to getDoctorList.
        getDoctorList();
    }

    /**
     * 获取本地区医生
     */
    private void getDoctorList() {
        Integer id = Integer.valueOf(SP_System_Util.getUserCityID());
        // The current id is read without being incremented, so this request joins the chain that
        // getYzHome started.
        final int requestId = homeRequestId;
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(DOCTOR_SIZE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", bean);
        params.put("regionId", id);
        ApiOne.getHomeDoctor("", params, new NetCallback<BaseResponseBean<DocAllBean>>() {
            @Override
            public BaseResponseBean<DocAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DocAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Earlier steps changed the list without notifying, so the adapter is refreshed
                // here to show the sections already added.
                ToastUtil.getInstance().showToast("医生列表加载失败");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResponseBean<DocAllBean> response) {
                if (requestId != homeRequestId) {
                    // A newer chain took over; resync the adapter with the list this chain cleared.
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (response.getCode() == 0) {
                    // Before the section is built, setGuanzhu(false) and setPinQing(false) are
                    // applied to every returned record.
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            response.getData().getRecords().get(i).setGuanzhu(false);
                            response.getData().getRecords().get(i).setPinQing(false);
                        }
                    }
                    // A null or empty records list still adds a type-5 item, so the section is
                    // present even with no doctors.
                    YzItemBean dataBean = new YzItemBean(5, response.getData().getRecords());
                    // Appended after the earlier sections of the chain. This is the
                    // last step of the chain, so the adapter is refreshed here.
                    list.add(dataBean);
                    adapter.notifyDataSetChanged();
                } else {
                    NetCodeUtils.handleCode(response);
                    // The adapter is notified on a server error as well, so the type-1 and type-4
                    // sections added earlier are shown.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 查询本地区名院
     */
    private void findHospitalInRegion() {
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(HOPTIAL_SIZE);
        Integer id = Integer.valueOf(SP_System_Util.getUserCityID());
        // Captures the chain id without incrementing it, like getDoctorList, so a refresh started
        // while this call is in flight makes its answer stale.
        final int requestId = homeRequestId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", bean);
        params.put("regionId", id);

        ApiDoc.findHospitalInRegion("", params, new NetCallback<BaseResponseBean<Data>>() {
            @Override
            public BaseResponseBean<Data> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Data.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failure here ends the chain before the doctor request; notifying shows the
                // type-1 section, if one was added.
                ToastUtil.getInstance().showToast("名院列表加载失败");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResponseBean<Data> response) {
                if (requestId != homeRequestId) {
                    // A newer chain has taken over; the adapter is resynced with the shared list
                    // and nothing is appended.
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getRecords();
                    // The hospital item is added even when records is null, and then the doctor
                    // step is started.
                    YzItemBean dataBean = new YzItemBean(4, records);
                    // Appended after the type-1 item, if getYzHome added one. The doctor
                    // request starts only after this insert, which keeps the section order.
                    list.add(dataBean);
                    getFaousDoctor();

                } else {
                    NetCodeUtils.handleCode(response);
                    // A server error also ends the chain before the doctor step, and the partial
                    // list is shown.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Matches the register call in initData, so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop message) {
        // Only the exact message "YL_TOP" scrolls the list to its first position; a null message
        // is ignored.
        if (message.message != null) {
            if (message.message.equals("YL_TOP")) {
                xrecyclerView.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any non-empty String posted on the bus restarts the list chain, but not the banner
        // request.
        if (!TextUtils.isEmpty(event)) {
            getYzHome();
        }
    }


    @Override
    protected void initEvent() {
    }

}
