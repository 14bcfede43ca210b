/*
 * Collects a hospital certification application: hospital name and location picked from a
 * place-search screen, phone, optional website, a description capped at 255 characters, a logo
 * picker, a certificate picker, and front and back ID card images captured through an OCR kit. On
 * start it fetches the server's existing application, picks between it and a locally saved draft
 * by comparing modify times, and fills the form through syncApplyInfoToUi. On submit, after
 * validation, the uploads run as a chain: logo, then certificates, then organizationApply. Each
 * step starts the next only after a successful response, so the returned server paths are in
 * fields before the request map is built. onPause saves a draft to user preferences and later
 * onResume calls reload it; a successful submit stops saving and clears the draft and the cached
 * ID images.
 */
package cn.com.jalvevex.activity.doctorln;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrgBean;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.me.HospitalApplyInfo;
import cn.com.jalvevex.bean.user.UserInfoId;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.BitmapUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FileUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PictureSelectorUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThydEncrypt;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.amap.api.services.help.Tip;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class MechanismActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the place-search screen; onActivityResult acts only on this code combined
     * with RESULT_OK.
     */
    public static final int RESULT_CODE_INPUTTIPS = 101;//输入提示
    public static final int RESULT_CODE_KEYWORDS = 102;// 关键字搜索
    /**
     * Fixed file names under which BitmapUtils caches the two ID images. syncApplyInfoToUi reloads
     * the bitmaps by these names, while id1path and id2path are only checked for being non-empty.
     */
    private static String id1file = "oaid1.dat";
    private static String id2file = "oaid2.dat";
    /**
     * ID number parsed from the front-side OCR JSON; it is sent as corporateIdentificationId and
     * kept in the draft.
     */
    private String idUser;
    private String name;
    private String phone;
    private String introduce;
    /**
     * Encrypted base64 payloads of the compressed ID images. Submit requires both to be non-empty,
     * and the draft does not store them: syncApplyInfoToUi rebuilds them from the cached bitmap
     * files.
     */
    private String img_one;
    private String img_two;
    /**
     * Optional fields; organizationApply adds them to the request only when they are non-empty.
     */
    String hospitalUrl;
    String detailAddress;
    /**
     * Coordinates of the picked place, kept as decimal strings because they are sent and stored
     * that way.
     */
    private String longitude;
    private String latitude;
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    @BindView(R.id.img_id_two)
    ImageView img_id_two;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView_1;
    @BindView(R.id.jujuetishi)
    TextView jujuetishi;
    @BindView(R.id.mer_cer_1)
    TextView mer_cer_1;
    @BindView(R.id.org_url)
    EditText org_url;
    @BindView(R.id.org_phone)
    EditText org_phone;
    @BindView(R.id.doctor_cer_2)
    EditText doctor_cer_2;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    /**
     * pictureSelectorUtils1 drives the logo grid in recyclerView and pictureSelectorUtils2 drives
     * the certificate grid in recyclerView_1; their getFiles() lists hold local files that are
     * still waiting to be uploaded.
     */
    PictureSelectorUtils pictureSelectorUtils1, pictureSelectorUtils2;
    String id1path = "";
    String id2path = "";
    /**
     * Starts at 0; syncApplyInfoToUi treats any value below 1 as unset and then takes the draft's
     * region.
     */
    private Integer regionId = 0;
    /**
     * The first onResume only sets this flag, so the draft is reloaded on later resumes and not on
     * the initial one.
     */
    private boolean reloadDataOnResume = false;
    /**
     * Cleared after a successful submit, so that the onPause caused by finish() does not write the
     * just-removed draft back into preferences.
     */
    private boolean needSave = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mechanism;
    }

    @Override
    protected String initTitle() {
        return "认证机构";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // A newly added logo picture drops the previously known server path, so the old path is
        // not kept alongside the new local file.
        pictureSelectorUtils1 = new PictureSelectorUtils(this, recyclerView, 1);
        pictureSelectorUtils1.setViewImage(new PictureSelectorUtils.OnItemChangeListener() {
            @Override
            public void OnAfterAddPic() {
                LogoImg_1 = "";
            }

            @Override
            public void OnBeforeAddPic() {

            }
        });
        pictureSelectorUtils2 = new PictureSelectorUtils(this, recyclerView_1, 1);
        pictureSelectorUtils2.setViewImage();

        img_id_one.setOnClickListener(this);
        img_id_two.setOnClickListener(this);
        login_reg_but.setOnClickListener(this);
        // The hospital name is chosen on the place-search screen rather than typed; the result
        // arrives in onActivityResult, which also fills in the address, region and coordinates.
        mer_cer_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MechanismActivity.this,
                        InputTipsActivity.class);
                // 选择指定地址
                startActivityForResult(intent, RESULT_CODE_INPUTTIPS);
            }
        });
        // The watcher trims the description to MAX_NUM characters and updates the remaining-count
        // label.
        doctor_cer_2.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        // Loading the form goes through queryOrganization, which decides between server data and
        // the local draft.
        queryOrganization();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_id_one:
                // Front side: the OCR JSON gives the ID number, and the base64 image is decoded to
                // a bitmap. That bitmap is shown, cached under id1file, and encoded for upload.
                OcrSDKKit.getInstance().startProcessOcr(this, OcrType.IDCardOCR_FRONT, null,
                        new ISDKKitResultListener() {
                            @Override
                            public void onProcessSucceed(String json, String image, String s2) {
                                UserInfoId userInfoId = GsonUtils.GsonToBean(json, UserInfoId.class);
                                idUser = userInfoId.getIdNum();
                                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                                Bitmap morePhoto = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                img_id_one.setImageBitmap(morePhoto);
                                // id1path receives whatever saveBitmapToFile returns; later code
                                // only tests whether it is empty.
                                id1path = BitmapUtils.saveBitmapToFile(id1file, morePhoto, MechanismActivity.this);
                                // The bitmap is compressed and turned into a base64 string,
                                // decoded back to raw bytes, and then encrypted into the base64
                                // string that is sent as corporateIdentificationFront.
                                img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(morePhoto)), Base64.DEFAULT));
                            }

                            @Override
                            public void onProcessFailed(String s, String s1, String s2) {
                                MyToast.showToast(s1);
                            }
                        });
                break;
            case R.id.img_id_two:
                // Back side: same flow as the front, except no JSON is read because only the image
                // is needed.
                OcrSDKKit.getInstance().startProcessOcr(this, OcrType.IDCardOCR_BACK, null,
                        new ISDKKitResultListener() {
                            @Override
                            public void onProcessSucceed(String json, String image, String s2) {
                                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                                Bitmap morePhoto = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                img_id_two.setImageBitmap(morePhoto);
                                id2path = BitmapUtils.saveBitmapToFile(id2file, morePhoto, MechanismActivity.this);
                                img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(morePhoto)), Base64.DEFAULT));
                            }

                            @Override
                            public void onProcessFailed(String s, String s1, String s2) {
                                MyToast.showToast(s1);
                                Log.e("onProcessFailed", "message:" + s1 + "   errorCode:" + s);
                            }
                        });
                break;
            case R.id.login_reg_but:
                // Checks run in order, and the first failure shows a toast and abandons the
                // submit. Fields are copied from the views here so that organizationApply sends
                // what is on screen.
                name = mer_cer_1.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    MyToast.showToast("请填写医院名称");
                    return;
                }
                phone = org_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.showToast("请填写医院联系电话");
                    return;
                }
                introduce = doctor_cer_2.getText().toString();
                if (TextUtils.isEmpty(introduce)) {
                    MyToast.showToast("请填写医院简介");
                    return;
                }
                hospitalUrl = org_url.getText().toString();
                if (!TextUtils.isEmpty(hospitalUrl) && !URLUtil.isValidUrl(hospitalUrl)) {
                    MyToast.showToast("请填写正确网址，例如:https://www.xxx.com");
                    return;
                }
                // Names shorter than three characters are refused; for example "AB" stops here.
                if (!TextUtils.isEmpty(name) && name.length() < 3) {
                    MyToast.showToast("医院名称不能小于3个字");
                    return;
                }
                // The certificate requirement is met either by an already known server path in
                // OrgImg_2 or by at least one locally picked file.
                if (TextUtils.isEmpty(OrgImg_2) && (pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() == 0)) {
                    MyToast.showToast("请上传证件材料");
                    return;
                }
                if (TextUtils.isEmpty(img_one)) {
                    MyToast.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(img_two)) {
                    MyToast.showToast("请上传身份证反面");
                    return;
                }

                // Runs only when pictureSelectorUtils1.getFiles() returns a list.
                if (!TextUtils.isEmpty(LogoImg_1) && pictureSelectorUtils1.getFiles() != null) {
                    pictureSelectorUtils1.getFiles().size();
                }

                // Picks the start of the upload chain. If there are new logo files, upAddImage1
                // runs and then continues to the certificates or the submit. Otherwise, new
                // certificate files start at upAddImage2. With neither, the request goes out
                // directly with the stored paths. Example: no new logo and one new certificate
                // leads to upAddImage2 and then organizationApply.
                if (pictureSelectorUtils1.getFiles() != null && pictureSelectorUtils1.getFiles().size() > 0) {
                    upAddImage1();
                } else {
                    if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                        upAddImage2();
                    } else
                        organizationApply();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Server path of the logo as returned by the upload or by the server record. It is empty when
     * there is no logo or when a local file still awaits upload.
     */
    String LogoImg_1 = "";

    /**
     * Uploads the logo files with a loading indicator. The chain continues only when code is 0 and
     * data is non-empty; on an error, or with empty data, the indicator is hidden and nothing
     * further happens. A non-zero code goes to NetCodeUtils.
     */
    private void upAddImage1() {
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils1.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetList(json, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> bean) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
                int code = bean.getCode();
                if (code == 0) {
                    List<UploadBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        // Only the first returned path is kept as the logo.
                        LogoImg_1 = data.get(0).getFilePath();

                        // The same branching as in onClick continues the chain to the certificates
                        // or straight to the submit.
                        if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                            upAddImage2();
                        } else
                            organizationApply();
                    }

                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Server path or paths of the certificates; syncApplyInfoToUi reads this value as a
     * comma-separated list.
     */
    String OrgImg_2 = "";

    private void upAddImage2() {
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils2.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetList(json, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> bean) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
                int code = bean.getCode();
                if (code == 0) {
                    List<UploadBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        // The first returned path becomes OrgImg_2, and then the application is
                        // submitted.
                        OrgImg_2 = data.get(0).getFilePath();

                        organizationApply();
                    }

                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Builds the request from the current fields. Values that were never set go in as they are
     * (null or empty), and only detailAddress and hospitalUrl are left out when they are empty.
     */
    private void organizationApply() {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> api = new HashMap<>();
        api.put("brandPicture", LogoImg_1);
        api.put("corporateIdentificationFront", img_one);
        api.put("corporateIdentificationBack", img_two);
        api.put("corporateIdentificationId", idUser);
        api.put("businessLicencePic", OrgImg_2);
        api.put("hospitalName", name);
        api.put("regionId", regionId);
        api.put("longitude", longitude);
        api.put("latitude", latitude);
        api.put("telephoneNumber", phone);
        api.put("introduce", introduce);
        if (!TextUtils.isEmpty(detailAddress)) {
            api.put("detailAddress", detailAddress);
        }
        if (!TextUtils.isEmpty(hospitalUrl)) {
            api.put("hospitalUrl", hospitalUrl);
        }
        ApiOne.hospitalApply("", api, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(MechanismActivity.this, false);
                int code = bean.getCode();
                if (code == 0) {
                    MyToast.showToast("认证资料提交成功，请等待审核");
                    // The order matters: needSave is cleared before finish(), so the following
                    // onPause skips saving. Then the stored draft and both cached ID image files
                    // are removed.
                    needSave = false;
                    finish();
                    UserSpUtils.removeHospitalApplyInfo();
                    BitmapUtils.removeFile(id1file,MechanismActivity.this);
                    BitmapUtils.removeFile(id2file,MechanismActivity.this);
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Fetches the existing application. onError does nothing, so after a network failure the form
     * stays empty until a later onResume reloads the draft. A non-zero code, or null data, falls
     * through to loading the draft instead.
     */
    private void queryOrganization() {
        ApiOne.register("", new NetCallback<BaseResponseBean<OrgBean>>() {
            @Override
            public BaseResponseBean<OrgBean> parseNetworkResponse(String json) throws Exception {
                return GsonUtils.GsonToNetObject(json, OrgBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<OrgBean> bean) {
                if (bean.getCode() == 0) {
                    OrgBean data = bean.getData();
                    if (data != null) {
                        // A non-empty fail message means the earlier application was rejected; the
                        // message and the platform advice are shown, otherwise the notice is
                        // hidden.
                        if (!TextUtils.isEmpty(data.getFailMessage())) {
                            ViewUtils.show(jujuetishi);
                            jujuetishi.setText("失败信息：" + data.getFailMessage() + "\n平台建议：" + data.getPlateAdvice());
                        } else {
                            ViewUtils.hide(jujuetishi);
                        }

                        HospitalApplyInfo hospitalApplyInfo = loadApplyDataFromSp();
                        // The draft wins only when it is strictly newer. Example: a draft
                        // modifyTime of 1000 against a server value of 900 loads the draft; equal
                        // times use the server data.
                        if (hospitalApplyInfo != null && hospitalApplyInfo.getModifyTime() > data.getModifyTime()) {
                            // With a draft, syncApplyInfoToUi fills only the text fields that are
                            // still empty, and takes the draft's image and ID fields.
                            syncApplyInfoToUi(hospitalApplyInfo);
                        } else {
                            name = data.getHospitalName();
                            hospitalUrl = data.getHospitalUrl();
                            regionId = data.getRegionId();
                            detailAddress = data.getDetailAddress();
                            longitude = data.getLongitude();
                            latitude = data.getLatitude();
                            phone = data.getTelephoneNumber();
                            introduce = data.getIntroduce();
                            // Server image paths replace the current ones only when they are
                            // non-empty, so missing server values do not erase known paths.
                            if (!TextUtils.isEmpty(data.getBrandPicture()))
                                LogoImg_1 = data.getBrandPicture();
                            if (!TextUtils.isEmpty(data.getBusinessLicencePic()))
                                OrgImg_2 = data.getBusinessLicencePic();
                            // Passing null renders only the current fields, with no draft merged
                            // in.
                            syncApplyInfoToUi(null);
                        }
                        return;
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
                // Reached for a non-zero code or null data, and then falls back to the draft if
                // one exists.
                HospitalApplyInfo hospitalApplyInfo = loadApplyDataFromSp();
                if (hospitalApplyInfo != null) {
                    syncApplyInfoToUi(hospitalApplyInfo);
                }
            }
        });
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Text past MAX_NUM is cut off. Pasting 300 characters deletes positions 255 to 300
            // and shows "0字", while 10 characters show "245字". The delete fires this callback
            // again, but the length is then within the limit.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            int left = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(left) + "字");
        }
    };
    private static final int MAX_NUM = 255;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Applies the picked place. The name overrides the typed name only when it is non-empty.
        if (requestCode == RESULT_CODE_INPUTTIPS && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                Tip tip = intent.getParcelableExtra("ExtraTip");
                if (tip != null) {
                    if (!TextUtils.isEmpty(tip.getName())) {
                        mer_cer_1.setText(tip.getName());
                        name = tip.getName();
                    }
                    if (!TextUtils.isEmpty(tip.getAddress()) && !TextUtils.isEmpty(tip.getDistrict()))
                        detailAddress = tip.getDistrict() + tip.getAddress();
                    // The adcode becomes regionId through Integer.valueOf, so a non-numeric adcode
                    // would throw NumberFormatException.
                    if (!TextUtils.isEmpty(tip.getAdcode()))
                        regionId = Integer.valueOf(tip.getAdcode());
                    longitude = String.valueOf(tip.getPoint().getLongitude());
                    latitude = String.valueOf(tip.getPoint().getLatitude());
                }
            }
        }
    }

    /**
     * Snapshots the form into a HospitalApplyInfo and stores it as JSON, unless a submit has
     * already succeeded. Text fields are refreshed from the views first so that the draft matches
     * the screen.
     */
    private void saveApplyDataToSp() {
        if (!needSave)
            return;
        name = mer_cer_1.getText().toString();
        phone = org_phone.getText().toString();
        introduce = doctor_cer_2.getText().toString();
        hospitalUrl = org_url.getText().toString();
        HospitalApplyInfo hospitalApplyInfo = new HospitalApplyInfo();
        hospitalApplyInfo.setName(name);
        hospitalApplyInfo.setId1path(id1path);
        hospitalApplyInfo.setId2path(id2path);
        hospitalApplyInfo.setIdUser(idUser);
        hospitalApplyInfo.setHospitalUrl(hospitalUrl);
        hospitalApplyInfo.setDetailAddress(detailAddress);
        hospitalApplyInfo.setIntroduce(introduce);
        hospitalApplyInfo.setLatitude(latitude);
        hospitalApplyInfo.setLongitude(longitude);
        hospitalApplyInfo.setPhone(phone);
        hospitalApplyInfo.setRegionId(regionId);

        // The logo is saved as a local file path flagged local when the picker has files,
        // otherwise as the server path flagged not local. This flag tells syncApplyInfoToUi how to
        // restore it.
        List<File> files1 = pictureSelectorUtils1.getFiles();
        if (files1 != null && pictureSelectorUtils1.getFiles().size() > 0) {
            hospitalApplyInfo.setLogoImg_1(pictureSelectorUtils1.getFiles().get(0).getPath());
            hospitalApplyInfo.setLogoImg_1_local(true);
        } else {
            hospitalApplyInfo.setLogoImg_1(LogoImg_1);
            hospitalApplyInfo.setLogoImg_1_local(false);
        }
        List<File> files2 = pictureSelectorUtils2.getFiles();
        // Local certificate paths are joined with commas; for example "/a.jpg" and "/b.jpg" become
        // "/a.jpg,/b.jpg".
        if (files2 != null && pictureSelectorUtils2.getFiles().size() > 0) {
            List<File> files = pictureSelectorUtils2.getFiles();
            String[] image2 = new String[files.size()];
            int index = 0;
            for (File file : files) {
                image2[index] = file.getPath();
                index++;
            }
            hospitalApplyInfo.setOrgImg_2(String.join(",", image2));
            hospitalApplyInfo.setOrgImg_2_local(true);
        } else {
            hospitalApplyInfo.setOrgImg_2(OrgImg_2);
            hospitalApplyInfo.setOrgImg_2_local(false);
        }
        // The timestamp is compared with the server's modifyTime in queryOrganization, and the
        // user id lets loadApplyDataFromSp reject drafts from another account.
        hospitalApplyInfo.setModifyTime(System.currentTimeMillis());
        hospitalApplyInfo.setUserId(UserSpUtils.getUserId());
        UserSpUtils.setHospitalApplyInfo(GsonUtils.GsonString(hospitalApplyInfo));
    }

    /**
     * Returns null when nothing is stored. A draft whose user id differs from the current one,
     * compared as Long values, is deleted and also yields null.
     */
    private HospitalApplyInfo loadApplyDataFromSp() {
        String hospitalApplyInfo = UserSpUtils.getHospitalApplyInfo();
        if (TextUtils.isEmpty(hospitalApplyInfo))
            return null;
        HospitalApplyInfo hospitalApplyInfo1 = GsonUtils.GsonToBean(hospitalApplyInfo, HospitalApplyInfo.class);
        // 草稿属于其他用户时丢弃
        if (hospitalApplyInfo1 != null && !Objects.equals(Long.valueOf(hospitalApplyInfo1.getUserId()), Long.valueOf(UserSpUtils.getUserId()))) {
            UserSpUtils.removeHospitalApplyInfo();
            return null;
        }
        return hospitalApplyInfo1;
    }

    /**
     * Merges a draft into the fields and redraws the form. Text fields and the region are filled
     * only when still unset, ID paths and idUser are replaced when the draft has them, and the
     * image fields always follow the draft's local flags. The pickers are filled only when they
     * hold no files.
     */
    private void syncApplyInfoToUi(HospitalApplyInfo hospitalApplyInfo) {
        boolean isLogoImg_1_local = false, isOrgImg_2_local = false;
        String logoImg_1_path="";
        String OrgImg_2_path = "";
        if (hospitalApplyInfo != null) {
            if (TextUtils.isEmpty(name)) {
                name = hospitalApplyInfo.getName();
            }
            if (regionId < 1)
                regionId = hospitalApplyInfo.getRegionId();
            if (TextUtils.isEmpty(detailAddress))
                detailAddress = hospitalApplyInfo.getDetailAddress();
            if (TextUtils.isEmpty(hospitalUrl))
                hospitalUrl = hospitalApplyInfo.getHospitalUrl();
            if (TextUtils.isEmpty(latitude))
                latitude = hospitalApplyInfo.getLatitude();
            if (TextUtils.isEmpty(longitude))
                longitude = hospitalApplyInfo.getLongitude();
            if (TextUtils.isEmpty(phone))
                phone = hospitalApplyInfo.getPhone();
            if (TextUtils.isEmpty(introduce))
                introduce = hospitalApplyInfo.getIntroduce();
            if (!TextUtils.isEmpty(hospitalApplyInfo.getId1path()))
                id1path = hospitalApplyInfo.getId1path();
            if (!TextUtils.isEmpty(hospitalApplyInfo.getId2path()))
                id2path = hospitalApplyInfo.getId2path();
            if (!TextUtils.isEmpty(hospitalApplyInfo.getIdUser()))
                idUser = hospitalApplyInfo.getIdUser();
            // For a local image the path goes into a local variable and the server field is
            // cleared, so the file is uploaded again rather than sent as a server path.
            isLogoImg_1_local = hospitalApplyInfo.getLogoImg_1_local();
            if (isLogoImg_1_local) {
                logoImg_1_path = hospitalApplyInfo.getLogoImg_1();
                LogoImg_1 = "";
            }else {
                LogoImg_1 = hospitalApplyInfo.getLogoImg_1();
            }
            isOrgImg_2_local = hospitalApplyInfo.getOrgImg_2_local();
            if (isOrgImg_2_local) {
                OrgImg_2_path = hospitalApplyInfo.getOrgImg_2();
                OrgImg_2 = "";
            }else{
                OrgImg_2 = hospitalApplyInfo.getOrgImg_2();
            }

        }

        mer_cer_1.setText(name);
        org_url.setText(hospitalUrl);
        org_phone.setText(phone);
        doctor_cer_2.setText(introduce);
        // ID images are restored from the fixed cache files, and img_one and img_two are
        // re-derived, so submit validation passes after a restart without a new scan.
        if (!TextUtils.isEmpty(id1path)) {
            Bitmap morePhoto = BitmapUtils.loadBitmapFromFile(id1file, this);
            if (morePhoto != null) {
                img_id_one.setImageBitmap(morePhoto);
                img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(morePhoto)), Base64.DEFAULT));
            }
        }
        if (!TextUtils.isEmpty(id2path)) {
            Bitmap morePhoto = BitmapUtils.loadBitmapFromFile(id2file, this);
            if (morePhoto != null) {
                img_id_two.setImageBitmap(morePhoto);
                img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(morePhoto)), Base64.DEFAULT));
            }
        }

        // The logo grid is filled only when the picker has no files, so a later resume does not
        // overwrite pictures just chosen.
        boolean isEmpty = pictureSelectorUtils1.getFiles() == null || pictureSelectorUtils1.getFiles().size() == 0;
        if (isEmpty && (!TextUtils.isEmpty(logoImg_1_path) || !TextUtils.isEmpty(LogoImg_1))) {
            List<LocalMedia> imagePickers = new ArrayList<>();
            LocalMedia imagePicker = new LocalMedia();
            // Server images are shown through NetConstant.IMAGE_HOME_UR plus the cleaned path,
            // while local images are shown only if the file still exists.
            if (!isLogoImg_1_local) {
                imagePicker.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(LogoImg_1));
                imagePickers.add(imagePicker);
            }else{
                if (FileUtils.fileIsExist(logoImg_1_path)){
                    imagePicker.setPath(logoImg_1_path);
                    imagePickers.add(imagePicker);
                }
            }
            pictureSelectorUtils1.getmAdapter1().setList(imagePickers);
            pictureSelectorUtils1.getmAdapter1().notifyDataSetChanged();
            // Deleting the logo clears its server path and removes the matching file, looked up by
            // compressed path when present, from the picker's file list.
            pictureSelectorUtils1.getmAdapter1().setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
                @Override
                public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int pos, View v, LocalMedia media) {
                    LogoImg_1 = "";
                    pictureSelectorUtils1.getFiles().remove(new File(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()));
                }
            });
            // Local drafts need the picker's file list rebuilt from the adapter data so that
            // submit uploads them. Server images are not added to that list, so they are not
            // uploaded again.
            if (isLogoImg_1_local) {
                List<File> files = new ArrayList<>(imagePickers.size());
                List<LocalMedia> data = pictureSelectorUtils1.getmAdapter1().getData();
                for (int i = 0; i < imagePickers.size(); i++) {
                    files.add(new File(data.get(i).getPath()));
                }
                pictureSelectorUtils1.setFiles(files);
            }
        }
        boolean isEmpty2 = pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() == 0;
        if (isEmpty2 && (!TextUtils.isEmpty(OrgImg_2) || !TextUtils.isEmpty(OrgImg_2_path))) {
            List<String> imagePath = null;
            // A trailing comma is added so that every entry, including the last, ends with ",".
            // The deletion below relies on that by removing "path,". Example: "x/1.jpg" becomes
            // "x/1.jpg,", and split(",") yields ["x/1.jpg"] because trailing empty strings are
            // dropped.
            if (!TextUtils.isEmpty(OrgImg_2) && !OrgImg_2.endsWith(","))
                OrgImg_2 = OrgImg_2 + ",";
            // Server paths are used when OrgImg_2 is set and not local; otherwise the local list
            // is used, since OrgImg_2 was cleared for local drafts.
            if (!TextUtils.isEmpty(OrgImg_2) && !isOrgImg_2_local) {
                imagePath = Arrays.asList(OrgImg_2.split(","));
            }else {
                imagePath = Arrays.asList(OrgImg_2_path.split(","));
            }
            List<LocalMedia> imagePickers = new ArrayList<>();
            for (int i = 0; i < imagePath.size(); i++) {
                LocalMedia imagePicker = new LocalMedia();
                final String s = imagePath.get(i);
                // Empty entries from the split are skipped, and local files that no longer exist
                // are left out.
                if (!TextUtils.isEmpty(s)) {
                    if (!isOrgImg_2_local) {
                        imagePicker.setPath(NetConstant.IMAGE_HOME_UR + s);
                        imagePickers.add(imagePicker);
                    } else {
                        if (FileUtils.fileIsExist(s)) {
                            imagePicker.setPath(s);
                            imagePickers.add(imagePicker);
                        }
                    }
                }
            }

            pictureSelectorUtils2.getmAdapter1().setList(imagePickers);
            pictureSelectorUtils2.getmAdapter1().notifyDataSetChanged();
            pictureSelectorUtils2.getmAdapter1().setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
                @Override
                public void OnItemDelClick(RecyclerView.ViewHolder viewHolder, int pos, View v, LocalMedia media) {
                    // Removes the file and strips the entry from OrgImg_2. The first replace
                    // handles paths shown with the IMAGE_HOME_UR prefix, the second handles paths
                    // without it. Example: "x/1.jpg,x/2.jpg," minus the shown path of x/1.jpg
                    // gives "x/2.jpg,"; if every entry is deleted, submit asks for new
                    // certificates.
                    if (!TextUtils.isEmpty(media.getPath())) {
                        pictureSelectorUtils2.getFiles().remove(new File(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()));
                        OrgImg_2 = OrgImg_2.replace(media.getPath().replace(NetConstant.IMAGE_HOME_UR, "") + ",", "");
                        OrgImg_2 = OrgImg_2.replace(media.getPath() + ",", "");
                    }
                }
            });
            if (isOrgImg_2_local) {
                List<File> files = new ArrayList<>(imagePickers.size());
                List<LocalMedia> data = pictureSelectorUtils2.getmAdapter1().getData();
                for (int i = 0; i < imagePickers.size(); i++) {
                    files.add(new File(data.get(i).getPath()));
                }
                pictureSelectorUtils2.setFiles(files);
            }
        }
    }

    @Override
    protected void onResume() {
        // Later resumes reload the stored draft, which may be null, and merge it into the form.
        if (reloadDataOnResume) {
            HospitalApplyInfo hospitalApplyInfo = loadApplyDataFromSp();
            syncApplyInfoToUi(hospitalApplyInfo);
        } else {
            reloadDataOnResume = true;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The draft is saved before the activity leaves the foreground; saving is skipped once a
        // submit has succeeded.
        saveApplyDataToSp();
        super.onPause();
    }
}
