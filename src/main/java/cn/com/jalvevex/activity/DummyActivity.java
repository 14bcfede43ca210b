/*
 * Receives an app link, copies its id, type and liveingType query values into user preferences,
 * reopens the main screen and then closes itself. It closes the other screens and starts
 * MainActivity only when both type and id are non-empty; otherwise it just finishes. liveingType
 * is stored exactly as read, even when it is absent.
 */
package cn.com.jalvevex.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.UserSpUtils;

/**
 * 这是个中间层， 用于处理外部连接进入的app ，进行分发
 */

public class DummyActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_dummy;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getWebH5();
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * 读取外部链接中的 id、type、liveingType 参数，保存后重新打开主页
     */
    private void getWebH5() {
        Log.e("getWebH5", "进来了");
        Uri uris = getIntent().getData();
        if (uris != null) {
            String id = uris.getQueryParameter("id");
            String type = uris.getQueryParameter("type");
            String liveingType = uris.getQueryParameter("liveingType");
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                Utils.finishAllOneActivities(false);//关闭所有页面，重新启动
                UserSpUtils.setSHType(type);
                UserSpUtils.setSHId(id);
                UserSpUtils.setSHLIVEType(liveingType);
                toOtherActivity(MainActivity.class);
            }
        }
        // Runs on every path, so this screen never stays open, whether or not the link was usable.
        finish();

    }
}
