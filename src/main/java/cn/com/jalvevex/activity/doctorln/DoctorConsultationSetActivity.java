/*
 * Loads a doctor's consultation settings from the server and lets the doctor edit and save them.
 * On start, initData fetches the stored values and fills the screen, turning integer fen prices
 * into two-decimal amounts. Tapping either time field opens an hour-and-minute picker that writes
 * an HH:mm string into that field. Save checks that every field is filled, converts the amounts
 * back to fen, stores them in this activity's fields and only then calls updateConsultFeeInfo,
 * which reads those fields to build the request.
 */
package cn.com.jalvevex.activity.doctorln;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.doctor.DocSetInfo;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.CashierInputFilter;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.view.SwitchButton;

import com.bigkoo.pickerview.TimePickerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Function: 咨询设置
 */

public class DoctorConsultationSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four price inputs are in yuan with up to two decimals on screen, but are sent as whole
     * fen.
     */
    @BindView(R.id.edit_balance_xx)
    EditText edit_balance_xx;
    @BindView(R.id.edit_balance_ly)
    EditText edit_balance_ly;
    @BindView(R.id.edit_balance_yy)
    EditText edit_balance_yy;
    @BindView(R.id.edit_balance_sp)
    EditText edit_balance_sp;
    @BindView(R.id.edit_serverNum)
    EditText edit_serverNum;
    @BindView(R.id.radio_online)
    SwitchButton radio_online;
    @BindView(R.id.radio_outline)
    SwitchButton radio_outline;
    @BindView(R.id.save_btn)
    Button save_btn;

    /**
     * Bound to the edit_serverTime IDs but used only as tap targets that show the time chosen in
     * the picker.
     */
    @BindView(R.id.edit_serverTime_1)
    TextView textView_serverTime_1;
    @BindView(R.id.edit_serverTime_2)
    TextView textView_serverTime_2;

    /**
     * Prices in fen, set by the save branch of onClick just before the upload reads them.
     */
    private int xx, ly, yy, sp;
    private int serverNum;
    private String serviceTime;
    private String serviceTimeEnd;
    /**
     * Switch states as the server's 0/1 flags: line for online, out for offline consultation.
     */
    private int line;
    private int out;

    @Override
    protected String initTitle() {
        return "咨询设置";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_doctor_set;
    }

    @Override
    protected void initEvent() {
        // One filter array is shared by all four price fields, so a change to it affects every
        // price.
        InputFilter[] filters = {new CashierInputFilter()};
        edit_balance_xx.setFilters(filters);
        edit_balance_ly.setFilters(filters);
        edit_balance_yy.setFilters(filters);
        edit_balance_sp.setFilters(filters);

        textView_serverTime_1.setOnClickListener(this);
        textView_serverTime_2.setOnClickListener(this);
        save_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The fetch is asynchronous; until it answers the fields stay as the layout left them.
        getDocInfo();
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_serverTime_1:
                initTimePicker(textView_serverTime_1);
                break;
            case R.id.edit_serverTime_2:
                initTimePicker(textView_serverTime_2);
                break;

            case R.id.save_btn:
                // Each check stops at the first empty field and shows only that one message;
                // nothing is sent until all pass.
                if (TextUtils.isEmpty(edit_balance_xx.getText().toString())) {
                    MyToast.showToast("请输入线下咨询价格");
                    return;
                }
                if (TextUtils.isEmpty(edit_balance_ly.getText().toString())) {
                    MyToast.showToast("请输入图文咨询价格");
                    return;
                }
                if (TextUtils.isEmpty(edit_balance_yy.getText().toString())) {
                    MyToast.showToast("请输入语音咨询价格");
                    return;
                }
                if (TextUtils.isEmpty(edit_balance_sp.getText().toString())) {
                    MyToast.showToast("请输入视频咨询价格");
                    return;
                }
                if (TextUtils.isEmpty(edit_serverNum.getText().toString())) {
                    MyToast.showToast("请输入每日接诊人数");
                    return;
                }
                // Switch state maps to 1 when on and 0 when off, the same encoding getDocInfo
                // reads back.
                if (radio_online.isChecked()) {
                    line = 1;
                } else {
                    line = 0;
                }

                if (radio_outline.isChecked()) {
                    out = 1;
                } else {
                    out = 0;
                }

                if (TextUtils.isEmpty(textView_serverTime_1.getText().toString())) {
                    MyToast.showToast("请选择接诊开始时间");
                    return;
                }

                if (TextUtils.isEmpty(textView_serverTime_2.getText().toString())) {
                    MyToast.showToast("请选择接诊结束时间");
                    return;
                }

                // Converts yuan text to fen, for example 12.5 becomes 1250.0 and then 1250 below.
                Double xx_dub = Double.valueOf(edit_balance_xx.getText().toString()) * 100;
                Double ly_dub = Double.valueOf(edit_balance_ly.getText().toString()) * 100;
                Double yy_dub = Double.valueOf(edit_balance_yy.getText().toString()) * 100;
                Double sp_dub = Double.valueOf(edit_balance_sp.getText().toString()) * 100;
                // round to whole fen so values like 0.29 are not truncated to 28
                xx = (int) Math.round(xx_dub);
                ly = (int) Math.round(ly_dub);
                yy = (int) Math.round(yy_dub);
                sp = (int) Math.round(sp_dub);

                serverNum = Integer.parseInt(edit_serverNum.getText().toString());
                serviceTime = textView_serverTime_1.getText().toString();
                serviceTimeEnd = textView_serverTime_2.getText().toString();

                // Must come after every field above is assigned, since the request is built only
                // from these fields.
                updateConsultFeeInfo();
                break;

            default:
                break;
        }
    }

    /**
     * Sends all nine settings in one map and shows the loading state until the call ends.
     */
    private void updateConsultFeeInfo() {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageStartPrice", ly);//int 图文咨询起步价(单位：分)
        map.put("offlineActive", out);//int 是否开启线下咨询 0:不开启；1:开启
        map.put("onlineActive", line);//int 是否开启在线咨询 0:不开启；1:开启
        map.put("offlineStartPrice", xx);//int 线下咨询起步价(单位：分)
        map.put("totalNumber", serverNum);//int 每天可接诊总人数
        map.put("videoStartPrice", sp);//int 视频咨询起步价(单位：分)
        map.put("voiceStartPrice", yy);//int 语音咨询起步价(单位：分)
        map.put("beginTimeStr", serviceTime);//string 接诊开始时间
        map.put("endTimeStr", serviceTimeEnd);//string 接诊结束时间
        ApiDoc.updateConsultFeeInfo("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The loading state is cleared on failure as well, so the screen does not stay
                // blocked.
                RefrushUtil.setLoading(DoctorConsultationSetActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(DoctorConsultationSetActivity.this, false);
                // A code of 0 means the save succeeded; any other code is handled by the shared
                // handler.
                if (response.getCode() == 0) {
                    MyToast.showToast("保存成功");
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Shows a picker that writes the chosen time into whichever field is passed in, despite the
     * parameter's name.
     */
    private void initTimePicker(TextView textView_serverTime_1) {
        Calendar mCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 here is January and 11 below is December.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // Only the hour and minute columns are turned on, and the initial selection is the current
        // time.
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
            textView_serverTime_1.setText(getTimes(date));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel(" ", " ", " ", ":", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(35)
                .setDate(mCalendar)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Fills the form from the server's stored settings; on error nothing is filled, so the save
     * checks still require the user to type every value.
     */
    private void getDocInfo() {
        ApiDoc.getDoctorConsultFeeInfo("", new NetCallback<BaseResponseBean<DocSetInfo>>() {

            @Override
            public BaseResponseBean<DocSetInfo> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, DocSetInfo.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<DocSetInfo> response) {
                if (response.getCode() == 0) {
                    DocSetInfo docInfo = response.getData();

                    // With "#.00", 1250 fen gives "12.50", but 5 fen gives ".05" with no leading
                    // zero; Double.valueOf still parses that on save.
                    DecimalFormat df = new DecimalFormat("#.00");
                    if (docInfo != null) {
                        Double mxx = Double.valueOf(docInfo.getOfflineStartPrice()) / 100;
                        Double mly = Double.valueOf(docInfo.getMessageStartPrice()) / 100;
                        Double myy = Double.valueOf(docInfo.getVoiceStartPrice()) / 100;
                        Double msp = Double.valueOf(docInfo.getVideoStartPrice()) / 100;
                        edit_balance_xx.setText(df.format(mxx));
                        edit_balance_ly.setText(df.format(mly));
                        edit_balance_yy.setText(df.format(myy));
                        edit_balance_sp.setText(df.format(msp));
                        // The daily limit is shown as plain integer text.
                        edit_serverNum.setText(docInfo.getTotalNumber() + "");
                        textView_serverTime_1.setText(docInfo.getBeginTimeStr());
                        textView_serverTime_2.setText(docInfo.getEndTimeStr());
                        // Only 1 turns a switch on; any other value leaves it off.
                        if (docInfo.getOnlineActive() == 1) {
                            radio_online.setChecked(true);
                        } else {
                            radio_online.setChecked(false);
                        }
                        if (docInfo.getOfflineActive() == 1) {
                            radio_outline.setChecked(true);
                        } else {
                            radio_outline.setChecked(false);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    //输出结果：09:24
    private String getTimes(Date date) {
        // HH is the 24-hour clock, so 2:05 in the afternoon becomes "14:05", the form sent as
        // beginTimeStr and endTimeStr.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }
}
