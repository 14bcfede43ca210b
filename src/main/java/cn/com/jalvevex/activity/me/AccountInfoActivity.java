/*
 * Shows one account record passed in through the launching intent. initEvent reads the serialized
 * Records extra into bean, and initData copies its fields into labelled text views. initData
 * dereferences bean without a null check, so it depends on initEvent having run first and on the
 * extra being present.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.me.account.Records;
import cn.com.jalvevex.utils.EditTextUtils;

public class AccountInfoActivity extends BaseActivity {
    @BindView(R.id.payType)
    TextView payType;//支付渠道
    @BindView(R.id.time)
    TextView time;//创建时间
    @BindView(R.id.oder_zfs_tv)
    TextView oder_zfs_tv;//支付流水号
    @BindView(R.id.oder_tv)
    TextView oder_tv;//订单编号
    @BindView(R.id.oder_status_tv)
    TextView oder_status_tv;//支付状态
    @BindView(R.id.money)
    TextView money_tv;//金额
    @BindView(R.id.name)
    TextView name;//支付项目

    private Records bean;

    @Override
    protected void initEvent() {
        // The key must match the one the launching screen used; an absent extra leaves bean null.
        bean = (Records) getIntent().getSerializableExtra("ACCOUNT_BEAN");
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(bean.getServiceCode())) {
            name.setText(bean.getServiceCode());
        }

        if (bean.getAmount().intValue() != 0) {
            // Amounts are integer hundredths: 1234 becomes 12.34 and is shown as -12.34. 1200
            // prints as -12.0 because a double is concatenated.
            double money = bean.getAmount().intValue() / 100.0;
            money_tv.setText("-" + money);
        }
        // Checked after the charge, so a record with both amounts non-zero ends up showing the
        // refund with a plus sign.
        if (bean.getRefundAmount().intValue() != 0) {
            double money = bean.getRefundAmount().intValue() / 100.0;
            money_tv.setText("+" + money);
        }
        // Only statuses 1 and 2 set text; any other value leaves the layout's default.
        switch (bean.getPayStatus()) {
            case 1:
                oder_status_tv.setText("已支付");
                break;
            case 2:
                oder_status_tv.setText("退款");
                break;
        }

        if (!TextUtils.isEmpty(bean.getOrderId())) {
            oder_tv.setText(bean.getOrderId());
        }

        String date = EditTextUtils.getDateToString(bean.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
        if (!TextUtils.isEmpty(date)) {
            time.setText(date);
        }

        // Pay types other than 0, 1 and 5 leave the channel label unchanged.
        switch (bean.getPayType()) {
            case 0:
                payType.setText("微信");
                break;
            case 1:
                payType.setText("支付宝");
                break;
            case 5:
                payType.setText("银联");
                break;
        }

        if (!TextUtils.isEmpty(bean.getPayTradeOrder())) {
            oder_zfs_tv.setText(bean.getPayTradeOrder());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "账户明细详情";
    }
}
