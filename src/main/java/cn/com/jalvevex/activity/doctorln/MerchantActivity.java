/*
 * Collects a merchant application and submits it. The application holds a name, an optional logo,
 * at least three credential images, both sides of an ID card read through OcrSDKKit, a drawn
 * signature and the protocol checkbox. On submit, picked images are uploaded in a chain (logo,
 * then credentials), and the server paths they return feed organizationApply, which builds the
 * request map. A draft is written to shared preferences on every pause and restored on later
 * resumes, or when it is newer than the server record; the ID bitmaps are kept in files named by
 * id1file and id2file. The fields LogoImg_1, OrgImg_2, img_one, img_two, idUser and byteArray are
 * shared by validation, the upload chain, draft saving and UI restore.
 */
package cn.com.jalvevex.activity.doctorln;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.SignatureActivity;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ProtocolItem;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.doctor.OrgAndDocBean;
import cn.com.jalvevex.bean.me.MerchantApplyInfo;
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
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThydEncrypt;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.popu.PopuShangHuSee;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;

public class MerchantActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.user_shanghu)
    TextView user_shanghu;
    PictureSelectorUtils pictureSelectorUtils1;
    PictureSelectorUtils pictureSelectorUtils2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView_1;
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    @BindView(R.id.img_id_two)
    ImageView img_id_two;
    @BindView(R.id.mer_cer_1)
    EditText mer_cer_1;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.jujuetishi)
    TextView jujuetishi;
    @BindView(R.id.see_img)
    TextView see_img;
    // 签名图片显示
    @BindView(R.id.image)
    ImageView mIVSign;
    /**
     * False until the first onResume, so that resume leaves loading to queryOrganization. Every
     * later resume, for example returning from the OCR or signature screen, redraws from the saved
     * draft.
     */
    private boolean reloadDataOnResume = false;
    /**
     * Cleared after a successful submission, so the onPause that follows finish() does not write
     * the draft back after it has been removed.
     */
    private boolean needSave = true;
    /**
     * Holds a server path: it is set from the upload response, the server record or a non-local
     * draft, and emptied when a new logo is picked, a local draft logo is restored, or the shown
     * logo is deleted.
     */
    String LogoImg_1 = "";//品牌logo
    /**
     * Comma-joined server paths, kept with a trailing comma such as "p1,p2,p3,", so the delete
     * listener can drop one entry by replacing "path," with nothing.
     */
    String OrgImg_2 = "";//法人和组织信息的图片
    /**
     * Encrypted payloads of the front and back ID images. Each is built by compressing the bitmap,
     * taking its Base64 form, decoding that to bytes and passing them to ThydEncrypt. Empty means
     * that side is still missing.
     */
    private String img_one;
    private String img_two;
    /**
     * Set from saveBitmapToFile and stored in the draft, but restore only tests them for emptiness
     * and reads the bitmaps back by the fixed names id1file and id2file.
     */
    String id1path = "";
    String id2path = "";
    /**
     * Fixed file names for the saved ID bitmaps; both files are removed after a successful
     * submission.
     */
    private static String id1file = "oaid1.dat";
    private static String id2file = "oaid2.dat";
    private String name;
    /**
     * ID number from the front-side OCR result, sent as corporateIdentificationId and kept in the
     * draft.
     */
    private String idUser;
    public static final int SIGN_REQUEST = 1000;
    /**
     * Signature image bytes returned by SignatureActivity. Null means not signed yet, which blocks
     * submission; the bytes are sent Base64-encoded under "sign".
     */
    byte[] byteArray = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_merchant;
    }

    @Override
    protected String initTitle() {
        return "认证商户";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // The logo picker uses recyclerView and the credential picker uses recyclerView_1. The ID
        // images, submit button, protocol link and signature image all route to onClick.
        pictureSelectorUtils1 = new PictureSelectorUtils(this, recyclerView, 1);
        pictureSelectorUtils1.setViewImage(new PictureSelectorUtils.OnItemChangeListener() {
            @Override
            public void OnAfterAddPic() {
                // Picking a new logo drops the uploaded logo path, so the request carries only the
                // path the next upload returns.
                LogoImg_1 = "";
            }

            @Override
            public void OnBeforeAddPic() {

            }
        });
        pictureSelectorUtils2 = new PictureSelectorUtils(this, recyclerView_1, 4);
        pictureSelectorUtils2.setViewImage();
        img_id_one.setOnClickListener(this);
        img_id_two.setOnClickListener(this);
        login_reg_but.setOnClickListener(this);
        user_shanghu.setOnClickListener(this);
        mIVSign.setOnClickListener(this);
        see_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopuShangHuSee(MerchantActivity.this).showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the server record is loaded here; restoring the draft happens inside the query
        // callbacks.
        queryOrganization();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                Intent intent = new Intent(MerchantActivity.this, SignatureActivity.class);
                startActivityForResult(intent, SIGN_REQUEST);
                break;
            case R.id.img_id_one:
                // Front side: OCR returns a JSON result and the card image in Base64. The image is
                // shown, saved to id1file for draft restore, and encrypted into img_one.
                OcrSDKKit.getInstance().startProcessOcr(
                        MerchantActivity.this,
                        OcrType.IDCardOCR_FRONT, // 身份证正面
                        null,
                        new ISDKKitResultListener() {
                            @Override
                            public void onProcessSucceed(String response, String imageBase64, String s2) {
                                UserInfoId userInfoId = GsonUtils.GsonToBean(response, UserInfoId.class);
                                // The ID number comes only from the front-side result; the back
                                // side keeps just its image.
                                idUser = userInfoId.getIdNum();
                                byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_id_one.setImageBitmap(bm);
                                id1path = BitmapUtils.saveBitmapToFile(id1file, bm, MerchantActivity.this);//身份证正面
                                img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(bm)), Base64.DEFAULT));
                            }

                            @Override
                            public void onProcessFailed(String s, String s1, String s2) {
                                MyToast.showToast(s1);
                            }
                        }
                );
                break;
            case R.id.img_id_two:
                // Back side: the same image handling as the front, into id2file and img_two,
                // without reading an ID number.
                OcrSDKKit.getInstance().startProcessOcr(
                        MerchantActivity.this,
                        OcrType.IDCardOCR_BACK, // 身份证反面
                        null,
                        new ISDKKitResultListener() {
                            @Override
                            public void onProcessSucceed(String response, String imageBase64, String s2) {
                                byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_id_two.setImageBitmap(bm);
                                id2path = BitmapUtils.saveBitmapToFile(id2file, bm, MerchantActivity.this);//身份证反面
                                img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(bm)), Base64.DEFAULT));
                            }

                            @Override
                            public void onProcessFailed(String s, String s1, String s2) {
                                MyToast.showToast(s1);
                                Log.e("onProcessFailed", "message:" + s1 + "   errorCode:" + s);
                            }
                        }
                );
                break;
            case R.id.login_reg_but:
                // Checks run in a fixed order and stop at the first failure with a toast: name of
                // at least three characters, credentials, ID front, ID back, signature, then the
                // protocol checkbox.
                name = mer_cer_1.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    MyToast.showToast("请填写商户名称");
                    return;
                }
                if (name.length() < 3) {
                    MyToast.showToast("商户名称不能小于3个字");
                    return;
                }
                // Credentials count as present when server paths are already held. Otherwise at
                // least three picked files are needed; for example, two picks with an empty
                // OrgImg_2 stop here.
                if (TextUtils.isEmpty(OrgImg_2)) {
                    if (pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() < 3) {
                        MyToast.showToast("请上传商户证件材料");
                        return;
                    }
                }
                if (TextUtils.isEmpty(img_one)) {
                    MyToast.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(img_two)) {
                    MyToast.showToast("请上传身份证反面");
                    return;
                }
                // 品牌logo为选填项
                if (!TextUtils.isEmpty(LogoImg_1) && pictureSelectorUtils1.getFiles() != null) {
                    pictureSelectorUtils1.getFiles().size();
                }
                if (byteArray == null) {
                    MyToast.showToast("请签名");
                    return;
                }
                if (!checkbox.isChecked()) {
                    MyToast.showToast("请阅读并同意商户协议");
                    return;
                }
                // Starts the chain at the first stage that has picked files. A logo upload
                // continues to the credential upload, which continues to organizationApply; with
                // nothing picked, the held server paths are submitted directly.
                if (pictureSelectorUtils1.getFiles() != null && pictureSelectorUtils1.getFiles().size() > 0) {
                    upAddImage1();
                } else if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                    upAddImage2();
                } else {
                    organizationApply();
                }
                break;
            case R.id.user_shanghu:
                // Opens the protocol page with type "op", the same type later recorded by
                // agreeUserPrivacy.
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "商户协议");
                bundle.putString("PRIVACY_TYPE", "op");
                toOtherActivity(UserProtocolActivity.class, bundle);
                break;
        }
    }

    /***
     * 上传图片
     */
    private void upAddImage1() {
        // The spinner is switched on per stage. Each callback turns it off, and the next stage
        // turns it on again.
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils1.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    // An empty result list ends the chain here: the spinner is already off and
                    // nothing is submitted.
                    if (data == null || data.size() <= 0) {
                        return;
                    }
                    // Only the first returned path is kept, since a single logo is sent as
                    // brandPicture.
                    LogoImg_1 = data.get(0).getFilePath();
                    // Same branching as on submit: credentials are uploaded next only if files
                    // were picked.
                    if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
                        upAddImage2();
                    } else {
                        organizationApply();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
            }
        });
    }

    /***
     * 上传图片
     */
    private void upAddImage2() {
        // Second stage of the chain, reached from onClick or after the logo upload.
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeCertificationNextActivity", pictureSelectorUtils2.getFiles(), new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    if (data == null || data.size() <= 0) {
                        return;
                    }
                    // Each returned path is appended with a trailing comma to what OrgImg_2
                    // already held. For example, a held "a," plus uploads b and c gives "a,b,c,";
                    // repeats are removed in organizationApply.
                    for (int i = 0; i < data.size(); i++) {
                        OrgImg_2 = OrgImg_2 + data.get(i).getFilePath() + ",";
                    }
                    organizationApply();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
            }
        });
    }

    /***
     * 商户申请
     */
    private void organizationApply() {
        // Builds the request from the shared fields, so every upload stage that the submission
        // needs must already have stored its paths.
        Map<String, Object> map = new HashMap<>();
        map.put("brandPicture", LogoImg_1);
        map.put("corporateIdentificationFront", img_one);
        map.put("corporateIdentificationBack", img_two);
        map.put("corporateIdentificationId", idUser);
        // split drops trailing empty strings, so "a,b,a," gives [a,b,a]. The LinkedHashSet keeps
        // first occurrences in order, giving [a,b], which fails the three-image check. An empty
        // OrgImg_2 gives [""], size one.
        List<String> myArray = Arrays.asList(OrgImg_2.split(","));
        Set<String> uniqueValues = new LinkedHashSet<>(myArray);
        List<String> list = new ArrayList<>(uniqueValues);
        if (list.size() < 3) {
            // This method is also reached straight from onClick, so the spinner is reset before
            // returning.
            RefrushUtil.setLoading(this, false);
            MyToast.showToast("请上传商户证件材料,参考具体示例");
            return;
        }
        String bizLicenses = "";
        // Rejoins the unique paths with a trailing comma, for example [a,b,c] becomes "a,b,c,".
        for (int i = 0; i < list.size(); i++) {
            bizLicenses = bizLicenses + list.get(i) + ",";
        }
        map.put("businessLicencePic", bizLicenses);
        map.put("name", name);
        map.put("organizationType", "org");
        map.put("sign", Base64.encodeToString(byteArray, Base64.DEFAULT));//电子签名
        RefrushUtil.setLoading(this, true);
        ApiOne.organizationApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("认证资料提交成功，请等待审核");
                    // needSave is cleared before finish() so the pending onPause skips saving.
                    // Consent is then recorded, and the draft and both ID image files are removed.
                    needSave = false;
                    finish();
                    agreeUserPrivacy();
                    // 清除上次填写的数据
                    UserSpUtils.removeMerchantApplyInfo();
                    BitmapUtils.removeFile(id1file, MerchantActivity.this);
                    BitmapUtils.removeFile(id2file, MerchantActivity.this);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MerchantActivity.this, false);
            }
        });
    }

    /***
     *  同意服务协议
     */
    private void agreeUserPrivacy() {
        // Records consent to the "op" protocol at the version from SP_System_Util, parsed with
        // Integer.valueOf. Both callbacks ignore the outcome, and the call is made after finish().
        Map<String, Object> map = new HashMap<>();
        List<ProtocolItem> listpm = new ArrayList<>();
        listpm.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "op"));
        map.put("agree", true);
        map.put("protocolItems", listpm);
        ApiOne.agreeUserPrivacy("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 查询商户和其它信息
     */
    private void queryOrganization() {
        // Loads the existing merchant record. A rejection message is shown together with the
        // platform advice; otherwise the notice is hidden.
        ApiOne.queryOrganization("", new NetCallback<BaseResponseBean<OrgAndDocBean>>() {
            @Override
            public BaseResponseBean<OrgAndDocBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrgAndDocBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<OrgAndDocBean> response) {
                if (response.getCode() == 0) {
                    OrgAndDocBean data = response.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getFailMessage())) {
                            ViewUtils.show(jujuetishi);
                            jujuetishi.setText("失败信息：" + data.getFailMessage() + "\n平台建议：" + data.getPlateAdvice());
                        } else {
                            ViewUtils.hide(jujuetishi);
                        }
                        // 从 sp 中读取已编辑的数据
                        MerchantApplyInfo spApplyInfo = loadApplyDataFromSp();
                        // The draft wins only when its modifyTime is strictly later than the
                        // server's; for example, a draft at 2000 beats a record at 1500, but equal
                        // times keep the server data. The server path takes the name and any
                        // non-empty image paths, then redraws with a null draft.
                        if (spApplyInfo != null && spApplyInfo.getModifyTime() > data.getModifyTime()) {
                            // sp 中的数据较新
                            syncApplyInfoToUi(spApplyInfo);
                        } else {
                            mer_cer_1.setText(data.getName());
                            name = data.getName();
                            if (!TextUtils.isEmpty(data.getBrandPicture())) {
                                LogoImg_1 = data.getBrandPicture();
                            }
                            if (!TextUtils.isEmpty(data.getBusinessLicencePic())) {
                                OrgImg_2 = data.getBusinessLicencePic();
                            }
                            // 有可能已上传图片，需要更新图片控件
                            syncApplyInfoToUi(null);
                        }
                        // Returning here means the draft fallback below runs only on a non-zero
                        // code or null data.
                        return;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
                MerchantApplyInfo spApplyInfo = loadApplyDataFromSp();
                if (spApplyInfo != null) {
                    syncApplyInfoToUi(spApplyInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure also falls back to the saved draft, if any.
                MerchantApplyInfo spApplyInfo = loadApplyDataFromSp();
                if (spApplyInfo != null) {
                    syncApplyInfoToUi(spApplyInfo);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The signature arrives as a byte array under the "bitmap" extra and is kept in byteArray
        // for submission.
        if (requestCode == SIGN_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                byteArray = data.getByteArrayExtra("bitmap");
                final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // post defers scaling until mIVSign has been laid out, so getWidth and getHeight
                // give its real size instead of zero.
                mIVSign.post(new Runnable() {
                    @Override
                    public void run() {
                        int desWidth = mIVSign.getWidth();
                        int desHeight = mIVSign.getHeight();
                        mIVSign.setImageBitmap(BitmapUtils.createScaleBitmap(bitmap, desWidth, desHeight));
                    }
                });
            }
        }
    }

    /**
     * 保存当前填写的信息到 sp 中
     */
    private void saveApplyDataToSp() {
        // Runs on every pause unless a submission has succeeded, capturing the current form state.
        if (!needSave) {
            return;
        }
        name = mer_cer_1.getText().toString();
        MerchantApplyInfo info = new MerchantApplyInfo();
        info.setName(name);
        info.setId1path(id1path);
        info.setId2path(id2path);
        info.setIdUser(idUser);
        // Picked files have no server path yet, so their local paths are stored with the local
        // flag set. Otherwise the held server path is stored with the flag cleared.
        if (pictureSelectorUtils1.getFiles() != null && pictureSelectorUtils1.getFiles().size() > 0) {
            info.setLogoImg_1(pictureSelectorUtils1.getFiles().get(0).getPath());
            info.setLogoImg_1_local(true);
        } else {
            info.setLogoImg_1(LogoImg_1);
            info.setLogoImg_1_local(false);
        }
        // Local credential paths are joined with commas and no trailing comma, such as
        // "/x/1.jpg,/x/2.jpg".
        if (pictureSelectorUtils2.getFiles() != null && pictureSelectorUtils2.getFiles().size() > 0) {
            List<File> files = pictureSelectorUtils2.getFiles();
            String[] paths = new String[files.size()];
            int i = 0;
            for (File localMedia : files) {
                paths[i++] = localMedia.getPath();
            }
            info.setOrgImg_2(String.join(",", paths));
            info.setOrgImg_2_local(true);
        } else {
            info.setOrgImg_2(OrgImg_2);
            info.setOrgImg_2_local(false);
        }
        // The timestamp is compared with the server modifyTime in queryOrganization, and the user
        // id ties the draft to the current account.
        info.setModifyTime(System.currentTimeMillis());
        info.setUserId(UserSpUtils.getUserId());
        UserSpUtils.setMerchantApplyInfo(GsonUtils.GsonString(info));
    }

    /**
     * 从 sp 中加载填写的信息
     */
    private MerchantApplyInfo loadApplyDataFromSp() {
        // Returns null when nothing is saved. A draft saved under another user id is deleted and
        // also yields null.
        String merchantApplyInfo = UserSpUtils.getMerchantApplyInfo();
        if (TextUtils.isEmpty(merchantApplyInfo)) {
            return null;
        }
        MerchantApplyInfo applyInfo = GsonUtils.GsonToBean(merchantApplyInfo, MerchantApplyInfo.class);
        if (applyInfo != null && !Objects.equals(applyInfo.getUserId(), UserSpUtils.getUserId())) {
            // 切换了账号
            UserSpUtils.removeMerchantApplyInfo();
            return null;
        }
        return applyInfo;
    }

    /**
     * 将 sp 中的数据更新到 UI，如 sp 中没有数据则将上一次上传的数据更新到 UI
     */
    private void syncApplyInfoToUi(MerchantApplyInfo applyInfo) {
        // A null argument redraws from the current fields only. A draft first overrides them: its
        // name is taken even if empty, while the ID paths and number are taken only when
        // non-empty.
        String localLogoImg_1 = "", localOrgImg_2 = "";
        boolean logoImg_1_local = false, orgImg_2_local = false;
        if (applyInfo != null) {
            name = applyInfo.getName();
            if (!TextUtils.isEmpty(applyInfo.getId1path())) {
                id1path = applyInfo.getId1path();
            }
            if (!TextUtils.isEmpty(applyInfo.getId2path())) {
                id2path = applyInfo.getId2path();
            }
            if (!TextUtils.isEmpty(applyInfo.getIdUser())) {
                idUser = applyInfo.getIdUser();
            }

            logoImg_1_local = applyInfo.getLogoImg_1_local();
            // A local logo clears the server path, because restoring it as a picked file makes the
            // next submit upload it again.
            if (logoImg_1_local) {
                localLogoImg_1 = applyInfo.getLogoImg_1();
                LogoImg_1 = "";
            } else {
                LogoImg_1 = applyInfo.getLogoImg_1();
            }
            orgImg_2_local = applyInfo.getOrgImg_2_local();
            if (orgImg_2_local) {
                localOrgImg_2 = applyInfo.getOrgImg_2();
            } else {
                OrgImg_2 = applyInfo.getOrgImg_2();
            }
        }
        mer_cer_1.setText(name);
        // A non-empty path only marks that a bitmap was saved. The payload is rebuilt from the
        // reloaded file so that validation and submission see the ID side as present.
        if (!TextUtils.isEmpty(id1path)) {
            Bitmap bitmap = BitmapUtils.loadBitmapFromFile(id1file, MerchantActivity.this);
            if (bitmap != null) {
                img_id_one.setImageBitmap(bitmap);
                img_one = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(bitmap)), Base64.DEFAULT));
            }
        }
        if (!TextUtils.isEmpty(id2path)) {
            Bitmap bitmap = BitmapUtils.loadBitmapFromFile(id2file, MerchantActivity.this);
            if (bitmap != null) {
                img_id_two.setImageBitmap(bitmap);
                img_two = ThydEncrypt.encryptToBase64String(Base64.decode(EditTextUtils.getBitmapStrBase64(EditTextUtils.compressImage(bitmap)), Base64.DEFAULT));
            }
        }
        // The logo list is refilled only when the picker holds no files, so a logo picked this
        // session is kept. A server logo is shown by URL, and a local one only if its file still
        // exists.
        if ((pictureSelectorUtils1.getFiles() == null || pictureSelectorUtils1.getFiles().size() == 0) &&
                (!TextUtils.isEmpty(localLogoImg_1) || !TextUtils.isEmpty(LogoImg_1))) {
            List<LocalMedia> picList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            if (!logoImg_1_local) {
                localMedia.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(LogoImg_1));
                picList.add(localMedia);
            } else {
                if (FileUtils.fileIsExist(localLogoImg_1)) {
                    localMedia.setPath(localLogoImg_1);
                    picList.add(localMedia);
                }
            }
            pictureSelectorUtils1.getmAdapter1().setList(picList);
            pictureSelectorUtils1.getmAdapter1().notifyDataSetChanged();
            // Deleting the logo clears the server path and removes the matching file, preferring
            // the compressed path when one is set.
            pictureSelectorUtils1.getmAdapter1().setOnItemDelClickListener((holder, position, v, item) -> {
                LogoImg_1 = "";
                pictureSelectorUtils1.getFiles().remove(new File(item.getCompressPath() != null ? item.getCompressPath() : item.getPath()));
            });
            // For a local logo, the file list is rebuilt from the adapter data so submit uploads
            // it like a fresh pick.
            if (logoImg_1_local) {
                List<File> files = new ArrayList<>(picList.size());
                List<LocalMedia> allMedia = pictureSelectorUtils1.getmAdapter1().getData();
                for (int i = 0; i < picList.size(); ++i) {
                    files.add(new File(allMedia.get(i).getPath()));
                }
                pictureSelectorUtils1.setFiles(files);
            }
        }

        // Same rule for credentials: refill only when the picker is empty and some server or local
        // paths exist.
        if ((pictureSelectorUtils2.getFiles() == null || pictureSelectorUtils2.getFiles().size() == 0) &&
                (!TextUtils.isEmpty(OrgImg_2) || !TextUtils.isEmpty(localOrgImg_2))) {
            // Adding the trailing comma lets every entry, including the last, be removed as
            // "path,". For example, "a,b" becomes "a,b,".
            if (!TextUtils.isEmpty(OrgImg_2) && !OrgImg_2.endsWith(",")) {
                OrgImg_2 = OrgImg_2 + ",";
            }

            List<String> strings;
            // Server paths are used when present and the draft did not mark them local; otherwise
            // the local list is split. Empty pieces are skipped below.
            if (!TextUtils.isEmpty(OrgImg_2) && !orgImg_2_local) {
                strings = Arrays.asList(OrgImg_2.split(","));
            } else {
                strings = Arrays.asList(localOrgImg_2.split(","));
            }
            List<LocalMedia> picList = new ArrayList<>();
            for (int i = 0; i < strings.size(); ++i) {
                LocalMedia localMedia = new LocalMedia();
                String s = strings.get(i);
                if (!TextUtils.isEmpty(s)) {
                    if (!orgImg_2_local) {
                        localMedia.setPath(NetConstant.IMAGE_HOME_UR + s);
                        picList.add(localMedia);
                    } else {
                        if (FileUtils.fileIsExist(s)) {
                            localMedia.setPath(s);
                            picList.add(localMedia);
                        }
                    }
                }
            }
            pictureSelectorUtils2.getmAdapter1().setList(picList);
            pictureSelectorUtils2.getmAdapter1().notifyDataSetChanged();
            pictureSelectorUtils2.getmAdapter1().setOnItemDelClickListener((holder, position, v, item) -> {
                // Shown server items carry the IMAGE_HOME_UR prefix, so it is stripped before
                // removing "path,". For example, IMAGE_HOME_UR+"b" removes "b," from "a,b,". The
                // second replace covers entries held in full.
                if (!TextUtils.isEmpty(item.getPath())) {
                    pictureSelectorUtils2.getFiles().remove(new File(item.getCompressPath() != null ? item.getCompressPath() : item.getPath()));
                    OrgImg_2 = OrgImg_2.replace(item.getPath().replace(NetConstant.IMAGE_HOME_UR, "") + ",", "");
                    OrgImg_2 = OrgImg_2.replace(item.getPath() + ",", "");
                }
            });
            // As with the logo, restored local credentials become the picker's files so they are
            // uploaded on submit.
            if (orgImg_2_local) {
                List<File> files = new ArrayList<>(picList.size());
                List<LocalMedia> allMedia = pictureSelectorUtils2.getmAdapter1().getData();
                for (int i = 0; i < picList.size(); ++i) {
                    files.add(new File(allMedia.get(i).getPath()));
                }
                pictureSelectorUtils2.setFiles(files);
            }
        }
    }

    @Override
    protected void onResume() {
        // The first resume only arms the flag; later resumes redraw from the draft that onPause
        // just saved.
        if (reloadDataOnResume) {
            // 有可能是从 OCR 界面返回
            syncApplyInfoToUi(loadApplyDataFromSp());
        } else {
            reloadDataOnResume = true;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Saving on pause captures the form before leaving for the OCR or signature screens, so
        // onResume can restore it.
        saveApplyDataToSp();
        super.onPause();
    }
}
