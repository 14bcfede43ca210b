/*
 * Shows one hospital's details and a pageable list of its doctors, both filled by a single request
 * type. initEvent reads the hospital id from the intent and wires the phone button, the
 * XRecyclerView and each doctor-row action, and initData then sends the first request.
 * findHospitalDetailById posts the current page, the page size and that id. Its callback rewrites
 * the header views and replaces or extends list, which the adapter shares. The fields current and
 * phone_kefu are shared state: the refresh and load-more handlers set current before each call,
 * and each successful response stores the phone number that the phone button later dials.
 */
package cn.com.jalvevex.activity.org;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.adapter.HomeDoctorAdapter;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.org.Data;
import cn.com.jalvevex.bean.org.HospitalInfo;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.UtilsBase;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.FoldTextView;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectOnlinConsultation;
import cn.com.jalvevex.view.popu.PopuSelectReservationConsultation;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 医院详情
 */
public class OrgDocInfoActivity extends BaseActivity {
    @BindView(R.id.org_logo)
    ImageView org_logo;
    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.org_adderss)
    TextView org_adderss;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.org_adderss_dh)
    TextView org_adderss_dh;
    @BindView(R.id.org_phone)
    TextView org_phone;
    @BindView(R.id.folder_text)
    FoldTextView foldTextView;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    @BindView(R.id.web_url_ll)
    LinearLayout web_url_ll;
    @BindView(R.id.web_url)
    TextView web_url;


    private HomeDoctorAdapter homeDoctorAdapter;
    /**
     * 1-based page number sent with each request; the value 1 also tells the callback to replace
     * rather than append doctors, and to end a refresh rather than a load-more.
     */
    private int current = 1;
    /**
     * Page size; with current = 3 the request asks for the third block of 10 doctors.
     */
    private int size = 10;
    /**
     * Backing list handed to the adapter by reference, so the click handlers and the response code
     * change it in place and then call notifyDataSetChanged.
     */
    private List<HomeRecordsBean> list = new ArrayList<>();
    /**
     * Hospital id from the ORG_ID extra; it is 0 when the extra is absent and is sent unchanged.
     */
    private long id;

    @Override
    protected void initEvent() {
        id = getIntent().getLongExtra("ORG_ID", 0);
        // Tapping the phone row does nothing until a response has stored a non-empty phone_kefu.
        // After that it asks for confirmation and opens the dialer with a tel: URI, which fills in
        // the number without placing the call.
        org_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(phone_kefu)) {
                    ShoppingDialog shoppingDialog = new ShoppingDialog(OrgDocInfoActivity.this);
                    shoppingDialog.setCustomTopText("联系医院");
                    shoppingDialog.setCustomText("电话:" + phone_kefu);
                    shoppingDialog.setConfirmText("拨打电话");
                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View view, ShoppingDialog dialog) {
                            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_kefu));
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }

                        @Override
                        public void onCancel(View view, ShoppingDialog dialog) {

                        }

                        @Override
                        public void onDismiss(ShoppingDialog dialog) {

                        }
                    }).show();


                }
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutmanager);
        xrecyclerView.setRefreshProgressStyle(9);// 设置进度条的样式
        ////声明adapter对象
        homeDoctorAdapter = new HomeDoctorAdapter(getApplicationContext(), list);
        ////为xrecyclerview设置adapter
        xrecyclerView.setAdapter(homeDoctorAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to the first page, and the response then clears list
                // before adding the new doctors.
                current = 1;
                findHospitalDetailById();

            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request is sent, and a failed load-more
                // steps it back.
                current++;
                findHospitalDetailById();

            }
        });
        homeDoctorAdapter.setOnItemClickListener(new HomeDoctorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeRecordsBean bean) {
                Bundle bundle = new Bundle();
                // Opens the doctor detail screen, keyed by the doctor's id.
                bundle.putInt("DOCTOR_ID", bean.getId());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickHire(HomeRecordsBean bean, int postion) {
                // Every row action below, unlike opening a profile, sends a logged-out user to the
                // login screen and stops there.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // Reads the flag from the passed bean, writes its opposite into the list element
                // at postion, and then redraws the whole list.
                if (null != bean) {
                    if (bean.isPinQing()) {
                        list.get(postion).setPinQing(false);
                    } else {
                        list.get(postion).setPinQing(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClickReservation(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // The reservation and online flows differ only in the popup class and in
                // ORDER_DOC_TyPE, which is 2 here and 1 in the online flow.
                PopuSelectReservationConsultation popuSelectOnlinConsultation =
                        new PopuSelectReservationConsultation(OrgDocInfoActivity.this, homeRecordsBean.getId());
                popuSelectOnlinConsultation.setOnItemClickListener(new PopuSelectReservationConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        // An option with active == 0 only shows a toast and leaves the popup open.
                        // Any other value passes the option's name, price and consult code, plus
                        // the doctor bean, to DocOnlineActivity and closes the popup.
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("TITLE_ONLINE", bean.getName());
                            bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                            bundle.putInt("DOC_MONEY", bean.getPrice());
                            bundle.putString("DOC_TYPE", bean.getConsultCode());
                            bundle.putInt("ORDER_DOC_TyPE", 2);
                            toOtherActivity(DocOnlineActivity.class, bundle);
                            popuSelectOnlinConsultation.dismiss();
                        }
                    }
                });
                popuSelectOnlinConsultation.showPopupWindow();
            }

            @Override
            public void onItemClickOnline(HomeRecordsBean homeRecordsBean) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                PopuSelectOnlinConsultation popuSelectOnlinConsultation = new PopuSelectOnlinConsultation(OrgDocInfoActivity.this, homeRecordsBean.getId());
                popuSelectOnlinConsultation.setOnItemClickListener(new PopuSelectOnlinConsultation.OnItemClickListener() {
                    @Override
                    public void onItemOneClick(ConsuitListBean bean) {
                        if (bean.getActive() == 0) {
                            MyToast.showToast("当前医生暂时不接受" + bean.getName());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("TITLE_ONLINE", bean.getName());
                            bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                            bundle.putInt("DOC_MONEY", bean.getPrice());
                            bundle.putString("DOC_TYPE", bean.getConsultCode());
                            bundle.putInt("ORDER_DOC_TyPE", 1);
                            toOtherActivity(DocOnlineActivity.class, bundle);
                            popuSelectOnlinConsultation.dismiss();
                        }
                    }
                });
                popuSelectOnlinConsultation.showPopupWindow();
            }

            @Override
            public void onItemClickAttention(HomeRecordsBean bean, TextView textView, int postion) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (null != bean) {
                    // Same toggle as the hire flag above, applied to the follow flag.
                    if (bean.isGuanzhu()) {
                        list.get(postion).setGuanzhu(false);
                    } else {
                        list.get(postion).setGuanzhu(true);
                    }
                    homeDoctorAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The request reads id, so it relies on initEvent having set it before this runs; it loads
        // page current, which starts at 1.
        findHospitalDetailById();
    }


    @Override
    protected void updateTheme() {
        // Pushes the title bar down by the status bar height so it sits below it, and makes its
        // background fully transparent (alpha 0 in ARGB).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UtilsBase.getStatusBarHeight(this), 0, 0);
        etitle.setLayoutParams(layoutParams);
        etitle.setmMainBgColor(Color.parseColor("#00000000"));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_org_doc_info;
    }

    @Override
    protected String initTitle() {
        return "医院详情";
    }


    /**
     * Posts the page and the hospital id together in one map. Each response carries both the
     * hospital header and one page of doctors, so the header is redrawn on every refresh and on
     * every load-more.
     */
    private void findHospitalDetailById() {
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", pageBean);
        hashMap.put("id", id);
        ApiDoc.findHospitalDetailById("", hashMap, new NetCallback<BaseResponseBean<Data>>() {
            @Override
            public BaseResponseBean<Data> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into a response wrapper whose data is a Data object.
                return GsonUtils.GsonToNetObject(response, Data.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a failed load-more the page number is rolled back, so current = 3 becomes 2
                // and the next load-more asks for page 3 again. A failed first page only ends the
                // refresh spinner.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<Data> response) {

                // Code 0 is the only success path. Any other code first unwinds the page number
                // and the loading indicator the same way as a network error, then goes to
                // NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    if (null != response.getData()) {
                        HospitalInfo hospitalInfo = response.getData().getHospitalInfo();
                        if (null != hospitalInfo) {
                            if (!TextUtils.isEmpty(hospitalInfo.getBrandPicture())) {
                                // The image address is NetConstant.IMAGE_HOME_UR followed by the
                                // path after EditTextUtils.setUrlisOk; an empty path falls back to
                                // the local up_head image.
                                String img_url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(hospitalInfo.getBrandPicture());
                                ImageLoader.loadRound(OrgDocInfoActivity.this, img_url, org_logo);
                            } else {
                                ImageLoader.loadRound(OrgDocInfoActivity.this, R.mipmap.up_head, org_logo);
                            }
                            org_name.setText(hospitalInfo.getHospitalName());
                            org_adderss.setText(hospitalInfo.getDetailAddress());
                            // Stored for the phone row's click handler set in initEvent.
                            phone_kefu = hospitalInfo.getTelephoneNumber();
                            // The website row is shown only when a URL is present, and tapping it
                            // opens WebViewActivity with the URL under WEB_VIEW_ID. Nothing here
                            // hides the row again, so an empty URL leaves it as an earlier
                            // response set it.
                            if (!TextUtils.isEmpty(hospitalInfo.getHospitalUrl())) {
                                ViewUtils.show(web_url_ll);
                                web_url.setText(hospitalInfo.getHospitalUrl());
                                web_url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                web_url.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("WEB_VIEW_ID", hospitalInfo.getHospitalUrl());
                                        toOtherActivity(WebViewActivity.class, bundle);
                                    }
                                });
                            }
                            foldTextView.setText(hospitalInfo.getIntroduce());

                            // The navigation row opens LocalMapActivity only when both coordinates
                            // are non-empty and strictly greater than zero; otherwise the tap is
                            // ignored. Latitude goes under latx and longitude under laty, and
                            // mAddress joins the region name and the detail address with no
                            // separator.
                            org_adderss_dh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();

                                    if (TextUtils.isEmpty(hospitalInfo.getLatitude())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(hospitalInfo.getLongitude())) {
                                        return;
                                    }

                                    if (Double.parseDouble(hospitalInfo.getLatitude()) <= 0) {
                                        return;
                                    }
                                    if (Double.parseDouble(hospitalInfo.getLongitude()) <= 0) {
                                        return;
                                    }

                                    bundle.putDouble("latx", Double.parseDouble(hospitalInfo.getLatitude()));
                                    bundle.putDouble("laty", Double.parseDouble(hospitalInfo.getLongitude()));
                                    bundle.putString("mAddress", hospitalInfo.getRegionName() + hospitalInfo.getDetailAddress());
                                    bundle.putString("org_name", hospitalInfo.getHospitalName());
                                    bundle.putString("name", hospitalInfo.getDetailAddress());
                                    toOtherActivity(LocalMapActivity.class, bundle);
                                }
                            });
                            // The distance is shown whenever both coordinates are non-empty,
                            // whatever their sign. The result goes into the juli view, not into
                            // the navigation row.
                            if (TextUtils.isEmpty(hospitalInfo.getLatitude()) || TextUtils.isEmpty(hospitalInfo.getLongitude())) {

                            } else {
                                DPoint endLatLng = new DPoint(Double.valueOf(hospitalInfo.getLatitude()), Double.valueOf(hospitalInfo.getLongitude()));
                                MapLocation(juli, endLatLng);

                            }

                        }

                        // An empty or null doctor page leaves list untouched, so a refresh that
                        // returns no doctors keeps the previous rows. On page 1 the list is
                        // cleared first and later pages append; for example, page 2 adds rows 11
                        // to 20 after the first 10.
                        List<HomeRecordsBean> recordsBeans = response.getData().getDoctors();
                        if (null != recordsBeans && recordsBeans.size() > 0) {
                            if (current == 1) {
                                list.clear();
                            }

                            list.addAll(recordsBeans);
                            homeDoctorAdapter.notifyDataSetChanged();
                            // setVector receives only this page's count, not the total size of
                            // list.
                            homeDoctorAdapter.setVector(recordsBeans.size());
                        }

                    }
                    // The spinner or footer is closed even when the response data is null.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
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

    /**
     * Hospital phone number from the last successful response; it is null before the first one.
     */
    private String phone_kefu;

    /**
     * 计算距离
     *
     * @param org_adderss_dh
     * @param endLatLng
     */
    public void MapLocation(TextView org_adderss_dh, DPoint endLatLng) {
        // Both saved user coordinates must be non-empty, otherwise the text is cleared. The
        // straight-line distance from the saved user point to the hospital is truncated to an int
        // before EditTextUtils.getDoubleJw formats it, and km is appended to that result.
        if (!TextUtils.isEmpty(SP_System_Util.getLatitude()) && !TextUtils.isEmpty(SP_System_Util.getLongitude())) {
            DPoint startLatLng = new DPoint(Double.valueOf(SP_System_Util.getLatitude()), Double.valueOf(SP_System_Util.getLongitude()));
            double distance = CoordinateConverter.calculateLineDistance(startLatLng, endLatLng);
            org_adderss_dh.setText("距离您" + EditTextUtils.getDoubleJw((int) distance) + "km");
        } else {
            org_adderss_dh.setText("");
        }
    }

}
