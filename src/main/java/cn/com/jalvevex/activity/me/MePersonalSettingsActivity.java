/*
 * Runs a personal-settings screen. Rows open other screens or start actions through one onClick
 * switch, and three switches hold notification, recommendation and floating-window preferences.
 * initData reads the installed version name, which queryAppVersion later sends to the server; if
 * that read failed, the update check does nothing. The notification switch changes its stored flag
 * only after the server accepts the change, while the other two switches store their value locally
 * on every toggle. Sharing fetches share text from the server, builds a QR code of a registration
 * link and offers it in a popup with share and save actions.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AboutUsActivity;
import cn.com.jalvevex.activity.me.paypwd.SetPwdActivity;
import cn.com.jalvevex.activity.me.paypwd.SetPwdOudActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.VersionsInfo;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.update.UpdateActivity;
import cn.com.jalvevex.utils.CacheDataManager;
import cn.com.jalvevex.utils.MediaContentUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.SwitchButton;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShareUser;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MePersonalSettingsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_zh)
    RelativeLayout rl_zh;
    @BindView(R.id.rl_messag)
    RelativeLayout rl_messag;
    @BindView(R.id.rl_rz)
    RelativeLayout rl_rz;
    @BindView(R.id.rl_hc)
    RelativeLayout rl_hc;
    @BindView(R.id.rl_pengyou)
    RelativeLayout rl_pengyou;
    @BindView(R.id.rl_yj)
    RelativeLayout rl_yj;
    @BindView(R.id.rl_help)
    RelativeLayout rl_help;
    @BindView(R.id.rl_isme)
    RelativeLayout rl_isme;
    @BindView(R.id.rl_is_version)
    RelativeLayout rl_is_version;
    @BindView(R.id.text_is_version)
    TextView text_is_version;
    @BindView(R.id.txt_hc)
    TextView txt_hc;

    /**
     * Filled by checkVersion from the package info. It stays null if that lookup fails, and then
     * queryAppVersion returns at once.
     */
    private String versionName;
    /**
     * Set from the server's update response in queryAppVersion; shareRequest uses its own local
     * url, not this field.
     */
    private String url;
    @BindView(R.id.sb_button)
    SwitchButton sb_button;
    @BindView(R.id.sb_tuijian)
    SwitchButton sb_tuijian;
    @BindView(R.id.rl_zh_pwd)
    RelativeLayout rl_zh_pwd;
    @BindView(R.id.rl_yinsi)
    RelativeLayout rl_yinsi;
    @BindView(R.id.living_float_button)
    SwitchButton float_toolge;
    @BindView(R.id.rl_gengxin)
    RelativeLayout rl_gengxin;
    @BindView(R.id.rl_good)
    RelativeLayout rl_good;
    @BindView(R.id.text_is_yapqingma)
    TextView text_is_yapqingma;
    @BindView(R.id.rl_yaoqingma)
    RelativeLayout rl_yaoqingma;


    @Override
    protected void initEvent() {
        allOnclick();
    }

    @Override
    protected void initData() {
        // Runs first so that versionName and text_is_version are set before any row can start an
        // update check.
        checkVersion();
        // When no user code is stored, the code row keeps its layout text.
        if (!TextUtils.isEmpty(UserSpUtils.getUserCode())){
            text_is_yapqingma.setText(UserSpUtils.getUserCode());
        }

        //用户是否接收消息
        sb_button.setChecked(UserSpUtils.getTzShow());
        // The saved state is restored before this listener is attached, so restoring it sends no
        // request. Each later toggle sends 1 for on and 0 for off.
        sb_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    modifyMsgPushStatus(1);
                } else {
                    modifyMsgPushStatus(0);
                }
            }
        });
        // 是否接收推荐 本地存储切换
        sb_tuijian.setChecked(UserSpUtils.getTuiJianShow());
        // Unlike the notification switch, this one writes the new value straight to local storage,
        // with no server call.
        sb_tuijian.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UserSpUtils.setTuiJianShow(isChecked);
            }
        });
        // 小窗口 本地存储切换
        float_toolge.setChecked(UserSpUtils.getFloatShow());
        // The floating-window flag is likewise stored locally on every toggle.
        float_toolge.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                UserSpUtils.setFloatShow(isChecked);
            }
        });
    }

    /**
     * Makes this activity the click handler for the rows, then shows the current cache size. If
     * reading the size throws or returns an empty string, txt_hc keeps its layout text.
     */
    private void allOnclick() {
        rl_zh.setOnClickListener(this);
        rl_zh_pwd.setOnClickListener(this);
        rl_messag.setOnClickListener(this);
        rl_rz.setOnClickListener(this);
        rl_hc.setOnClickListener(this);
        rl_good.setOnClickListener(this);
        rl_pengyou.setOnClickListener(this);
        rl_yj.setOnClickListener(this);
        rl_help.setOnClickListener(this);
        rl_isme.setOnClickListener(this);
        rl_gengxin.setOnClickListener(this);
        rl_yinsi.setOnClickListener(this);
        rl_is_version.setOnClickListener(this);
        try {
            String size = CacheDataManager.getTotalCacheSize(MePersonalSettingsActivity.this);
            if (!TextUtils.isEmpty(size)) {
                txt_hc.setText(size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rl_yaoqingma.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one action; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.rl_yaoqingma:  //复制
                // Copies whatever the code row shows, which is either the stored user code or the
                // layout's default text.
                ClipboardManager cm = (android.content.ClipboardManager)getSystemService(this.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。

                cm.setText(text_is_yapqingma.getText().toString());
                MyToast.showToast("复制成功");
                break;
            case R.id.rl_good: //评分
                toMarket(this);
                break;
            case R.id.rl_yinsi:   //隐私设置
                toOtherActivity(PrivacySetActivity.class);
                break;
            case R.id.rl_gengxin:  //更新
                queryAppVersion();
                break;
            case R.id.rl_zh:
                toOtherActivity(MeAccountSetActivity.class);
                break;
            case R.id.rl_help: //帮助中心
                toOtherActivity(HelpCenterActivity.class);
                break;
            case R.id.rl_isme://关于我们
                toOtherActivity(AboutUsActivity.class);
                break;
            case R.id.rl_is_version:  //关于APP
                toOtherActivity(AboutAppActivity.class);
                break;
            case R.id.rl_pengyou:// 分享
                shareRequest();
                break;
            case R.id.rl_zh_pwd:
                // With no payment password stored, opens the screen to set one; otherwise opens
                // SetPwdOudActivity. The return has the same effect as the break below, since
                // nothing follows the switch.
                if (!UserSpUtils.getUserPayPwd()) {
                    toOtherActivity(SetPwdActivity.class);
                    return;
                }
                toOtherActivity(SetPwdOudActivity.class);
                break;
            case R.id.rl_hc:
                // 清除缓存逻辑
                RefrushUtil.setLoading(MePersonalSettingsActivity.this, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CacheDataManager.clearAllCache(MePersonalSettingsActivity.this)) {
                            // Only on success is MediaContentUtil also cleared and the label set
                            // to "0.00M", without measuring the cache again.
                            MediaContentUtil.clear();
                            RefrushUtil.setLoading(MePersonalSettingsActivity.this, false);
                            txt_hc.setText("0.00M");
                            MyToast.showToast("缓存清理成功");
                        } else {
                            MyToast.showToast("缓存清理失败");
                            RefrushUtil.setLoading(MePersonalSettingsActivity.this, false);
                        }

                    }
                }, 1000);
                break;

            case R.id.rl_yj:
                toOtherActivity(MeNounActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isLogin comes from BaseActivity. Because it is checked on every resume, the screen
        // closes whenever it returns to the foreground without a login.
        if (!isLogin) {
            finish();
        }
    }

    //去应用市场评分
    private void toMarket(Activity context) {
        // Targets this app's own package through the market scheme. If no installed app handles
        // the intent, the exception is caught and a generic error toast is shown.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showToast("未知错误");
        }
    }

    /**
     * On API 23 or later, saves the bitmap to the gallery through QRCodeUtils only if write
     * permission is already granted, and toasts the result. Otherwise it requests the permission
     * with request code 101 and does not save on this call. The list has one entry, so each call
     * either saves once or makes one request.
     */
    public void saveImg(Bitmap bitmap) {
        //先保存到本地
        //先判断是否有读写手机内存权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            for (int i = 0; i < mPermissionList.length; i++) {
                if (checkSelfPermission(mPermissionList[i]) == PackageManager.PERMISSION_GRANTED) {
                    if (QRCodeUtils.saveImageToGallery(getApplicationContext(), bitmap)) {
                        MyToast.showToast("保存成功，请在系统相册中查看");
                    } else {
                        MyToast.showToast("保存失败");
                    }
                } else {

                    requestPermissions(mPermissionList, 101);
                }
            }
        }
    }

    /**
     * 分享邀请码图片
     */
    private void shareRequest() {
        // These fixed values request the registration share content; userType comes from local
        // user storage.
        Map<String, Object> params = new HashMap<>();
        params.put("id", "1");
        params.put("shareType", "rs");
        params.put("userType", UserSpUtils.getUserType());
        params.put("param", "register");
        ApiOne.shareRequest("", params, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ShareBean.class);
            }



            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                // Non-zero codes go to NetCodeUtils.handleCode. A zero code with null data shows
                // nothing.
                if (response.getCode() == 0) {
                    ShareBean data = response.getData();
                    if (data != null) {
                        String text = data.getIntroduction();
                        String title = data.getTitle();
                        String imageUrl = data.getThumbImg();
                        // The user code is appended with &, so linkUrl is expected to carry a
                        // query string already. For example, linkUrl "reg?x=1" and code "AB12"
                        // give "reg?x=1&code=AB12&actionCode=register".
                        String url = data.getLinkUrl() + "&code=" + UserSpUtils.getUserCode()+"&actionCode=register";

                        PopuSelectShareUser pop = new PopuSelectShareUser(MePersonalSettingsActivity.this);
                        // The QR image is 800 by 800 pixels, black on white, and encodes that full
                        // link. The same bitmap is shown in the popup and passed to saveImg.
                        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(url, 800,
                                800, "UTF-8", "H", "1",
                                Color.BLACK, Color.WHITE);
                        pop.getImageView().setImageBitmap(bitmap);

                        pop.setOnItemClickListener(new PopuSelectShareUser.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // The WeChat option also passes a page path carrying the same user
                                // code and action code; the other share options use only the link.
                                String wxPath = "pages/personnel/shareReg/shareReg?code="+UserSpUtils.getUserCode()+"&actionCode=register";
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url,wxPath);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                ShareUtils.shareQQWabUrl(text, title, url);
                                pop.dismiss();
                            }



                            @Override
                            public void onItemClickSaveAppImg() {

                                // Asks for the permission through PermissionUtils with a rationale
                                // message. Saving happens only in onGranted, and a denial shows a
                                // toast asking the user to grant the permission by hand.
                                PermissionUtils.require(MePersonalSettingsActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限",
                                        false, new PermissionUtils.PermissionListener() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean isAll) {
                                                saveImg(bitmap);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean isNever) {
                                                MyToast.showToast("请手动授予App使用权限");
                                            }

                                            @Override
                                            public void onCancel(View view, ShoppingDialog dialog) {

                                            }
                                        });





                            }
                        });
                        pop.showPopupWindow();
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }


    /**
     * 检测版本
     */
    private void checkVersion() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息

        PackageInfo packInfo = null;
        try {
            // Flags 0 request only the basic package info, which includes versionName. The label
            // then reads "v" followed by it, for example "v2.1.0".
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            text_is_version.setText("v" + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void queryAppVersion() {
        // Without a local version name there is nothing to compare, so no request is sent and no
        // spinner is shown.
        if (TextUtils.isEmpty(versionName)) {
            return;
        }
        // The spinner is hidden in both onError and onResponse, so every outcome of the request
        // clears it.
        RefrushUtil.setLoading(this, true);
        ApiOne.queryAppVersion("", versionName, new NetCallback<BaseResponseBean<VersionsInfo>>() {
            @Override
            public BaseResponseBean<VersionsInfo> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, VersionsInfo.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MePersonalSettingsActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<VersionsInfo> response) {
                RefrushUtil.setLoading(MePersonalSettingsActivity.this, false);
                if (response.getCode() == 0) {
                    VersionsInfo data = response.getData();
                    if (data != null) {

                        String isMustUpdate = data.getIsMustUpdate();
                        String version = data.getVersionName();
                        url = data.getUrl();
                        // The server's update fields are saved under these four keys before
                        // UpdateActivity.checkUpdate() runs. They are stored even when no newer
                        // version exists.
                        SP_System_Util.put("isMustUpdate", isMustUpdate);
                        SP_System_Util.put("version", version);
                        SP_System_Util.put("url", url);
                        SP_System_Util.put("content", data.getContent());
                        // Compared part by part as numbers: "1.10.0" is newer than "1.9.0". An empty
                        // server version counts as up to date.
                        if (!TextUtils.isEmpty(version) && (UpdateActivity.compareVersion(version, versionName) > 0)){//进行新版本升级
                            UpdateActivity.checkUpdate();
                        } else {
                            MyToast.showToast(MePersonalSettingsActivity.this,"该版本已是最新版本！");
                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });

    }

    /**
     * 消息推送
     *
     * @param state
     */
    private void modifyMsgPushStatus(int state) {

        Map<String, Object> params = new HashMap<>();
        params.put("msgPushStatus", state);
        ApiOne.modifyMsgPushStatus("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }



            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // Only a success code sets the switch and the stored flag to the requested state.
                // On a non-zero code or a network error, the stored flag keeps its old value.
                if (response.getCode() == 0) {

                    if (state == 1) {
                        sb_button.setChecked(true);
                        UserSpUtils.setTzShow(true);
                    } else {
                        sb_button.setChecked(false);
                        UserSpUtils.setTzShow(false);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_personal_settings;
    }

    @Override
    protected String initTitle() {
        return "个人设置";
    }


    @Override
    protected void updateTheme() {

    }
}
