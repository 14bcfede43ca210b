/*
 * Collects the ID number, certificate number, a profile text of at most 500 characters and photos
 * of both ID card sides, then submits them along with the rest of the DoctorApplyBean that the
 * launching Intent supplies. initData fills the form from that bean when its isBoolean() flag is
 * set, and keeps the bean's stored image paths in img_nex_one_url and img_nex_two_url. Taking a
 * new photo replaces that side's local path and clears its stored path. On submit, only sides
 * without a stored path are uploaded, the returned paths are written into the bean, and
 * submitReview then posts the whole bean. A successful review request opens
 * MeDoctorsStatusActivity.
 */
package cn.com.jalvevex.activity.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MeCertificationNextActivity extends BaseActivity {
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    @BindView(R.id.img_id_two)
    ImageView img_id_two;

    @BindView(R.id.login_reg_but)
    Button login_reg_but;

    @BindView(R.id.et_identity)
    EditText et_identity;
    @BindView(R.id.et_certificate)
    EditText et_certificate;

    /**
     * Read from the Intent in initData and used as the single holder of everything submitReview
     * sends; the click handler and the upload callback write into it before submitting.
     */
    DoctorApplyBean doctorApplyBean;

    /**
     * Local file paths of the front and back photos from the ID card camera; only onActivityResult
     * sets them, so they stay null until a photo is taken.
     */
    private String img_one_url;
    private String img_two_url;
    /**
     * Server-side paths of the front and back images. A non-empty value means that side need not
     * be uploaded again; onActivityResult empties it when the side is retaken.
     */
    private String img_nex_one_url;
    private String img_nex_two_url;

    /**
     * Profile length limit, applied by trimming the text in afterTextChanged.
     */
    private static final int MAX_NUM = 500;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_certification_next;
    }

    @Override
    protected String initTitle() {
        return "认证身份";
    }

    @Override
    protected void initEvent() {
        etContent.addTextChangedListener(watcher);

        img_id_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // request code 1: front side of the ID card
                IDCardCamera.create(MeCertificationNextActivity.this)
                        .openCamera(1);
            }
        });

        img_id_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // request code 2: back side of the ID card
                IDCardCamera.create(MeCertificationNextActivity.this)
                        .openCamera(2);
            }
        });

        login_reg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are not trimmed, so a field holding only spaces passes the emptiness
                // checks below.
                String identity = et_identity.getText().toString();
                String certificate = et_certificate.getText().toString();
                String content = etContent.getText().toString();

                if (TextUtils.isEmpty(identity)){
                    MyToast.showToast("请填写身份证号");
                    return;
                }

                if (TextUtils.isEmpty(certificate)){
                    MyToast.showToast("请填写证书编号");
                    return;
                }

                if (TextUtils.isEmpty(content)){
                    MyToast.showToast("请填写个人简介");
                    return;
                }
                // The values are written into the shared bean before either branch below, because
                // both submitReview and the upload callback read from it.
                doctorApplyBean.setDoctorInfo(content);
                doctorApplyBean.setIdentityId(identity);
                doctorApplyBean.setCertNumber(certificate);

                // Both stored paths are present, so there is nothing to upload and the bean goes
                // straight to review with its existing identityFront and identityBack.
                if (!TextUtils.isEmpty(img_nex_one_url) && !TextUtils.isEmpty(img_nex_two_url)){
                    submitReview();
                }else {
                    // Each side needs either a stored path or a local photo. For example, a stored
                    // front with no back at all fails here, while a stored front plus a freshly
                    // taken back passes.
                    if ((TextUtils.isEmpty(img_nex_one_url) && TextUtils.isEmpty(img_one_url))
                            || (TextUtils.isEmpty(img_nex_two_url) && TextUtils.isEmpty(img_two_url))){
                        MyToast.showToast("请上传身份证正反面");
                        return;
                    }
                    // Only sides without a stored server path are added, front before back. The
                    // upload response is read in the same order.
                    List<File> fileList = new ArrayList<File>();
                    if (TextUtils.isEmpty(img_nex_one_url)) {
                        fileList.add(new File(img_one_url));
                    }
                    if (TextUtils.isEmpty(img_nex_two_url)) {
                        fileList.add(new File(img_two_url));
                    }
                    // Example: the front is stored and only the back was retaken, so the list
                    // holds one file and the callback reads the back's path from entry 0.
                    upAddImage(fileList);
                }

            }
        });
    }

    /**
     * Keeps the profile text within MAX_NUM characters and shows how many characters remain; the
     * first two callbacks only log.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            Log.i("onTextChanged", sequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            Log.i("beforeTextChanged", sequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting the excess inside afterTextChanged fires this callback again; that nested
            // pass sees a length of at most MAX_NUM and only refreshes the counter.
            Log.i("afterTextChanged", editable.toString());
            // 当EditText内输入的总字数大于最大字数时
            if (editable.length() > MAX_NUM) {
                // 重新设置EditText显示的内容
                editable.delete(MAX_NUM, editable.length());
            }
            // 显示还能够输入的文字字数
            int leftNum = MAX_NUM - editable.length();
            // Example: pasting text that brings the total to 520 characters deletes characters 500
            // to 519, leaving 500 and a label of 0字.
            tvLeftNum.setText(String.valueOf(leftNum) + "字");
        }
    };

    @Override
    protected void initData() {
        // The launching Intent must carry a DoctorApplyBean under DOCTOR_APPLY_BEAN; the field is
        // used directly after this.
        doctorApplyBean = (DoctorApplyBean) getIntent().getSerializableExtra("DOCTOR_APPLY_BEAN");
        // When isBoolean() is true the form is prefilled from the bean; otherwise every field
        // starts empty and both ID photos must be taken before submitting.
        if (doctorApplyBean.isBoolean()){
            et_identity.setText(doctorApplyBean.getIdentityId());
            et_certificate.setText(doctorApplyBean.getCertNumber());
            etContent.setText(doctorApplyBean.getDoctorInfo());

            // Keeping the server paths here lets a submit without new photos skip the upload
            // entirely.
            img_nex_one_url = doctorApplyBean.getIdentityFront();
            img_nex_two_url = doctorApplyBean.getIdentityBack();
            // A display URL is NetConstant.IMAGE_HOME_UR followed by the stored path as returned
            // by EditTextUtils.setUrlisOk; the fields keep the unprefixed paths for submission.
            final String urlOne = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(img_nex_one_url);
            final String urlTwo = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(img_nex_two_url);
            ImageLoader.load(MeCertificationNextActivity.this,urlOne,img_id_one);
            // The back image is loaded 100 ms after the front load starts, through a Handler on
            // the current thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {             ImageLoader.load(MeCertificationNextActivity.this,urlTwo,img_id_two);
                }
            },100);
        }
    }

    @Override
    protected void updateTheme() {
        // The same colour is passed for fill and stroke, with 4 as the corner argument.
        login_reg_but.setBackground(CommonDrawableHelper.
                commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),
                        ThemeHelper.getColor(R.color.color_c3a971),
                        4));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the result code returned by the ID card camera
        if (resultCode == 17) {
            String imagePath = IDCardCamera.getImagePath(data);
            // An empty path leaves both the preview and the stored paths unchanged.
            if (!TextUtils.isEmpty(imagePath)) {
                // The request code tells which side was captured, matching the openCamera calls in
                // initEvent; any other code is ignored.
                if (requestCode == 1) {
                    img_id_one.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    img_one_url = imagePath;
                    // Clearing the stored path marks the front for upload on the next submit, even
                    // if the bean held a server copy.
                    img_nex_one_url = "";
                } else if (requestCode == 2) {
                    img_id_two.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    img_two_url = imagePath;
                    // Same as for the front: the back will be uploaded again on the next submit.
                    img_nex_two_url = "";
                }
            }
        }
    }


    /**
     * 多图上传
     */
    private void upAddImage(List<File> pathImage){
        // The loading indicator is cleared in both onError and onResponse; a failed request only
        // hides it and shows no message.
        RefrushUtil.setLoading(this,true);
        ApiOne.resourceUploadImages(MeCertificationNextActivity.class.getSimpleName(),
                pathImage, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
                    @Override
                    public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                        return GsonUtils.GsonToNetList(response, UploadBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        RefrushUtil.setLoading(MeCertificationNextActivity.this,false);
                    }

                    @Override
                    public void onResponse(BaseResponseBean<List<UploadBean>> responseBean) {
                        RefrushUtil.setLoading(MeCertificationNextActivity.this,false);
                        // Code 0 means success. The data list is then expected to hold one entry
                        // per uploaded file.
                        if (responseBean.getCode() == 0) {
                            // index follows the file order built in initEvent: the front reads
                            // entry 0 when it was uploaded, and the back reads entry 1 only when
                            // both sides were uploaded.
                            int index = 0;
                            if (TextUtils.isEmpty(img_nex_one_url)) {
                                String url_one = responseBean.getData().get(index++).getFilePath();
                                doctorApplyBean.setIdentityFront(url_one);
                            }
                            if (TextUtils.isEmpty(img_nex_two_url)) {
                                String url_two = responseBean.getData().get(index).getFilePath();
                                doctorApplyBean.setIdentityBack(url_two);
                            }
                            // Review is submitted only after a successful upload, with the new
                            // paths already written into the bean.
                            submitReview();
                        }else {
                            // On a non-zero code the review is not submitted and the code goes to
                            // NetCodeUtils.handleCode.
                            NetCodeUtils.handleCode(responseBean);
                        }

                    }
                });
    }

    private void submitReview(){
        RefrushUtil.setLoading(this,true);
        // Every value sent is copied from doctorApplyBean, so fields set on earlier screens travel
        // together with those set here; the keys are the request parameter names.
        HashMap<String,Object> stringMap = new HashMap<>();
        stringMap.put("id",doctorApplyBean.getId());
        stringMap.put("categoryName",doctorApplyBean.getCategoryName());
        stringMap.put("certNumber",doctorApplyBean.getCertNumber());
        stringMap.put("doctorAbilityFile",doctorApplyBean.getDoctorAbilityFile());
        stringMap.put("doctorInfo",doctorApplyBean.getDoctorInfo());
        stringMap.put("doctorTitle",doctorApplyBean.getDoctorTitle());
        stringMap.put("experienceYear",doctorApplyBean.getExperienceYear());
        stringMap.put("identityBack",doctorApplyBean.getIdentityBack());
        stringMap.put("identityFront",doctorApplyBean.getIdentityFront());
        stringMap.put("identityId",doctorApplyBean.getIdentityId());
        stringMap.put("invitationCode",doctorApplyBean.getInvitationCode());
        stringMap.put("organizationName",doctorApplyBean.getOrganizationName());
        stringMap.put("picture",doctorApplyBean.getPicture());
        stringMap.put("realName",doctorApplyBean.getRealName());
        stringMap.put("serviceScope",doctorApplyBean.getServiceScope());
        stringMap.put("unitRegionId",doctorApplyBean.getUnitRegionId());
        ApiOne.doctorApply(MeCertificationNextActivity.class.getSimpleName(),
                stringMap, new NetCallback<BaseResponseBean>() {
                    @Override
                    public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                        return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only hides the loading indicator; the form stays
                        // filled, so the user can submit again.
                        RefrushUtil.setLoading(MeCertificationNextActivity.this,false);
                    }

                    @Override
                    public void onResponse(BaseResponseBean responseBean) {
                        RefrushUtil.setLoading(MeCertificationNextActivity.this,false);
                        // Code 0 opens MeDoctorsStatusActivity through toOtherActivity; any other
                        // code goes to NetCodeUtils.handleCode.
                        if (responseBean.getCode()==0){
                            toOtherActivity(MeDoctorsStatusActivity.class);
                        }else {
                            NetCodeUtils.handleCode(responseBean);
                        }

                    }
                });
    }
}
