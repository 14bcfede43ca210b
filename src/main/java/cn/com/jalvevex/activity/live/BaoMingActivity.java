/*
 * Shows a sign-up form for the meeting whose id arrives in the intent, prefills it, checks it and
 * submits the registration, which can then start a WeChat or Alipay payment. initData reads the id
 * and calls getMeetingDetail. That fills the title, price, address and time and starts the balance
 * lookup, then calls getLastAdmitInfo to prefill the form from the user's last sign-up. The fields
 * gender and payType are shared state written by the picker, the prefill and the radio group and
 * read by admit. After a successful admit, payType picks the payment client, and a confirmed
 * payment or a reply with no payment data closes the screen.
 */
package cn.com.jalvevex.activity.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.Paybean;
import cn.com.jalvevex.bean.live.LiveInfoBean;
import cn.com.jalvevex.bean.live.UserMeetingInfoDto;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 报名
 */
public class BaoMingActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.age_select_et)
    EditText age_select_tv; //年龄

    @BindView(R.id.sex_select_tv)
    TextView sex_select_tv; //性别

    @BindView(R.id.name_et)
    EditText name_et;//名字

    @BindView(R.id.phone_et)
    EditText phone_et;//手机号

    @BindView(R.id.work_et)
    EditText work_et;//单位

    @BindView(R.id.go_pay_tv)
    TextView go_pay_tv;//支付

    @BindView(R.id.address_tv)
    TextView address_tv;//地点

    @BindView(R.id.time_tv)
    TextView time_tv;//时间

    @BindView(R.id.money_tv)
    TextView money_tv;//活动金额

    @BindView(R.id.maney_yue)
    TextView maney_yue;//账户金额

    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.tv_view)
    TextView tv_view;//余额不足提示

    @BindView(R.id.address_ll)
    LinearLayout address_ll;//地点布局

    /**
     * Rebuilt each time the sex picker opens; its custom finish and cancel buttons refer back to
     * this field.
     */
    private OptionsPickerView pvCustomOptions; //弹出框布局

    /**
     * Indexes match the gender codes 0, 1 and 2 used by the server and by the gender field.
     */
    private String[] sexList = new String[]{
            "未知","男", "女"
    };
    /**
     * Same three labels in the same order as sexList, so a picker index can be used directly as a
     * gender code.
     */
    private String sex = "未知,男,女";
    /**
     * Meeting id read from the intent; it is sent both to the detail lookup and to admit.
     */
    private int id;

    private int gender = 0;//0:未知 1：男 2：女
    /**
     * 0 is WeChat, 1 is Alipay, 2 is account balance; it stays 0 until the radio group reports
     * another checked button.
     */
    private int payType = 0 ;

    @Override
    protected String initTitle() {
        return "填写报名资料";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bao_ming;
    }

    @Override
    protected void initEvent() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取用户选中的RadioButton
                RadioButton checkedRadio = (RadioButton) BaoMingActivity.this.findViewById(checkedId);

                switch (checkedId) {
                    case R.id.main_radiobutton_wx:
                        // The isChecked guard keeps payType tied to the button that is now
                        // selected, using that button's id.
                        if (checkedRadio.isChecked()) {
                            payType = 0;
                        }
                        break;
                    case R.id.main_radiobutton_zfb:
                        if (checkedRadio.isChecked()) {
                            payType = 1;
                        }
                        break;
                    case R.id.main_radiobutton_yue:
                        if (checkedRadio.isChecked()) {
                            payType = 2;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        sex_select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splitting gives a list with the entries in the order of sexList, so the chosen
                // position becomes the gender code.
                initCustomOptionPicker(sex_select_tv, Arrays.asList(sex.split(",")));
            }
        });

        go_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String nameString = name_et.getText().toString();
                // This local shadows the sex field and holds the displayed label, used only to
                // check that a sex was chosen.
                String sex = sex_select_tv.getText().toString();
                String ageString = age_select_tv.getText().toString();
                String phoneString = phone_et.getText().toString();
                String workString = work_et.getText().toString();
                // Checks run in the order name, sex, age, phone; the first failure shows a toast
                // and stops. Work unit is never checked.
                if(TextUtils.isEmpty(nameString)){
                    MyToast.showToast("请填写姓名");
                    return;
                }
                if(TextUtils.isEmpty(sex)){
                    MyToast.showToast("请选择性别");
                    return;
                }
                if(TextUtils.isEmpty(ageString)){
                    MyToast.showToast("请输入年龄");
                    return;
                }
                // Age text that is not a decimal int, or a value above 200, is rejected.
                int age;
                try {
                    age = Integer.parseInt(ageString);
                } catch (NumberFormatException e) {
                    // Mapping a parse failure to the largest int sends bad text through the same
                    // over-200 rejection below.
                    age = Integer.MAX_VALUE;
                }
                if(age > 200){
                    MyToast.showToast("请输入真实年龄");
                    return;
                }
                if(TextUtils.isEmpty(phoneString)){
                    MyToast.showToast("请填写手机号");
                    return;
                }

                // A balance payment asks for confirmation first; only onConfirm submits, while
                // cancel and dismiss leave the form as it is.
                if(payType == 2){
                    ShoppingDialog dialog = new ShoppingDialog(BaoMingActivity.this);
                    dialog.setCustomTopText("提示");
                    dialog.setCustomText("是否使用E德币支付");
                    dialog.setConfirmText("去支付");
                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                @Override
                                public void onConfirm(View view, ShoppingDialog dialog) {
                                    admit(nameString,ageString,phoneString,workString);
                                }

                                @Override
                                public void onCancel(View view, ShoppingDialog dialog) {

                                }

                                @Override
                                public void onDismiss(ShoppingDialog dialog) {

                                }
                            })
                            .show();
                }else{
                    // WeChat and Alipay submit at once, because their own payment screens follow.
                    admit(nameString,ageString,phoneString,workString);
                }



            }
        });
    }

    @Override
    protected void initData() {

        // A missing extra gives id 0, which is still sent to the detail request.
        id = getIntent().getIntExtra("BAO_MING_ID",0);


        // The prefill from the last sign-up is started from inside this request's callbacks, so it
        // always runs after the detail result.
        getMeetingDetail();

    }


    /**
     * 最近报名信息
     */
    private void getLastAdmitInfo(){

        ApiOne.getLastAdmitInfo("", new NetCallback<BaseResponseBean<UserMeetingInfoDto>>() {
            @Override
            public BaseResponseBean<UserMeetingInfoDto> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, UserMeetingInfoDto.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<UserMeetingInfoDto> response) {
                // A non-zero code is ignored here without handling, so the form simply stays
                // empty.
                if(response.getCode() == 0){
                    UserMeetingInfoDto meetingInfoDto = response.getData();
                    if(meetingInfoDto != null){
                        name_et.setText(meetingInfoDto.getName());

                        // Only a code within 0..2 updates gender and the label; any other value
                        // leaves both unchanged.
                        if(meetingInfoDto.getGender() >= 0 && meetingInfoDto.getGender() < sexList.length){
                            gender = meetingInfoDto.getGender();
                            sex_select_tv.setText(sexList[meetingInfoDto.getGender()]);
                        }

                        age_select_tv.setText(""+meetingInfoDto.getAge());
                        phone_et.setText(meetingInfoDto.getTelephone());
                        work_et.setText(meetingInfoDto.getWorkUnit());

                    }
                }
            }
        });


    }


    /**
     * 根据id查询会议详情
     */
    private void getMeetingDetail() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);

        ApiOne.getMeetingDetail("", map, new NetCallback<BaseResponseBean<LiveInfoBean>>() {
            @Override
            public BaseResponseBean<LiveInfoBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed detail request still triggers the prefill, so the form is filled even
                // without meeting data.
                getLastAdmitInfo();
            }

            @Override
            public void onResponse(BaseResponseBean<LiveInfoBean> response) {
                if(response.getCode() == 0){
                    LiveInfoBean liveInfoBean =  response.getData();

                    if(liveInfoBean != null){


                        // The balance check needs the meeting price, so it is started only once a
                        // detail payload exists.
                        getUserIntegral(liveInfoBean.getAdmitPrice());//获取用户账户余额

                        money_tv.setText(EditTextUtils.getDoubleMoney(liveInfoBean.getAdmitPrice()));
                        title_tv.setText(liveInfoBean.getName());

                        // An empty address hides the whole address row instead of showing a blank
                        // value.
                        if(TextUtils.isEmpty(liveInfoBean.getDetailAddress())){
                            ViewUtils.hide(address_ll);
                        }else{
                            address_tv.setText(liveInfoBean.getDetailAddress());
                        }

                        time_tv.setText(
                                EditTextUtils.getDateToString
                                        (liveInfoBean.getAdmitStartTimeStamp(), "yyyy-MM-dd HH:mm")+
                                        " 至 "+EditTextUtils.getDateToString
                                        (liveInfoBean.getAdmitEndTimeStamp(), "yyyy-MM-dd HH:mm")

                        );

                        // The listener keeps this liveInfoBean, so later taps use the detail from
                        // this response.
                        address_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String mAddress = liveInfoBean.getDetailAddress();
                                String name = liveInfoBean.getName();
                                String org_name = liveInfoBean.getSponsor();
                                Bundle bundle =new Bundle();
                                // Opens the map only when both coordinates are present and greater
                                // than zero; in any other case the tap does nothing.
                                if(TextUtils.isEmpty(liveInfoBean.getLatitude())){
                                    return;
                                }
                                if(TextUtils.isEmpty(liveInfoBean.getLongitude())){
                                    return;
                                }
                                if(Double.parseDouble(liveInfoBean.getLatitude()) <= 0){
                                    return;
                                }
                                if(Double.parseDouble(liveInfoBean.getLongitude()) <= 0){
                                    return;
                                }

                                // Latitude goes under the key latx and longitude under laty for
                                // LocalMapActivity.
                                bundle.putDouble("latx",Double.parseDouble(liveInfoBean.getLatitude()));
                                bundle.putDouble("laty",Double.parseDouble(liveInfoBean.getLongitude()));
                                bundle.putString("mAddress", mAddress);
                                bundle.putString("org_name", org_name);
                                bundle.putString("name", name);
                                toOtherActivity(LocalMapActivity.class, bundle);

                            }
                        });


                    }

                }else{
                    NetCodeUtils.handleCode(response);

                }
                // Runs after both success and error codes, so the prefill request always follows
                // the detail reply.
                getLastAdmitInfo();
            }
        });
    }


    /**
     * 获取用户账户余额
     */
    private void getUserIntegral(Integer admitPrice) {

        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            // On failure the balance text and the shortage hint keep their layout defaults.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap hashMap = response.getData();
                    // Amounts come in hundredths; for example a price of 1500 gives 15.0, and a
                    // cash value of 1200 gives 12.0, which is less, so the shortage hint is shown.
                    double currentMoney = admitPrice / 100.0;
                    if (hashMap != null) {
                        // The cash entry is cast to Double, so the parsed map must hold it as a
                        // floating-point number.
                        double cash = (Double) hashMap.get("cash") / 100.0;
                        maney_yue.setText(""+cash);
                        // The hint is only ever shown here, never hidden again, and the balance
                        // itself is shown whether or not it is enough.
                        if (currentMoney > cash){
                            ViewUtils.show(tv_view);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });


    }



    /**
     * Builds a picker with a custom layout over the given labels and shows it; a selection writes
     * both the label text and the gender field.
     */
    private void initCustomOptionPicker(TextView textView, List<String> zhiyeList) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(zhiyeList.get(options1));
                // The selected position is used as the gender code, which holds because the list
                // keeps the order of sexList.
                gender = options1;

            }
        })
                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to onOptionsSelect, so it
                                // must run before dismiss closes the picker.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so the
                                // label and gender keep their earlier values.
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })

                .build();


        pvCustomOptions.setPicker(zhiyeList);//添加数据源
        pvCustomOptions.show();


    }



    /**
     * 去报名
     */
    private void admit(String nameString,String ageString,String phoneString,String workString) {
        HashMap<String,Object> map = new HashMap<>();
        // Age is sent as the text the user typed, not the parsed number, while gender and payType
        // come from the shared fields.
        map.put("age",ageString);
        map.put("gender",gender);
        map.put("id",id);
        map.put("name",nameString);
        map.put("payType",payType);
        map.put("telephone",phoneString);
        map.put("workUnit",workString);

        // The loading state is turned on here and turned off in both the error and the response
        // callback.
        RefrushUtil.setLoading(BaoMingActivity.this,true);

        ApiOne.admit("", map, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(BaoMingActivity.this,false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(BaoMingActivity.this,false);
                if(response.getCode() == 0){
                    // A success with no payload is taken as already paid, so it shows success and
                    // closes the screen.
                    if(response.getData() != null){
                        // Only codes 0 and 1 start a payment client; for balance payment a payload
                        // leads to no further step here.
                        switch (payType){
                            case 0:
                                wxpay(response.getData());
                                break;
                            case 1:
                                // Alipay needs only the order string, which the server sends in
                                // the payUrl field.
                                alipay(response.getData().getPayUrl());
                                break;
                        }
                    }else{
                        MyToast.showToast("支付成功");
                        finish();
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }

    /**
     * 微信支付
     */
    private void wxpay(Paybean data) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        // Copies the server-issued order and signature fields into the WeChat request unchanged.
        info.setTimestamp(data.getTimestamp());
        info.setSign(data.getSign());
        info.setPrepayId(data.getPrepayid());
        info.setPartnerid(data.getPartnerid());
        info.setAppid(data.getAppid());
        info.setNonceStr(data.getNoncestr());
        info.setPackageValue(data.getPackage());
        EasyPay.pay(wxPay, BaoMingActivity.this, info, new IPayCallback() {
            @Override
            public void success() {
                MyToast.showToast("支付成功");
                // Only a confirmed payment closes the screen; failure and cancel leave the form
                // open for another try.
                finish();
            }

            @Override
            public void failed(int code, String msg) {
                MyToast.showToast("支付失败");
            }

            @Override
            public void cancel() {
                MyToast.showToast("支付取消");
            }
        });
    }


    /**
     * 支付宝支付
     */
    private void alipay(String data) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();
        info.setOrderInfo(data);
        EasyPay.pay(aliPay, BaoMingActivity.this, info, new IPayCallback() {

            @Override
            public void success() {
                MyToast.showToast("支付成功");
                // As with WeChat, only success finishes the activity; the other outcomes just show
                // a toast.
                finish();
            }

            @Override
            public void failed(int code, String msg) {
                MyToast.showToast("支付失败");
            }

            @Override
            public void cancel() {
                MyToast.showToast("支付取消");
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so the keyboard is hidden once per gesture, as
        // decided by EditTextUtils for the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //判断是否需要隐藏软键盘
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(BaoMingActivity.this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void updateTheme() {

    }
}
