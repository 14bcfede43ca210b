/*
 * Shows one precise-medical consultation order and lets the user act on it according to its
 * status. Each time the screen resumes, queryPreciseOrderDetail fetches the order by the id taken
 * from the launching intent, fills the doctor, patient, price, time and picture views, and then
 * switches on the order status to choose the status label, its colour, which buttons show and what
 * they do. The action buttons open a confirmation dialog and then call cancelConsult,
 * wzremoveOrder or wzrefundOrder, each of which closes the screen on success. The rating radio
 * group and the text box feed addConsultEvaluate, which also sends the preciseId and tag saved by
 * the last detail load, then hides the input and reloads the detail.
 */
package cn.com.jalvevex.activity.jzyl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.adapter.evaluate.EvaluateAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.jz.InquiryTwoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 精准医疗咨询订单详情
 */
public class JzylInquiryInfoActivity extends BaseActivity {

    /**
     * View fields bound from the layout by ButterKnife through their resource ids; they can only
     * be used after binding has run, which BaseActivity is expected to do before initEvent and the
     * network callbacks touch them.
     */
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.below_ll)
    LinearLayout below_ll;
    @BindView(R.id.but_fb)
    Button but_fb;
    @BindView(R.id.but_ll)
    LinearLayout but_ll;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.et_isme)
    EditText et_isme;
    @BindView(R.id.gender_im)
    ImageView gender_im;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.job_title)
    TextView job_title;
    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.ord_id_tv)
    TextView ord_id_tv;
    @BindView(R.id.ord_js_time)
    TextView ord_js_time;
    @BindView(R.id.ord_ks_time)
    TextView ord_ks_time;
    @BindView(R.id.ord_money_tv)
    TextView ord_money_tv;
    @BindView(R.id.ord_yy_time)
    TextView ord_yy_time;
    @BindView(R.id.order_tv_1)
    TextView order_tv_1;
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;
    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_content_all)
    RelativeLayout rl_content_all;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.type_wz)
    TextView type_wz;

    /**
     * id is the order id read from the intent in initData and sent by every request here;
     * preciseId and tag stay null and "" until a detail response fills them, and
     * addConsultEvaluate sends whatever they hold at that moment.
     */
    private String id, preciseId,tag = "";
    /**
     * Score sent with an evaluation; it starts at 5, the same value the rb_1 choice sets, so an
     * evaluation sent without touching the radio group scores 5.
     */
    private int stareNumb = 5;

    @Override
    public int getContentViewId() {
        return R.layout.activity_inquiry_info;
    }

    @Override
    protected String initTitle() {
        return "精准医疗订单详情";
    }

    @Override
    protected void initEvent() {
        //评分选择
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Looks up the button for the checked id so each case can confirm it is really
                // checked before it overwrites stareNumb.
                RadioButton childView = findViewById(i);
                switch (i) {
                    case R.id.rb_1:
                        if (childView.isChecked()) {
                            stareNumb = 5;
                        }
                        break;
                    case R.id.rb_2:
                        if (childView.isChecked()) {
                            stareNumb = 3;
                        }
                        break;
                    case R.id.rb_3:
                        if (childView.isChecked()) {
                            stareNumb = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //评价
        but_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = et_isme.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    MyToast.showToast("请输入内容");
                    return;
                } else {
                    addConsultEvaluate(trim);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Order id handed over by the launching screen under the key "id"; if the extra is missing
        // this stays null and is still put into every request map.
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void updateTheme() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the screen returns to the foreground, so the status and
        // buttons are refreshed after a visit to the payment or detail screens; this runs after
        // onCreate in the Android lifecycle, and queryPreciseOrderDetail needs id to be set by
        // then.
        queryPreciseOrderDetail();
    }

    //获取详情信息
    private void queryPreciseOrderDetail(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        ApiOne.queryPreciseOrderDetail("", map, new NetCallback<BaseResponseBean<InquiryTwoBean>>() {
            @Override
            public BaseResponseBean<InquiryTwoBean> parseNetworkResponse(String s) throws Exception {
                // Parses the raw response into a BaseResponseBean wrapping InquiryTwoBean; a code
                // of 0 in onResponse counts as success and any other code is passed to
                // NetCodeUtils.handleCode.
                return GsonUtils.GsonToNetObject(s, InquiryTwoBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<InquiryTwoBean> bean) {
                if (bean.getCode() == 0) {
                    InquiryTwoBean inquiryTwoBean = bean.getData();

                    //展示医生信息
                    if(inquiryTwoBean.getPreciseInfoDetail()!=null){
                        // A non-empty avatar path is cleaned by EditTextUtils.setUrlisOk and
                        // prefixed with the image host before loading as a round image; an empty
                        // one shows the local default head picture.
                        if (!TextUtils.isEmpty(inquiryTwoBean.getPreciseInfoDetail().getLeaderAvatar())) {
                            String leaderAvatar = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(inquiryTwoBean.getPreciseInfoDetail().getLeaderAvatar());
                            ImageLoader.loadRound(JzylInquiryInfoActivity.this, leaderAvatar, head);
                        }else {
                            ImageLoader.loadRound(JzylInquiryInfoActivity.this, R.mipmap.up_head, head);
                        }
                        if (!TextUtils.isEmpty(inquiryTwoBean.getPreciseInfoDetail().getLeaderName())) {
                            name.setText(inquiryTwoBean.getPreciseInfoDetail().getLeaderName());
                        }
                        // Department and title are shown together, separated by four spaces, only
                        // when both are non-empty; if either is missing job_title keeps its
                        // previous text.
                        if (!TextUtils.isEmpty(inquiryTwoBean.getPreciseInfoDetail().getLeaderDepartment())&&!TextUtils.isEmpty(inquiryTwoBean.getPreciseInfoDetail().getLeaderDoctorTitle())) {
                            job_title.setText(inquiryTwoBean.getPreciseInfoDetail().getLeaderDepartment()+"    "+inquiryTwoBean.getPreciseInfoDetail().getLeaderDoctorTitle());
                        }
                        //标题
                        type_wz.setText(inquiryTwoBean.getPreciseInfoDetail().getTitle());
                        //获取标签
                        tag=inquiryTwoBean.getPreciseInfoDetail().getTypeLabel();
                        //跳转精准医疗详情页面
                        rl_content_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("jzylid", inquiryTwoBean.getPreciseId());
                                // Checks the precise-info block again at click time and falls back
                                // to "" so the detail screen always receives a title string.
                                bundle.putString("jzylidtitle", inquiryTwoBean.getPreciseInfoDetail()!=null&&!TextUtils.isEmpty(inquiryTwoBean.getPreciseInfoDetail().getTitle())?inquiryTwoBean.getPreciseInfoDetail().getTitle():"");
                                toOtherActivity(PrecisionMedicineInfoActivity.class, bundle);
                            }
                        });
                    }else {//无详情时使用快照标题
                        ViewUtils.hide(rl_content_all);
                        type_wz.setText(inquiryTwoBean.getSnapshotVo().getPreciseTitle());
                    }

                    //创建时间
                    String stringToDateL = EditTextUtils.getDateToHString(inquiryTwoBean.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
                    if (!TextUtils.isEmpty(stringToDateL)) {
                        time_tv.setText(stringToDateL);
                    }
                    //支付金额
                    ord_money_tv.setText("¥"+EditTextUtils.getDoubleMoney(Integer.parseInt(inquiryTwoBean.getActualPayPrice())));

                    age_tv.setText(inquiryTwoBean.getSnapshotVo().getPatientAge()+"岁");
                    //患者信息快照
                    if (inquiryTwoBean.getSnapshotVo().getPatientGender() == 0) {
                        gender_tv.setText("未知");
                        gender_im.setImageResource(R.mipmap.man_nan);
                    } else if (inquiryTwoBean.getSnapshotVo().getPatientGender() == 1) {
                        gender_tv.setText("男");
                        gender_im.setImageResource(R.mipmap.man_nan);
                    } else {
                        gender_tv.setText("女");
                        gender_im.setImageResource(R.mipmap.woman);
                    }
                    name_tv.setText(inquiryTwoBean.getSnapshotVo().getPatientName());
                    content_tv.setText(inquiryTwoBean.getIllnessState());

                    //图片信息
                    if (!TextUtils.isEmpty(inquiryTwoBean.getIllnessPicture())) {
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        List<String> strings = Arrays.asList(inquiryTwoBean.getIllnessPicture().split(","));
                        for (int i = 0; i < strings.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(strings.get(i));
                            localMedia.setPath(url);
                            localMediaList.add(localMedia);
                        }
                        GridLayoutManager gridLayoutManage = new GridLayoutManager(JzylInquiryInfoActivity.this, 4);
                        recycler.setLayoutManager(gridLayoutManage);
                        EvaluateAdapter.ImageAdapter evaluateAdapter = new EvaluateAdapter.ImageAdapter(JzylInquiryInfoActivity.this, localMediaList);
                        recycler.setAdapter(evaluateAdapter);
                        // Tapping a thumbnail opens PictureSelector's full-screen preview at that
                        // position over the same list, loading images through GlideEngine.
                        evaluateAdapter.setOnItemClickListener(position -> {
                            PictureSelector.create(JzylInquiryInfoActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(-1)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, localMediaList);
                        });
                    }

                    //精准医疗id
                    preciseId=inquiryTwoBean.getPreciseId();

                    //订单状态 0:未付款,14退款成功,15待处理,16医生拒绝订单,17医生正在处理该订单,18订单完成,19待评价,20订单完成,21超时未提供服务,自动退款
                    switch (Integer.parseInt(inquiryTwoBean.getOrderStatus())) {
                        case 14:
                            type.setText("退款成功");
                            type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            ViewUtils.show(but_ll);
                            ViewUtils.hide(order_tv_2);
                            order_tv_1.setText("删除");
                            // Delete asks for confirmation first and sends the id from the detail
                            // response, not the intent id; the other delete branches below work
                            // the same way.
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("删除订单");
                                    shoppingDialog.setCustomText("是否删除订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            // Confirm is the only dialog callback that does
                                            // anything; cancelling or dismissing the dialog leaves
                                            // the order untouched.
                                            wzremoveOrder(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                        case 15:
                            type.setText("待处理");
                            type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                            ViewUtils.show(but_ll);
                            ViewUtils.hide(order_tv_2);
                            order_tv_1.setText("退款");
                            // Refund is offered only while the order waits for handling;
                            // confirming calls wzrefundOrder, which closes the screen on success.
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("退款订单");
                                    shoppingDialog.setCustomText("是否退款该订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            wzrefundOrder(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                        case 16:
                            type.setText("医生拒绝订单");
                            type.setTextColor(ThemeHelper.getColor(R.color.red));
                            // Rejected and in-progress orders offer no action, so the whole button
                            // row is hidden.
                            ViewUtils.hide(but_ll);
                            break;
                        case 17:
                            type.setText("医生正在处理该订单");
                            type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                            ViewUtils.hide(but_ll);
                            break;
                        case 18:
                            type.setText("订单完成");
                            type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            ViewUtils.show(but_ll);
                            ViewUtils.hide(order_tv_2);
                            order_tv_1.setText("删除");
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("删除订单");
                                    shoppingDialog.setCustomText("是否删除订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            wzremoveOrder(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                        case 19:
                            type.setText("待评价");
                            type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            // Awaiting evaluation shows no action buttons; the conclusion block
                            // appears only when the response carries a conclusion, while the
                            // evaluation input below_ll is always shown in this state.
                            ViewUtils.hide(but_ll);
                            if(inquiryTwoBean.getConclusion()!=null){
                                ViewUtils.show(ll_pj);
                            }


                            ViewUtils.show(below_ll);
                            break;
                        case 20:
                            type.setText("订单完成");
                            type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            ViewUtils.show(but_ll);
                            ViewUtils.hide(order_tv_2);
                            order_tv_1.setText("删除");
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("删除咨询订单");
                                    shoppingDialog.setCustomText("是否删除订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            wzremoveOrder(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                        case 21:
                            // The auto-refunded timeout state shows the same delete action as a
                            // finished order but in red.
                            type.setText("超长时间未提供服务,自动退款");
                            type.setTextColor(ThemeHelper.getColor(R.color.red));
                            ViewUtils.show(but_ll);
                            ViewUtils.hide(order_tv_2);
                            order_tv_1.setText("删除");
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("删除咨询订单");
                                    shoppingDialog.setCustomText("是否删除订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            wzremoveOrder(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                        // Unpaid orders show the button row with both buttons: order_tv_2 goes to
                        // payment and order_tv_1 cancels after confirmation.
                        case 0:
                            type.setText("未付款");
                            type.setTextColor(ThemeHelper.getColor(R.color.red));
                            ViewUtils.show(but_ll);
                            order_tv_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Builds the payment request with the intent id, order type 13
                                    // and the stored price divided by 100, such as "12800"
                                    // becoming 128.0, then passes it to PaySettlementActivity
                                    // under the key "ORDER_BEAN".
                                    OrderBean mOrderBean = new OrderBean();
                                    mOrderBean.setId(id);
                                    mOrderBean.setOrderType(13);
                                    mOrderBean.setActualPayPrice(Double.parseDouble(inquiryTwoBean.getActualPayPrice()) / 100);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putSerializable("ORDER_BEAN", mOrderBean);
                                    toOtherActivity(PaySettlementActivity.class, bundle2);
                                }
                            });
                            order_tv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ShoppingDialog shoppingDialog = new ShoppingDialog(JzylInquiryInfoActivity.this);
                                    shoppingDialog.setCustomTopText("取消订单");
                                    shoppingDialog.setCustomText("是否取消订单？");
                                    shoppingDialog.setConfirmText("确认");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            cancelConsult(bean.getData().getId());
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }

                                    }).show();
                                }
                            });
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    //取消咨询订单
    private void cancelConsult(String orderId) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiOne.JzylcancelConsult("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("订单已取消");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    //删除咨询订单
    private void wzremoveOrder(String orderId) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiOne.JzylremoveOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("订单已删除");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    //退款咨询订单
    private void wzrefundOrder(String orderId) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        ApiOne.JzylrefundOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(JzylInquiryInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("订单已退款");
                    finish();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    //评价订单
    private void addConsultEvaluate(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("orderId", id);
        map.put("preciseId", preciseId);
        map.put("tag", tag);
        map.put("score", stareNumb);
        ApiOne.addPreciseAppraise("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if(bean.getCode() == 0) {
                    MyToast.showToast("评价成功");
                    //更新状态
                    ViewUtils.hide(below_ll);
                    queryPreciseOrderDetail();
                }else{
                    NetCodeUtils.handleCode(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

}
