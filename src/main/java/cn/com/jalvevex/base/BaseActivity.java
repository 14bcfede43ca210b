/*
 * Abstract base for screens. onCreate styles the window, sets the subclass layout, binds views
 * with ButterKnife and sets the title bar text. It then calls initEvent and initData, in that
 * order. onResume re-reads the login and VIP flags from UserSpUtils and then calls updateTheme, so
 * subclasses can restyle using current values. It also has navigation helpers, and a getResources
 * override that resets the configuration on every call.
 */
package cn.com.jalvevex.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.im.utils.DemoLog;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.ETitleBar;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound from R.id.e_title, so every subclass layout must contain that view. onCreate calls
     * setTitle on it without a null check.
     */
    @BindView(R.id.e_title)
    protected ETitleBar etitle;

    /**
     * 是否登录 默认未登录
     */
    public boolean isLogin;

    /**
     * vip角色 默认 没有vip
     */
    public boolean isLoginVip;

    /**
     * Stored before setContentView and the init methods, so subclasses can read it from initEvent
     * and initData.
     */
    public Bundle mapSavedInstanceState;

    /**
     * Holds the concrete subclass's name, which onCreate compares to pick which screens skip the
     * window styling.
     */
    public final String TAG_ACTIVITY = this.getClass().getName();


    @Override
    protected void onResume() {
        super.onResume();
        if (etitle != null) {
            etitle.updateTheme();
        }

        // Refreshed on every resume, so a screen that is returned to after login or logout sees
        // the current state.
        isLogin = UserSpUtils.getIsLogin();
        isLoginVip = UserSpUtils.getIsVip();

        // Runs after the flags are refreshed, so the subclass's theming can depend on them.
        updateTheme();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract void updateTheme();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("BaseActivity", "tick00:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        // The two named screens are left out and keep their own window styling.
        if (!(TAG_ACTIVITY.equals("cn.com.jalvevex.MainActivity") || TAG_ACTIVITY.equals("cn.com.jalvevex.activity.org.OrgDocInfoActivity"))) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These layout flags let the content draw behind the status and navigation bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置系统栏颜色，需要在setContentView之前设置
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.WHITE);

        }
        // Applies to every screen, including the two excluded above. setSystemUiVisibility
        // replaces the whole value, so this takes the place of the flags set in the block above.
        getWindow().getDecorView().setSystemUiVisibility(0x00002000);

        // Kept before the layout is set, so the hooks called below already see it.
        mapSavedInstanceState = savedInstanceState;
        setContentView(getContentViewId());

        // Must follow setContentView, because binding searches the views that call created.
        ButterKnife.bind(this);
        etitle.setTitle(initTitle());

        // initEvent runs before initData, so listeners are in place before data loading starts.
        initEvent();
        initData();

        // These are assigned only after initData. On first creation, initEvent and initData
        // therefore still see the default false values.
        isLogin = UserSpUtils.getIsLogin();
        isLoginVip = UserSpUtils.getIsVip();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        // peekDecorView returns null if the window has no decor yet, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 布局资源id
     */
    public abstract int getContentViewId();

    /**
     * 初始化标题
     */
    protected abstract String initTitle();

    /**
     * 初始化点击
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected <T> void toOtherActivityForResult(Class<T> class1, int requestCode) {
        Intent i1 = new Intent();
        // REORDER_TO_FRONT brings an existing instance of the target to the front instead of
        // stacking a new one.
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(BaseActivity.this.getBaseContext(), class1);
        this.startActivityForResult(i1, requestCode);
    }

    protected <T> void toOtherActivityForResult(Intent i1, int requestCode) {
        // The intent is started exactly as given, with no flags added.
        this.startActivityForResult(i1, requestCode);
    }

    protected <T> void toOtherActivity(Class<?> class1, Bundle bundle) {
        Intent i1 = new Intent();
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(BaseActivity.this.getBaseContext(), class1);
        i1.putExtras(bundle);
        this.startActivity(i1);
    }

    protected <T> void toOtherActivity(Class<?> class1) {
        Intent i1 = new Intent();
        i1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i1.setClass(BaseActivity.this.getBaseContext(), class1);
        this.startActivity(i1);
    }

    protected <T> void toOtherActivity(Intent intent) {
        this.startActivity(intent);
    }

    protected void closeActivity() {
        // The keyboard is hidden before finishing, while this window's token is still valid.
        hideSoftKeyboard();
        this.finish();
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, for example font scale back to 1. Text
        // size therefore does not follow the system font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DemoLog.i("onNewIntent", "onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * The default is empty text, and subclasses may override it.
     */
    protected String endTitle() {
        return "";
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    protected boolean isShowStatusBar() {
        return true;
    }
}
