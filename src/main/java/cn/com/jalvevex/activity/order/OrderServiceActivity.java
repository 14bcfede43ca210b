/*
 * Offers two kinds of request for one order item and passes the choice on to OrderApplyActivity.
 * initEvent copies the intent extras into fields and initData displays them. onClick packs those
 * fields and the chosen type into a Bundle, then closes this screen.
 */
package cn.com.jalvevex.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

/**
 * 售后类型选择
 */
public class OrderServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    private String orderId;
    private String url;
    private String nameString;
    /**
     * Boxed amount; getIntExtra gives 0 when the intent has no MONEY_TEXT extra.
     */
    private Integer money;
    @BindView(R.id.one_ll)
    LinearLayout one_ll;
    @BindView(R.id.two_ll)
    LinearLayout two_ll;

    @Override
    protected void initData() {
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing extra leaves
        // the image or name untouched.
        if (!TextUtils.isEmpty(url)) {
            String s = EditTextUtils.setUrlisOk(url);
            // Overwrites url with the full address. onClick forwards url as it stands at click
            // time, which after this line is the prefixed value.
            url = NetConstant.IMAGE_HOME_UR + s;
            ImageLoader.loadFillet20(this,url,img);
        }
        if (!TextUtils.isEmpty(nameString)) {
            name.setText(nameString);
        }
    }

    @Override
    protected void initEvent() {
        orderId = getIntent().getStringExtra("ORDER_ID"); //订单id
        url = getIntent().getStringExtra("PICTURE_URL"); //商品图片
        nameString = getIntent().getStringExtra("COMM_NAME"); //商品名字
        money = getIntent().getIntExtra("MONEY_TEXT", 0); //金额

        one_ll.setOnClickListener(this);
        two_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", orderId);
        bundle.putString("PICTURE_URL", url);
        bundle.putString("COMM_NAME", nameString);
        bundle.putInt("MONEY_TEXT", money);
        // APPLY_TYPE is 0 for one_ll and 1 for two_ll. Any other id builds the bundle but starts
        // nothing.
        switch (v.getId()) {
            case R.id.one_ll:
                bundle.putInt("APPLY_TYPE", 0);
                toOtherActivity(OrderApplyActivity.class,bundle);
                // Finishing after the start removes this chooser from the back stack, so going
                // back from the next screen skips it.
                finish();
                break;
            case R.id.two_ll:
                bundle.putInt("APPLY_TYPE", 1);
                toOtherActivity(OrderApplyActivity.class,bundle);
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_service;
    }

    @Override
    protected String initTitle() {
        return "售后服务";
    }

    @Override
    protected void updateTheme() {

    }
}
