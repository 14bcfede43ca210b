/*
 * Order confirmation screen. It reads the image, the amount in cents, an OrderBean and the names
 * from the intent, and shows the amount in yuan in four text views. The pay button copies the
 * non-empty remark, receiver name and phone and any chosen invoice into the OrderBean, sets the
 * quantity to 1, and passes it to PaySettlementActivity. The invoice row opens InvoiceActivity,
 * and the result comes back as a MessageInvoice event on the main thread. The activity registers
 * with EventBus in initEvent and unregisters in onDestroy.
 */
package cn.com.jalvevex.activity.local;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.InvoiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodity.InvoiceBean;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.event.MessageInvoice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalOrderActivity extends BaseActivity {
    /**
     * Static handle to the running screen; initData sets it and onDestroy clears it.
     */
    public static LocalOrderActivity instance = null;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_sub)
    TextView name_sub;
    @BindView(R.id.money)
    TextView moneytv;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.rl_fp)
    RelativeLayout rl_fp;
    @BindView(R.id.all_money)
    TextView all_money;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.goto_pay)
    Button goto_pay;
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;
    @BindView(R.id.this_money_tv2)
    TextView this_money_tv2;
    @BindView(R.id.fp_info)
    TextView fp_info;


    private String urlImg;
    private String nameString;
    private String nameSub;
    private Integer money;

    private OrderBean orderBean;
    /**
     * Latest invoice choice from a MessageInvoice event; null means no invoice, and it starts null
     * until an event arrives.
     */
    private InvoiceBean invoiceBean;

    @Override
    protected String initTitle() {
        return "确认订单";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_local_order;
    }

    @Override
    protected void initEvent() {
        urlImg = this.getIntent().getStringExtra("ORDER_IMAGE");
        // An absent amount defaults to 0, which displays as "0.0".
        money = this.getIntent().getIntExtra("ORDER_MONEY", 0);
        orderBean = (OrderBean) this.getIntent().getSerializableExtra("ORDER_BEAN");
        nameString = this.getIntent().getStringExtra("ORDER_NAME");
        nameSub = this.getIntent().getStringExtra("ORDER_NAME_SUB");
        // Registering here, before the invoice screen can be opened, means no invoice event is
        // missed.
        EventBus.getDefault().register(this);
        goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beizhuString = beizhu.getText().toString();
                if (!TextUtils.isEmpty(beizhuString)) {
                    // Empty inputs leave the fields already in the passed-in OrderBean unchanged
                    // rather than clearing them.
                    orderBean.setRemark(beizhuString);
                }
                if (invoiceBean != null) {
                    orderBean.setOrderInvoiceApply(invoiceBean);
                }
                String userNameStr = userName.getText().toString();
                if (!TextUtils.isEmpty(userNameStr)) {
                    orderBean.setReceiverName(userNameStr);
                }
                String phoneStr = phone.getText().toString();
                if (!TextUtils.isEmpty(phoneStr)) {
                    orderBean.setTelephoneNumber(phoneStr);
                }
                // Quantity is fixed at one.
                orderBean.setNumb(1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundle);
            }
        });
        rl_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the current invoice choice, which is null unless the latest MessageInvoice
                // carried a payload.
                bundle.putSerializable("INVOICE_BEAN", invoiceBean);
                toOtherActivity(InvoiceActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        instance = this;
        if (!TextUtils.isEmpty(urlImg)) {
            ImageLoader.loadFillet20(this, urlImg, img);
        }
        if (!TextUtils.isEmpty(nameString)) {
            name.setText(nameString);
        }
        if (!TextUtils.isEmpty(nameSub)) {
            name_sub.setText(nameSub);
        }
        // 金额以分为单位，显示时换算成元
        double money_x = money / 100.0;
        // Dividing by 100.0 turns cents into yuan, and concatenation prints the double as is; for
        // example 1990 shows "19.9" and 2000 shows "20.0".
        this_money_tv.setText(money_x + "");
        this_money_tv2.setText(money_x + "");
        all_money.setText(money_x + "");
        moneytv.setText(money_x + "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing only when the field still points here keeps a newer instance's reference intact
        // when an older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageInvoice message) {
        if (message.message != null) {
            invoiceBean = message.message;
            // A title type of 0 is shown as personal and any other value as enterprise.
            if (message.message.getTitleType() == 0) {
                fp_info.setText("个人");
            } else {
                fp_info.setText("企业");
            }
        } else {
            // An event with no payload resets the choice, so the next order carries no invoice.
            invoiceBean = null;
            fp_info.setText("本次不开具发票");
        }

    }
}
