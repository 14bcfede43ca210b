/*
 * Shows an about screen with a fixed title and a version line read from the installed package when
 * data is initialised. The layout, title and empty theme and event hooks are what the base
 * activity asks subclasses to supply.
 */
package cn.com.jalvevex.activity.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.text_app_version)
    TextView text_app_version;
    @BindView(R.id.text_icp_number)
    TextView text_icp_number;


    @Override
    public int getContentViewId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected String initTitle() {
        return "关于 e 德本草APP";
    }

    @Override
    protected void updateTheme() {
    }

    @Override
    protected void initData() {
        PackageManager packageManager = getPackageManager();
        try {
            // Flags 0 requests no extra package data; only versionName is used.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            text_app_version.setText("App版本: v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {

    }
}
