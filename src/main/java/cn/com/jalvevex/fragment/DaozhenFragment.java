/*
 * Collects a guidance request for one patient (a free-text symptom description, up to five photos
 * and a consent checkbox) and turns it into an order handed to the payment settlement screen. On
 * first data load the price is shown from cached preferences, then refreshed from the server, and
 * only after that request finishes (success or error) is the patient list queried to prefill the
 * patient card. Tapping the header picks a different patient through an activity result. On submit
 * the fields are validated, any chosen images are uploaded first, and their returned paths are
 * joined into the order before navigating. The patient, price and file list fields are shared
 * between these callbacks, so submit only works once they have been filled.
 */
package cn.com.jalvevex.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.SelectPatientActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.adapter.menounadapter.FullyGridLayoutManager;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.adapter.menounadapter.GridImageAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.GuidancePrice;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.doctor.PatientBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.ETitleBar;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Views below are injected through ButterKnife bindings to the ids in the layout returned by
 * getChildLayoutRes, so they are only usable after the base class has bound the view.
 */
public class DaozhenFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_isme)
    EditText etContent;
    @BindView(R.id.prize_guide)
    TextView price;
    @BindView(R.id.next_but)
    Button pay;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.table_text_1)
    TextView table_text_1;
    @BindView(R.id.table_text_2)
    TextView table_text_2;
    @BindView(R.id.table_text_3)
    TextView table_text_3;
    @BindView(R.id.table_text_4)
    TextView table_text_4;
    @BindView(R.id.patient_ll)
    LinearLayout patient_ll;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.phonum_tv)
    TextView phonum_tv;
    @BindView(R.id.gender_im)
    ImageView gender_im;

    @BindView(R.id.e_title)
    ETitleBar title;

    @BindView(R.id.top_ll)
    LinearLayout top_ll;


    private final int DAOZHEN_PRICE = 500 ;

    private GridImageAdapter mAdapter;
    /**
     * Media last returned by the picture selector; it is replaced, not appended to, on every
     * selection result.
     */
    private List<LocalMedia> selectListFile = new ArrayList<>();
    /**
     * Compressed image files to upload on submit, rebuilt from the picker result and trimmed by
     * the adapter's delete callback; an empty list means the order is sent with an empty picture
     * string.
     */
    List<File> file = new ArrayList<>();
    /**
     * Holds both the base price and the recommended price as integers later divided by 100; seeded
     * from preferences in initData so submit has a price even before the server replies.
     */
    private GuidancePrice recommandPrice;
    /**
     * Currently selected patient; null until queryPatient or the picker result fills it, and the
     * submit handler refuses to proceed while it is null.
     */
    private PatientBean patientBean;
    /**
     * Inviting user id from the fragment arguments; a positive value switches both the displayed
     * price and the charged price to the recommended price.
     */
    int userId = 0;
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult to
     * recognise the patient picker's answer.
     */
    public static final int RESULT_CODE_SELECT_PATIENT = 1001;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.daozhen_fragment_layout;
    }



    @Override
    protected String initTitle() {
        return "导诊信息申请表";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        Log.d("=====","onResumeLazy");
    }

    @Override
    protected void initEvent() {
        title.setTitle(initTitle());
        // Tapping the header opens the patient picker; the chosen patient comes back in
        // onActivityResult under this request code.
        top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectPatientActivity.class);
                startActivityForResult(intent,RESULT_CODE_SELECT_PATIENT);
            }
        });
        // Each of the four template buttons inserts its label into the description box at most
        // once: an empty box becomes just the label, otherwise the label is appended after a blank
        // line, and nothing happens if the label text already appears anywhere. For example, text
        // "fever" plus the first button gives "fever", a blank line, then the symptom label.
        table_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)){
                    if (!content.contains("症状描述:")){
                        etContent.setText(content+"\n\n"+"症状描述:");
                    }
                }else {
                    etContent.setText("症状描述:");
                }
            }
        });
        table_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)){
                    if (!content.contains("患病时长:")){
                        etContent.setText(content+"\n\n"+"患病时长:");
                    }
                }else {
                    etContent.setText("患病时长:");
                }
            }
        });
        table_text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)){
                    if (!content.contains("医院检查:")){
                        etContent.setText(content+"\n\n"+"医院检查:");
                    }
                }else {
                    etContent.setText("医院检查:");
                }
            }
        });
        table_text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if (!TextUtils.isEmpty(content)){
                    if (!content.contains("用药情况:")){
                        etContent.setText(content+"\n\n"+"用药情况:");
                    }
                }else {
                    etContent.setText("用药情况:");
                }
            }
        });
        // Grid, picker and preview wiring must be set up before the user can add images to the
        // file list used by submit.
        setViewImage();

        // Checks run in a fixed order (patient, description, price) and stop at the first failure
        // with a toast, so payOrder can dereference patientBean and recommandPrice without further
        // checks.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if(patientBean == null){
                    MyToast.showToast("请选择患者信息");
                    return;
                }
                if (TextUtils.isEmpty(content)){
                    MyToast.showToast("请描述您的病情");
                    return;
                }
                if (recommandPrice == null){
                    MyToast.showToast("获取价格失败");
                    return;
                }

                // With images selected, the order is only built inside the upload callback once
                // the server returns file paths; otherwise it is built immediately with an empty
                // picture string.
                if (file.size()>0){
                    upAddImage(file,content);
                }else {
                    payOrder("");

                }
            }
        });
    }

    @Override
    protected void initData() {
        // getArguments must carry an int under "userId"; if the key is missing getInt yields 0,
        // which selects the base price.
        userId = getArguments().getInt("userId");
        Log.d("=====","userId:"+userId);

        // Cached prices from preferences give an immediate display value; getPrice overwrites them
        // if the server returns something different.
        recommandPrice = new GuidancePrice();
        recommandPrice.setPrice(UserSpUtils.getGuidancePrice());
        recommandPrice.setRecommandPrice(UserSpUtils.getGuidanceRecommandPrice());

        if(userId > 0){
            price.setText("¥"+ EditTextUtils.getDoubleMoney(recommandPrice.getRecommandPrice()));
        }else {
            price.setText("¥"+ EditTextUtils.getDoubleMoney(recommandPrice.getPrice()));
        }
        // Kicks off the chained load: price request first, then queryPatient from either of its
        // callbacks.
        getPrice(userId);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result with data is used; a cancelled picker leaves the current
        // patient and card unchanged.
        if (requestCode == RESULT_CODE_SELECT_PATIENT && resultCode == Activity.RESULT_OK && data != null) {
            // 显示所选患者信息
           PatientBean selectedPatient = (PatientBean) data.getSerializableExtra("PATIENT_BEAN");
            if (selectedPatient != null) {
                        patientBean = selectedPatient;
                        age_tv.setText(selectedPatient.getAge() + "岁");
                        // Gender code "0" shows unknown with the male icon, "1" shows male, and
                        // every other value, including unexpected codes, shows female; getGender
                        // must not be null or equals throws.
                        if (selectedPatient.getGender().equals("0")) {
                            gender_tv.setText("未知");
                            gender_im.setImageResource(R.mipmap.man_nan);
                        } else if (selectedPatient.getGender().equals("1")) {
                            gender_tv.setText("男");
                            gender_im.setImageResource(R.mipmap.man_nan);
                        } else {
                            gender_tv.setText("女");
                            gender_im.setImageResource(R.mipmap.woman);
                        }
                        phonum_tv.setText(selectedPatient.getTelephoneNumber());
                        name_tv.setText(selectedPatient.getPatientName());
                        // The patient card stays hidden until a patient is known, so showing it
                        // here matches patientBean being set.
                        ViewUtils.show(patient_ll);
            }
        }
    }

    /**
     * 设置患者信息
     */
    private void queryPatient(){

        // Requests the patient list and preselects its first entry; this runs after getPrice
        // finishes, so a patient chosen through the picker before this reply arrives is
        // overwritten by the first list entry.
        ApiOne.queryPatient("", new NetCallback<BaseResponseBean<List<PatientBean>>>() {
            @Override
            public BaseResponseBean<List<PatientBean>> parseNetworkResponse(String data) throws Exception {
                return GsonUtils.GsonToNetList(data,PatientBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<PatientBean>> response) {
                // A non-zero code leaves patientBean and the card as they were and defers to
                // NetCodeUtils for the error handling.
                if (response.getCode() == 0){
                    List<PatientBean> bean = response.getData();
                    // An empty list hides the card and clears patientBean, which makes submit ask
                    // the user to pick a patient.
                    if (bean.size() >0){
                        PatientBean patientBean1 = bean.get(0);
                        if (patientBean1!=null){
                            patientBean = patientBean1;

                            age_tv.setText(patientBean1.getAge()+"岁");
                            // Same gender mapping as in onActivityResult: "0" unknown, "1" male,
                            // anything else female.
                            if (patientBean1.getGender().equals("0")){
                                gender_tv.setText("未知");
                                gender_im.setImageResource(R.mipmap.man_nan);
                            }else if(patientBean1.getGender().equals("1")){
                                gender_tv.setText("男");
                                gender_im.setImageResource(R.mipmap.man_nan);
                            }else {
                                gender_tv.setText("女");
                                gender_im.setImageResource(R.mipmap.woman);
                            }
                            name_tv.setText(patientBean1.getPatientName());
                            phonum_tv.setText(patientBean1.getTelephoneNumber());


                            ViewUtils.show(patient_ll);
                        }

                    }else {
                        ViewUtils.hide(patient_ll);
                        patientBean = null;
                    }

                }else {
                   NetCodeUtils.handleCode(response);
                }
            }

            // Network failures are ignored here, leaving the card in whatever state it already
            // had.
            @Override
            public void onError(Call call, Exception e) {
            }
        });

    }


    /**
     * Builds a four-column image grid with 8dp spacing whose adapter shows an add cell, opens the
     * gallery through a permission prompt, previews a tapped image and keeps the file list in step
     * with deletions.
     */
    private void setViewImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        mAdapter = new GridImageAdapter(getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // Both storage and camera permissions are requested together because the gallery
                // below also offers the camera.
                List<String> permissionsList = new ArrayList<>();
                permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                permissionsList.add(Manifest.permission.CAMERA);
                PermissionUtils.require(getActivity(), permissionsList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> allPermissionsNeeded, boolean realExecute) {
                        // Opens the gallery for images only, multi-select with between one and
                        // five items, compression on and the current adapter data preselected, so
                        // the result is the complete new selection rather than additions to it.
                        PictureSelector.create(DaozhenFragment.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                                .setRecyclerAnimationMode(-1)
                                .isMaxSelectEnabledMask(true)
                                .maxSelectNum(5)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .selectionMode(2)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .imageFormat(".png")
                                .isCompress(true)
                                .freeStyleCropEnabled(true)
                                .selectionData(mAdapter.getData())
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> data) {
                                        // The result replaces the adapter's list and the upload
                                        // list wholesale; each file is taken from the compressed
                                        // path, so compression must be enabled for getCompressPath
                                        // to point at a file.
                                        if (mAdapter != null) {
                                            mAdapter.setList(data);
                                            mAdapter.notifyDataSetChanged();
                                            selectListFile.clear();
                                            selectListFile = data;
                                            file.clear();
                                            for (int i = 0; i < selectListFile.size(); i++) {
                                                file.add(new File(selectListFile.get(i).getCompressPath()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> allPermissionsNeeded, boolean realExecute) {
                        //若不选择，则提示
                        MyToast.showToast("请手动授予App使用权限");
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog shoppingDialog) {
                    }
                });

            }
        });
        // The adapter's limit of five matches the picker's maxSelectNum so the add cell and the
        // picker agree on the cap.
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an item previews the whole selection starting at the tapped position; the size
        // check keeps get(position) from running on an empty list.
        mAdapter.setOnItemClickListener((v, position) -> {
                    List<LocalMedia> selectList = mAdapter.getData();
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(position);
                        String pictureType = media.getMimeType();

                        List<String> permissionsList = new ArrayList<>();
                        permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        permissionsList.add(Manifest.permission.CAMERA);
                        PermissionUtils.require(getActivity(), permissionsList, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> allPermissionsNeeded, boolean realExecute) {
                                PictureSelector.create(getActivity())
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(position, selectList);
                            }

                            @Override
                            public void onDenied(List<String> allPermissionsNeeded, boolean realExecute) {
                                //若不选择，则提示
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {
                            }
                        });

                    }
                }
        );
        // Removes the deleted image's file from the upload list; File equality compares paths, so
        // this matches the entry created from the same compressed path in onResult.
        mAdapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void OnItemDelClick(RecyclerView.ViewHolder view, int position, View v, LocalMedia media) {
                file.remove(new File(media.getCompressPath()));
            }
        });
    }


    /**
     * Uploads the selected images and, on a successful non-empty reply, builds the order from the
     * returned paths; the loading indicator is switched off in both the response and error
     * callbacks.
     */
    private void upAddImage(List<File> availableAddImageList,String description){
        RefrushUtil.setLoading(getActivity(),true);

        ApiOne.resourceUploadImages("DaozhenFragment", availableAddImageList, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String data) throws Exception {
                return GsonUtils.GsonToNetList(data,UploadBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(getActivity(),false);
                if (response.getCode() == 0){
                    List<UploadBean> bean = response.getData();
                    // Paths are concatenated with a comma after each one, so two uploads give
                    // "a,b," with a trailing comma; an empty reply list creates no order and shows
                    // no message.
                    if (bean.size()>0){
                        String ids="";
                        for (int i=0;i<bean.size();i++){
                            ids+= bean.get(i).getFilePath()+",";
                        }
                        payOrder(ids);
                    }
                }else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(),false);
                MyToast.showToast("图片上传失败，请重试");
            }
        });
    }

    /**
     * Builds the order and hands it to the settlement screen in a bundle under "ORDER_BEAN";
     * callers must have passed the submit checks so patientBean and recommandPrice are not null.
     */
    private void payOrder(String picture){
        OrderBean orderBean = new OrderBean();
        // Order type 15 identifies this kind of order to the settlement flow and server.
        orderBean.setOrderType(15);
        orderBean.setIllnessState(etContent.getText().toString());
        orderBean.setIllnessPicture(picture);
        double money;
        // Stored prices are integers divided by 100 to get the amount, e.g. a recommended price of
        // 5000 becomes 50.0; the invite id is sent only on the recommended-price branch.
        if(userId !=0 ){
            money = (double)recommandPrice.getRecommandPrice()/100;
            orderBean.setInviteUserId(userId+"");
        }else {
            money = (double)recommandPrice.getPrice()/100;
        }

        orderBean.setActualPayPrice(money);

        orderBean.setPatientId(patientBean.getId());

        orderBean.setTelephoneNumber(patientBean.getTelephoneNumber());
        // The checkbox is sent as the string "1" when checked and "0" otherwise.
        orderBean.setViewHistory(checkbox.isChecked()?"1":"0");
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_BEAN",orderBean);
        toOtherActivity(PaySettlementActivity.class, bundle);
    }

    /**
     * The userId parameter shadows the field but receives the same value from initData, so the
     * display branch matches the one chosen there.
     */
    private void getPrice(int userId){

        ApiOne.getGidancePrice(null, "", null, new NetCallback<BaseResponseBean<GuidancePrice>>() {
            @Override
            public BaseResponseBean<GuidancePrice> parseNetworkResponse(String data) throws Exception {
                return GsonUtils.GsonToNetObject(data,GuidancePrice.class);
            }

            @Override
            public void onResponse(BaseResponseBean<GuidancePrice> response) {
                if (response.getCode() == 0){
                    GuidancePrice result = response.getData();
                    // The display and the preferences cache are only rewritten when the server
                    // price differs from the current one according to GuidancePrice.equals.
                    if (!result.equals(recommandPrice)){
                        recommandPrice = response.getData();
                        if(userId > 0){
                            price.setText("¥"+EditTextUtils.getDoubleMoney(recommandPrice.getRecommandPrice()));
                        }else {
                            price.setText("¥"+EditTextUtils.getDoubleMoney(recommandPrice.getPrice()));
                        }
                        // Caching the new prices means the next initData shows them immediately
                        // before the request returns.
                        UserSpUtils.setGuidancePrice(recommandPrice.getPrice());
                        UserSpUtils.setGuidanceRecommandPrice(recommandPrice.getRecommandPrice());
                    }

                }else {
                    NetCodeUtils.handleCode(response);
                }
                // queryPatient is called here and in onError so the patient lookup runs exactly
                // once after the price request, whatever its outcome.
                queryPatient();
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                // On failure the cached price from initData stays in use, so submit can still
                // proceed with it.
                ToastUtil.getInstance().showToast("获取导诊价格失败");
                queryPatient();
            }
        });
    }
}
