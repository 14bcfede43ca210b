/*
 * Screen built on BaseActivity that shows the regard_activity layout. initView only makes the back
 * button close it, and the data, listener and destroy hooks do nothing.
 */
package cn.com.jalvevex.personal;

import android.view.View;
import android.widget.ImageButton;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;

public class RegardActivity extends BaseActivity {
    @Override
    public int getLayoutID() {
        return R.layout.regard_activity;
    }

    @Override
    public void initView() {
        ImageButton Scan = (ImageButton) findView(R.id.press_guanyu_tc);
        Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void Destroys() {

    }
}
