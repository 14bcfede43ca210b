/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, gender, birthday and
 * organisation. initData loads the profile from the server, fills the views and keeps the picture
 * path and gender code in fields. An avatar picked from the gallery or camera is uploaded at once,
 * and the returned path replaces mHeadUrl. Saving runs a fixed chain: updateUser builds the
 * request map, getUserImToken fetches a token, setImDocInfo pushes the profile to the IM SDK, and
 * only on IM success does setUserInfo post the map to the server and close the screen.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuMeHead;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeUserInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_zh)
    RelativeLayout rl_zh;
    @BindView(R.id.img_me_head)
    ImageView img_me_head;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.txt_name)
    EditText txt_name;
    @BindView(R.id.txt_sign)
    EditText txt_sign;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.txt_sex)
    TextView spinner;
    @BindView(R.id.rl_birth)
    RelativeLayout rl_birth;
    @BindView(R.id.txt_birth)
    TextView mTvMyBirthday;
    @BindView(R.id.rl_org_info)
    RelativeLayout rl_org_info;
    @BindView(R.id.txt_org_name)
    TextView mTvOrgName;

    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    /**
     * Rebuilt on every tap of the gender text, so each picker gets fresh listeners bound to the
     * current list.
     */
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvTime;
    private PerInfoBean perInfoBean;
    /**
     * Split on commas into the picker list; an item's index equals the server gender code, so 0 is
     * unknown, 1 male and 2 female.
     */
    private String sex = "未知,男,女";
    /**
     * Holds a server-relative path rather than a full URL; it is filled from the loaded profile or
     * from a finished upload and gets the image host prefix only when displayed or sent to the IM
     * SDK.
     */
    private String mHeadUrl = "";
    private String mName = "";
    private String mSelfExpress = "";
    /**
     * Gender code sent on save; set from the loaded profile or the picker index, and stays 0 if
     * neither happens.
     */
    private int gender = 0;
    //生日时间戳
    private long birthday = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_user_info;
    }

    @Override
    protected String initTitle() {
        return "个人资料";
    }

    @Override
    protected void initEvent() {
        rl_zh.setOnClickListener(this);
        rl_name.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_birth.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        login_reg_but.setOnClickListener(this);
        // rl_name and rl_sex get listeners but their cases do nothing; the gender picker opens
        // only from the spinner text itself.
        spinner.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The only load on entry; the fields below stay at their defaults until this request
        // answers.
        getThisUserInfo();
    }

    @Override
    protected void updateTheme() {
        // Fill and stroke use the same theme colour, so the button shows as a solid colour with
        // corner radius 4.
        login_reg_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.color_c3a971),
                ThemeHelper.getColor(R.color.color_c3a971),4));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zh:
                // A new popup is built on each tap, so its three button listeners are attached
                // afresh every time.
                PopuMeHead popuMeHead = new PopuMeHead(this);
                popuMeHead.getBut_Album().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> list = new ArrayList<>();
                        // Both permissions are asked together, with one combined message for the
                        // album and the camera.
                        list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        list.add(Manifest.permission.CAMERA);
                        PermissionUtils.require(MeUserInfoActivity.this, list, "\n访问相册需要存储权限\n" +
                                "拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                                        // Limited to a single compressed image, so the upload
                                        // below sends at most one file.
                                        PictureSelector.create(MeUserInfoActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                                .maxSelectNum(1)
                                                .compress(true)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The preview shows the local compressed file before
                                                        // the upload finishes; if the upload fails, mHeadUrl
                                                        // keeps its previous value.
                                                        ImageLoader.loadRound(MeUserInfoActivity.this, result.get(0).getCompressPath(), img_me_head);
                                                        List<File> files = new ArrayList<>();
                                                        for (int i = 0; i < result.size(); i++) {
                                                            files.add(new File(result.get(i).getCompressPath()));
                                                        }
                                                        upAddImage(files);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        popuMeHead.dismiss();
                                                    }
                                                });
                                        // Runs right after the selector is launched, so the popup
                                        // closes whether or not an image is later chosen.
                                        popuMeHead.dismiss();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isAllDenied) {
                                        // Neither picker opens on denial; the popup stays up until
                                        // closed.
                                        MyToast.showToast("请手动授予App使用权限");
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }
                                });

                    }
                });
                popuMeHead.getBut_camera().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtils.require(MeUserInfoActivity.this,
                                Manifest.permission.CAMERA,
                                "拍照需要相机权限", false, new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                                        // Same flow as the album button, but only the camera
                                        // permission is needed and the photo comes from the
                                        // camera.
                                        PictureSelector.create(MeUserInfoActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                                .maxSelectNum(1)
                                                .compress(true)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        ImageLoader.loadRound(MeUserInfoActivity.this, result.get(0).getCompressPath(), img_me_head);
                                                        List<File> files = new ArrayList<>();
                                                        for (int i = 0; i < result.size(); i++) {
                                                            files.add(new File(result.get(i).getCompressPath()));
                                                        }
                                                        upAddImage(files);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        popuMeHead.dismiss();
                                                    }
                                                });
                                        popuMeHead.dismiss();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isAllDenied) {
                                        MyToast.showToast("请手动授予App使用权限");
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }
                                });
                    }
                });
                popuMeHead.getBut_close().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popuMeHead.dismiss();
                    }
                });
                // Shown only after all three buttons have listeners.
                popuMeHead.showPopupWindow();
                break;
            // No action is bound to these rows.
            case R.id.rl_name:
                break;
            case R.id.rl_sex:
                break;
            case R.id.txt_sex:
                // The gender code is updated only when the picker's finish button fires the select
                // callback.
                initCustomOptionPicker(spinner, Arrays.asList(sex.split(",")));
                break;
            case R.id.rl_birth:
                // pvTime is created in initTimePicker, so it must run before show(); a new picker
                // starting at today is built on each tap.
                initTimePicker();
                pvTime.show();
                break;
            case R.id.rl_address:
                toOtherActivity(MeAddressActivity.class);
                break;
            case R.id.login_reg_but:
                updateUser();
                break;
            default:
                break;
        }

    }

    /**
     * Builds a picker with only year, month and day wheels; the chosen date goes to the birthday
     * text only and is parsed again when saving.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900 and (2099, 11, 31)
        // below is 31 December 2099.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text must stay in the yyyy-MM-dd form, because updateUser parses it back
                // with the same pattern.
                mTvMyBirthday.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    private String getTimes(Date date) {
        // A date of 20 May 1990 becomes "1990-05-20".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void upAddImage(List<File> files) {
        // The loading state is cleared in both callbacks, whatever the outcome.
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImage("MeNounActivity", files, new NetCallback<BaseResponseBean<UploadBean>>() {
            @Override
            public BaseResponseBean<UploadBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
                MyToast.showToast("网络异常，请重试");
            }

            @Override
            public void onResponse(BaseResponseBean<UploadBean> baseResponseBeans) {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
                Integer code = baseResponseBeans.getCode();
                // Only code 0 stores the returned path; other codes go to the shared handler and
                // leave mHeadUrl as it was.
                if (code == 0) {
                    String filePath = baseResponseBeans.getData().getFilePath();
                    mHeadUrl = filePath;
                } else {
                    NetCodeUtils.handleCode(baseResponseBeans);
                }
            }
        });
    }


    /**
     * 更新用户信息
     */
    private void updateUser() {
        // The text fields are read into mName and mSelfExpress here, and setImDocInfo later reads
        // those same fields.
        mName = txt_name.getText().toString();
        mSelfExpress = txt_sign.getText().toString();
        HashMap<String, Object> params = new HashMap();
        // mHeadUrl is filled whenever the loaded profile had a picture, so this fallback only
        // applies when neither the profile nor an upload supplied one. It uses perInfoBean only
        // once getThisUserInfo has loaded it.
        if (!TextUtils.isEmpty(mHeadUrl)) {
            params.put("picture", mHeadUrl);
        } else if (perInfoBean != null && !TextUtils.isEmpty(perInfoBean.getPicture())) {
            params.put("picture", perInfoBean.getPicture());//参数1
        }
        // Holds either the placeholder, a date loaded from the profile, or a picker choice, all in
        // the yyyy-MM-dd format.
        String birth = mTvMyBirthday.getText().toString();
        Log.e("chusheng", "chusheng:" + birth);
        // The placeholder and empty text send no birthday key, and neither does a parse that
        // returns 0.
        if (birth.equals("未设置") || TextUtils.isEmpty(birth)) {
        } else {
            birthday = EditTextUtils.getStringToDate(birth, "yyyy-MM-dd");
            if (birthday != 0) {
                params.put("birthday", birthday);//参数2
            }
        }
        // Gender is always sent, so a user who never loaded or picked a value sends 0.
        params.put("gender", gender);//参数3
        // identityId and regionAddressId are always sent as empty strings, while nickName and
        // selfExpress are left out when empty.
        params.put("identityId", "");//参数4
        if (!TextUtils.isEmpty(mName)) {
            params.put("nickName", mName); //参数5
        }
        params.put("regionAddressId", "");//参数6
        if (!TextUtils.isEmpty(mSelfExpress)) {
            params.put("selfExpress", mSelfExpress);//参数7
        }
        // The map is not posted here; it travels through the token and IM steps and reaches the
        // server only if both succeed.
        getUserImToken(params);
    }

    /***
     * 设置用户信息
     */

    private void setUserInfo(HashMap<String, Object> params) {
        // Final step of the save chain, reached only after the IM profile update succeeded.
        RefrushUtil.setLoading(this, true);
        ApiOne.updateUserInfo("MeUserInfoActivity", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure only clears the loading state, with no message, and the screen
                // stays open.
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
                Integer code = baseResponseBean.getCode();
                if (code == 0) {
                    MyToast.showToast("修改成功");
                    // The screen closes only when the server accepts the update.
                    finish();
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }


    /**
     * 获取当前用户信息
     */
    private void getThisUserInfo() {
        // Fills the views from the server and seeds mHeadUrl, gender and perInfoBean, which the
        // save path uses as fallbacks.
        RefrushUtil.setLoading(this, true);
        ApiOne.getUserInfo("MeUserInfoActivity", new NetCallback<BaseResponseBean<PerInfoBean>>() {
            @Override
            public BaseResponseBean<PerInfoBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, PerInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<PerInfoBean> baseResponseBean) {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
                Integer code = baseResponseBean.getCode();
                if (code == 0) {
                    // A push status of 1 enables the stored notification flag; any other value
                    // disables it.
                    int msgPushStatus = baseResponseBean.getData().getMsgPushStatus();
                    if (msgPushStatus == 1) {
                        UserSpUtils.setTzShow(true);
                    } else {
                        UserSpUtils.setTzShow(false);
                    }
                    perInfoBean = baseResponseBean.getData();
                    if (!TextUtils.isEmpty(perInfoBean.getPicture())) {
                        mHeadUrl = perInfoBean.getPicture();
                        // The stored path may be bare, so the host prefix is added here for
                        // display while mHeadUrl keeps the path as returned.
                        ImageLoader.loadRound(MeUserInfoActivity.this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(perInfoBean.getPicture()), img_me_head);
                    }
                    if (!TextUtils.isEmpty(perInfoBean.getNickName())) {
                        txt_name.setText(perInfoBean.getNickName());
                    }
                    if (!TextUtils.isEmpty(perInfoBean.getSelfExpress())) {
                        txt_sign.setText(perInfoBean.getSelfExpress());
                    }
                    // 0：未知、1：男、2：女
                    int gender = perInfoBean.getGender();
                    // Codes other than 0, 1 or 2 leave both the text and the gender field
                    // unchanged.
                    switch (gender) {
                        case 0:
                            spinner.setText("未知");
                            MeUserInfoActivity.this.gender = 0;
                            break;
                        case 1:
                            spinner.setText("男");
                            MeUserInfoActivity.this.gender = 1;
                            break;
                        case 2:
                            spinner.setText("女");
                            MeUserInfoActivity.this.gender = 2;
                            break;
                    }
                    // A birthday of 0 leaves the layout's text as it is, which updateUser then
                    // skips.
                    if (perInfoBean.getBirthday() != 0) {
                        mTvMyBirthday.setText(EditTextUtils.getDateToString(perInfoBean.getBirthday(), "yyyy-MM-dd"));
                    }
                    perInfoBean = baseResponseBean.getData();
                    // The organisation row and the stored organisation are updated only when both
                    // the id is positive and the name is present; otherwise the row is hidden and
                    // the stored values are kept.
                    if (perInfoBean.getOrgId() > 0 && !TextUtils.isEmpty(perInfoBean.getOrgName())) {
                        UserSpUtils.setOrgId(perInfoBean.getOrgId());
                        UserSpUtils.setOrgName(perInfoBean.getOrgName());
                        mTvOrgName.setText(perInfoBean.getOrgName());
                        rl_org_info.setVisibility(View.VISIBLE);
                    } else {
                        rl_org_info.setVisibility(View.GONE);
                    }
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });

    }

    private void initCustomOptionPicker(TextView textView, List<String> zhiyeList) {//条件选择器初始化，自定义布局
        // options1 indexes zhiyeList directly; with the sex list, picking index 2 shows "女" and
        // sets gender to 2.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = zhiyeList.get(options1);
                textView.setText(tx);
                gender = options1;
            }
        }) .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() is what fires the select callback above, so the finish
                        // button commits the choice and cancel discards it.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });


            }
        })

                .build();

        // The data must be set before show(), or the wheel opens empty.
        pvCustomOptions.setPicker(zhiyeList);//添加数据

        pvCustomOptions.show();


    }

    /***
     * 获取用户token
     */
    private void getUserImToken(HashMap<String, Object> params) {
        // The body is keyed by the stored user id.
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", UserSpUtils.getUserId());
        // No loading indicator is shown for this step; setImDocInfo turns it on.
        ApiOne.getUserImToken("", body, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> baseResponseBean) {
                Integer code = baseResponseBean.getCode();
                if (code == 0) {
                    // The token is read from the data map with String.valueOf, so a missing key
                    // yields the text "null".
                    setImDocInfo(params, String.valueOf(baseResponseBean.getData().get("token")));
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                // On failure the chain stops, so neither the IM profile nor the server profile is
                // changed.
                MyToast.showToast("网络异常，请重试");
            }
        });
    }

    /***
     * 设置im用户信息
     */
    private void setImDocInfo(HashMap<String, Object> params, String token) {
        // The loading state is set here and cleared in both IM callbacks.
        RefrushUtil.setLoading(this, true);
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // The face URL gets the host prefix, so mHeadUrl must hold a bare path here; with no
        // picture the face is left as it is.
        if (!TextUtils.isEmpty(mHeadUrl)) {
            // Only a non-empty path is prefixed and sent; otherwise the face field is not set on
            // this object.
            v2TIMUserFullInfo.setFaceUrl(NetConstant.IMAGE_HOME_UR + mHeadUrl);
        }
        v2TIMUserFullInfo.setAllowType(0);
        // Passes the same 0, 1 or 2 code that goes to the server.
        v2TIMUserFullInfo.setGender(gender);
        v2TIMUserFullInfo.setLevel(0);
        // mName is sent even when empty, although updateUser leaves an empty nickname out of the
        // server map.
        v2TIMUserFullInfo.setNickname(mName);
        v2TIMUserFullInfo.setRole(0);
        // The IM self-signature field is set to the signature typed by the user.
        v2TIMUserFullInfo.setSelfSignature(mSelfExpress);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
                // The loading state is cleared and then set again by setUserInfo, so the indicator
                // briefly drops between the two steps.
                setUserInfo(params);
            }

            @Override
            public void onError(int code, String desc) {
                // An IM failure ends the chain before the server update.
                MyToast.showToast("网络异常，请重试");
                RefrushUtil.setLoading(MeUserInfoActivity.this, false);
            }
        });
    }
}
