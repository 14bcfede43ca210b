/*
 * Runs the first step of doctor certification: an avatar chosen through PictureSelector, real
 * name, introduction, a hospital picked on an address search screen, department, title and years
 * of practice. initData sets up the avatar grid and asks the server for the last application, and
 * the onPause and onResume pair keeps a JSON draft through UserSpUtils; whichever of the server
 * record and the draft has the later modify time fills the form. Submission checks the fields in a
 * fixed order, uploads the avatar first when touxiangUrl is empty, then posts the form with
 * stepNumber 1, updates the IM profile and opens DoctorCertifiedNextActivity. The form fields,
 * touxiangUrl, regionId and organizationId are shared by the view callbacks, the network callbacks
 * and the draft code, and bLoadFromSp, bSaveToSp and needSave decide when the draft is read or
 * written.
 */
package cn.com.jalvevex.activity.doctorln;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.FullyGridLayoutManager;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.doctor.DocOrgBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.bean.me.DoctorApplyStep1Info;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FileUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSee;

import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class DoctorCertifiedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Character limit for the introduction; the watcher trims anything past 300 and shows how many
     * are left.
     */
    private static final int MAX_NUM = 300;
    /**
     * Request code for the address search screen; onActivityResult reads the returned Tip only
     * under this code.
     */
    public static final int RESULT_CODE_INPUTTIPS = 101;//搜索地址

    @BindView(R.id.see_img)
    TextView see_img;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Media picked in the picker, or a restored local avatar from setAvatar; the draft stores its
     * first entry's compressed path, or its plain path when that is empty.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    /**
     * Files handed to the upload; submission refuses to go on while this is empty. It is rebuilt
     * from a picker result or by setAvatar, and cleared when the avatar is deleted.
     */
    List<File> file = new ArrayList<>();
    /**
     * Set from the search result's adcode or from restored data; it keys the hospital lookup, is
     * sent as unitRegionId and is stored in the draft only when above 0.
     */
    private Integer regionId = 0;//单位所在地区id
    GridImageAdapter mAdapter;
    @BindView(R.id.doctor_cer_1)
    EditText doctor_cer_1;//认证医生真实姓名
    @BindView(R.id.doctor_cer_2)
    EditText doctor_cer_2;//个人简介
    @BindView(R.id.doctor_cer_4)
    TextView doctor_cer_4;//所在科室
    @BindView(R.id.doctor_cer_5)
    TextView doctor_cer_5;//职称
    @BindView(R.id.doctor_cer_6)
    TextView doctor_cer_6;//从业年限
    @BindView(R.id.mer_cer_1)
    TextView mer_cer_1;//搜索医院
    /**
     * onClick reloads name, introduce, department, titleDoc and yearDoc from their views before
     * checking them, but address is set only by the address search or restored data, so typing
     * cannot fill it.
     */
    String name, introduce, department, titleDoc, yearDoc, address, orgName;// 真实姓名,个人简介,所在科室，职称，年限，所在地区，所在工作单位医院名称
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    /**
     * Options shown by the picker for doctor_cer_4; the chosen string is written into the view and
     * later sent as categoryName.
     */
    private String[] classroom = {"妇科/中医妇科", "产科", "皮肤科", "肺病（呼吸）科", "脾胃消化科", "风湿病科", "神经内/外科", "儿科/中医儿科", "肾病科", "内分泌科",
            "眼科", "耳鼻喉科", "心理科", "骨伤科", "肛肠科", "肿瘤科", "针灸科", "治未病科", "中医全科", "中西医结合内科", "周围血管科", "口腔科",
            "乳腺甲状腺外科", "疼痛科", "推拿科", "老年病科", "康复科", "营养科", "肝病科", "脑病科", "急诊科", "中医疑难病科", "心血管病科", "中医经典科", "男科", "体检中心"};
    /**
     * Options shown by the picker for doctor_cer_5; the chosen string is sent as doctorTitle.
     */
    private String[] titles = {"主治医师", "副主任医师/副教授", "主任医师/教授", "康复技师", "康复医师", "主管护师", "主任/副主任护师"};
    /**
     * Rebuilt on every click on doctor_cer_6 with the strings "1" to "100".
     */
    private List<String> yearList = new ArrayList<String>();
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.jujuetishi)
    TextView jujuetishi;
    /**
     * Server path of the uploaded avatar. Empty or null means the picked file still has to be
     * uploaded before submitting; a new pick sets it to null and a delete sets it to "", so both
     * force an upload. For display and the IM face URL it is prefixed with IMAGE_HOME_UR.
     */
    String touxiangUrl = "";
    /**
     * Reset to 0 before each hospital lookup and set only when a hospital name matches; sent as
     * organizationId, and stored in the draft only when above 0.
     */
    private long organizationId = 0;
    /**
     * When false, the next onResume skips reading the draft and arms the flag again. It is cleared
     * before opening the address search or the picker so the draft written on leaving cannot
     * overwrite what those screens return, and it starts false because initData already loads the
     * data.
     */
    private boolean bLoadFromSp = false;
    /**
     * Cleared after a successful submission so the onPause caused by finish() does not write the
     * draft back; otherwise each onPause saves and the flag is re-armed when skipped.
     */
    private boolean bSaveToSp = true;
    private long modifyTime = 0;

    @Override

    public int getContentViewId() {
        return R.layout.activity_doctor_certified;
    }

    @Override
    protected String initTitle() {
        return "认证医生";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Logs every change and caps the introduction at MAX_NUM, updating the remaining-count label.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.i("onTextChanged", charSequence.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            Log.i("beforeTextChanged", charSequence.toString());

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.i("afterTextChanged", editable.toString());
            // Deleting the tail re-enters afterTextChanged with the trimmed text, so both passes
            // end on a length of 300; pasting 310 characters leaves 300 and shows "0字".
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            // For example, 288 characters gives 300 - 288 = 12 and shows "12字".
            int leftNum = MAX_NUM - editable.length();
            tvLeftNum.setText(String.valueOf(leftNum) + "字");

        }
    };

    @Override
    protected void initEvent() {
        // Attached here, so text set later by syncApplyInfoToUi also updates the counter.
        doctor_cer_2.addTextChangedListener(watcher);
        doctor_cer_4.setOnClickListener(this);
        doctor_cer_5.setOnClickListener(this);
        doctor_cer_6.setOnClickListener(this);
        login_reg_but.setOnClickListener(this);
        see_img.setOnClickListener(this);
        // Suppresses the draft reload for the return from the search screen; its result arrives in
        // onActivityResult.
        mer_cer_1.setOnClickListener(v -> {
            bLoadFromSp = false;
            startActivityForResult(new Intent(this, InputTipsActivity.class), RESULT_CODE_INPUTTIPS);//跳转到高德地图搜索地址页面
        });
    }

    @Override
    protected void initData() {
        // The grid and mAdapter must exist before the server reply, because syncApplyInfoToUi
        // calls setAvatar, which writes into mAdapter.
        setViewImage();
        doctorApplyV2Select();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes loadApplyDataFromSp runs, which also removes a draft stored under
        // another user id; the first resume after creation only re-arms the flag.
        if (bLoadFromSp) {
            loadApplyDataFromSp();
        } else {
            bLoadFromSp = true;
        }
    }

    @Override
    public void onPause() {
        // Writes the current form as a draft on every pause unless a successful submission cleared
        // bSaveToSp.
        if (bSaveToSp) {
            saveApplyDataToSp();
        } else {
            bSaveToSp = true;
        }
        super.onPause();
    }

    /**
     * 第三方图片选择器使用
     */
    private void setViewImage() {
        // Four-column grid; setSelectMax(1) below keeps it to a single avatar slot.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(ResourcesUtils.getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Keeps the return from the picker from reloading the draft over the new
                // selection.
                bLoadFromSp = false;
                List<String> list = new ArrayList<>();
                // Storage and camera permissions are both requested; the picker opens only from
                // onGranted, and a denial shows a toast.
                list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                PermissionUtils.require(DoctorCertifiedActivity.this
                        , list, "\n" + "访问相册需要存储权限" + "\n" +
                                "拍照需要相机权限" + "\n",
                        false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> grantedList, boolean isAllGranted) {
                                // Opens the gallery for images only, with camera capture,
                                // compression and free crop, allowing exactly one image and
                                // preselecting what the adapter already holds.
                                PictureSelector.create(DoctorCertifiedActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                                        .setRecyclerAnimationMode(-1)
                                        .isMaxSelectEnabledMask(true)
                                        .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .closeAndroidQChangeWH(true)
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .selectionMode(2)// 多选 or 单选
                                        .isPreviewImage(true)// 是否可预览图片
                                        .isCamera(true)
                                        .imageFormat(".png")// 拍照保存图片格式后缀
                                        .isCompress(true)
                                        .freeStyleCropEnabled(true)
                                        .selectionData(mAdapter.getData())
                                        .cutOutQuality(90)
                                        .minimumCompressSize(100)
                                        .forResult(new OnResultCallbackListener() {
                                            @Override
                                            public void onResult(List result) {
                                                // Replaces the grid contents and selectListFile with
                                                // the result, and rebuilds file from the compressed
                                                // paths, which isCompress(true) above provides;
                                                // picking one photo leaves one File for upload.
                                                if (mAdapter != null) {
                                                    mAdapter.setList(result);
                                                    mAdapter.notifyDataSetChanged();
                                                    selectListFile.clear();
                                                    selectListFile = result;
                                                    file.clear();
                                                    for (int i = 0; i < selectListFile.size(); i++) {
                                                        file.add(new File(selectListFile.get(i).getCompressPath()));
                                                    }
                                                    // A new local image makes any earlier server path
                                                    // stale, so submission uploads again.
                                                    touxiangUrl = null;
                                                }

                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }

                            @Override
                            public void onDenied(List<String> deniedList, boolean isAllDenied) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        });
            }
        });
        mAdapter.setSelectMax(1);//最大
        mRecyclerView.setAdapter(mAdapter);
        //预览
        mAdapter.setOnItemClickListener((v, position) -> {
            // Previews the tapped image full screen once storage and camera permissions are
            // granted; nothing happens when the grid is empty.
            List<LocalMedia> data = mAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                PermissionUtils.require(DoctorCertifiedActivity.this
                        , list, "\n" + "访问相册需要存储权限" + "\n" +
                                "拍照需要相机权限" + "\n",
                        false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> grantedList, boolean isAllGranted) {
                                PictureSelector.create(DoctorCertifiedActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, data);
                            }

                            @Override
                            public void onDenied(List<String> deniedList, boolean isAllDenied) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        });
            }

        });
        /**
         * 删除事件
         */
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            // After a delete, submission is blocked until a new image is picked, touxiangUrl is
            // emptied, and needSave makes the next pause write a draft even if every other field
            // is empty.
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder holder, int position, View v, LocalMedia media) {
                file.clear();
                needSave = true;
                touxiangUrl = "";
            }

        });
    }

    /**
     * 点击空白隐藏软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN, the keyboard is hidden when EditTextUtils judges the touch to be
        // outside the focused view; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The avatar example popup, the submit button and the three picker fields share this
        // handler; the hospital field has its own listener in initEvent.
        switch (v.getId()) {
            case R.id.see_img:
                PopuSee popuSee = new PopuSee(this);
                popuSee.showPopupWindow();
                break;
            case R.id.login_reg_but:
                // Values are read from the views at click time, so picker choices and typed text
                // are both picked up.
                name = doctor_cer_1.getText().toString();
                introduce = doctor_cer_2.getText().toString();
                department = doctor_cer_4.getText().toString();
                titleDoc = doctor_cer_5.getText().toString();
                yearDoc = doctor_cer_6.getText().toString();

                // Checks run in the order avatar, name, introduction, location, hospital,
                // department, title, years; the first one that fails shows a toast and stops the
                // submission.
                if (file == null || file.size() <= 0) {
                    MyToast.showToast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    MyToast.showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(introduce)) {
                    MyToast.showToast("请输入个人简介");
                    return;
                }
                // An introduction of 11 characters is rejected here; 12 or more passes.
                if (introduce.length() < 12) {
                    MyToast.showToast("个人简介字数不能小于12个字");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    MyToast.showToast("请选择所在地");
                    return;
                }
                if (TextUtils.isEmpty(orgName)) {
                    MyToast.showToast("请输入所在医院名称");
                    return;
                }
                if (TextUtils.isEmpty(department)) {
                    MyToast.showToast("请选择科室");
                    return;
                }
                if (TextUtils.isEmpty(titleDoc)) {
                    MyToast.showToast("请选择职称");
                    return;
                }
                if (TextUtils.isEmpty(yearDoc)) {
                    MyToast.showToast("请选择从业年限");
                    return;
                }
                // An empty touxiangUrl means the selected file has not been uploaded yet, so
                // upAddImage uploads it and then calls doctorApply; otherwise the stored server
                // path is reused and the form is posted directly.
                if (TextUtils.isEmpty(touxiangUrl)) {
                    upAddImage(file);
                } else {
                    RefrushUtil.setLoading(this, false);
                    doctorApply();
                }
                break;
            case R.id.doctor_cer_4:
                initCustomOptionPicker(doctor_cer_4, Arrays.asList(classroom));
                break;
            case R.id.doctor_cer_6:
                // Cleared first so repeated clicks do not append a second run of 1 to 100.
                yearList.clear();
                for (int j = 0; j < 100; j++) {
                    yearList.add("" + (j + 1));
                }
                initCustomOptionPicker(doctor_cer_6, yearList);
                break;
            case R.id.doctor_cer_5:
                initCustomOptionPicker(doctor_cer_5, Arrays.asList(titles));
                break;
        }
    }

    /**
     * Kept in a field so the finish and cancel buttons of the custom layout, wired during build,
     * can reach the picker; every opening builds a new one.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Builds a one-level picker over the given list; the selected index options1 picks the string
     * that is written into the given TextView.
     */
    private void initCustomOptionPicker(TextView textView, List<String> zhiyeList) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = zhiyeList.get(options1);
                textView.setText(tx);
            }
        })
                .setLayoutRes(R.layout.custom_zhiye_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current selection to onOptionsSelect, so
                                // the text changes only on finish and not on cancel.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvCustomOptions.setPicker(zhiyeList);
        pvCustomOptions.show();
    }

    /**
     * Uploads the avatar files with a loading indicator. On code 0 with at least one entry, the
     * first filePath becomes touxiangUrl and doctorApply takes over, leaving the indicator for its
     * callbacks to close.
     */
    private void upAddImage(List<File> file) { //上传图片
        RefrushUtil.setLoading(this, true);
        ApiOne.resourceUploadImages("MeCertificationNextActivity", file, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetList(result, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DoctorCertifiedActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    if (data != null && data.size() > 0) {
                        touxiangUrl = data.get(0).getFilePath();
                        doctorApply();
                        return;
                    }
                } else {
                    // For a non-zero code, NetCodeUtils handles the response, and the shared line
                    // below closes the loading indicator.
                    NetCodeUtils.handleCode(response);
                }
                // Reached for a non-zero code or for an empty or null data list, so no submission
                // follows.
                RefrushUtil.setLoading(DoctorCertifiedActivity.this, false);
            }
        });
    }

    /**
     * Posts the collected step-one fields; it expects touxiangUrl to hold a server path by now.
     */
    private void doctorApply() {//认证医生提交
        final HashMap<String, Object> map = new HashMap<>();
        map.put("picture", touxiangUrl);//头像
        map.put("realName", name);//真实姓名
        map.put("doctorInfo", introduce);//个人简介
        // regionId comes from the search result's adcode or restored data, and stays 0 if neither
        // set it.
        map.put("unitRegionId", regionId);//单位所在地区id
        map.put("organizationName", orgName);//所在工作单位
        map.put("categoryName", department);//所在科室名称
        map.put("doctorTitle", titleDoc);//职称
        map.put("experienceYear", yearDoc);//从业年限
        map.put("stepNumber", 1);//认证步骤
        // Stays 0 when the hospital lookup found no exact name match or has not finished.
        map.put("organizationId", organizationId);//所在单位医院id
        ApiDoc.doctorApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(DoctorCertifiedActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // The loading indicator closes for both outcomes before the code is checked.
                RefrushUtil.setLoading(DoctorCertifiedActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("基本资料提交成功");
                    Bundle bundle = new Bundle();
                    // zhenzhifanwei comes only from the server's serviceScope or a restored draft,
                    // and can be null when neither had one.
                    bundle.putString("ZZFW",zhenzhifanwei);
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    // Pushes the new avatar and name to the IM profile; both callbacks are empty,
                    // so a failure here does not block moving on.
                    info.setFaceUrl(NetConstant.IMAGE_HOME_UR + touxiangUrl);//设置自己的头像URL
                    info.setAllowType(0);//好友加我的方式
                    info.setGender(0);//性别为未知
                    info.setLevel(0);//设置自己的等级
                    info.setNickname(name);//设置自己的昵称
                    info.setRole(0);//角色
                    V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                    UserSpUtils.removeDoctorApplyStep1Info();
                    toOtherActivity(DoctorCertifiedNextActivity.class, bundle);
                    // Both flags are cleared before finish() so the following onPause writes no
                    // draft, and the draft is removed on both sides of the navigation.
                    needSave = false;
                    bSaveToSp = false;
                    finish();
                    UserSpUtils.removeDoctorApplyStep1Info();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Not editable on this screen; it is kept only to be stored in the draft and passed to the
     * next step.
     */
    private String zhenzhifanwei;

    /**
     * Decides what fills the form: the server record, a newer local draft, or the draft alone when
     * the request fails or returns nothing.
     */
    private void doctorApplyV2Select() {
        ApiDoc.doctorApplyV2Select("", new NetCallback<BaseResponseBean<DoctorApplyBean>>() {
            @Override
            public BaseResponseBean<DoctorApplyBean> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result, DoctorApplyBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // With no server reply, the form falls back to the stored draft for the current
                // user.
                DoctorApplyStep1Info applyInfoSp = loadApplyDataFromSp();
                if (applyInfoSp != null) {
                    syncApplyInfoToUi(applyInfoSp);
                }
            }

            @Override
            public void onResponse(BaseResponseBean<DoctorApplyBean> response) {
                if (response.getCode() == 0) {
                    DoctorApplyBean data = response.getData();
                    if (data != null) {
                        // A draft saved under another user id is removed and ignored.
                        DoctorApplyStep1Info applyInfoSp = loadApplyDataFromSp();
                        if (applyInfoSp != null) {
                            if (UserSpUtils.getUserId() != applyInfoSp.getUserId()) {
                                UserSpUtils.removeDoctorApplyStep1Info();
                                applyInfoSp = null;
                            }
                        }

                        if (data == null) {
                            if (applyInfoSp != null) {
                                syncApplyInfoToUi(applyInfoSp);
                            }
                            return;
                        }

                        // A non-empty failMessage shows the rejection text with the platform
                        // advice; otherwise the notice is hidden.
                        if (!TextUtils.isEmpty(data.getFailMessage())) {
                            ViewUtils.show(jujuetishi);
                            jujuetishi.setText("失败信息：" + data.getFailMessage() + "\n" + "平台建议：" + data.getPlateAdvice());
                        } else {
                            ViewUtils.hide(jujuetishi);
                        }

                        if (applyInfoSp != null) {
                            // The newer record wins: a draft stamped 2000 beats a server record
                            // stamped 1000 and fills the form; otherwise the older draft is
                            // removed and the server data is used.
                            if (applyInfoSp.getModifyTime() > data.getModifyTime()) {
                                syncApplyInfoToUi(applyInfoSp);
                                return;
                            } else {
                                UserSpUtils.removeDoctorApplyStep1Info();
                            }
                        }

                        // The server values go into the shared fields first, and
                        // syncApplyInfoToUi(null) then only pushes those fields into the views.
                        touxiangUrl = data.getPicture();
                        name = data.getRealName();
                        introduce = data.getDoctorInfo();
                        regionId = data.getUnitRegionId();
                        address = data.getRegionName();
                        orgName = data.getOrganizationName();
                        department = data.getCategoryName();
                        titleDoc = data.getDoctorTitle();
                        // Concatenation turns the number into the string shown in doctor_cer_6.
                        yearDoc = "" + data.getExperienceYear();
                        organizationId = data.getOrganizationId().intValue();
                        if (!TextUtils.isEmpty(data.getServiceScope())) {
                            zhenzhifanwei = data.getServiceScope();
                        }

                        syncApplyInfoToUi(null);

                        return;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
                // Reached for a non-zero code or null data, after handleCode for the former; the
                // draft, if any, fills the form.
                DoctorApplyStep1Info applyInfoSp = loadApplyDataFromSp();
                if (applyInfoSp != null) {
                    syncApplyInfoToUi(applyInfoSp);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_CODE_INPUTTIPS:  //地址选择
                if (resultCode == RESULT_OK && data != null) {
                    // The search screen returns its Tip under "ExtraTip"; a missing Tip or a
                    // result other than RESULT_OK changes nothing.
                    Tip tip = data.getParcelableExtra("ExtraTip");
                    if (tip != null) {
                        // A non-empty name becomes both the hospital label and orgName.
                        if (!TextUtils.isEmpty(tip.getName())) {
                            mer_cer_1.setText(tip.getName());
                            orgName = tip.getName();
                        }
                        // address changes only when the Tip has both an address and a district
                        // name; otherwise the earlier value stays.
                        if (!TextUtils.isEmpty(tip.getAddress())) {
                            if (!TextUtils.isEmpty(tip.getDistrict())) {//区县名称
                                address = tip.getDistrict();
                            }
                        }
                        if (!TextUtils.isEmpty(tip.getAdcode())) {//区域编码
                            // The adcode string is parsed as an integer and becomes the region
                            // used for the hospital lookup and for unitRegionId.
                            regionId = Integer.valueOf(tip.getAdcode());
                        }
                        // Runs even when the Tip had no name, in which case the earlier orgName is
                        // matched against the region's hospitals.
                        findSimpleHospitalInRegion(orgName);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * This looks up the organization id by exact hospital name within the region. If several
     * entries match, the last one wins. If none match, organizationId stays 0.
     */
    private void findSimpleHospitalInRegion(String orgName) {
        // Cleared before the asynchronous request so an id from an earlier hospital is never sent
        // with a new name; an error leaves it at 0.
        organizationId = 0;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", regionId);//地区id
        ApiDoc.findSimpleHospitalInRegion("", paramsMap, new NetCallback<BaseResponseBean<List<DocOrgBean>>>() {
            @Override
            public BaseResponseBean<List<DocOrgBean>> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetList(result, DocOrgBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<DocOrgBean>> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<DocOrgBean> data = response.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // The comparison is exact and case-sensitive against the name taken from
                        // the search result.
                        if (data.get(i).getHospitalName().equals(orgName)) {
                            organizationId = data.get(i).getId();
                        }
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Set by an avatar delete so the next draft is written even when all fields are empty, and
     * cleared after a successful submission.
     */
    private boolean needSave = false;

    /**
     * Copies the views into the fields and builds a draft holding every non-empty value, with ids
     * kept only when above 0. The local needSave starts from the field and turns true as soon as
     * any value is present, so an untouched form writes nothing.
     */
    private void saveApplyDataToSp() {
        boolean needSave = this.needSave;

        name = doctor_cer_1.getText().toString();
        introduce = doctor_cer_2.getText().toString();//个人简介
        // orgName is taken from the hospital label here, so the draft holds whatever mer_cer_1
        // shows.
        orgName = mer_cer_1.getText().toString();//所在工作单位
        department = doctor_cer_4.getText().toString();//所在科室名称
        titleDoc = doctor_cer_5.getText().toString();//职称
        yearDoc = doctor_cer_6.getText().toString();//从业年限

        DoctorApplyStep1Info applyInfo = new DoctorApplyStep1Info();
        if (!TextUtils.isEmpty(touxiangUrl)) {
            applyInfo.setRemoteUrl(touxiangUrl);
            needSave = true;
        }
        String localUrl = "";
        // The compressed path is preferred; entries restored by setAvatar carry only a plain path,
        // which is used instead.
        if (selectListFile != null && selectListFile.size() > 0) {
            localUrl = selectListFile.get(0).getCompressPath();
            localUrl = TextUtils.isEmpty(localUrl) ? selectListFile.get(0).getPath() : localUrl;
            applyInfo.setLocalUrl(localUrl);
            needSave = true;
        } else {
            applyInfo.setLocalUrl("");
        }
        if (!TextUtils.isEmpty(name)) {
            applyInfo.setName(name);
            needSave = true;
        }
        if (!TextUtils.isEmpty(introduce)) {
            applyInfo.setIntroduce(introduce);
            needSave = true;
        }
        if (regionId > 0) {
            applyInfo.setRegionId(regionId);
            needSave = true;
        }
        if (!TextUtils.isEmpty(address)) {
            applyInfo.setAddress(address);
            needSave = true;
        }
        if (!TextUtils.isEmpty(orgName)) {
            applyInfo.setOrgName(orgName);
            needSave = true;
        }
        if (!TextUtils.isEmpty(department)) {
            applyInfo.setDepartment(department);
            needSave = true;
        }
        if (!TextUtils.isEmpty(titleDoc)) {
            applyInfo.setTitleDoc(titleDoc);
            needSave = true;
        }
        if (!TextUtils.isEmpty(yearDoc)) {
            applyInfo.setYearDoc(yearDoc);
            needSave = true;
        }
        if (organizationId > 0) {
            applyInfo.setOrganizationId(organizationId);
            needSave = true;
        }
        if (!TextUtils.isEmpty(zhenzhifanwei)) {
            applyInfo.setZhenzhifanwei(zhenzhifanwei);
            needSave = true;
        }

        // Nothing is stored when every value is empty and no delete marked the form as changed.
        if (!needSave) {
            return;
        }

        // The user id and the current time are stamped so doctorApplyV2Select can drop another
        // user's draft and compare this one with the server's modify time.
        applyInfo.setUserId(UserSpUtils.getUserId());
        applyInfo.setModifyTime(System.currentTimeMillis());
        String jsonStr = GsonUtils.GsonString(applyInfo);
        UserSpUtils.setDoctorApplyStep1Info(jsonStr);
    }

    /**
     * Returns null when nothing is stored; a draft saved under a different user id is removed and
     * also yields null.
     */
    private DoctorApplyStep1Info loadApplyDataFromSp() {
        String jsonStr = UserSpUtils.getDoctorApplyStep1Info();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        DoctorApplyStep1Info applyInfo = GsonUtils.GsonToBean(jsonStr, DoctorApplyStep1Info.class);
        if (applyInfo != null) {
            if (!Objects.equals(applyInfo.getUserId(), UserSpUtils.getUserId())) {
                UserSpUtils.removeDoctorApplyStep1Info();
                applyInfo = null;
            }
        }
        return applyInfo;
    }

    /**
     * A non-null draft first overwrites every shared field, including with empty values; null only
     * pushes the current fields. Empty values never clear a view, so its existing text stays.
     */
    private void syncApplyInfoToUi(DoctorApplyStep1Info applyInfo) {
        String localUrl = "";
        if (applyInfo != null) {
            touxiangUrl = applyInfo.getRemoteUrl();
            localUrl = applyInfo.getLocalUrl();
            name = applyInfo.getName();
            introduce = applyInfo.getIntroduce();
            regionId = applyInfo.getRegionId();
            address = applyInfo.getAddress();
            orgName = applyInfo.getOrgName();
            department = applyInfo.getDepartment();
            titleDoc = applyInfo.getTitleDoc();
            yearDoc = applyInfo.getYearDoc();
            organizationId = applyInfo.getOrganizationId();
            zhenzhifanwei = applyInfo.getZhenzhifanwei();
        }

        // A local image still present on the device is preferred; otherwise the server path,
        // passed through EditTextUtils.setUrlisOk and prefixed with IMAGE_HOME_UR, is shown.
        if (!TextUtils.isEmpty(localUrl) && FileUtils.fileIsExist(localUrl)) {
            setAvatar(localUrl, true);
        } else if (!TextUtils.isEmpty(touxiangUrl)) {
            String decrypt = EditTextUtils.setUrlisOk(touxiangUrl);
            String url = NetConstant.IMAGE_HOME_UR + decrypt;
            setAvatar(url, false);
        }
        if (!TextUtils.isEmpty(name)) {
            doctor_cer_1.setText(name);
        }
        if (!TextUtils.isEmpty(introduce)) {
            doctor_cer_2.setText(introduce);
        }
        if (!TextUtils.isEmpty(orgName)) {
            mer_cer_1.setText(orgName);
        }
        if (!TextUtils.isEmpty(department)) {
            doctor_cer_4.setText(department);
        }
        if (!TextUtils.isEmpty(titleDoc)) {
            doctor_cer_5.setText(titleDoc);
        }
        if (!TextUtils.isEmpty(yearDoc)) {
            doctor_cer_6.setText(yearDoc);
        }
    }

    /**
     * Shows one image in the grid and rebuilds file so the submit check for an avatar passes. For
     * a server URL, touxiangUrl is also set, so submission skips the upload and file serves only
     * that check.
     */
    private void setAvatar(String path, boolean isLocal) {
        if (!TextUtils.isEmpty(path)) {
            List<LocalMedia> fileList = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            fileList.add(media);
            mAdapter.setList(fileList);
            mAdapter.notifyDataSetChanged();
            file.clear();
            for (int i = 0; i < fileList.size(); i++) {
                file.add(new File(fileList.get(i).getPath()));
            }
            // Only an on-device image goes into selectListFile, so the draft stores a local path
            // only for local files.
            if (isLocal) {
                selectListFile = fileList;
            }
        }
    }
}
