/*
 * Shows the payment-success screen. It reads the payment source from the intent extra TYPE_WALK
 * and shows the goods panel for 7 or the service panel for 8. Every exit first calls
 * closeActivityHistory, which finishes the earlier activities of that purchase flow. The title
 * back button, the hardware back key and the two return buttons then just finish; the two order
 * buttons also open MeUnifiedOrderActivity before finishing. Any other source value leaves both
 * panels as the layout defines them and finishes nothing extra.
 */
package cn.com.jalvevex.activity.pay.payok;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.ConfirmOrderActivity;
import cn.com.jalvevex.activity.commodity.ConfirmOrderShoppingActivity;
import cn.com.jalvevex.activity.commodity.ShoppingCarActivity;
import cn.com.jalvevex.activity.local.LocalOrderActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.ViewUtils;

public class WalkActivity extends BaseActivity {
    @BindView(R.id.go_but)
    Button go_but;
    @BindView(R.id.go_order)
    Button go_order;
    @BindView(R.id.go_but_1)
    Button go_but_1;
    @BindView(R.id.go_order_1)
    Button go_order_1;
    @BindView(R.id.comm_rl)
    RelativeLayout comm_rl;
    @BindView(R.id.sercie_rl)
    RelativeLayout sercie_rl;

    // 支付来源: 7 商品, 8 服务
    private int type;

    @Override
    protected void updateTheme() {

    }


    @Override
    protected String initTitle() {
        return "支付成功";
    }

    @Override
    protected void initEvent() {
        // The listener reads type when it is clicked, so it sees the value assigned just below
        // even though it is registered first.
        etitle.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivityHistory();
                finish();
            }
        });
        // This is 0 when the extra is absent. In that case the switch below and
        // closeActivityHistory both do nothing.
        type = getIntent().getIntExtra("TYPE_WALK", 0);
        go_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityHistory();
                finish();
            }
        });
        switch (type) {
            case 7://商品
                ViewUtils.show(comm_rl);
                ViewUtils.hide(sercie_rl);
                break;
            case 8://服务
                ViewUtils.show(sercie_rl);
                ViewUtils.hide(comm_rl);
                break;
        }

        go_but_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityHistory();
                finish();
            }
        });
        go_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityHistory();
                // closeActivityHistory runs before the order list is started, so the earlier
                // purchase screens are finished first; then this screen finishes too.
                toOtherActivity(MeUnifiedOrderActivity.class);
                finish();
            }
        });
        go_order_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityHistory();
                toOtherActivity(MeUnifiedOrderActivity.class);
                finish();

            }
        });
    }



    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_walk;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the default back handling does not also run.
        // Other keys fall through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivityHistory();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the activities that led to this payment, reached through their static instance
     * fields. Each one is checked for null because any of them may be unset.
     */
    private void closeActivityHistory() {
        switch (type) {
            case 7://商品
                if (ConfirmOrderActivity.instance != null) {
                    ConfirmOrderActivity.instance.finish();
                }
                if (ConfirmOrderShoppingActivity.instance != null) {
                    ConfirmOrderShoppingActivity.instance.finish();
                }
                if (ShoppingCarActivity.instance != null) {
                    ShoppingCarActivity.instance.finish();
                }
                break;
            case 8://服务
                if (LocalOrderActivity.instance != null) {
                    LocalOrderActivity.instance.finish();
                }
                break;
        }
    }
}
