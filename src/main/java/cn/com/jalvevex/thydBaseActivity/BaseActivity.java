/*
 * Gives activities a fixed startup sequence: onCreate sets up the display helpers, sets the layout
 * from getLayoutID, then calls initView, initData and initListener, which BaseEvent declares and
 * subclasses supply. It also ignores orientation requests for translucent or floating windows on
 * Android O and later. Destruction is forwarded to Destroys.
 */
package cn.com.jalvevex.thydBaseActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import cn.com.jalvevex.thydUtils.DisplayUtil;
import cn.com.jalvevex.thydUtils.UIUtils;

public abstract class BaseActivity extends AppCompatActivity implements BaseEvent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation adjustment is in place before the platform
        // creates the activity. It applies only on API 26 and later, and only to translucent or
        // floating windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UIUtils.isTranslucentOrFloating(this)) {
            UIUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(getApplicationContext());
        UIUtils.init(getApplicationContext());
        // The layout must be set before initView so its views can be found; initData and
        // initListener then run after it, in that order, once per onCreate.
        setContentView(getLayoutID());
        initView();
        initData();
        initListener();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 加载控件的ID
     *
     * @param id
     * @param <T>
     * @return {T}
     */
    protected <T> T findView(int id) {
        // Unchecked cast: the type is inferred from the assignment target, so a mismatched view
        // type fails with ClassCastException at the caller.
        return (T) findViewById(id);
    }

    /**
     * void :: 销毁当前Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys runs after super.onDestroy, so subclass cleanup follows the framework's own
        // destroy handling.
        Destroys();
    }

    /**
     * 设置状态栏为透明
     */
    private void setStatusBarFullTransparent() {
        // API 21 and later draw a fully transparent status bar behind the layout content; API 19
        // and 20 can only make it translucent; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            //两个 flag 要结合使用，表示让应用的内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //这个自己设置颜色
            //状态栏设置透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Same check as in onCreate: on API 26 and later, translucent or floating screens silently
        // drop the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UIUtils.isTranslucentOrFloating(this)) {
            // 透明或浮动的界面不设置方向
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
