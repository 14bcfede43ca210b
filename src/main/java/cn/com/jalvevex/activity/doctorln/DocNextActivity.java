/*
 * Confirm screen that collects a patient and hands an order to PaySettlementActivity. initEvent
 * reads every input from the launching intent and shows the price as the extra divided by 100. It
 * fills the doctor card unless a TjListBean extra is present, which switches the screen to a
 * checkup order. A patient comes either from the first entry returned by queryPatient or from the
 * SelectPatientActivity result, and both paths fill the same views and set idP. The save button
 * needs idP before it builds an OrderBean.
 */
package cn.com.jalvevex.activity.doctorln;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.doctor.PatientBean;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.jz.TjListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.SwitchButton;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.List;

import okhttp3.Call;

public class DocNextActivity extends BaseActivity {
    /**
     * Used as the request code for SelectPatientActivity and matched again in onActivityResult;
     * the name says result code but the value is only ever a request code.
     */
    public static final int RESULT_CODE_SELECT_PATIENT = 1001;
    @BindView(R.id.zhicheng)
    TextView zhicheng;

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "选择患者";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_doc_next;
    }

    /**
     * Public static handle to the live screen, set in initEvent and cleared in onDestroy.
     */
    public static DocNextActivity instance;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.patient_ll)
    LinearLayout patient_ll;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.gender_im)
    ImageView gender_im;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.video_head)
    ImageView video_head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.yuyuan_tv)
    TextView yuyuan_tv;
    @BindView(R.id.type_name_tv)
    TextView type_name_tv;
    @BindView(R.id.text_tv)
    TextView text_tv;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.sb_button)
    SwitchButton sb_button;
    @BindView(R.id.doc_ll)
    LinearLayout doc_ll;

    /**
     * Read from DOC_MONEY with default 0; both the shown price and the order price are this value
     * divided by 100.
     */
    private Integer money;
    private HomeRecordsBean homeRecordsBean;
    /**
     * Id of the chosen patient. Null or empty means none is chosen, which blocks the save button.
     * queryPatient sets it to empty when the server returns no patients.
     */
    private String idP;
    private String type;
    private String title;
    private String JZYL;

    private String content;
    private String img_url;
    private boolean isCheck;
    /**
     * Order time used only when order_doc_type is not 1; defaults to 0 when the extra is absent.
     */
    private long yuyueTime;

    /**
     * Defaults to 1. Value 1 makes an order of type 1 timed one minute ahead, and any other value
     * makes type 6 with yuyueTime, unless JZYL is set.
     */
    private int order_doc_type;

    /**
     * When non-null, the doctor card is hidden, the price comes from its getName string, and save
     * builds a type 12 order itself instead of calling generateOrderId.
     */
    private TjListBean bean;//体检传参

    @Override
    protected void initEvent() {
        instance = DocNextActivity.this;
        money = getIntent().getIntExtra("DOC_MONEY",0);
        homeRecordsBean = (HomeRecordsBean) getIntent().getSerializableExtra("HOME_RECORDS_BEAN");
        type = getIntent().getStringExtra("DOC_TYPE");
        title = getIntent().getStringExtra("TITLE_ONLINE");
        JZYL = getIntent().getStringExtra("JZYL");

        content = getIntent().getStringExtra("DOC_CONTENT");
        img_url = getIntent().getStringExtra("IMG_URL");
        isCheck = getIntent().getBooleanExtra("DOC_CHECK",false);
        order_doc_type = getIntent().getIntExtra("ORDER_DOC_TyPE", 1);
        yuyueTime = getIntent().getLongExtra("YUYUE_TIME", 0);
        bean = (TjListBean) getIntent().getSerializableExtra("TjListBean");
        if (bean != null) {
            ViewUtils.hide(doc_ll);
            // getName is parsed as a decimal number, so a value like 2000 shows as 20.0; a
            // non-numeric string throws NumberFormatException here.
            double i = Double.parseDouble(bean.getName()) / 100;
            money_tv.setText(i + "");

        } else {
            // The cast comes before the division, so 1550 shows as 15.5 rather than the integer
            // result 15.
            double i = (double) money / 100;
            money_tv.setText(i + "");

            // In this branch homeRecordsBean is dereferenced directly. Each card field is set only
            // when non-empty, so empty values keep the layout's text.
            if (!TextUtils.isEmpty(homeRecordsBean.getRealName())) {
                name.setText(homeRecordsBean.getRealName());
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getPicture())) {
                ImageLoader.loadRound(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(homeRecordsBean.getPicture()), video_head);
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getDoctorTitle())) {
                zhicheng.setText(homeRecordsBean.getDoctorTitle());
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getOrganizationName())) {
                yuyuan_tv.setText(homeRecordsBean.getOrganizationName());
            }
            if (!TextUtils.isEmpty(title)) {
                type_name_tv.setText(title);
            }
        }

        // The pick is returned through onActivityResult, not here.
        top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DocNextActivity.this, SelectPatientActivity.class);
                startActivityForResult(intent, RESULT_CODE_SELECT_PATIENT);
            }
        });
        // The notice is built from plain text around a title span that opens the consent page.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableStringBuilder biaoti = new SpannableStringBuilder();
        biaoti.append("《风险告知及患者知情同意书》");
        // The span covers the whole title. updateDrawState colours and underlines it, and a tap
        // opens WebViewActivity with the page address and title in the bundle.
        biaoti.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#66BF81"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_ID", "http://static.example/ua/risk_notification.html");
                bundle.putString("WEB_VIEW_TITLE", "风险告知及患者知情同意书");
                toOtherActivity(WebViewActivity.class, bundle);

            }
        }, 0, biaoti.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("根据国家互联网诊疗相关政策要求，请您在使用服务前仔细阅读")
                .append(biaoti)
                .append("，如您非线上复诊，示例平台上的医师仅为您提供健康咨询服务，咨询意见供您参考。开始咨询即表示您知悉已并同意上述告知内容。");
        // append keeps any text already set on the view from the layout.
        text_tv.append(ssb);
        // Without LinkMovementMethod the ClickableSpan is drawn but taps on it never reach
        // onClick.
        text_tv.setMovementMethod(LinkMovementMethod.getInstance());
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here until a patient is chosen either by hand or by queryPatient.
                if (TextUtils.isEmpty(idP)) {
                    MyToast.showToast("请选择就诊人");
                    return;
                }
                // Here bean still means the field. Inside the block a local OrderBean named bean
                // hides it, so the field is reached as DocNextActivity.this.bean.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    OrderBean bean = new OrderBean();
                    bean.setOrderType(12);
                    bean.setPatientId(idP);
                    bean.setUserMessage(content);
                    bean.setIllnessPicture(img_url);
                    // Recomputed from the same string as the shown price, so the paid amount
                    // matches the display.
                    bean.setActualPayPrice(Double.parseDouble(DocNextActivity.this.bean.getName()) / 100);
                    bundle.putSerializable("ORDER_BEAN", bean);
                    bundle.putSerializable("TjListBean", DocNextActivity.this.bean);
                    toOtherActivity(PaySettlementActivity.class, bundle);
                } else {
                    //生成订单
                    generateOrderId();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The first stored patient is preselected. A response that arrives after a manual pick
        // leaves that pick in place.
        queryPatient();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only while it still points at this screen, so destroying an older
        // screen does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data leaves the earlier patient and idP unchanged.
        if (requestCode == RESULT_CODE_SELECT_PATIENT && resultCode == RESULT_OK && data != null) {
            PatientBean patientBean = (PatientBean) data.getSerializableExtra("PATIENT_BEAN");
            if (patientBean != null) {
                idP = patientBean.getId();
                age_tv.setText(patientBean.getAge() + "岁");
                // Mapping shared with queryPatient: "0" shows unknown with the male icon, "1"
                // shows male, and any other value shows female.
                if (patientBean.getGender().equals("0")) {
                    gender_tv.setText("未知");
                    gender_im.setImageResource(R.mipmap.man_nan);
                } else if (patientBean.getGender().equals("1")) {
                    gender_tv.setText("男");
                    gender_im.setImageResource(R.mipmap.man_nan);
                } else {
                    gender_tv.setText("女");
                    gender_im.setImageResource(R.mipmap.woman);
                }
                name_tv.setText(patientBean.getPatientName());
                ViewUtils.show(patient_ll);
            }
        }
    }

    /**
     * 问诊人信息查询
     */
    private void queryPatient() {
        // The body is parsed in parseNetworkResponse before onResponse gets it; code 0 is treated
        // as success.
        ApiOne.queryPatient("", new NetCallback<BaseResponseBean<List<PatientBean>>>() {

            @Override
            public BaseResponseBean<List<PatientBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, PatientBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<PatientBean>> response) {
                if (response.getCode() == 0) {
                    if (!TextUtils.isEmpty(idP)) {
                        return;
                    }
                    List<PatientBean> list = response.getData();
                    // Only the first patient is taken. An empty list hides the patient row and
                    // sets idP to empty, which keeps save blocked.
                    if (list.size() > 0) {
                        PatientBean bean = list.get(0);
                        if (bean != null) {
                            idP = bean.getId();
                            age_tv.setText(bean.getAge() + "岁");
                            if (bean.getGender().equals("0")) {
                                gender_tv.setText("未知");
                                gender_im.setImageResource(R.mipmap.man_nan);
                            } else if (bean.getGender().equals("1")) {
                                gender_tv.setText("男");
                                gender_im.setImageResource(R.mipmap.man_nan);
                            } else {
                                gender_tv.setText("女");
                                gender_im.setImageResource(R.mipmap.woman);
                            }
                            name_tv.setText(bean.getPatientName());
                            ViewUtils.show(patient_ll);
                        }
                    } else {
                        ViewUtils.hide(patient_ll);
                        idP = "";
                    }
                } else {
                    // Any non-zero code goes to NetCodeUtils.handleCode and leaves the patient
                    // views as they are.
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 生成订单Id
     */
    private void generateOrderId() {
        // Builds the order locally from the intent extras and the chosen patient, then opens
        // PaySettlementActivity; this method makes no request itself.
        OrderBean bean = new OrderBean();
        bean.setUserMessage(content);
        bean.setDoctorId(homeRecordsBean.getId());
        bean.setCode(type);
        bean.setIllnessPicture(img_url);
        bean.setPatientId(idP);
        // The switch state from DOC_CHECK is sent as the string "1" or "0".
        if (isCheck) {
            bean.setViewHistory("1");
        } else {
            bean.setViewHistory("0");
        }
        // Same value as the shown price, for example 1550 becomes 15.5.
        bean.setActualPayPrice((double)money / 100);
        bean.setNumb(1);
        // A non-empty JZYL takes precedence over order_doc_type and sets no time.
        if (!TextUtils.isEmpty(JZYL)) {
            bean.setOrderType(12);
        } else {
            if (order_doc_type == 1) {
                bean.setOrderType(1);//这里固定一分钟
                // Set to the current time plus 60,000 ms, so an order built at time t has time t +
                // 60000.
                bean.setTime(System.currentTimeMillis() + 1000 * 60);
            } else {
                bean.setOrderType(6);
                bean.setTime(yuyueTime);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_BEAN", bean);
        // Passed on even when null, so the settlement screen receives the same JZYL this screen
        // got.
        bundle.putString("JZYL", JZYL);
        toOtherActivity(PaySettlementActivity.class, bundle);

    }

    /**
     * Shows a payment-success dialog. Confirm finishes this screen after the others, while cancel
     * and dismiss do nothing.
     */
    public void dig() {
        ShoppingDialog dialog = new ShoppingDialog(this);
        dialog.setCustomTopText("支付成功");
        dialog.setCustomText("支付成功，等待客服联系您");
        dialog.setConfirmText("确认");
        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
            @Override
            public void onConfirm(View v, ShoppingDialog shoppingDialog) {
                // Closes the consultation form and the team page when they are still open.
                if (DocOnlineActivity.instance != null) {
                    DocOnlineActivity.instance.finish();
                }
                if (PrecisionMedicineInfoActivity.instance != null) {
                    PrecisionMedicineInfoActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onCancel(View view, ShoppingDialog shoppingDialog) {

            }

            @Override
            public void onDismiss(ShoppingDialog shoppingDialog) {

            }
        }).show();
    }

}
