/*
 * Displays one offline order's patient, doctor, pricing, refund and physiotherapy-usage details,
 * fetched from the server by the order id passed in the launching intent. initEvent reads the id
 * and wires the usage-record button, and onResume calls queryDetail on every resume so the page
 * reloads whenever the user returns to it. queryDetail parses the reply and, when it gets success
 * code 0 with data present, hands the data to updateUi, which fills the text views and decides
 * which optional sections to show. For physio orders, updatePhysioResidueData then fills and sizes
 * the remaining-usage table.
 */
package offline.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.enumation.PayStatusEnum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.DateTimeUtils;
import cn.com.jalvevex.utils.DisplayUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PriceUtils;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.ViewUtils;

import com.bin.david.form.core.SmartTable;

import java.util.HashMap;
import java.util.List;

import offline.bean.DetailUserOrderResp;
import offline.bean.OrderResidueSmartTableBean;
import offline.bean.PatientSnapDto;
import offline.bean.PhysioOrderSnapshotDto;
import offline.enumation.OfflineOrderTypeEnum;
import offline.enumation.OfflineRefundStatusEnum;
import offline.utils.OfflineResidueUtils;

import okhttp3.Call;

/**
 * 线下订单详情页
 */
public class OfflineOrderDetailActivity extends BaseActivity {
    @BindView(R.id.patient_name)
    TextView patient_name;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.order_statu_tv)
    TextView orderStatu;
    @BindView(R.id.order_type_tv)
    TextView order_type_tv;
    @BindView(R.id.medical_name)
    TextView medical_name;
    @BindView(R.id.doctor_name)
    TextView doctor_name;
    @BindView(R.id.patient_introduce)
    TextView patient_introduce;
    @BindView(R.id.diagnose_result)
    TextView diagnose_result;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.refund_info_ll)
    LinearLayout refund_info_ll;
    @BindView(R.id.refund_status_tv)
    TextView refund_status_tv;
    @BindView(R.id.refund_price)
    TextView refund_price;
    @BindView(R.id.create_order_time)
    TextView orderCreateTime;
    @BindView(R.id.ll_physio_info)
    LinearLayout ll_physio_info;
    @BindView(R.id.ll_physio_residue)
    LinearLayout ll_physio_residue;
    @BindView(R.id.smart_table_residue)
    SmartTable<OrderResidueSmartTableBean> smart_table_residue;
    @BindView(R.id.btn_physio_record)
    TextView btn_physio_record;


    /**
     * Read from the intent extra "orderId" in initEvent, sent as the "id" request parameter, and
     * forwarded to the usage-record page.
     */
    private String orderId;
    private DetailUserOrderResp orderDetail = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_offline_order_detail;
    }

    @Override
    protected String initTitle() {
        return "线下订单详情";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        Intent itn = getIntent();
        if (itn != null) {
            orderId = itn.getStringExtra("orderId");
        }
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.getInstance().showToast("未传入订单id参数");
            finish();
        }
        btn_physio_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same id under the "orderId" key, which
                // OfflinePhysioOrderRecordActivity reads in its own initEvent.
                Bundle itn = new Bundle();
                itn.putString("orderId", orderId);
                toOtherActivity(OfflinePhysioOrderRecordActivity.class, itn);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than once at start means every return to this page, such as coming
        // back from the usage-record page, reloads the order.
        queryDetail();
    }

    @Override
    protected void updateTheme() {

    }


    /**
     * 查詢線下詳情
     */
    private void queryDetail() {
        HashMap<String, Object> parmarm = new HashMap<>();
        parmarm.put("id", orderId);
        ApiOne.queryOfflineOrderDetail("", parmarm, new NetCallback<BaseResponseBean<DetailUserOrderResp>>() {
            @Override
            public BaseResponseBean<DetailUserOrderResp> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, DetailUserOrderResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.d("queryOfflineOrderDetail", String.valueOf(e.getLocalizedMessage()));
                ToastUtil.getInstance().showToast("请求订单详情出错");
            }

            @Override
            public void onResponse(BaseResponseBean<DetailUserOrderResp> response) {
                // Code 0 counts as success; any other code goes to NetCodeUtils.handleCode, and a
                // success with null data leaves the page unchanged.
                if (response.getCode() == 0) {
                    DetailUserOrderResp details = response.getData();
                    Log.d("queryOfflineOrderDetail", String.valueOf(details));
                    if (details != null) {
                        // An exception thrown while filling the views is printed and swallowed, so
                        // the views set before the failure keep their new values.
                        try {
                            updateUi(details);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 更新页面
     *
     * @param details
     */
    private void updateUi(DetailUserOrderResp details) {
        if (!TextUtils.isEmpty(details.getMedicalName())) {
            medical_name.setText(details.getMedicalName());
        }
        // The name falls back in order to the snapshot's patient name, then the order's own
        // patientName, then an empty string; e.g. a snapshot with a null name and an order name of
        // "A" shows "A".
        String patientName = "";
        if(details.getSnapshot()!=null && details.getSnapshot().getPatientInfo()!=null){
            PatientSnapDto patientDto = details.getSnapshot().getPatientInfo();
            patientName = patientDto.getPatientName();
            // The gender text maps 0 to unknown, 1 to male and any other value to female, with six
            // spaces before it and six before the age.
            String patientAge = "      "+(patientDto.getGender() == 0 ? "未知" : patientDto.getGender() == 1 ? "男" : "女") + "      " + patientDto.getAge();
            // The icon uses a separate test: only 2 gets the woman icon, and every other value,
            // including 0, gets man_nan.
            int drawableMan = patientDto.getGender() == 2 ? R.mipmap.woman : R.mipmap.man_nan;
            Drawable drawableNan = getResources().getDrawable(drawableMan);
            // setCompoundDrawables expects drawables whose bounds are already set, so the bounds
            // are set to the drawable's minimum size first.
            drawableNan.setBounds(0, 0, drawableNan.getMinimumWidth(), drawableNan.getMinimumHeight());
            gender.setCompoundDrawables(drawableNan, null, null, null);
            gender.setText(patientAge);
            phone_number.setText("" + patientDto.getTelephoneNumber());
        }
        if(TextUtils.isEmpty(patientName)){
            patientName = details.getPatientName();
        }
        if(TextUtils.isEmpty(patientName)){
            patientName = "";
        }
        patient_name.setText(patientName);
        doctor_name.setText(details.getEmployeeName());
        orderStatu.setText(PayStatusEnum.getDescByCode(details.getPayStatus()));
        String orderType = OfflineOrderTypeEnum.getNameByCode(details.getPrescriptionType());
        order_type_tv.setText(orderType);
        patient_introduce.setText(details.getDiseaseInfo());
        diagnose_result.setText(details.getDiagnoseResult());
        // The total gets the estimate prefix only while the order is awaiting payment; the paid
        // amount below uses a plain ¥ prefix with getPriceTxt instead of getPriceTxtWithRMB.
        String totalPrice = PayStatusEnum.WAIT_PAY.getCode().equals(details.getPayStatus()) ? "预估" : "";
        total_price.setText(totalPrice + PriceUtils.getPriceTxtWithRMB(details.getTotalPrice()));
        price.setText("¥" + PriceUtils.getPriceTxt(details.getPayPrice()));
        // Refund details appear only for a recognised refund status other than NO_REFUND; this
        // branch only ever shows the section and never hides it.
        if (OfflineRefundStatusEnum.isValid(details.getRefundStatus()) && !OfflineRefundStatusEnum.NO_REFUND.getCode().equals(details.getRefundStatus())) {
            refund_status_tv.setText(OfflineRefundStatusEnum.getNameByCode(details.getRefundStatus()));
            refund_price.setText(PriceUtils.getPriceTxtWithRMB(details.getRefundPrice()));
            ViewUtils.show(refund_info_ll);
        }
        orderCreateTime.setText(DateTimeUtils.stampToTimeYmdHmsWithUnderLine(details.getCreateTime()));
        // The physio section needs both conditions, a physio prescription type and a pay status
        // other than awaiting payment; every other order hides it.
        if (!PayStatusEnum.WAIT_PAY.getCode().equals(details.getPayStatus()) &&
                OfflineOrderTypeEnum.PHYSIO.getCode().equals(details.getPrescriptionType())) { //理疗订单
            updatePhysioResidueData(details);
        } else {
            ViewUtils.hide(ll_physio_info);
        }
    }


    private void updatePhysioResidueData(DetailUserOrderResp details) {
        // Rows come from the order items through OfflineResidueUtils.transfer, and the table's
        // title and both sequence columns are turned off.
        List<OrderResidueSmartTableBean> residueList = OfflineResidueUtils.transfer(details.getItems());
        smart_table_residue.setData(residueList);
        smart_table_residue.getConfig().setShowTableTitle(false);
        smart_table_residue.getConfig().setShowXSequence(false);
        smart_table_residue.getConfig().setShowYSequence(false);
        // The container height is 25 dp for each row plus two more, e.g. 3 rows give 25 × 5 = 125
        // dp, which dip2px converts to pixels for the layout params.
        int height = DisplayUtils.dip2px(this,25 * (2 + residueList.size()));
        ViewGroup.LayoutParams params = ll_physio_residue.getLayoutParams();
        params.height = height;
        ll_physio_residue.setLayoutParams(params);
        ViewUtils.show(ll_physio_info);
    }
}
