/*
 * Main screen that hosts five tab pages in one container. Selecting a tab calls showFragment,
 * which hides the other pages and then adds or shows the chosen one; it caches pages in fragments
 * and finds them again by tag. initData and onNewIntent pick the page from the "tab" extra and
 * then open any stored deep link once, clearing it afterwards. onScanned routes a scanned QR text
 * to the prize page, to a guide page rebuilt for the scanned inviter, or to one of three server
 * requests. Each request's callbacks hide the loading indicator and then show a dialog, a toast or
 * a result screen.
 */
package cn.com.jalvevex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.LoginQRCodeActivity;
import cn.com.jalvevex.activity.SearchMainActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.activity.me.QRResultsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.local.CheckWriteOffRsp;
import cn.com.jalvevex.bean.qr.QrCodebean;
import cn.com.jalvevex.fragment.DaozhenFragment;
import cn.com.jalvevex.fragment.HomeFragment;
import cn.com.jalvevex.fragment.MeFragment;
import cn.com.jalvevex.fragment.YcFragment;
import cn.com.jalvevex.fragment.YzFragment;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.event.MessageTop;
import cn.com.jalvevex.view.dialog.CheckWriteOffDialog;
import okhttp3.Call;
import prize.activity.BindTicketActivity;

/**
 * 主页：首页、医知、原材、我的、导诊 五个标签页。
 * The "tab" extra selects a page (3 = 我的) on create and on a new intent. Tapping the shown tab
 * again posts the MessageTop event its lists scroll back to the top on. The title bar's 扫一扫
 * opens the QR scanner; onScanned handles the text it returns.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Tab indexes. Each one is the position of its title in TAB_TITLES, of its tab in mainTabs,
     * and of its slot in fragments and TOP_MESSAGES.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_YZ = 1;
    public static final int TAB_YC = 2;
    public static final int TAB_ME = 3;
    public static final int TAB_DAOZHEN = 4;

    private static final String[] TAB_TITLES = {"首页", "医知", "原材", "我的", "导诊"};
    /** MessageTop messages of the pages that scroll back to the top; null where none listens. */
    private static final String[] TOP_MESSAGES = {"HOME_TOP", "YL_TOP", "YC_TOP", null, null};

    /**
     * Set in initEvent, and cleared in onDestroy only while it still points at this activity.
     */
    public static MainActivity instance;

    @BindView(R.id.main_tabs)
    TabLayout mainTabs;

    /**
     * One slot per tab, filled the first time a page is shown. After the activity is recreated the
     * slots start empty while the FragmentManager still holds the pages, so lookups fall back to
     * the tag.
     */
    private final BaseFragment[] fragments = new BaseFragment[TAB_TITLES.length];
    /**
     * -1 means no page is shown, so the first call to showFragment never returns early.
     */
    private int current = -1;
    /** 扫到的导诊邀请人，导诊页的 "userId"（0：无邀请人） */
    private int inviterId;

    /**
     * Registered as a field initializer, during construction, because AndroidX requires
     * registration before the activity is started. onScanned ignores empty or null contents.
     */
    private final ActivityResultLauncher<ScanOptions> scanner = registerForActivityResult(new ScanContract(),
            result -> onScanned(result.getContents()));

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
        etitle.setRightLeftText("扫一扫");
        etitle.setRightLeftTextClickListener(v -> {
            // Scanning requires a login; without one, the button opens the login screen instead.
            if (!UserSpUtils.getIsLogin()) {
                toOtherActivity(LoginAndRegisteredActivity.class);
                return;
            }
            scanner.launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE));
        });
        for (String title : TAB_TITLES) {
            // false keeps TabLayout from auto-selecting the first tab as it is added, so the
            // selectTab call in initData is what triggers the listener for the first page.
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
                // Reselecting 我的 or 导诊 posts nothing, since their entries are null.
                String message = TOP_MESSAGES[tab.getPosition()];
                if (message != null) {
                    EventBus.getDefault().post(new MessageTop(message));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing or out-of-range "tab" extra falls back to the home page through selectTab.
        selectTab(getIntent().getIntExtra("tab", TAB_HOME));
        readDeepLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        // Without a "tab" extra the current page stays, and a stored deep link is still opened.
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

    /**
     * Indexes outside 0..4, such as -1 or 7, show the home page. Selecting through the tab fires
     * onTabSelected, which calls showFragment. When the tab is already selected or missing,
     * showFragment is called directly; this happens, for example, after openDaozhen resets current
     * while the guide tab stays selected.
     */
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
                // DaozhenFragment reads its arguments ("userId" of a scanned inviter, 0 for none)
                DaozhenFragment daozhen = new DaozhenFragment();
                Bundle args = new Bundle();
                // inviterId is read only when the page is created, so a later change takes effect
                // only through a new page, which is what openDaozhen builds.
                args.putInt("userId", inviterId);
                daozhen.setArguments(args);
                return daozhen;
            default:
                // Both TAB_HOME and any unknown index produce HomeFragment.
                return new HomeFragment();
        }
    }

    /**
     * Hides every other page, whether cached or restored under its tag, then shows the cached or
     * restored page for index, or adds a new one under tagOf(index).
     */
    private void showFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation fragments[i] is null, so the restored page is found by its tag and
            // hidden as well; otherwise it would stay visible under the new page.
            BaseFragment other = fragments[i] != null ? fragments[i] : (BaseFragment) fm.findFragmentByTag(tagOf(i));
            if (i != index && other != null) {
                ft.hide(other);
            }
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
        // Runs the transaction immediately, so current and fragments agree with the
        // FragmentManager when this method returns. It does not throw if called after the state
        // was saved.
        ft.commitNowAllowingStateLoss();
        current = index;
        etitle.setTitle(TAB_TITLES[index]);
    }

    /**
     * For example, index 4 gives "main_tab_4". The tag is how pages are found again after
     * recreation.
     */
    private static String tagOf(int index) {
        return "main_tab_" + index;
    }

    /**
     * DummyActivity 保存的外部链接参数（id、type、liveingType）
     */
    private void readDeepLink() {
        String type = UserSpUtils.getSHType();
        String id = UserSpUtils.getSHId();
        // Both type and id must be present; otherwise nothing is opened and nothing is cleared.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }
        Log.i(TAG, "link type=" + type + " id=" + id + " liveingType=" + UserSpUtils.getSHLIVEType());
        Bundle bundle = new Bundle();
        try {
            // An unknown type opens nothing, but the stored values are still cleared below.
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
                    // Commodity ids are parsed as long, while "ps" passes the id on as unparsed
                    // text.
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
        } catch (NumberFormatException e) {
            // A non-numeric id or status is only logged.
            Log.w(TAG, "link not opened", e);
        }
        // Cleared after any attempt, including a failed parse, so each stored link is opened at
        // most once and is not retried on the next new intent.
        UserSpUtils.setSHType("");
        UserSpUtils.setSHId("");
        UserSpUtils.setSHLIVEType("");
    }

    /**
     * 扫码结果：兑奖链接、导诊邀请、员工邀请（type 8）、核销码（type 2），其余文字查询是否为网页登录码
     */
    private void onScanned(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The checks run in a fixed order: prize link first, then guide code, then the JSON type.
        if (QRCodeUtils.isPrize(text)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", text);
            toOtherActivity(BindTicketActivity.class, bundle);
            return;
        }
        long inviter = QRCodeUtils.isGuideQrcode(text);
        // A positive value is the inviter's id. It is narrowed to int for the page's "userId"
        // argument.
        if (inviter > 0) {
            openDaozhen((int) inviter);
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            // Text that is not JSON becomes an empty object, whose optInt("type") is 0, so it
            // falls through to the login check.
            json = new JSONObject();
        }
        switch (json.optInt("type")) {
            case 8:
                // opt returns the values as parsed, or null when a key is absent, and they are
                // sent as they are.
                joinOrg(json.opt("id"), json.opt("code"));
                break;
            case 2:
                // The text is parsed again as a QrCodebean to get the id, type, userId and code
                // for the request.
                checkWriteOff(GsonUtils.GsonToBean(text, QrCodebean.class));
                break;
            default:
                checkQRCodeIsLogin(text);
                break;
        }
    }

    /** 导诊页换成以邀请人打开的一页（推荐价，下单带 inviteUserId） */
    private void openDaozhen(int inviter) {
        // Set before the page is rebuilt, since createFragment reads it when the new page is made.
        inviterId = inviter;
        BaseFragment daozhen = fragments[TAB_DAOZHEN] != null ? fragments[TAB_DAOZHEN]
                : (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagOf(TAB_DAOZHEN));
        if (daozhen != null) {
            // Removing the existing page forces createFragment to build a new one with the new
            // inviter. Resetting current keeps showFragment from returning early. Trace: with
            // current = 4 the page is removed and current becomes -1; selectTab(4) finds the tab
            // already selected, so it calls showFragment(4), which adds the new page.
            getSupportFragmentManager().beginTransaction().remove(daozhen).commitNowAllowingStateLoss();
            fragments[TAB_DAOZHEN] = null;
            if (current == TAB_DAOZHEN) {
                current = -1;
            }
        }
        selectTab(TAB_DAOZHEN);
    }

    /** 员工邀请：加入邀请人的机构，结果以 toast 提示 */
    private void joinOrg(Object id, Object code) {
        // The loading indicator is turned off again in both onError and onResponse.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", code);
        ApiOne.joinOrg("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(MainActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MainActivity.this, false);
                // The server's message is shown whatever the result code.
                MyToast.showToast(response.getMsg());
            }
        });
    }

    /** 核销码：查出订单，显示在核销框里，由其确认核销 */
    private void checkWriteOff(QrCodebean code) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", code.getId());
        map.put("type", code.getType());
        map.put("userId", code.getUserId());
        map.put("writeOffCode", code.getCode());
        ApiOne.checkWriteOff("", map, new NetCallback<BaseResponseBean<CheckWriteOffRsp>>() {
            @Override
            public BaseResponseBean<CheckWriteOffRsp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CheckWriteOffRsp.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(MainActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<CheckWriteOffRsp> response) {
                RefrushUtil.setLoading(MainActivity.this, false);
                // Code 0 opens the dialog with the scanned code and the order that was looked up;
                // any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    new CheckWriteOffDialog(MainActivity.this).setQrCodeInfo(code).setWriteOffInfo(response.getData()).show();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /** 等待确认的网页登录码打开扫码登录（答复给出其 type），其余显示扫描结果 */
    private void checkQRCodeIsLogin(String text) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        // The whole scanned text is sent as the id to look up.
        map.put("id", text);
        ApiOne.checkQRCodeIsLogin("", map, new NetCallback<BaseResponseBean<Integer>>() {
            @Override
            public BaseResponseBean<Integer> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Integer.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(MainActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Integer> response) {
                RefrushUtil.setLoading(MainActivity.this, false);
                Bundle bundle = new Bundle();
                bundle.putString("QRCODE_TEXT", text);
                // A success that carries a type opens the login confirmation with that type; any
                // other answer shows the raw text on the result screen. onError opens neither
                // screen.
                if (response.getCode() == 0 && response.getData() != null) {
                    bundle.putInt("QRCODE_TYPE", response.getData());
                    toOtherActivity(LoginQRCodeActivity.class, bundle);
                } else {
                    toOtherActivity(QRResultsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have set instance before this one is destroyed, so the
        // field is cleared only while it still points here.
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
