/*
 * Hosts the physiotherapy usage record for one order. It reads the "orderId" extra, closes with a
 * toast when the extra is empty, and otherwise adds an OfflineWriteOffRecordFragment built with
 * that id to fragment_container. The fragment is then shown on every resume and hidden on every
 * pause.
 */
package offline.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.ToastUtil;

import offline.fragment.OfflineWriteOffRecordFragment;

/**
 * 理疗使用记录页
 */
public class OfflinePhysioOrderRecordActivity extends BaseActivity {
    public final String TAG_ACTIVITY = getClass().getName();

    @Override
    public int getContentViewId() {
        return R.layout.activity_offline_physio_order_record;
    }

    @Override
    protected String initTitle() {
        return "理疗使用记录";
    }

    @Override
    protected void initData() {

    }

    private String orderId = null;
    @BindView(R.id.fragment_container) FrameLayout fragment_container;

    @Override
    protected void initEvent() {
        Intent itn = getIntent();
        if (itn != null) {
            orderId = itn.getStringExtra("orderId");
        }
        // finish() does not return early, so return here before the fragment is created.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.getInstance().showToast("未传入订单id参数");
            finish();
            return;
        }
        // The id goes in the first argument and the second is null, the reverse of the write-off
        // tab in OfflineInfoActivity.
        fragment = new OfflineWriteOffRecordFragment(orderId,null);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on resume and hidden on pause; fragment is null when initEvent finished early.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Stays null when initEvent returned early, which the null checks in onResume and onPause rely
     * on.
     */
    private OfflineWriteOffRecordFragment fragment;
}
