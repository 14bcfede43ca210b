/*
 * Runs the doctor certification form. The form is pre-filled from any saved application, each
 * entry is checked on submit, new ID-card photos are uploaded, and the whole application is posted
 * before the activity moves to a status screen. doctorApplyBean is the shared state.
 * selectDocApply seeds it, a new camera result clears one identity path, and the submit listener
 * copies the typed fields into it. The upload callback then writes the uploaded ID paths and
 * submitReview reads it into the request map. The two PicUtils instances hold the certificate and
 * avatar pictures and are read back through their own beans at submit time. submitReview only runs
 * after any needed ID upload has succeeded, because it sends identityFront and identityBack
 * straight from the bean.
 */
package cn.com.jalvevex.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.BitmapUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PicUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.MobSDK;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The View.OnClickListener implementation only handles the address and experience-year views;
 * every other view gets its own anonymous listener in initEvent.
 */
public class MeCertificationDoctorsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_zy)
    RecyclerView recycler_zy;

    @BindView(R.id.doc_name)
    EditText doc_name;
    @BindView(R.id.doc_phone)
    EditText doc_phone;

    @BindView(R.id.doc_yaoqingma)
    EditText doc_yaoqingma;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.doc_time)
    TextView doc_time;
    @BindView(R.id.edit_serviceNum)
    EditText edit_serviceNum;

    @BindView(R.id.doc_home)
    EditText doc_home;

    @BindView(R.id.doc_keshi)
    TextView doc_keshi;
    @BindView(R.id.doc_zhicheng)
    TextView doc_zhicheng;
    @BindView(R.id.doc_fanwei)
    EditText doc_fanwei;
    @BindView(R.id.doc_address)
    TextView doc_address;

    @BindView(R.id.et_identity)
    EditText et_identity;
    @BindView(R.id.et_certificate)
    EditText et_certificate;
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    @BindView(R.id.img_id_two)
    ImageView img_id_two;

    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.user_yisheng)
    TextView user_yisheng;
    /**
     * Request code for SignatureActivity; onActivityResult matches it together with RESULT_OK
     * before reading the signature bytes.
     */
    public static final int SIGN_REQUEST = 1000;
    @BindView(R.id.image)
    ImageView mIVSign;

    /**
     * Upper bound on the personal introduction length, enforced by the watcher, which also shows
     * the remaining count in tvLeftNum.
     */
    private static final int MAX_NUM = 300;
    /**
     * Application data filled across the lookup, camera results, submit validation and upload
     * callback; submitReview serialises it field by field.
     */
    private DoctorApplyBean doctorApplyBean = new DoctorApplyBean();
    /**
     * Zero means no region chosen yet; the submit listener copies it into the bean only when it is
     * non-null and non-zero.
     */
    private Integer regionId = 0;

    /**
     * Initialised with this activity in initData, which runs before the address view can be
     * clicked.
     */
    CityPickerView mPicker = new CityPickerView();

    /**
     * Cleared and rebuilt with the strings 1 to 100 on each click of doc_time.
     */
    private List<String> zhiyeList = new ArrayList<>();
    /**
     * Holds the most recently built picker; the finish and cancel buttons reach it through this
     * field, so each call of initCustomOptionPicker replaces it.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Manages the pictures in recycler_zy; submit checks and sends its bean's doctorAbilityFile.
     */
    private PicUtils picUtils;
    /**
     * Manages the pictures in recyclerView; submit checks and sends its bean's picture value as
     * the avatar.
     */
    private PicUtils picUtils1;

    /**
     * Signature bytes from SignatureActivity; they stay null until a signature returns, and submit
     * refuses to continue while they are null.
     */
    byte[] byteArray = null;
    /**
     * Options for the title picker; the chosen text itself is stored and sent as doctorTitle.
     */
    private String[] titles = {"主治医师", "副主任医师/副教授", "主任医师/教授", "康复技师", "康复医师", "主管护师", "主任/副主任护师"};
    /**
     * Options for the department picker; the chosen text is sent as categoryName.
     */
    private String[] classroom = {"妇科/中医妇科", "产科", "皮肤科", "肺病（呼吸）科", "脾胃消化科", "风湿病科", "神经内/外科", "儿科/中医儿科", "肾病科", "内分泌科", "眼科", "耳鼻喉科", "心理科", "骨伤科", "肛肠科", "肿瘤科", "针灸科", "治未病科", "中医全科", "中西医结合内科", "周围血管科", "口腔科", "乳腺甲状腺外科", "疼痛科", "推拿科", "老年病科", "康复科", "营养科", "肝病科", "脑病科", "急诊科", "中医疑难病科", "心血管病科", "中医经典科", "男科", "体检中心"};

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_certification_doctors;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {
        login_reg_but.setOnClickListener(this);
        doc_time.setOnClickListener(this);
        // Trims the introduction to MAX_NUM characters and updates the remaining-count label.
        etContent.addTextChangedListener(watcher);
        img_id_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request codes 1 and 2 come back in onActivityResult and decide whether the
                // photo is the front or the back side.
                IDCardCamera.create(MeCertificationDoctorsActivity.this).openCamera(1);
            }
        });

        img_id_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDCardCamera.create(MeCertificationDoctorsActivity.this).openCamera(2);
            }
        });

        // Validates in a fixed order and stops at the first failure with a toast. Only when
        // everything passes does it fill the bean and start the upload or submit chain. Nested
        // blocks run later checks only after the earlier fields have been copied into the bean.
        login_reg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String serviceNum = edit_serviceNum.getText().toString();
                String doc_names = doc_name.getText().toString();
                String doc_homes = doc_home.getText().toString();
                String doc_keshis = doc_keshi.getText().toString();
                String doc_zhichengs = doc_zhicheng.getText().toString();
                String doc_fanweis = doc_fanwei.getText().toString();
                String doc_yaoqingmas = doc_yaoqingma.getText().toString();
                String doc_times = doc_time.getText().toString();

                // Each branch checks one field; later fields are not looked at until the earlier
                // ones pass.
                if (TextUtils.isEmpty(doc_homes)) {
                    MyToast.showToast("请填写医院或诊所名称");
                } else if (doc_homes.length() < 3) {
                    MyToast.showToast("医院或诊所名称不能小于3个字");
                } else if (!checkbox.isChecked()) {
                    MyToast.showToast("请阅读并同意医生协议");
                } else if (byteArray == null) {
                    MyToast.showToast("请签名");
                } else if (TextUtils.isEmpty(doc_zhichengs) || doc_zhichengs.equals("请选择")) {
                    MyToast.showToast("请选择职称");
                } else if (TextUtils.isEmpty(doc_keshis) || doc_keshis.equals("请选择")) {
                    MyToast.showToast("请选择科室");
                } else if (TextUtils.isEmpty(serviceNum)) {
                    MyToast.showToast("请填写每日接诊数");
                } else if (TextUtils.isEmpty(doc_names)) {
                    MyToast.showToast("请填写真实名称");
                } else if (picUtils1.getDoctorApplyBean() == null) {
                    MyToast.showToast("请上传头像");
                } else if (TextUtils.isEmpty(picUtils1.getDoctorApplyBean().getPicture())) {
                    MyToast.showToast("请上传头像");
                } else if (TextUtils.isEmpty(doc_times)) {
                    MyToast.showToast("请填写从业年限");
                } else if (TextUtils.isEmpty(doc_fanweis)) {
                    MyToast.showToast("请填写诊治范围");
                } else if (doc_fanweis.length() < 6) {
                    MyToast.showToast("诊治范围不能少于6个字");
                } else {
                    // 统一使用英文逗号分隔
                    if (doc_fanweis.contains("，")) {
                        doc_fanweis = doc_fanweis.replace("，", ",");
                    }
                    doctorApplyBean.setCategoryName(doc_keshis);
                    doctorApplyBean.setDoctorTitle(doc_zhichengs);
                    // doc_time holds either a picker choice from 1 to 100 or the year count
                    // written by selectDocApply.
                    doctorApplyBean.setExperienceYear(Integer.parseInt(doc_times));
                    doctorApplyBean.setInvitationCode(doc_yaoqingmas);
                    doctorApplyBean.setRealName(doc_names);
                    doctorApplyBean.setServiceScope(doc_fanweis);
                    doctorApplyBean.setOrganizationName(doc_homes);
                    doctorApplyBean.setTotalNumber(Integer.valueOf(serviceNum));
                    Long userId = UserSpUtils.getUserId();
                    doctorApplyBean.setId(userId);
                    // Skipping zero keeps any unitRegionId that selectDocApply already wrote into
                    // the bean.
                    if (regionId != null && regionId != 0) {
                        doctorApplyBean.setUnitRegionId(regionId);
                    }
                    String identity = et_identity.getText().toString();
                    String certificate = et_certificate.getText().toString();
                    String contente = etContent.getText().toString();
                    if (TextUtils.isEmpty(identity)) {
                        MyToast.showToast("请填写身份证号");
                    } else if (picUtils.getDoctorApplyBean() == null) {
                        MyToast.showToast("请上传医生职称材料");
                    } else if (TextUtils.isEmpty(picUtils.getDoctorApplyBean().getDoctorAbilityFile())) {
                        MyToast.showToast("请上传医生职称/证书材料");
                    } else if (TextUtils.isEmpty(certificate)) {
                        MyToast.showToast("请填写证书编号");
                    } else {
                        doctorApplyBean.setIdentityId(identity);
                        doctorApplyBean.setCertNumber(certificate);
                        // The URLs are local file paths after a new photo, or full server URLs
                        // after selectDocApply filled both sides.
                        if (TextUtils.isEmpty(img_one_url) || TextUtils.isEmpty(img_two_url)) {
                            MyToast.showToast("请上传身份证正反面");
                        } else if (TextUtils.isEmpty(contente)) {
                            MyToast.showToast("请填写个人简介");
                        } else if (contente.length() < 12) {
                            MyToast.showToast("简介字数不能小于12个字");
                        } else {
                            doctorApplyBean.setDoctorInfo(contente);
                            List<File> fileList = new ArrayList<>();
                            // Only sides whose bean path is empty are uploaded. A new photo clears
                            // its side, while server-provided sides keep their path. Example: both
                            // sides came from the server and the user retakes only the back, so
                            // fileList holds just the back file. With nothing retaken, fileList is
                            // empty and upAddImage skips the upload.
                            if (TextUtils.isEmpty(doctorApplyBean.getIdentityFront())) {
                                fileList.add(new File(img_one_url));
                            }
                            if (TextUtils.isEmpty(doctorApplyBean.getIdentityBack())) {
                                fileList.add(new File(img_two_url));
                            }
                            upAddImage(fileList);
                        }
                    }
                }
            }
        });
        doc_keshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes the chosen department text into doc_keshi and turns it black.
                initCustomOptionPicker(doc_keshi, Arrays.asList(classroom));
            }
        });
        doc_zhicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCustomOptionPicker(doc_zhicheng, Arrays.asList(titles));
            }
        });
        user_yisheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "医生协议");
                // The same protocol type value is sent in agreeUserPrivacy's protocol item.
                bundle.putString("PRIVACY_TYPE", "dp");
                toOtherActivity(UserProtocolActivity.class, bundle);
            }
        });
        mIVSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeCertificationDoctorsActivity.this, SignatureActivity.class);
                // The signed bitmap returns as a byte array extra handled in onActivityResult.
                startActivityForResult(intent, SIGN_REQUEST);
            }
        });
    }

    @Override
    protected void initData() {
        mPicker.init(this);
        doc_address.setOnClickListener(this);
        setViewImage();
        // Asynchronous; the form and bean are filled whenever the lookup answers, possibly after
        // the user has started typing.
        selectDocApply();
    }

    @Override
    protected void updateTheme() {
        login_reg_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.color_c3a971),
                ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doc_address:
                // A default configuration is built on every click before the picker is shown.
                CityConfig cityConfig = new CityConfig.Builder().build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        doc_address.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        // The district id is parsed into regionId, which the submit listener later
                        // copies into the bean.
                        regionId = Integer.valueOf(district.getId());
                    }

                    @Override
                    public void onCancel() {
                        MyToast.showToast("已取消");
                    }
                });
                mPicker.showCityPicker();
                break;

            case R.id.doc_time:
                zhiyeList.clear();
                // Produces the strings 1 to 100, so the picker index options1 = 4 writes 5 years.
                for (int i = 0; i < 100; i++) {
                    zhiyeList.add("" + (i + 1));
                }
                initCustomOptionPicker(doc_time, zhiyeList);
                break;
            default:
                break;
        }
    }

    /**
     * Path or URL of the front ID image; submit requires both this and img_two_url to be
     * non-empty.
     */
    private String img_one_url;

    private String img_two_url;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证拍照返回
        if (resultCode == 17) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 1) {
                    img_id_one.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    img_one_url = imagePath;
                    // An empty front path marks this side for upload on the next submit.
                    doctorApplyBean.setIdentityFront("");
                } else if (requestCode == 2) {
                    img_id_two.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    img_two_url = imagePath;
                    doctorApplyBean.setIdentityBack("");
                }
            }
        }
        // Stores the signature bytes for the Base64 sign parameter and previews them in mIVSign.
        if (requestCode == SIGN_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                final byte[] byteArray = data.getByteArrayExtra("bitmap");
                this.byteArray = byteArray;
                final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // Posting waits until mIVSign has been laid out, so getWidth and getHeight give
                // the real size used to scale the bitmap.
                mIVSign.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = mIVSign.getWidth();
                        int height = mIVSign.getHeight();
                        mIVSign.setImageBitmap(BitmapUtils.createScaleBitmap(bitmap, width, height));
                    }
                });
            }
        }
    }

    private void setViewImage() {
        // Both helpers start with the activity's own doctorApplyBean; selectDocApply may later
        // swap it for the server's object.
        picUtils = new PicUtils(recycler_zy, this, 1, 7, doctorApplyBean);
        picUtils.setViewImage();
        picUtils1 = new PicUtils(recyclerView, this, 1, 8, doctorApplyBean);
        picUtils1.setViewImage();
    }

    /**
     * 查询审核医生信息
     */
    private void selectDocApply() {
        // Loads any saved application to pre-fill the form; a response code of 0 means success.
        ApiOne.doctorApplySelect("", new NetCallback<BaseResponseBean<DoctorApplyBean>>() {
            @Override
            public BaseResponseBean<DoctorApplyBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, DoctorApplyBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<DoctorApplyBean> response) {
                if (response.getCode() == 0) {
                    DoctorApplyBean data = response.getData();
                    if (data != null) {
                        doc_name.setText(data.getRealName());//医生姓名
                        doc_home.setText(data.getOrganizationName());//机构名称
                        doc_keshi.setText(data.getCategoryName());//科室名称
                        doc_zhicheng.setText(data.getDoctorTitle());//医生头衔
                        doc_fanwei.setText(data.getServiceScope());//服务范围
                        doc_yaoqingma.setText(data.getInvitationCode());//邀请码
                        // Concatenating with an empty string turns the year number into display
                        // text for doc_time.
                        doc_time.setText("" + data.getExperienceYear());//从业年限
                        edit_serviceNum.setText("" +data.getTotalNumber());//每日接诊数
                        et_identity.setText(data.getIdentityId());//身份证号
                        et_certificate.setText(data.getCertNumber());//证书编号
                        etContent.setText(data.getDoctorInfo());//个人简介
                        // Overwrites any region chosen earlier with the server's region id.
                        regionId = data.getUnitRegionId();//地区id
                        List<LocalMedia> picUrlList = new ArrayList<>();
                        // Splits the comma-separated picture list and prefixes each entry with
                        // IMAGE_HOME_UR after setUrlisOk. For example, two comma-separated names
                        // become two LocalMedia entries.
                        List<String> picUrl = Arrays.asList(data.getPicture().split(","));
                        for (int i = 0; i < picUrl.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(picUrl.get(i)));
                            picUrlList.add(localMedia);
                        }
                        // From here, picUtils1.getDoctorApplyBean reads the server's object, which
                        // is what submitReview sends as picture.
                        picUtils1.setDoctorApplyBean(response.getData());
                        picUtils1.setSelectListFile(picUrlList);

                        //医生职称材料
                        List<LocalMedia> doctorRolesUrlList = new ArrayList<>();
                        // Certificate files go through the same split-and-prefix steps as the
                        // avatar list.
                        List<String> doctorRolesUrl = Arrays.asList(data.getDoctorAbilityFile().split(","));
                        for (int i = 0; i < doctorRolesUrl.size(); i++) {
                            LocalMedia doctorRolesUrlLists = new LocalMedia();
                            doctorRolesUrlLists.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(doctorRolesUrl.get(i)));
                            doctorRolesUrlList.add(doctorRolesUrlLists);

                        }
                        picUtils.setDoctorApplyBean(response.getData());
                        picUtils.setSelectListFile(doctorRolesUrlList);
                        // Only when both sides exist are the previews loaded. The full URLs are
                        // stored so validation passes, and the raw server paths go into the bean
                        // so upAddImage skips the upload.
                        if (!TextUtils.isEmpty(data.getIdentityFront()) && !TextUtils.isEmpty(data.getIdentityBack())) {
                            String szm =  NetConstant.IMAGE_HOME_UR +EditTextUtils.setUrlisOk(data.getIdentityFront());
                            ImageLoader.loadFillet20(MeCertificationDoctorsActivity.this, szm, img_id_one);
                            String szf = NetConstant.IMAGE_HOME_UR +EditTextUtils.setUrlisOk(data.getIdentityBack());
                            ImageLoader.loadFillet20(MeCertificationDoctorsActivity.this, szf, img_id_two);

                            img_one_url = szm;
                            img_two_url = szf;
                            doctorApplyBean.setIdentityFront(data.getIdentityFront());
                            doctorApplyBean.setIdentityBack(data.getIdentityBack());
                        }

                        doctorApplyBean.setIdentityId(data.getIdentityId());
                        doctorApplyBean.setCertNumber(data.getCertNumber());
                        doctorApplyBean.setDoctorInfo(data.getDoctorInfo());

                        // The flag is true when a saved application was returned and false when
                        // the data is null.
                        doctorApplyBean.setBoolean(true);
                        doctorApplyBean.setUnitRegionId(data.getUnitRegionId());
                    } else {
                        doctorApplyBean.setBoolean(false);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }


    /**
     * 上传身份证
     */
    private void upAddImage(List<File> fileList) {
        // Both paths already set means no new photo was taken, so the activity goes straight to
        // the agreement call and the submission.
        if (!TextUtils.isEmpty(doctorApplyBean.getIdentityBack()) && !TextUtils.isEmpty(doctorApplyBean.getIdentityFront())) {
            agreeUserPrivacy();
            submitReview();
        } else {
            //上传图片
            RefrushUtil.setLoading(MeCertificationDoctorsActivity.this, true);
            ApiOne.resourceUploadImages("MeCertificationDoctorsActivity", fileList, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
                @Override
                public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                    return GsonUtils.GsonToNetList(response, UploadBean.class);
                }

                @Override
                public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                    RefrushUtil.setLoading(MeCertificationDoctorsActivity.this, false);
                    if (response.getCode() == 0) {
                        // Expects one entry per file in fileList, in the same order as the
                        // files in fileList.
                        int index = 0;
                        // Example: both sides empty uploads two files, so the front takes entry 0
                        // and the back entry 1. If only the back is empty, the back takes entry 0.
                        if (TextUtils.isEmpty(doctorApplyBean.getIdentityFront())) {
                            doctorApplyBean.setIdentityFront(response.getData().get(index++).getFilePath());
                        }
                        if (TextUtils.isEmpty(doctorApplyBean.getIdentityBack())) {
                            doctorApplyBean.setIdentityBack(response.getData().get(index).getFilePath());
                        }
                        // The agreement call is not awaited; it runs alongside the submission.
                        agreeUserPrivacy();
                        submitReview();
                    } else {
                        NetCodeUtils.handleCode(response);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    RefrushUtil.setLoading(MeCertificationDoctorsActivity.this, false);
                    MyToast.showToast("身份证上传失败，请检查网络后重试");
                }
            });
        }
    }

    /**
     * 提交医生认证
     * 提交审核
     */
    private void submitReview() {
        // Cleared in both callbacks of doctorApply.
        RefrushUtil.setLoading(this, true);
        // The certificate and avatar values come from the PicUtils beans, not from
        // doctorApplyBean.
        String path = picUtils.getDoctorApplyBean().getDoctorAbilityFile();
        String pa = picUtils1.getDoctorApplyBean().getPicture();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", doctorApplyBean.getId());
        paramsMap.put("categoryName", doctorApplyBean.getCategoryName());
        paramsMap.put("certNumber", doctorApplyBean.getCertNumber());
        paramsMap.put("doctorAbilityFile", path);
        paramsMap.put("doctorInfo", doctorApplyBean.getDoctorInfo());
        paramsMap.put("doctorTitle", doctorApplyBean.getDoctorTitle());
        paramsMap.put("experienceYear", doctorApplyBean.getExperienceYear());
        paramsMap.put("identityBack", doctorApplyBean.getIdentityBack());
        paramsMap.put("identityFront", doctorApplyBean.getIdentityFront());
        paramsMap.put("identityId", doctorApplyBean.getIdentityId());
        paramsMap.put("invitationCode", doctorApplyBean.getInvitationCode());
        paramsMap.put("organizationName", doctorApplyBean.getOrganizationName());
        paramsMap.put("realName", doctorApplyBean.getRealName());
        paramsMap.put("serviceScope", doctorApplyBean.getServiceScope());
        paramsMap.put("unitRegionId", doctorApplyBean.getUnitRegionId());
        paramsMap.put("picture", pa);
        paramsMap.put("totalNumber", doctorApplyBean.getTotalNumber());
        // Base64.DEFAULT inserts line breaks into the encoded signature.
        paramsMap.put("sign", Base64.encodeToString(byteArray, Base64.DEFAULT));
        ApiOne.doctorApply("MeCertificationNextActivity", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MeCertificationDoctorsActivity.this, false);
                if (response.getCode() == 0) {
                    // On success the status screen opens and this form closes, so a back press
                    // does not return to it.
                    toOtherActivity(MeDoctorsStatusActivity.class);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeCertificationDoctorsActivity.this, false);
                MyToast.showToast("提交失败，请检查网络后重试");
            }
        });
    }

    /**
     * Builds a one-column picker over the given list; a selection writes that item's text into
     * textView and colours it black.
     */
    private void initCustomOptionPicker(TextView textView, List<String> zhiyeList) {
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
                // options1 is the chosen index in the list passed in.
                textView.setText(zhiyeList.get(options1));
            }
        }).setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current selection to onOptionsSelect before the
                        // picker is dismissed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCustomOptions.setPicker(zhiyeList);
        pvCustomOptions.show();
    }

    /**
     * Sends the protocol agreement only when the stored flag says the user has not agreed yet. On
     * success it reports the grant to MobSDK. Errors are ignored, and the submission does not wait
     * on this call.
     */
    private void agreeUserPrivacy() {
        boolean userProtocol = SP_System_Util.getUserProtocol();

        if (!userProtocol) {
            HashMap<String, Object> params = new HashMap<>();
            List<ProtocolItem> protocolItems = new ArrayList<>();
            // The stored protocol version string is parsed to an Integer and paired with the same
            // protocol type the protocol screen uses.
            protocolItems.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "dp"));
            params.put("agree", true);
            params.put("protocolItems", protocolItems);
            ApiOne.agreeUserPrivacy("", params, new NetCallback<BaseResponseBean>() {
                @Override
                public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                    return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
                }

                @Override
                public void onResponse(BaseResponseBean response) {
                    if (response.getCode() == 0) {
                        MobSDK.submitPolicyGrantResult(true, null);
                    } else {
                        NetCodeUtils.handleCode(response);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }

    }

    /**
     * Logs every change and keeps the introduction within MAX_NUM.
     */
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
            // Deleting inside afterTextChanged fires the watcher again, but the second pass sees
            // exactly MAX_NUM characters and deletes nothing. Example: pasting 310 characters
            // trims to 300 and shows 0.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            // Remaining characters, from MAX_NUM down to 0.
            int i = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(i) + "字");//获取剩余字数
        }
    };

}
