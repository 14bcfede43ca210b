/*
 * Shows the goods and order summary for a scanned code and lets the user submit a write-off for
 * it. Callers chain setQrCodeInfo, which supplies the request fields, and setWriteOffInfo, which
 * fills the views from a CheckWriteOffRsp. The confirm button sends the request through
 * ApiOne.writeOff while a loading indicator covers the owner activity, then shows either a success
 * or a failure result. After a success, writeOffResult makes any later confirm tap only close the
 * dialog. The cancel button always closes it.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.local.CheckWriteOffRsp;
import cn.com.jalvevex.bean.qr.QrCodebean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.HashMap;

import okhttp3.Call;

public class CheckWriteOffDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 商品的信息
     */
    ImageView img;//图片
    TextView name;//名称
    TextView gg;//规格
    TextView this_money_tv;//金额
    TextView sjmoney;//实际支付的
    TextView order_id;//订单id
    TextView order_time;//下单时间
    TextView order_name;//名称
    TextView beizhu;//备注
    TextView count_tv;//商品数量

    TextView result_success_tv; //核销成功
    TextView result_fail_tv; //核销失败
    TextView dialog_custom_tv_cancel;
    TextView dialog_custom_tv_confirm;

    LinearLayout ll_root;
    LinearLayout money_ll;
    LinearLayout dd_ll;
    LinearLayout ll_commodity;
    LinearLayout result_ll;  //核销结果
    LinearLayout cancel_btn_ll;
    LinearLayout confirm_btn_ll;

    /**
     * Supplies the id, type, userId and code sent by writeOff, so it must be set through
     * setQrCodeInfo before confirm is tapped.
     */
    QrCodebean qrCodebean;
    /**
     * Becomes true only when a write-off response has code 0 and is never reset afterwards.
     */
    boolean writeOffResult=false;

    public CheckWriteOffDialog() {
        super(Utils.getTopActivity());
        init();
    }

    public CheckWriteOffDialog(Activity activity) {
        super(activity);
        init();
    }

    /**
     * Binds the views of the check_write_off layout and gives both buttons and the card rounded
     * backgrounds.
     */
    protected void init() {
        setContentView(R.layout.check_write_off);
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        gg = findViewById(R.id.gg);
        this_money_tv = findViewById(R.id.this_money_tv);
        sjmoney = findViewById(R.id.sjmoney);
        order_id = findViewById(R.id.order_id);
        order_time = findViewById(R.id.order_time);
        order_name = findViewById(R.id.order_name);
        beizhu = findViewById(R.id.beizhu);
        count_tv = findViewById(R.id.count_tv);
        result_success_tv = findViewById(R.id.result_success_tv);
        result_fail_tv = findViewById(R.id.result_fail_tv);
        dialog_custom_tv_cancel = findViewById(R.id.dialog_custom_tv_cancel);
        dialog_custom_tv_confirm = findViewById(R.id.dialog_custom_tv_confirm);
        money_ll = findViewById(R.id.money_ll);
        dd_ll = findViewById(R.id.dd_ll);
        ll_commodity = findViewById(R.id.ll_commodity);
        ll_root = findViewById(R.id.ll_root);
        result_ll = findViewById(R.id.result_ll);
        cancel_btn_ll = findViewById(R.id.cancel_btn_ll);
        confirm_btn_ll = findViewById(R.id.confirm_btn_ll);
        dialog_custom_tv_cancel.setOnClickListener(this);
        dialog_custom_tv_confirm.setOnClickListener(this);

        int corner = DensityUtils.dp2px(getContext(), 4);
        // Eight equal values, because each of the four corners takes an x and a y radius; 4 dp is
        // first converted to pixels for the screen density.
        float[] float4 = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        dialog_custom_tv_cancel.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#F0F0F0"), float4));
        dialog_custom_tv_confirm.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#C3A971"), float4));
        int corner2 = DensityUtils.dp2px(getContext(), 8);
        float[] float42 = new float[]{corner2, corner2, corner2, corner2, corner2, corner2, corner2, corner2};
        ll_root.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#FFFFFF"), float42));
    }

    public CheckWriteOffDialog setQrCodeInfo(QrCodebean qrCodebean) {
        this.qrCodebean = qrCodebean;
        return this;
    }

    /**
     * Fills only the views whose field is present. A missing name, order id or image leaves the
     * layout's default, while a missing sub-name or a count that is missing or not positive hides
     * that view.
     */
    public CheckWriteOffDialog setWriteOffInfo(CheckWriteOffRsp rsp) {

        if (!TextUtils.isEmpty(rsp.getThumbImg())) {
            // The image path goes through EditTextUtils.setUrlisOk and is then appended to
            // NetConstant.IMAGE_HOME_UR.
            String picUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(rsp.getThumbImg());
            ImageLoader.loadFillet20(getContext(), picUrl, img);
        }
        if (!TextUtils.isEmpty(rsp.getName())) {
            name.setText(rsp.getName());
        }
        if (!TextUtils.isEmpty(rsp.getSubName())) {
            gg.setText(rsp.getSubName());
        } else {
            ViewUtils.hide(gg);
        }
        if (rsp.getPrice() != null) {
            // The price is divided by 100.0, so 1250 shows as 12.5; string concatenation keeps no
            // fixed decimals, so 1200 shows as 12.0.
            double v = rsp.getPrice()/100.0;
            this_money_tv.setText(v+"");
        }
        if (rsp.getCount() != null && rsp.getCount() > 0) {
            // A count of 3 is shown as x3.
            count_tv.setText("x" + rsp.getCount());
        } else {
            ViewUtils.hide(count_tv);
        }
        if (!TextUtils.isEmpty(rsp.getOrderId())) {
            order_id.setText(rsp.getOrderId());
        }
        // A pay time that is missing or not positive shows the fixed text below instead of a
        // formatted date.
        if (rsp.getPayTime() != null && rsp.getPayTime() > 0) {
            String date =  EditTextUtils.getDateToString(rsp.getPayTime(), "yyyy-MM-dd HH:mm");
            order_time.setText(date);
        } else {
            order_time.setText("未付款或已退款");//未付款或已退款
        }

        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_custom_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_custom_tv_confirm:
                // Once a write-off has succeeded, confirm only closes the dialog, so the same code
                // is not submitted a second time.
                if (writeOffResult){
                    dismiss();
                }else {
                    writeOff(qrCodebean);
                }
                break;
        }
    }
    /**
     * Any exception thrown by the base dismiss is caught and dropped instead of reaching the
     * caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch ( Exception e){

        }
    }
    /**
     * Turns the loading indicator on and sends the four QR fields as a map; both callback paths
     * turn the indicator off before anything else.
     */
    private void writeOff(QrCodebean qrCodebean) {
        RefrushUtil.setLoading(getOwnerActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",qrCodebean.getId());
        map.put("type",qrCodebean.getType());
        map.put("userId",qrCodebean.getUserId());
        map.put("writeOffCode",qrCodebean.getCode());
        ApiOne.writeOff("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a network error only the indicator is cleared: no result is shown and
                // writeOffResult stays false, so confirm can be tapped again.
                RefrushUtil.setLoading(getOwnerActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(getOwnerActivity(), false);
                // Code 0 is the only success; a null response or any other code takes the failure
                // branch.
                if (response != null && response.getCode() == 0) {
                    //成功  展示 核销成功
                    writeOffResult =true;
                    // On success the cancel button becomes the only way to close the dialog, and
                    // the confirm row is hidden so that only the success message shows.
                    dialog_custom_tv_cancel.setText("关闭");
                    ViewUtils.hide(confirm_btn_ll);
                    ViewUtils.hide(result_fail_tv);
                    ViewUtils.show(result_success_tv);
                    ViewUtils.show(result_ll);

                } else {
                    //失败  展示 核销失败
                    ViewUtils.hide(result_success_tv);
                    ViewUtils.show(result_fail_tv);
                    ViewUtils.show(result_ll);
                    // handleCode runs only when a response exists; writeOffResult stays false
                    // here, so the user can retry.
                    if (response != null) {
                        NetCodeUtils.handleCode(response);
                    }
                }
            }
        });

    }

}
