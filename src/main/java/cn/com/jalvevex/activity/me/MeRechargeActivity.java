/*
 * Runs the recharge screen: it shows the balance, a help text and an amount field, and opens
 * PaySettlementActivity with an OrderBean built from the entered amount. initData fills the help
 * text and wires the submit button. initEvent wires the bill-detail dialog on the title bar and
 * the amount input filter. onResume reloads the balance each time the screen comes to the front,
 * choosing the doctor or the user request by UserSpUtils. Both requests read the "cash" entry of
 * the returned map and divide it by 100 before formatting.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.CashierInputFilter;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.CapitalDialog;

import java.util.HashMap;

import okhttp3.Call;

public class MeRechargeActivity extends BaseActivity {

    @BindView(R.id.ed_money)
    EditText editText;
    @BindView(R.id.select_type)
    Button select_type;
    @BindView(R.id.user_edb)
    TextView user_edb;
    @BindView(R.id.text_heip)
    TextView text_heip;
    /**
     * Holds the most recently initialised instance. It is set in initData and cleared in
     * onDestroy.
     */
    public static MeRechargeActivity instance = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_recharge;
    }

    @Override
    protected String initTitle() {
        return "充值";
    }

    @Override
    protected void initData() {
        instance = this;
        String content = "1.E德币可用于直接购买App内虚拟内容（不含实物产品、线下课）。\n" +
                "2.IOS系统和其他系统的E德币余额只能在相应系统使用，不能互通使用。\n" +
                "3.E德币为虚拟币，充值后的E德币不会过期，但无法提现或转赠他人。";
        text_heip.setText(content);

        select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the text here has already passed the CashierInputFilter
                // set in initEvent.
                String getyuan = editText.getText().toString();
                if (TextUtils.isEmpty(getyuan)) {
                    MyToast.showToast("请输入金额");
                    return;
                }
                // The empty case returns above because parseDouble throws on an empty string.
                Double yuan = Double.parseDouble(getyuan);
                OrderBean bean = new OrderBean();
                Bundle bundle = new Bundle();
                // The price is kept in yuan while the count is kept in hundredths of it.
                bean.setActualPayPrice(yuan);
                // round to whole cents so amounts like 1.15 are not truncated
                int edb = (int) Math.round(yuan * 100);
                // For 1.15, yuan * 100 is 114.99999999999999 as a double, so a plain cast would
                // give 114 while Math.round gives 115.
                bean.setCount(edb);
                bean.setOrderType(3);
                bean.setNumb(1);
                // The settlement screen receives the bean under the key ORDER_BEAN.
                bundle.putSerializable("ORDER_BEAN", bean);
                toOtherActivity(PaySettlementActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initEvent() {
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is anchored to the title bar's right text, which updateTheme sets.
                CapitalDialog dialog = new CapitalDialog(MeRechargeActivity.this, etitle.getRightTextView());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setInvoiceDialogListener(new CapitalDialog.InvoiceDialogListener() {
                    @Override
                    public void onOne(View view, CapitalDialog helper) {
                        Bundle bundle = new Bundle();
                        // The two dialog options differ only in the TYPE_CAP value, 0 or 1, passed
                        // to MeAccountDetailActivity.
                        bundle.putInt("TYPE_CAP", 0);
                        toOtherActivity(MeAccountDetailActivity.class, bundle);
                    }

                    @Override
                    public void onTwo(View view, CapitalDialog helper) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE_CAP", 1);
                        toOtherActivity(MeAccountDetailActivity.class, bundle);
                    }
                }).show();
            }
        });
        // setFilters replaces any filters already on the field with this single one.
        InputFilter[] filters = {new CashierInputFilter()};
        editText.setFilters(filters);
    }

    @Override
    protected void updateTheme() {
        select_type.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        // The click listener for this text is attached in initEvent.
        etitle.setRightText("账单明细");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_text));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than once, so the balance is refreshed after returning from
        // another screen such as the payment one.
        if (UserSpUtils.getIsDoctors())
            getDocIntegral();
        else
            getUserIntegral();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points to this activity, so destroying an older
        // instance does not wipe a newer one set by a later initData.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void getUserIntegral() {
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap map = response.getData();
                    if (map != null) {
                        // cash is in hundredths: a value of 1234 becomes 12.34 before format3
                        // builds the shown text.
                        double edb_money = ((double) map.get("cash")) / 100;
                        user_edb.setText("" + EditTextUtils.format3(edb_money));
                    }
                } else {
                    // A non-zero code goes to the shared handler and the balance text keeps its
                    // previous value; onError below does nothing, so a failed request also leaves
                    // it unchanged.
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    private void getDocIntegral() {
        ApiOne.getDocSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap map = response.getData();
                    if (map != null) {
                        // Same conversion as the user path, but for the doctor balance request.
                        double edb_money = ((double) map.get("cash")) / 100;
                        user_edb.setText("" + EditTextUtils.format3(edb_money));
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
