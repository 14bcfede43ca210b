/*
 * Shows one consultation order in detail and lets the user act on it. initEvent reads the order id
 * and an optional user message from the intent and wires the static listeners. Each onResume sends
 * a detail query whose response fills the doctor header, the message list, the order times, the
 * price, the patient data and the illness pictures. The order status code picks the status label
 * and what the bottom buttons do: pay, cancel, delete or refund. Each of these actions is
 * confirmed in a ShoppingDialog and sent by its own request, which closes the screen on success.
 * An evaluation posted here carries the star value chosen in the radio group, and a successful
 * post re-runs the detail query.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.adapter.evaluate.EvaluateAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.meconsuit.MeInquiryInfoBean;
import cn.com.jalvevex.bean.meconsuit.MessageListBean;
import cn.com.jalvevex.bean.meconsuit.SnapshotDetailBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.InquiryInfoAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InquiryInfoActivity extends BaseActivity {

    /**
     * Filled and shown only in status 16, and only when the snapshot carries a non-empty reject
     * reason; together with refuse_reason_ll it stays as the layout defines it otherwise.
     */
    @BindView(R.id.refuse_reason_tv)
    TextView refuse_reason_tv;
    @BindView(R.id.refuse_reason_ll)
    LinearLayout refuse_reason_ll;
    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;
    @BindView(R.id.but_fb)
    Button but_fb;
    @BindView(R.id.ll_ly)
    LinearLayout ll_ly;
    @BindView(R.id.et_isme)
    EditText et_isme;
    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.job_title)
    TextView job_title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.ord_id_tv)
    TextView ord_id_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.ord_yy_time)
    TextView ord_yy_time;
    @BindView(R.id.ord_ks_time)
    TextView ord_ks_time;
    @BindView(R.id.ord_js_time)
    TextView ord_js_time;
    @BindView(R.id.ord_money_tv)
    TextView ord_money_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.gender_im)
    ImageView gender_im;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    /**
     * Shown in status 19 so the user can write an evaluation, and hidden again as soon as
     * addConsultEvaluate gets code 0 back.
     */
    @BindView(R.id.below_ll)
    LinearLayout below_ll;
    @BindView(R.id.rl_content_all)
    RelativeLayout rl_content_all;

    /**
     * Built once in initEvent over the list field below, so later refreshes only mutate that list
     * and call notifyDataSetChanged.
     */
    private InquiryInfoAdapter mAdapter;
    /**
     * Backing list for mAdapter, which was constructed with this very instance, so it is refilled
     * in place with clear and addAll and never reassigned.
     */
    private List<MessageListBean> list = new ArrayList<>();
    /**
     * Illness picture grid; it receives its layout manager and adapter only when the response
     * carries a non-empty illnessPicture string.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Message list of the consultation, given a vertical LinearLayoutManager in initEvent before
     * any data arrives.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //底部按钮取消关闭
    @BindView(R.id.but_ll)
    LinearLayout but_ll;
    @BindView(R.id.ll_dd)
    LinearLayout ll_dd;
    /**
     * Left action in the bottom row: cancel in status 0, and delete in statuses 10, 18, 20 and 21.
     * In status 15 it becomes refund, and its text is set for every status except 0.
     */
    @BindView(R.id.order_tv_1)
    TextView order_tv_1;
    /**
     * Pay action, wired only in status 0; every other status branch that shows but_ll hides this
     * view first.
     */
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;
    /**
     * Shown only when the response carries a non-empty conclusion, with conclusion_tv holding that
     * text.
     */
    @BindView(R.id.conclusion_ll)
    LinearLayout conclusion_ll;
    @BindView(R.id.conclusion_tv)
    TextView conclusion_tv;
    /**
     * This view and the next three fields form the evaluation card, which is filled only in status
     * 20 when an evaluate object is present.
     */
    @BindView(R.id.head_user)
    ImageView img_user;
    @BindView(R.id.name_user)
    TextView name_user;
    @BindView(R.id.start_tv)
    TextView start_tv_user;
    @BindView(R.id.content)
    TextView content_user;
    @BindView(R.id.time_tv_user)
    TextView time_tv_user;
    /**
     * Receives the consultation type label chosen from the response's consultCode; an unknown code
     * leaves it untouched.
     */
    @BindView(R.id.type_wz)
    TextView type_wz;


    /**
     * Star value sent as "star" by addConsultEvaluate. It starts at 5, so a post made without
     * touching the radio group sends 5, and the radio listener later sets it to 5, 3 or 1.
     */
    private int stareNumb = 5;
    /**
     * Order id from the "IMQUIRY_ID" extra. It is sent as "id" by the detail query and the
     * evaluation post, and it is put into the OrderBean for payment.
     */
    private String id;
    /**
     * Optional text from the "USER_MESSAGE" extra; initData copies it into content_tv, and no
     * response handler overwrites it.
     */
    private String userMessage;
    /**
     * Integer, not int, so it can stay null until the first successful detail response assigns it;
     * the header click checks for null before comparing with 0.
     */
    private Integer doctorId;

    @Override
    public int getContentViewId() {
        // Layout that holds every id bound above.
        return R.layout.activity_imquiry_info;
    }

    @Override
    protected String initTitle() {
        // Screen title, meaning "consultation record detail".
        return "咨询记录详情";
    }

    @Override
    protected void initEvent() {
        // A missing extra yields null here, and that null is then put into the "id" parameter of
        // every request that uses this field.
        id = getIntent().getStringExtra("IMQUIRY_ID");
        userMessage = getIntent().getStringExtra("USER_MESSAGE");
        // The layout manager and adapter are set before the first query, so the response only has
        // to swap the list contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InquiryInfoAdapter(this, list);
        recyclerView.setAdapter(mAdapter);

        //个人主页
        rl_content_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the doctor's home page only after a response has set a non-zero doctor id;
                // before that, or for id 0, taps do nothing.
                if (doctorId != null && doctorId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DOCTOR_ID", doctorId);
                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                }

            }
        });

        //评价选择
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button so that its isChecked state can guard the
                // assignment; checkedId picks the case.
                RadioButton radioButton = findViewById(checkedId);
                // Maps the choice to a star value, for example rb_2 gives stareNumb 3 and rb_3
                // gives 1; an id outside the three cases leaves the previous value.
                switch (checkedId) {
                    case R.id.rb_1://好评
                        if (radioButton.isChecked()) {
                            stareNumb = 5;
                        }
                        break;
                    case R.id.rb_2://中评
                        if (radioButton.isChecked()) {
                            stareNumb = 3;

                        }
                        break;
                    case R.id.rb_3://差评
                        if (radioButton.isChecked()) {
                            stareNumb = 1;
                        }
                        break;

                }
            }
        });

        //发布评论
        but_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed; only a zero-length entry is stopped with a
                // prompt and no request.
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
        // Writes the passed message only when it has text, so a missing extra keeps whatever
        // content_tv shows from the layout.
        if (!TextUtils.isEmpty(userMessage)) {
            content_tv.setText(userMessage);
        }
    }

    @Override
    protected void updateTheme() {
        // The three cards get the same drawable: white fill, white stroke, and a corner value of 8
        // passed to CommonDrawableHelper.
        ViewUtils.setBackground(ll_dd, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 8));
        ViewUtils.setBackground(ll_ly, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 8));
        ViewUtils.setBackground(ll_pj, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 8));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, not just the first one. Returning from
        // PaySettlementActivity or another screen therefore fetches the order again and re-runs
        // the status switch against the new state.
        queryConsultOrderDetail();
    }

    /**
     * Fetches the order by the id field and redraws nearly every view from the response. Views are
     * only written, never reset, so a value drawn by an earlier response stays when a later one
     * lacks it.
     */
    private void queryConsultOrderDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiOne.queryConsultUserOrderDetail("", params, new NetCallback<BaseResponseBean<MeInquiryInfoBean>>() {
            @Override
            public BaseResponseBean<MeInquiryInfoBean> parseNetworkResponse(String response) throws Exception {
                // Gson turns the raw body into a BaseResponseBean whose data is a
                // MeInquiryInfoBean.
                return GsonUtils.GsonToNetObject(response, MeInquiryInfoBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<MeInquiryInfoBean> response) {
                // Only code 0 fills the screen; any other code goes to NetCodeUtils.handleCode,
                // and a null data object is ignored.
                if (response.getCode() == 0) {
                    MeInquiryInfoBean data = response.getData();
                    if (data != null) {
                        // Stored for the header click listener, which reads this field at tap time
                        // rather than capturing the response.
                        doctorId = data.getDoctorId();
                        //医生头像
                        if (!TextUtils.isEmpty(data.getDoctorPicture())) {
                            // A relative picture path is prefixed with NetConstant.IMAGE_HOME_UR
                            // after passing through EditTextUtils.setUrlisOk; an empty path loads
                            // the bundled up_head image instead.
                            String photoPath = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getDoctorPicture());
                            ImageLoader.loadRound(InquiryInfoActivity.this, photoPath, head);
                        } else {
                            ImageLoader.loadRound(InquiryInfoActivity.this, R.mipmap.up_head, head);
                        }

                        if (!TextUtils.isEmpty(data.getDoctorName())) {
                            name.setText(data.getDoctorName());
                        }

                        // Both parts present gives the organization, four spaces, then the title.
                        // If either is empty, only the title is set, even when the title itself is
                        // empty.
                        if (!TextUtils.isEmpty(data.getOrganizationName()) && !TextUtils.isEmpty(data.getDoctorTitle())) {
                            String organiz = data.getOrganizationName() + "    " + data.getDoctorTitle();
                            job_title.setText(organiz);
                        } else {
                            job_title.setText(data.getDoctorTitle());
                        }
                        SnapshotDetailBean snapshotDetail = data.getSnapshotDetail();
                        if (snapshotDetail != null) {
                            List<MessageListBean> messageList = snapshotDetail.getMessageList();
                            // The list is replaced only when the response carries at least one
                            // message, so an empty or missing list keeps the messages already
                            // shown.
                            if (messageList != null && messageList.size() > 0) {
                                list.clear();
                                list.addAll(messageList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        //底部按钮状态
                        int orderStatus = data.getOrderStatus();
                        // Each status sets the label and its color, then decides which buttons in
                        // but_ll appear. Because setOnClickListener replaces the previous
                        // listener, each refresh rebinds the buttons to this response's data. A
                        // status not listed here changes neither the label nor the buttons.
                        switch (orderStatus) {
                            case 0://未付款
                                type.setText("未付款");
                                type.setTextColor(ThemeHelper.getColor(R.color.red));
                                ViewUtils.show(but_ll);
                                // Builds the payment request from the id field and hands it to
                                // PaySettlementActivity as a Serializable "ORDER_BEAN"; onResume
                                // then re-queries when that screen returns.
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderBean orderBean = new OrderBean();
                                        orderBean.setId(id);
                                        orderBean.setOrderType(11);
                                        if (data.getSnapshotDetail() != null && data.getSnapshotDetail().getSnapshot() != null) {
                                            // The snapshot price is divided by 100.00 into a
                                            // double, so a value of 2500 becomes 25.0. Without a
                                            // snapshot the OrderBean keeps its default price.
                                            orderBean.setActualPayPrice(data.getSnapshotDetail().getSnapshot().getUserActualPayPrice() / 100.00);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ORDER_BEAN", orderBean);
                                        toOtherActivity(PaySettlementActivity.class, bundle);
                                    }
                                });
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Cancel asks for confirmation first; only the confirm
                                        // callback sends a request, and cancel or dismiss do
                                        // nothing.
                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("取消咨询订单");
                                        shoppingDialog.setCustomText("是否取消订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        // Uses the id from the response, not the id field,
                                                        // and it is the data object captured when this
                                                        // listener was set.
                                                        cancelConsult(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });
                                break;
                            // Closed order: only the left button remains, relabelled as delete.
                            case 10://交易关闭
                                type.setText("交易关闭");
                                type.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                                ViewUtils.show(but_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setText("删除");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除咨询订单");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        wzremoveOrder(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });
                                break;
                            // Pending order: the left button becomes refund, and confirming sends
                            // wzrefundOrder with the response's id.
                            case 15://待处理
                                type.setText("待处理");
                                type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                                ViewUtils.show(but_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setText("退款");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("退款咨询订单");
                                        shoppingDialog.setCustomText("是否退款该订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        wzrefundOrder(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });

                                break;
                            // Rejected order: no button call is made here, so the button row keeps
                            // whatever state the layout or an earlier refresh left.
                            case 16://医生拒绝订单
                                type.setText("医生拒绝订单");
                                type.setTextColor(ThemeHelper.getColor(R.color.red));

                                // The reason views appear only when the snapshot detail, the
                                // snapshot and a non-empty reject reason are all present.
                                if (data.getSnapshotDetail() != null) {
                                    if (data.getSnapshotDetail().getSnapshot() != null) {
                                        if (!TextUtils.isEmpty(data.getSnapshotDetail().getSnapshot().getRejectReason())) {
                                            refuse_reason_tv.setText(data.getSnapshotDetail().getSnapshot().getRejectReason());
                                            ViewUtils.show(refuse_reason_tv);
                                            ViewUtils.show(refuse_reason_ll);
                                        }
                                    }
                                }

                                break;
                            // In progress: only the label and color change, and the buttons keep
                            // their earlier state.
                            case 17://医生接单
                                type.setText("医生正在处理该订单");
                                type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                                break;
                            // Completed consultation: delete is the only action offered.
                            case 18://咨询订单完成

                                type.setText("咨询订单完成");
                                type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                                ViewUtils.show(but_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setText("删除");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除咨询订单");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        wzremoveOrder(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });
                                break;
                            // Awaiting evaluation: below_ll is shown for writing one. ll_pj
                            // appears only if the response already has an evaluate object.
                            case 19://待评价


                                type.setText("待评价");
                                type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                                if (data.getEvaluate() != null) {
                                    ViewUtils.show(ll_pj);
                                }
                                ViewUtils.show(below_ll);

                                break;
                            // Evaluated order: the card shows the user's name, the evaluation
                            // text, the time, the avatar and the star label, then the delete
                            // action is set up.
                            case 20://订单完成  看评价(已评价)

                                type.setText("订单完成");
                                type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));

                                if (data.getEvaluate() != null) {
                                    ViewUtils.show(ll_pj);
                                    name_user.setText(data.getUserName());
                                    content_user.setText(data.getEvaluate().getContext());
                                    // Only a positive creation time is formatted as "yyyy-MM-dd
                                    // HH:mm:ss"; zero or less clears the time view instead.
                                    if (data.getEvaluate().getCreateTime() > 0) {
                                        String dateToString = EditTextUtils.getDateToString(data.getEvaluate().getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                                        if (!TextUtils.isEmpty(dateToString)) {
                                            time_tv_user.setText(dateToString);
                                        }
                                    } else {
                                        time_tv_user.setText("");
                                    }
                                    if (!TextUtils.isEmpty(data.getUserPicture())) {
                                        String photoPath = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getUserPicture());
                                        ImageLoader.loadRound(InquiryInfoActivity.this, photoPath, img_user);
                                    } else {
                                        ImageLoader.loadRound(InquiryInfoActivity.this, R.mipmap.up_head, img_user);
                                    }

                                    // Star values 5, 3 and 1 match the values the radio group
                                    // sends. Any other value leaves both the icon and the text of
                                    // start_tv_user as they were.
                                    int evaluateStar = data.getEvaluate().getStar();
                                    switch (evaluateStar) {
                                        case 5://好评
                                            start_tv_user.setCompoundDrawables(setImageText(R.mipmap.good_icon), null, null, null);
                                            start_tv_user.setText("好评");
                                            break;
                                        case 3://中评
                                            start_tv_user.setCompoundDrawables(setImageText(R.mipmap.zong_icon), null, null, null);
                                            start_tv_user.setText("中评");
                                            break;
                                        case 1://差评
                                            start_tv_user.setCompoundDrawables(setImageText(R.mipmap.cha_icon), null, null, null);
                                            start_tv_user.setText("差评");
                                            break;
                                    }
                                }


                                // The delete action is set up whether or not an evaluation exists.
                                ViewUtils.show(but_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setText("删除");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除咨询订单");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        wzremoveOrder(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });
                                break;
                            // Auto-refunded after no service: delete is offered, the same as in
                            // statuses 18 and 20.
                            case 21://超时未提供服务,自动退款
                                type.setText("超长时间未提供服务,自动退款");
                                type.setTextColor(ThemeHelper.getColor(R.color.red));

                                ViewUtils.show(but_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setText("删除");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ShoppingDialog shoppingDialog = new ShoppingDialog(InquiryInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除咨询订单");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                    @Override
                                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                                        wzremoveOrder(data.getId());
                                                    }

                                                    @Override
                                                    public void onCancel(View view, ShoppingDialog dialog) {

                                                    }

                                                    @Override
                                                    public void onDismiss(ShoppingDialog dialog) {

                                                    }
                                                }).show();
                                    }
                                });
                                break;
                        }
                        // Codes "twwz" and "lywz" both produce the same label; an empty or unknown
                        // code leaves type_wz unchanged.
                        String consultCode = data.getConsultCode();
                        if (!TextUtils.isEmpty(consultCode)) {
                            switch (consultCode) {

                                case "twwz"://图文
                                    type_wz.setText("留言咨询");
                                    break;
                                case "yywz"://语音
                                    type_wz.setText("语音咨询");
                                    break;
                                case "spwz"://视频
                                    type_wz.setText("视频咨询");
                                    break;
                                case "lywz"://留言
                                    type_wz.setText("留言咨询");
                                    break;
                                case "xxwz"://线下咨询
                                    type_wz.setText("线下咨询");
                                    break;

                            }
                        }


                        //预约时间
                        long reserveTime = data.getReserveTime();
                        // Unlike the start and finish times, the reserve time is formatted without
                        // a positive check. The same string fills both time_tv and ord_yy_time,
                        // each only when it is non-empty.
                        String timeStr = EditTextUtils.getDateToString(reserveTime, "yyyy年MM月dd日 HH时mm分ss秒");
                        if (!TextUtils.isEmpty(timeStr)) {
                            time_tv.setText(timeStr);
                        }
                        //订单编号
                        if (!TextUtils.isEmpty(data.getId())) {
                            ord_id_tv.setText(data.getId());
                        }
                        //预约时间
                        if (!TextUtils.isEmpty(timeStr)) {
                            ord_yy_time.setText(timeStr);
                        }
                        //开始时间
                        long serviceStartTime = data.getServiceStartTime();
                        // A zero or negative start time leaves ord_ks_time as it was, and the
                        // finish time below follows the same rule.
                        if (serviceStartTime > 0) {
                            String startTimeStr = EditTextUtils.getDateToString(serviceStartTime, "yyyy年MM月dd日 HH时mm分ss秒");
                            if (!TextUtils.isEmpty(startTimeStr)) {
                                ord_ks_time.setText(startTimeStr);
                            }
                        }
                        //结束时间
                        long serviceFinishTime = data.getServiceFinishTime();
                        if (serviceFinishTime > 0) {
                            String finishTimeStr = EditTextUtils.getDateToString(serviceFinishTime, "yyyy年MM月dd日 HH时mm分ss秒");
                            if (!TextUtils.isEmpty(finishTimeStr)) {
                                ord_js_time.setText(finishTimeStr);
                            }
                        }
                        //结论
                        String conclusion = data.getConclusion();
                        // The conclusion block is only ever shown, never hidden, so it stays
                        // visible once any response carried a conclusion.
                        if (!TextUtils.isEmpty(conclusion)) {
                            ViewUtils.show(conclusion_ll);
                            conclusion_tv.setText(conclusion);
                        }
                        //费用
                        if (data.getSnapshotDetail() != null && data.getSnapshotDetail().getSnapshot() != null) {
                            // EditTextUtils.getDoubleMoney formats the raw snapshot price and a
                            // yuan sign is prepended; without a snapshot the price view is left as
                            // it was.
                            String userActualPayPrice = EditTextUtils.getDoubleMoney(data.getSnapshotDetail().getSnapshot().getUserActualPayPrice());
                            ord_money_tv.setText("¥" + userActualPayPrice);
                        }

                        //年龄
                        age_tv.setText(data.getAge() + "岁");
                        //性别
                        // 0未知 1男 其他女
                        String gender = data.getGender();
                        // The age is shown with the suffix 岁 just above. For gender, null or "0"
                        // gives unknown, "1" gives male, and any other string, such as "2", gives
                        // female with the woman icon. Unknown and male share the man_nan icon.
                        if (gender == null || gender.equals("0")) {
                            gender_tv.setText("未知");
                            gender_im.setImageResource(R.mipmap.man_nan);
                        } else if (gender.equals("1")) {
                            gender_tv.setText("男");
                            gender_im.setImageResource(R.mipmap.man_nan);
                        } else {
                            gender_tv.setText("女");
                            gender_im.setImageResource(R.mipmap.woman);
                        }
                        //名字
                        name_tv.setText(data.getUserName());

                        // The preview below opens this same list, so the grid positions and the
                        // preview positions line up.
                        List<LocalMedia> selectList = new ArrayList<>();
                        String illnessPicture = data.getIllnessPicture();
                        if (!TextUtils.isEmpty(illnessPicture)) {
                            // Splits the comma-separated paths, for example "a.jpg,b.jpg" into two
                            // LocalMedia entries, each with the image host prefix before the path
                            // that setUrlisOk returns.
                            List<String> lis = Arrays.asList(illnessPicture.split(","));
                            for (int i = 0; i < lis.size(); i++) {
                                LocalMedia media = new LocalMedia();
                                String photoPath = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(lis.get(i));
                                media.setPath(photoPath);
                                selectList.add(media);
                            }

                            // Four columns per row, so six pictures take two rows.
                            GridLayoutManager layoutManager = new GridLayoutManager(InquiryInfoActivity.this, 4);
                            recycler.setLayoutManager(layoutManager);
                            EvaluateAdapter.ImageAdapter imageAdapter = new EvaluateAdapter.ImageAdapter(InquiryInfoActivity.this, selectList);
                            recycler.setAdapter(imageAdapter);
                            // A tap opens PictureSelector's full-screen preview at the tapped
                            // position over all the pictures, with download turned off through
                            // isNotPreviewDownload(true).
                            imageAdapter.setOnItemClickListener(position -> {
                                PictureSelector.create(InquiryInfoActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(-1)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, selectList);
                            });

                        }
                    }
                } else {
                    // Non-zero codes are handed to the shared handler, and the screen is left
                    // unchanged.
                    NetCodeUtils.handleCode(response);
                }

            }

            // A failed request is dropped without feedback; the views keep what the last
            // successful response drew.
            @Override
            public void onError(Call call, Exception e) {

            }
        });

    }

    /**
     * Posts the evaluation text as "context", with the order id and the current stareNumb. The
     * request is sent without the loading indicator that the order actions use.
     */
    private void addConsultEvaluate(String tx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("context", tx);
        params.put("id", id);
        params.put("star", stareNumb);
        ApiOne.addConsultEvaluate("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("评价成功");
                    // Hides the input block, then re-queries so the status switch can redraw the
                    // order with its new evaluation state.
                    ViewUtils.hide(below_ll);
                    queryConsultOrderDetail();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the soft keyboard is hidden when EditTextUtils decides that the
        // touch falls outside the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
     * minimum width and height here; without them the star icon would have no size.
     */
    private Drawable setImageText(int id) {
        //获取资源对象
        Drawable drawable = getResources().getDrawable(id);
        //获取资源文件的宽高
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    //取消
    private void cancelConsult(String id) {
        // Shows the loading state before sending. Both onError and onResponse clear it, and only
        // code 0 closes the screen.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiOne.cancelConsult("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已取消");

                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    //删除
    private void wzremoveOrder(String id) {
        // Same loading and finish pattern as cancelConsult, for deleting the order; the id comes
        // from the response object captured by the dialog listener.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiOne.wzremoveOrder("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已删除");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    //退款
    private void wzrefundOrder(String id) {
        // Same loading and finish pattern, for the refund offered in status 15; on code 0 the
        // screen closes, so no re-query shows the new status here.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiOne.wzrefundOrder("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(InquiryInfoActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("订单已退款");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


}
