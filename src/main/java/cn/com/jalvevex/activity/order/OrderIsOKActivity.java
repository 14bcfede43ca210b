/*
 * A screen that only closes itself: the bound button finishes the activity when tapped, and
 * initData and updateTheme do nothing.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class OrderIsOKActivity extends BaseActivity {


    @BindView(R.id.login_reg_but)
    Button reg_but;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        reg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns the user to whatever screen lies below this one in the back
                // stack.
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_is_o_k;
    }

    @Override
    protected String initTitle() {
        return "申请售后";
    }

    @Override
    protected void updateTheme() {

    }
}
