/*
 * Shows the VIP price and starts checkout. initData fetches the price, displays it in below_price,
 * and stores it in the shared orderBean. Tapping ll_opne_vip fills in the rest of that order,
 * hands it to PaySettlementActivity and closes this screen. orderBean is the state shared by the
 * price callback and the click handler. A tap before the response arrives, or after a failed
 * request, therefore sends an order without a price set here. updateTheme colours the status bar
 * and the title bar.
 */
package cn.com.jalvevex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.me.OpenVipInfoBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import okhttp3.Call;

public class VipActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_opne_vip)
    LinearLayout ll_opne_vip;
    @BindView(R.id.below_price)
    TextView below_price;

    /**
     * Created once per activity and written by both the price callback and setVipData.
     */
    private OrderBean orderBean=new OrderBean();

    @Override
    protected void initEvent() {
        // The only listener registered here; onClick handles just this id.
        ll_opne_vip.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initData() {
        selectVipPrice();
    }

    @Override
    protected void updateTheme() {
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that
        // setStatusBarColor takes effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // setSystemUiVisibility replaces the whole flag set. The call just after this one leaves
        // only the light-status-bar flag.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#47443e"));
        // 状态栏使用浅色背景模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The inherited etitle gets a white back icon and the same background colour as the status
        // bar.
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        etitle.setmMainBgColor(Color.parseColor("#47443e"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_opne_vip:
               setVipData();
                break;
        }
    }

    private void setVipData(){
        Bundle bundle = new Bundle();
        // Count 1, order type 2 and numb 1 are fixed for this order. The price is whatever the
        // last successful price response stored.
        orderBean.setCount(1);
        orderBean.setOrderType(2);
        orderBean.setNumb(1);
        bundle.putSerializable("ORDER_BEAN", orderBean);
        toOtherActivity(PaySettlementActivity.class, bundle);
        // Finishing after the launch means the back action from the payment screen does not return
        // here.
        finish();
    }

    // 查询开通vip价格
    private void selectVipPrice() {
        RefrushUtil.setLoading(this,true);
        ApiOne.openVipPrice(TAG_ACTIVITY, new NetCallback<BaseResponseBean<OpenVipInfoBean>>() {
            @Override
            public BaseResponseBean<OpenVipInfoBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OpenVipInfoBean.class);
            }
            @Override
            public void onError(Call call, Exception e) {
                // On failure only the loading indicator is hidden; no message is shown and the
                // price text stays as laid out.
                RefrushUtil.setLoading(VipActivity.this,false);
            }

            @Override
            public void onResponse(BaseResponseBean<OpenVipInfoBean> response) {
                RefrushUtil.setLoading(VipActivity.this,false);
                if (response.getCode() == 0) {
                    OpenVipInfoBean openVipInfoBean = response.getData();
                    if (openVipInfoBean!=null) {
                        // The server price is divided by 100.0. For example, 1990 gives 19.9 and
                        // is shown as "19.9", and 2000 is shown as "20.0". The same double becomes
                        // the order's actual pay price.
                        double openPrice=openVipInfoBean.getPrice()/100.0;
                        below_price.setText(""+openPrice);
                        orderBean.setActualPayPrice(openPrice);
                    }

                } else {
                    // Non-zero codes are handed to NetCodeUtils, and the order keeps its previous
                    // price.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
