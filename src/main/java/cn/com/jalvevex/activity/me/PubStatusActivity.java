/*
 * Shows a publish-status screen that has no back navigation and whose continue button returns to
 * MainActivity on the tab MainActivity.TAB_ME, then closes itself.
 */
package cn.com.jalvevex.activity.me;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class PubStatusActivity extends BaseActivity {

    @BindView(R.id.continue_btn)
    Button continue_btn;

    @Override
    public int getContentViewId() {
        return R.layout.activity_pub_status;
    }

    @Override
    protected String initTitle() {
        // The back arrow is hidden and onBackPressed is empty, so continue_btn is the way off this
        // screen.
        etitle.setBackBtnVisible(false);
        return "发布状态";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        continue_btn.setOnClickListener(view -> {
            Intent intent = new Intent();
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // closed instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, MainActivity.class).putExtra("tab", MainActivity.TAB_ME);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Left empty so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
