/*
 * Builds a wallet screen around a scrollable card view that holds a points card, a balance card
 * and a bank-card row. initEvent initializes VipCardViewScllorView, copies its inner views into
 * public fields and attaches navigation to them. onResume then fetches balance, points and
 * bank-card status each time the screen is shown and writes the results into those same fields.
 * Because the callbacks use these fields, initEvent must have run before the first reply arrives.
 * The title bar's right-hand text, set in updateTheme, opens the payment-record screen.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.BankItemBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.VipCardViewScllorView;

import java.util.HashMap;

import okhttp3.Call;

public class MeNewWalletActivity extends BaseActivity {
    @BindView(R.id.vipCardViewScllorView)
    VipCardViewScllorView vipCardViewScllorView;

    /**
     * These are filled from vipCardViewScllorView in initEvent rather than by binding, so they
     * stay null until that method runs.
     */
    public RelativeLayout individual_layout;
    public TextView is_bangding_tv;
    public RelativeLayout bangding_rl;

    public RelativeLayout card_view_company;
    public RelativeLayout card_view_company_1;
    public TextView jifen_tv;
    public TextView jifen_xiaofei_tv;
    public TextView jifen_mingxi_tv;
    public TextView jifen_jiben_tv;
    public RelativeLayout card_view_company_2;

    public RelativeLayout card_view_personal;
    public RelativeLayout card_view_personal_1;
    public TextView yue_tv;
    public TextView yue_tixian_tv;
    public TextView yue_mingxi_tv;
    public TextView yue_xiangxi_tv;
    public RelativeLayout card_view_personal_2;


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_new_wallet;
    }

    @Override
    protected String initTitle() {
        return "我的钱包";
    }

    @Override
    protected void initEvent() {
        // The title link and the balance-details link open the same MeAccountDetailActivity and
        // differ only in the TYPE_CAP value in the bundle: 0 here and 1 below.
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_CAP", 0);
                toOtherActivity(MeAccountDetailActivity.class,bundle);
            }
        });

        // initView is called with a fresh Handler before any getter is read, so the getters below
        // run after the card view has set up its children.
        vipCardViewScllorView.initView(new Handler());
        individual_layout = vipCardViewScllorView.getIndividual_layout();
        is_bangding_tv = vipCardViewScllorView.getIs_bangding_tv();
        card_view_company = vipCardViewScllorView.getCard_view_company();
        card_view_company_1 = vipCardViewScllorView.getCard_view_company_1();
        jifen_tv = vipCardViewScllorView.getJifen_tv();
        jifen_xiaofei_tv = vipCardViewScllorView.getJifen_xiaofei_tv();
        jifen_mingxi_tv = vipCardViewScllorView.getJifen_mingxi_tv();
        jifen_jiben_tv = vipCardViewScllorView.getJifen_jiben_tv();
        card_view_company_2 = vipCardViewScllorView.getCard_view_company_2();
        card_view_personal = vipCardViewScllorView.getCard_view_personal();
        card_view_personal_1 = vipCardViewScllorView.getCard_view_personal_1();
        yue_tv = vipCardViewScllorView.getYue_tv();
        yue_tixian_tv = vipCardViewScllorView.getYue_tixian_tv();
        yue_mingxi_tv = vipCardViewScllorView.getYue_mingxi_tv();
        yue_xiangxi_tv = vipCardViewScllorView.getYue_xiangxi_tv();
        card_view_personal_2 = vipCardViewScllorView.getCard_view_personal_2();
        bangding_rl = vipCardViewScllorView.getBangding_rl();

        // Withdrawing from the balance card opens WalletActivity without extra data.
        yue_tixian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOtherActivity(WalletActivity.class);
            }
        });
        yue_mingxi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_CAP", 1);
                toOtherActivity(MeAccountDetailActivity.class,bundle);

            }
        });

        jifen_xiaofei_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This relies on the static MainActivity.instance being set; the main screen
                // switches its fragment, and this activity finishes so that screen is shown.
                MainActivity.instance.setFragmentNew();
                finish();

            }
        });
        jifen_mingxi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOtherActivity(IntegralListActivity.class);

            }
        });
        // The bank row opens BankActivity; on return, onResume queries the bank card again, so the
        // bound or unbound label updates.
        bangding_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOtherActivity(BankActivity.class);

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent on every resume and complete independently, so either set of
        // labels may update first.
        getUserIntegral();
        querySupportBank();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightText("支付记录");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_text));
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
                    HashMap data = response.getData();
                    if (data != null) {
                        // Both amounts come from the same reply: cash feeds the two balance labels
                        // and integral feeds the two points labels, each divided by 100, so a cash
                        // entry of 2050 is shown as format3 of 20.5. Each entry must exist and
                        // hold a Double for the unboxing casts to succeed.
                        double cash = ((double) data.get("cash")) / 100;
                        yue_tv.setText("" + EditTextUtils.format3(cash));
                        yue_xiangxi_tv.setText("" + EditTextUtils.format3(cash));
                        double integral = ((double) data.get("integral")) / 100;
                        jifen_tv.setText("" + EditTextUtils.format3(integral));
                        jifen_jiben_tv.setText("" + EditTextUtils.format3(integral));
                    }
                } else {
                    // Non-zero codes go to NetCodeUtils.handleCode, and all four labels keep their
                    // previous text.
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void querySupportBank() {
        ApiOne.queryUserBankCard("", new NetCallback<BaseResponseBean<BankItemBean>>() {
            @Override
            public BaseResponseBean<BankItemBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BankItemBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<BankItemBean> response) {
                if (response.getCode() == 0) {
                    BankItemBean itemBean = response.getData();
                    // Any non-null BankItemBean counts as bound; the unbound text is shown only
                    // when the code is 0 and the data is null.
                    if (itemBean != null) {
                        is_bangding_tv.setText("已绑定");
                    } else {
                        is_bangding_tv.setText("未绑定");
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
