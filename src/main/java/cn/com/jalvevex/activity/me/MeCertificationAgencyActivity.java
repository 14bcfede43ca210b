/*
 * Collects an organization's certification data, uploads the two ID-card photos, then submits the
 * whole application and records the user's agreement to the merchant protocol. initEvent wires the
 * pickers, popups, camera, signature screen and submit button, and initData builds the seven image
 * lists and sends an initial query. Camera and signature screens return through onActivityResult
 * and fill img_one_url, img_two_url and byteArray. buttonSub checks every required field in order,
 * copying values into the shared orgAttestBean. Only after the upload succeeds does the code fire
 * the application request and the agreement request together.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.com.jalvevex.bean.OrgAttestBean;
import cn.com.jalvevex.bean.ProtocolItem;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.BitmapUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PicUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.popu.PopuSelectScale;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mob.MobSDK;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Screen state is spread across bound views and a few plain fields; buttonSub reads all of them at
 * submit time, so any new input must be read there too.
 */
public class MeCertificationAgencyActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView mIVSign;
    /**
     * Request code for SignatureActivity; onActivityResult matches it to take the signature bytes.
     */
    public static final int SIGN_REQUEST = 1000;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.recycler2)
    RecyclerView mRecyclerView2;
    /**
     * Each instance drives one RecyclerView of attachments, and all of them are built over the
     * same orgAttestBean in setViewImage.
     */
    private PicUtils picUtils, picUtilsOne, picUtilsTwo, picUtilsGf, picUtilsProduce, picUtilsYpjy, picUtilsZy;
    @BindView(R.id.et_isme)
    EditText etContent;//简介
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    /**
     * Upper bound for the introduction text, enforced by the watcher, which also counts the
     * characters left.
     */
    private static final int MAX_NUM = 100;

    @BindView(R.id.selecter_location)
    TextView selecter_location;//所在地
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.img_id_one)
    ImageView img_id_one;
    @BindView(R.id.img_id_two)
    ImageView img_id_two;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Region picker; it is initialised in initData, before any click on ll_location can show it.
     */
    CityPickerView mPicker = new CityPickerView();

    @BindView(R.id.ll_scal)
    LinearLayout ll_scal;
    @BindView(R.id.text_scale)
    TextView text_scale;//机构规模

    @BindView(R.id.ll_org)
    LinearLayout ll_org;
    @BindView(R.id.text_org_type)
    TextView text_org_type;

    /**
     * District id from the region picker; 0 means no region has been chosen yet, and buttonSub
     * rejects that value.
     */
    Integer id = 0;

    @BindView(R.id.org_name_edit)
    EditText org_name_edit;

    @BindView(R.id.org_id_card)
    EditText org_id_card;
    @BindView(R.id.org_phone)
    EditText org_phone;
    @BindView(R.id.org_email)
    EditText org_email;
    @BindView(R.id.recycler_zy)
    RecyclerView recycler_zy;

    @BindView(R.id.recycler_ypjy)
    RecyclerView recycler_ypjy;
    @BindView(R.id.recycler_gf)
    RecyclerView recycler_gf;
    @BindView(R.id.recycler_produce)
    RecyclerView recycler_produce;

    @BindView(R.id.et_lbank)
    EditText et_lbank;

    /**
     * Local file paths of the ID-card photos, set only by onActivityResult when the camera returns
     * a non-empty path.
     */
    private String img_one_url;
    private String img_two_url;
    @BindView(R.id.user_shanghu)
    TextView user_shanghu;

    /**
     * Single bean that buttonSub fills, the upload callback extends with server paths, and
     * attestOrg turns into the request map.
     */
    private OrgAttestBean orgAttestBean = new OrgAttestBean();


    @Override
    protected String initTitle() {
        return "认证机构";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_certification_agency;
    }

    /**
     * Registers every click and text listener; the picker and popup handlers only update views or
     * fields, and nothing is sent until btn_commit runs buttonSub.
     */
    @Override
    protected void initEvent() {
        img_id_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is used for the portrait side, so onActivityResult sends a result
                // with requestCode 2 back to img_id_one and img_one_url.
                IDCardCamera.create(MeCertificationAgencyActivity.this).openCamera(2);
            }
        });
        img_id_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the emblem side and lands in img_id_two and img_two_url.
                IDCardCamera.create(MeCertificationAgencyActivity.this).openCamera(1);
            }
        });
        etContent.addTextChangedListener(watcher);
        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A default config is rebuilt on each click, and the listener is replaced each
                // time, so only the latest selection writes the label and id.
                CityConfig cityConfig = new CityConfig.Builder().build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //返回结果
                        selecter_location.setText(province.getName() + " " + city.getName() + " " + district.getName());
                        // The district id arrives as a string and is parsed to an Integer here;
                        // this becomes regionId at submit.
                        id = Integer.valueOf(district.getId());
                    }

                    @Override
                    public void onCancel() {
                        MyToast.showToast("已取消");
                    }

                });
                //显示
                mPicker.showCityPicker();
            }
        });
        // Builds a fresh popup on each click with five fixed size ranges; the chosen label is only
        // shown in text_scale and is not copied into the bean by buttonSub.
        ll_scal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopuSelectScale popuMeHead = new PopuSelectScale(MeCertificationAgencyActivity.this);
                WheelView wheelview = popuMeHead.getWheelview();
                TextView tv_no = popuMeHead.getTv_no();
                TextView tv_ok = popuMeHead.getTv_ok();
                // Non-cyclic, so the wheel stops at the first and last range instead of wrapping
                // around.
                wheelview.setCyclic(false);
                List<String> mOptionsItems = new ArrayList();
                mOptionsItems.add("1-50");
                mOptionsItems.add("50-100");
                mOptionsItems.add("100-200");
                mOptionsItems.add("200-500");
                mOptionsItems.add("500人以上");


                wheelview.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                // Selection changes are ignored; the value is read from getCurrentItem only when
                // the OK button is pressed.
                wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {

                    }
                });
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popuMeHead.dismiss();
                    }
                });

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getCurrentItem indexes the same list given to the adapter, e.g. index 2
                        // gives "100-200".
                        text_scale.setText(mOptionsItems.get(wheelview.getCurrentItem()));
                        popuMeHead.dismiss();
                    }
                });

                popuMeHead.showPopupWindow();

            }
        });
        // Same popup pattern for organization type; the three labels must match the cases in
        // buttonSub's switch, which map them to request codes.
        ll_org.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopuSelectScale popuMeHead = new PopuSelectScale(MeCertificationAgencyActivity.this);
                WheelView wheelview = popuMeHead.getWheelview();
                TextView tv_no = popuMeHead.getTv_no();
                TextView tv_ok = popuMeHead.getTv_ok();
                wheelview.setCyclic(false);
                List<String> mOptionsItems = new ArrayList();
                mOptionsItems.add("企业");
                mOptionsItems.add("政府");
                mOptionsItems.add("其他");
                wheelview.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {

                    }
                });
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popuMeHead.dismiss();
                    }
                });

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        text_org_type.setText(mOptionsItems.get(wheelview.getCurrentItem()));
                        popuMeHead.dismiss();
                    }
                });

                popuMeHead.showPopupWindow();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSub();
            }
        });

        // Opens the protocol page with type "op", the same type that agreeUserPrivacy later
        // reports as agreed.
        user_shanghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "商户协议");
                bundle.putString("PRIVACY_TYPE", "op");
                toOtherActivity(UserProtocolActivity.class, bundle);
            }
        });

        // The signature is drawn on another screen and returned as a byte array to
        // onActivityResult under SIGN_REQUEST.
        mIVSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeCertificationAgencyActivity.this, SignatureActivity.class);
                startActivityForResult(intent, SIGN_REQUEST);
            }
        });


    }

    /**
     * Signature image bytes; stays null until a signature is returned, which buttonSub treats as
     * "not signed", and attestOrg sends it Base64-encoded.
     */
    byte[] byteArray = null;


    /**
     * Image lists are set up first, then the region picker is initialised, then the remote query
     * runs behind the loading indicator.
     */
    @Override
    protected void initData() {
        setViewImage();
        mPicker.init(MeCertificationAgencyActivity.this);

        selectOrg();
    }

    @Override
    protected void updateTheme() {
        btn_commit.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    /**
     * Caps the introduction at MAX_NUM characters and shows how many remain.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 120 characters deletes positions 100 to 120, leaving exactly 100; delete
            // triggers this callback again, which then finds no excess.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            // With 30 characters typed the label shows 70 followed by the character unit; after
            // trimming it never goes below 0.
            int num = MAX_NUM - s.length();
            tvLeftNum.setText(String.valueOf(num) + "字");
        }
    };

    /**
     * Creates one PicUtils per attachment list, each with its own pair of integer arguments, and
     * the same orgAttestBean for all of them.
     */
    private void setViewImage() {
        picUtils = new PicUtils(mRecyclerView, MeCertificationAgencyActivity.this, 2, 0, orgAttestBean);
        picUtils.setViewImage();

        picUtilsProduce = new PicUtils(recycler_produce, MeCertificationAgencyActivity.this, 1, 3, orgAttestBean);
        picUtilsProduce.setViewImage();

        picUtilsZy = new PicUtils(recycler_zy, MeCertificationAgencyActivity.this, 1, 4, orgAttestBean);
        picUtilsZy.setViewImage();

        picUtilsYpjy = new PicUtils(recycler_ypjy, MeCertificationAgencyActivity.this, 1, 5, orgAttestBean);
        picUtilsYpjy.setViewImage();

        picUtilsGf = new PicUtils(recycler_gf, MeCertificationAgencyActivity.this, 1, 6, orgAttestBean);
        picUtilsGf.setViewImage();

        picUtilsOne = new PicUtils(mRecyclerView1, MeCertificationAgencyActivity.this, 1, 1, orgAttestBean);
        picUtilsOne.setViewImage();

        picUtilsTwo = new PicUtils(mRecyclerView2, MeCertificationAgencyActivity.this, 1, 2, orgAttestBean);
        picUtilsTwo.setViewImage();

    }


    /**
     * Cache cleanup runs after the base teardown, each time the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCache();
    }

    /**
     * With storage write permission all picture cache directories are deleted at once; without it
     * a request with code 1 is made, and onRequestPermissionsResult does the deletion.
     */
    private void clearCache() {
        // 这里只清除了图片缓存的demo
        if (PermissionChecker.checkSelfPermission(ResourcesUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(ResourcesUtils.getContext());
        } else {
            PermissionChecker.requestPermissions(MeCertificationAgencyActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each granted entry clears the image cache directory and each denied one shows a
                // toast; for the single permission asked that is one of the two.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {// 同意权限申请
                        PictureFileUtils.deleteCacheDirFile(ResourcesUtils.getContext(), PictureMimeType.ofImage());
                    } else {// 拒绝权限申请
                        MyToast.showToast("读取内存卡权限被拒绝");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles two sources: the ID-card camera, identified by its result code, and the signature
     * screen, identified by SIGN_REQUEST.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code delivered by the ID card camera
        if (resultCode == 17) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                // The request code says which side was shot, matching the codes passed to
                // openCamera in initEvent.
                if (requestCode == 1) {//身份证国徽面
                    img_id_two.setImageBitmap(BitmapFactory.decodeFile(path));
                    img_two_url = path;
                } else if (requestCode == 2) {//身份证人像面
                    img_id_one.setImageBitmap(BitmapFactory.decodeFile(path));
                    img_one_url = path;
                }
            }
        }

        // Only a RESULT_OK with data keeps a signature; cancelling leaves byteArray as it was.
        if (requestCode == SIGN_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    byteArray = data.getByteArrayExtra("bitmap");
                    // Decoded once here; the scaling waits for layout because the view's size is
                    // not known before it is measured.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    // post runs after layout, so getWidth and getHeight give the measured size the
                    // bitmap is scaled to.
                    mIVSign.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = mIVSign.getWidth();
                            int height = mIVSign.getHeight();
                            Bitmap result = BitmapUtils.createScaleBitmap(bitmap, width, height);
                            mIVSign.setImageBitmap(result);
                        }
                    });

                }
            }
        }

    }

    /**
     * Checks inputs in a fixed order and stops at the first failure with a toast; fields copied
     * into orgAttestBean before that point stay set and are overwritten on the next attempt.
     */
    private void buttonSub() {
        // Attachment paths are read from the bean returned by picUtils, the list that handles the
        // licence and permit images.
        String businessLicencePic = picUtils.getOrgAttestBean().getBusinessLicencePic();
        String businessPermitPic = picUtils.getOrgAttestBean().getBusinessPermitPic();

        if (TextUtils.isEmpty(businessLicencePic)) {
            MyToast.showToast("需要添加营业执照和经营许可证");
            return;
        }
        // Licence and permit are each required and share one message; brand, opening and
        // production permits are copied only when present.
        orgAttestBean.setBusinessLicencePic(businessLicencePic);


        if (TextUtils.isEmpty(businessPermitPic)) {
            MyToast.showToast("需要添加营业执照和经营许可证");
            return;
        }
        orgAttestBean.setBusinessPermitPic(businessPermitPic);

        //商标图片可选
        String brandPicture = picUtils.getOrgAttestBean().getBrandPicture();
        if (!TextUtils.isEmpty(brandPicture)) {
            orgAttestBean.setBrandPicture(brandPicture);
        }
        //开户许可证
        String openingPermitPic = picUtils.getOrgAttestBean().getOpeningPermitPic();
        if (!TextUtils.isEmpty(openingPermitPic)) {
            orgAttestBean.setOpeningPermitPic(openingPermitPic);
        }
        //生产许可证
        String productionPermitPic = picUtils.getOrgAttestBean().getProductionPermitPic();
        if (!TextUtils.isEmpty(productionPermitPic)) {
            orgAttestBean.setProductionPermitPic(productionPermitPic);
        }
        // The protocol checkbox and the signature are checked before any text field, so an empty
        // form first reports these.
        if (!checkbox.isChecked()) {
            MyToast.showToast("请阅读并同意商户协议");
            return;
        }
        if (byteArray == null) {
            MyToast.showToast("请签写真实姓名");
            return;
        }
        String s = org_name_edit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            MyToast.showToast("请输入机构名称");
            return;
        }
        orgAttestBean.setName(s);
        // Both null and 0 count as no region chosen, since 0 is the field's starting value.
        if (id == null || id == 0) {
            MyToast.showToast("请选择所在地");
            return;
        }
        orgAttestBean.setRegionId(id);
        String t = text_org_type.getText().toString();
        // The label still holding its prompt text means no type was picked.
        if (t.equals("请选择机构类型")) {
            MyToast.showToast("请选择机构类型");
            return;
        }

        // Maps each displayed label to the code sent to the server, e.g. the government label
        // becomes "gov"; a label outside these three leaves the type unset.
        switch (t) {
            case "企业":
                orgAttestBean.setOrganizationType("org");
                break;
            case "政府":
                orgAttestBean.setOrganizationType("gov");
                break;
            case "其他":
                orgAttestBean.setOrganizationType("oth");
                break;
        }
        // Bank card, introduction and email are copied as typed, even when empty, while name, ID
        // number and phone must be non-empty.
        String bankCard = et_lbank.getText().toString();
        orgAttestBean.setBankCardId(bankCard);
        String card = org_id_card.getText().toString();
        if (TextUtils.isEmpty(card)) {
            MyToast.showToast("请输入身份证号码");
            return;
        }
        orgAttestBean.setCorporateIdentificationId(card);

        String introduce = etContent.getText().toString();
        orgAttestBean.setIntroduceUrl(introduce);

        String phone = org_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        orgAttestBean.setTelephoneNumber(phone);

        String email = org_email.getText().toString();
        orgAttestBean.setEmailAddress(email);

        // Both ID photos are checked last, only after every text field has passed.
        if (TextUtils.isEmpty(img_one_url)) {
            MyToast.showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(img_two_url)) {
            MyToast.showToast("请上传身份证反面照片");
            return;
        }
        // Front is added before back, and the upload callback relies on this order to assign the
        // returned paths.
        List<File> files = new ArrayList<>();
        files.add(new File(img_one_url));
        files.add(new File(img_two_url));
        upAddImage(files);
    }

    /**
     * 上传认证图片
     */
    private void upAddImage(List<File> files) {
        // The loading indicator stays on until the upload callback clears it on either error or
        // response.
        RefrushUtil.setLoading(this, true);
        // Upload result is parsed into a list of UploadBean, one per file sent.
        ApiOne.resourceUploadImages("MeCertificationNextActivity", files, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);
                // A code of 0 is success; any other code is passed to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    if (data.size() > 0) {
                        // Index 0 is the front photo and index 1 the back, matching the order the
                        // files were added in buttonSub.
                        String path1 = data.get(0).getFilePath();
                        String path2 = data.get(1).getFilePath();
                        orgAttestBean.setCorporateIdentificationFront(path1);
                        orgAttestBean.setCorporateIdentificationBack(path2);
                        // The application and the agreement requests start together; neither waits
                        // for the other's result.
                        attestOrg();
                        agreeUserPrivacy();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Copies the validated bean into a request map plus the user id and signature, then opens the
     * status screen and closes this one on success.
     */
    private void attestOrg() {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        // This local id is the user id and shadows the region-id field; the region goes in
        // separately as regionId.
        Long id = UserSpUtils.getUserId();
        map.put("bankCardId", orgAttestBean.getBankCardId());
        map.put("brandPicture", orgAttestBean.getBrandPicture());
        map.put("businessLicencePic", orgAttestBean.getBusinessLicencePic());
        map.put("businessPermitPic", orgAttestBean.getBusinessPermitPic());
        map.put("corporateIdentificationBack", orgAttestBean.getCorporateIdentificationBack());
        map.put("corporateIdentificationFront", orgAttestBean.getCorporateIdentificationFront());
        map.put("corporateIdentificationId", orgAttestBean.getCorporateIdentificationId());
        map.put("emailAddress", orgAttestBean.getEmailAddress());
        map.put("id", id);
        map.put("introduceUrl", orgAttestBean.getIntroduceUrl());
        map.put("name", orgAttestBean.getName());
        map.put("openingPermitPic", orgAttestBean.getOpeningPermitPic());
        map.put("organizationType", orgAttestBean.getOrganizationType());
        map.put("productionPermitPic", orgAttestBean.getProductionPermitPic());
        map.put("regionId", orgAttestBean.getRegionId());
        map.put("telephoneNumber", orgAttestBean.getTelephoneNumber());
        // Signature bytes are Base64-encoded with Android's DEFAULT flags, which wrap lines at 76
        // characters.
        map.put("sign", Base64.encodeToString(byteArray, Base64.DEFAULT));

        ApiOne.applyOrg("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);
                // On success the user moves to the status screen and finish removes this form from
                // the back stack.
                if (response.getCode() == 0) {
                    toOtherActivity(MeDoctorsStatusActivity.class);
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Shows the loading indicator around the query sent during initData; both callbacks only turn
     * it off.
     */
    private void selectOrg() {
        RefrushUtil.setLoading(this, true);
        ApiOne.applyOrgSelect("", new NetCallback() {
            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);

            }

            @Override
            public void onResponse(Object response) {
                RefrushUtil.setLoading(MeCertificationAgencyActivity.this, false);

            }

            @Override
            public Object parseNetworkResponse(String response) throws Exception {
                return null;
            }
        });
    }

    /**
     * 执行勾选版本的同意隐私协议操作
     */
    private void agreeUserPrivacy() {
        // Records agreement to the protocol item of type "op", the same type shown from
        // user_shanghu, at the version read from SP_System_Util.
        HashMap<String, Object> map = new HashMap<>();
        List<ProtocolItem> list = new ArrayList<>();
        // The stored version string is parsed to an Integer to build the item.
        list.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "op"));
        map.put("agree", true);
        map.put("protocolItems", list);
        ApiOne.agreeUserPrivacy("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    // After the server accepts the agreement, a granted privacy-policy result is
                    // also reported to MobSDK.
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
