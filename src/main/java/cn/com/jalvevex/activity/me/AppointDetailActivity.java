/*
 * Loads and shows one consult order. initData reads the order number from the launching intent
 * and, only when it is non-empty, getOrderDetail sends it as the "id" parameter through
 * ApiOne.queryConsultOrderDetail. The callback parses the JSON into a BaseResponseBean of
 * MeInquiryInfoBean. On code 0 it fills the views bound by AppointDetailActivity_ViewBinding:
 * header and avatar, consult type, status label and color, the evaluation panel for status 20, the
 * formatted dates, and one inflated row per snapshot message. Any other code shows the response
 * message as a toast. Both the response and error paths undo the loading state set before the
 * request.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.meconsuit.EvaluateUseBean;
import cn.com.jalvevex.bean.meconsuit.MeInquiryInfoBean;
import cn.com.jalvevex.bean.meconsuit.MessageListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.HashMap;

import okhttp3.Call;

/*
* 咨询详情
* */
public class AppointDetailActivity extends BaseActivity {

    @BindView(R.id.head_img)    ImageView head_img;
    @BindView(R.id.name_appoint)    TextView name_appoint;
    @BindView(R.id.status)    TextView status;
    @BindView(R.id.appoint_type)    TextView appoint_type;
    @BindView(R.id.appoint_time)    TextView appoint_time;
    @BindView(R.id.remarks)    TextView remarks;
    @BindView(R.id.ord_No)    TextView ord_No;
    @BindView(R.id.yuyue_time)    TextView yuyue_time;
    @BindView(R.id.service_start_time)    TextView service_start_time;
    @BindView(R.id.service_end_time)    TextView service_end_time;
    @BindView(R.id.ly_content)    LinearLayout ly_content;
    /**
     * ll_pj holds the evaluation panel; this class shows it only for order status 20 with a
     * non-null evaluation and never hides it again.
     */
    @BindView(R.id.ll_pj)    LinearLayout ll_pj;
    @BindView(R.id.head_user)    ImageView head_user;
    @BindView(R.id.name_user)    TextView name_user;
    @BindView(R.id.start_tv)    TextView start_tv;
    @BindView(R.id.content)    TextView content;
    @BindView(R.id.time_tv_user)    TextView time_tv_user;
    @BindView(R.id.conclusion_tv)    TextView conclusion_tv;

    @Override
    protected String initTitle() {
        return "咨询详情";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_appoint_detail;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The order number comes from the "order_no" string extra; a missing or empty extra sends
        // no request and leaves every view at its layout default.
        String orderNo = getIntent().getStringExtra("order_no");
        if (!TextUtils.isEmpty(orderNo))
            getOrderDetail(orderNo);
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Passes true to RefrushUtil.setLoading before the request, and every callback path passes
     * false again, so the loading state is always undone whether the call fails or returns.
     */
    private void getOrderDetail(String orderNo) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderNo);
        ApiOne.queryConsultOrderDetail("", params, new NetCallback<BaseResponseBean<MeInquiryInfoBean>>() {
            @Override
            public BaseResponseBean<MeInquiryInfoBean> parseNetworkResponse(String response) throws Exception {
                // GsonUtils.GsonToNetObject turns the raw body into the response wrapper with its
                // data typed as MeInquiryInfoBean; the signature lets parsing throw.
                return GsonUtils.GsonToNetObject(response, MeInquiryInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request only undoes the loading state; no message is shown and the
                // views keep whatever they held before.
                RefrushUtil.setLoading(AppointDetailActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<MeInquiryInfoBean> response) {
                RefrushUtil.setLoading(AppointDetailActivity.this, false);
                // Only code 0 fills the views; any other code skips all of them and toasts getMsg
                // instead.
                if (response.getCode() == 0) {
                    MeInquiryInfoBean data = response.getData();
                    // The conclusion is written only when non-empty, so an empty one leaves the
                    // layout's text in place.
                    if (!TextUtils.isEmpty(data.getConclusion()))
                        conclusion_tv.setText(data.getConclusion());
                    if (!TextUtils.isEmpty(data.getUserPicture())) {
                        // The picture path goes through setUrlisOk and is appended to
                        // NetConstant.IMAGE_HOME_UR; with no picture the bundled up_head image is
                        // loaded round instead.
                        String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getUserPicture());
                        ImageLoader.loadRound(AppointDetailActivity.this, imageUrl, head_img);
                    } else
                        ImageLoader.loadRound(AppointDetailActivity.this, R.mipmap.up_head, head_img);

                    name_appoint.setText(data.getUserName() + "的咨询订单");
                    // Maps the consult code to a type label: spwz to 视频咨询, yywz to 语音咨询, lywz to
                    // 留言咨询, xxwz to 线下咨询; an unmatched code leaves appoint_type unchanged.
                    switch (data.getConsultCode()) {
                        case "spwz":
                            appoint_type.setText("视频咨询");
                            break;
                        case "yywz":
                            appoint_type.setText("语音咨询");
                            break;
                        case "lywz":
                            appoint_type.setText("留言咨询");
                            break;
                        case "xxwz":
                            appoint_type.setText("线下咨询");
                            break;
                    }

                    // Status codes 0 and 15 to 20 each set a label and color: red for 0 and 16,
                    // color_4EC332 for 15 and 17, grey_999999 for 18, 19 and 20; any other code
                    // leaves the status view untouched.
                    switch (data.getOrderStatus()) {
                        case 0:
                            status.setText("未知状态");
                            status.setTextColor(ThemeHelper.getColor(R.color.red));
                            break;
                        case 15:
                            status.setText("待处理");
                            status.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                            break;
                        case 16:
                            status.setText("医生拒绝订单");
                            status.setTextColor(ThemeHelper.getColor(R.color.red));
                            break;
                        case 17:
                            status.setText("医生正在处理该订单");
                            status.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                            break;
                        case 18:
                            status.setText("咨询订单完成");
                            status.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            break;
                        case 19:
                            status.setText("待评价");
                            status.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            break;
                        case 20:
                            status.setText("订单完成");
                            status.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                            // Only this status fills the evaluation panel with the user name,
                            // text, time, avatar and rating, and only when an evaluation object is
                            // present.
                            EvaluateUseBean evaluate = data.getEvaluate();
                            if (evaluate != null) {
                                ViewUtils.show(ll_pj);
                                name_user.setText(data.getUserName());
                                content.setText(evaluate.getContext());
                                // A positive create time is formatted as yyyy-MM-dd HH:mm:ss and
                                // written only if the result is non-empty; zero or a negative
                                // value clears the time text.
                                if (evaluate.getCreateTime() > 0) {
                                    String creatTime = EditTextUtils.getDateToString(evaluate.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                                    if (!TextUtils.isEmpty(creatTime)) {
                                        time_tv_user.setText(creatTime);
                                    }
                                } else
                                  time_tv_user.setText("");

                                // Same avatar rule as the header image, applied to the evaluation
                                // panel's head_user view.
                                if (!TextUtils.isEmpty(data.getUserPicture())) {
                                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getUserPicture());
                                    ImageLoader.loadRound(AppointDetailActivity.this, imageUrl, head_user);
                                } else
                                    ImageLoader.loadRound(AppointDetailActivity.this, R.mipmap.up_head, head_user);

                                // Star values 1, 3 and 5 set 差评, 中评 or 好评 with the matching left
                                // icon; any other value keeps start_tv as laid out.
                                switch (data.getEvaluate().getStar()) {
                                    case 1:
                                        start_tv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.cha_icon), null, null, null);
                                        start_tv.setText("差评");
                                        break;
                                    case 3:
                                        start_tv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.zong_icon), null, null, null);
                                        start_tv.setText("中评");
                                        break;
                                    case 5:
                                        start_tv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.good_icon), null, null, null);
                                        start_tv.setText("好评");
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // The reserve time is formatted once as a date without time of day and reused
                    // for appoint_time and the prefixed yuyue_time line, so both always show the
                    // same date.
                    String reserveTime = EditTextUtils.getDateToString(data.getReserveTime(), "yyyy年MM月dd日");
                    appoint_time.setText(reserveTime);
                    ord_No.setText("订单编号：" + data.getId());
                    yuyue_time.setText("预约时间：" + reserveTime);

                    // Start and finish times use the same date-only pattern, so two times on one
                    // day show identical dates.
                    String startTime = EditTextUtils.getDateToString(data.getServiceStartTime(), "yyyy年MM月dd日");
                    service_start_time.setText("开始时间：" + startTime);
                    String endTime = EditTextUtils.getDateToString(data.getServiceFinishTime(), "yyyy年MM月dd日");
                    service_end_time.setText("结束时间：" + endTime);

                    // Each message becomes one row inflated from ly_layout with no parent and
                    // appended to ly_content before its texts are set, so a null entry still adds
                    // an empty row.
                    if (data.getSnapshotDetail() != null) {
                        for (MessageListBean listBean : data.getSnapshotDetail().getMessageList()) {
                            View view = LayoutInflater.from(AppointDetailActivity.this).inflate(R.layout.ly_layout, null);
                            TextView ly_role = view.findViewById(R.id.ly_role);
                            TextView ly_content_item = view.findViewById(R.id.ly_content_item);
                            ImageView ly_image = view.findViewById(R.id.ly_image);
                            TextView relay_time = view.findViewById(R.id.relay_time);
                            ly_content.addView(view);
                            if (listBean != null) {
                                // Producer type d labels the row as a doctor reply and u as the
                                // user; other values keep the layout's role text.
                                switch (listBean.getProducerType()) {
                                    case "d":
                                        ly_role.setText("医生回复:");
                                        break;
                                    case "u":
                                        ly_role.setText("用户:");
                                        break;
                                }
                                // Type p treats the context as an image path loaded into ly_image,
                                // and t writes it as text into ly_content_item, so each row fills
                                // at most one of the two; other types fill neither.
                                switch (listBean.getMessageType()) {
                                    case "p":
                                        if (!TextUtils.isEmpty(listBean.getContext())) {
                                            String relayImage = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(listBean.getContext());
                                            ImageLoader.loadFillet20(AppointDetailActivity.this, relayImage, ly_image);
                                        }
                                        break;
                                    case "t":
                                        if (!TextUtils.isEmpty(listBean.getContext()))
                                            ly_content_item.setText(listBean.getContext());
                                        break;
                                }
                                // The reply time is written only when non-empty, otherwise
                                // relay_time keeps its layout text.
                                if (!TextUtils.isEmpty(listBean.getTimeString())) {
                                    relay_time.setText(listBean.getTimeString());
                                }
                            }
                        }
                    }
                } else
                    MyToast.showToast(response.getMsg());
            }
        });
    }
}
