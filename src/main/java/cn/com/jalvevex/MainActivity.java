package cn.com.jalvevex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.BindView;
import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.SearchMainActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.fragment.DaozhenFragment;
import cn.com.jalvevex.fragment.HomeFragment;
import cn.com.jalvevex.fragment.MeFragment;
import cn.com.jalvevex.fragment.YcFragment;
import cn.com.jalvevex.fragment.YzFragment;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.event.MessageTop;

/**
 * 主页：首页、医知、原材、我的、导诊 五个标签页。
 * The "tab" extra selects a page (3 = 我的) on create and on a new intent. Tapping the shown tab
 * again posts the MessageTop event its lists scroll back to the top on.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    public static final int TAB_HOME = 0;
    public static final int TAB_YZ = 1;
    public static final int TAB_YC = 2;
    public static final int TAB_ME = 3;
    public static final int TAB_DAOZHEN = 4;

    private static final String[] TAB_TITLES = {"首页", "医知", "原材", "我的", "导诊"};
    /** MessageTop messages of the pages that scroll back to the top; null where none listens. */
    private static final String[] TOP_MESSAGES = {"HOME_TOP", "YL_TOP", "YC_TOP", null, null};

    public static MainActivity instance;

    @BindView(R.id.main_tabs)
    TabLayout mainTabs;

    private final BaseFragment[] fragments = new BaseFragment[TAB_TITLES.length];
    private int current = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String initTitle() {
        return TAB_TITLES[TAB_HOME];
    }

    @Override
    protected void initEvent() {
        instance = this;
        etitle.setBackBtnVisible(false);
        etitle.setRightText("搜索");
        etitle.setRightTextClickListener(v -> toOtherActivity(SearchMainActivity.class));
        for (String title : TAB_TITLES) {
            mainTabs.addTab(mainTabs.newTab().setText(title), false);
        }
        mainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                String message = TOP_MESSAGES[tab.getPosition()];
                if (message != null) {
                    EventBus.getDefault().post(new MessageTop(message));
                }
            }
        });
    }

    @Override
    protected void initData() {
        selectTab(getIntent().getIntExtra("tab", TAB_HOME));
        readDeepLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("tab")) {
            selectTab(intent.getIntExtra("tab", TAB_HOME));
        }
        readDeepLink();
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * 积分消费：切到原材（商城）页
     */
    public void setFragmentNew() {
        selectTab(TAB_YC);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= TAB_TITLES.length) {
            index = TAB_HOME;
        }
        TabLayout.Tab tab = mainTabs.getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        } else {
            showFragment(index);
        }
    }

    private BaseFragment createFragment(int index) {
        switch (index) {
            case TAB_YZ:
                return new YzFragment();
            case TAB_YC:
                return new YcFragment();
            case TAB_ME:
                return new MeFragment();
            case TAB_DAOZHEN:
                // DaozhenFragment reads its arguments ("userId" of an inviter; none here)
                DaozhenFragment daozhen = new DaozhenFragment();
                daozhen.setArguments(new Bundle());
                return daozhen;
            default:
                return new HomeFragment();
        }
    }

    private void showFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        BaseFragment fragment = fragments[index];
        if (fragment == null) {
            fragment = (BaseFragment) fm.findFragmentByTag(tagOf(index));
        }
        if (fragment == null) {
            fragment = createFragment(index);
            ft.add(R.id.main_container, fragment, tagOf(index));
        } else {
            ft.show(fragment);
        }
        fragments[index] = fragment;
        ft.commitNowAllowingStateLoss();
        current = index;
        etitle.setTitle(TAB_TITLES[index]);
    }

    private static String tagOf(int index) {
        return "main_tab_" + index;
    }

    /**
     * DummyActivity 保存的外部链接参数（id、type、liveingType）
     */
    private void readDeepLink() {
        String type = UserSpUtils.getSHType();
        String id = UserSpUtils.getSHId();
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }
        Log.i(TAG, "link type=" + type + " id=" + id + " liveingType=" + UserSpUtils.getSHLIVEType());
        Bundle bundle = new Bundle();
        switch (type) {
            case "wz":
                JumpUtil.toArticleDetailActivity(this, Integer.parseInt(id), null, 0);
                break;
            case "sp":
                bundle.putInt("VIDEO_ID", Integer.parseInt(id));
                toOtherActivity(VideoDetailsActivity.class, bundle);
                break;
            case "yp":
                bundle.putInt("AUDIO_ID", Integer.parseInt(id));
                toOtherActivity(AudioDetailsActivity.class, bundle);
                break;
            case "kc":
                bundle.putInt("COLUMU_ID", Integer.parseInt(id));
                toOtherActivity(ColumuItemActivity.class, bundle);
                break;
            case "co":
                bundle.putLong("COMM_ID_BEAN", Long.parseLong(id));
                toOtherActivity(CommodityDetailsActivity.class, bundle);
                break;
            case "do":
                bundle.putInt("DOCTOR_ID", Integer.parseInt(id));
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                break;
            case "se":
                bundle.putInt("LOCAL_ID", Integer.parseInt(id));
                toOtherActivity(LocalInfoActivity.class, bundle);
                break;
            case "ps":
                bundle.putString("jzylid", id);
                toOtherActivity(PrecisionMedicineInfoActivity.class, bundle);
                break;
            case "mt":
                // liveingType is the meeting's status: 3 or 4 opens the live screen, as the banners do
                int status = TextUtils.isEmpty(UserSpUtils.getSHLIVEType()) ? 0 : Integer.parseInt(UserSpUtils.getSHLIVEType());
                bundle.putInt("BAO_MING_ID", Integer.parseInt(id));
                bundle.putInt("BAO_MING_TYPE", status);
                toOtherActivity(status == 3 || status == 4 ? LiveingActivity.class : BaoMingInfoActivity.class, bundle);
                break;
            case "rs":
                toOtherActivity(LoginAndRegisteredActivity.class);
                break;
        }
        UserSpUtils.setSHType("");
        UserSpUtils.setSHId("");
        UserSpUtils.setSHLIVEType("");
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** 当前城市（定位或选城市时存入 CustomApplication.city），旧版首页与医生页用 */
    public String getCity() {
        return CustomApplication.city;
    }

    /** 医生科室分类（引导页取得后存入 CustomApplication.data），旧版医生页的标签用 */
    public List<String> getDefos() {
        return CustomApplication.data;
    }
}
