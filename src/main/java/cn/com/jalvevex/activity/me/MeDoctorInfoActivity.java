/*
 * Lets a doctor edit their profile and consultation prices. initData reads a PerInfoBean from the
 * intent, fills the form through setView, and fetches the current prices. The title-bar save
 * button starts a fixed chain: applayServicePrice checks and posts the four prices, and only a
 * success code moves on to saveDocInfo, which checks the profile fields. The pickers for location,
 * department, years and title, and the tag dialog, write into the views and shared fields (signs,
 * regionId, isChecked) that those checks read. The avatar row picks one image, previews it and
 * uploads it, keeping the returned path in mHeadUrl.
 */
package cn.com.jalvevex.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.home.ConsultationPriceBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.view.ETitleBar;
import cn.com.jalvevex.view.SwitchButton;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.dialog.SingleSignDialog;
import cn.com.jalvevex.view.popu.PopuMeHead;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//医生个人信息
public class MeDoctorInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.e_title)
    ETitleBar e_title;
    @BindView(R.id.text_agree)
    TextView text_agree;
    /**
     * Option list for the working-years picker; each picker case clears it, and only the years
     * case fills it, with 1 to 99.
     */
    ArrayList<String> itmes=new ArrayList<>();
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.hospital_edit)
    EditText hospital_edit;
    @BindView(R.id.text_jobyears)
    TextView text_jobyears;
    @BindView(R.id.text_office)
    TextView text_office;
    @BindView(R.id.text_job)
    TextView text_job;
    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.ll_job_Age)
    LinearLayout ll_job_Age;
    @BindView(R.id.ll_classromm)
    LinearLayout ll_classRoom;
    @BindView(R.id.ll_jobTitle)
    LinearLayout ll_jobTitle;
    @BindView(R.id.ll_signs)
    LinearLayout ll_signs;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.checkbox_agree)
    CheckBox checkbox_agree;
    @BindView(R.id.ll_sigle_sign)
    LinearLayout ll_sigle_sign;
    @BindView(R.id.radio_online)
    SwitchButton radio_online;
    @BindView(R.id.radio_outline)
    SwitchButton radio_outline;
    @BindView(R.id.edit_sign)
    EditText edit_sign;
    @BindView(R.id.edit_serverNum)
    EditText edit_serverNum;
    @BindView(R.id.edit_balance_ly)
    EditText edit_balance_ly;
    @BindView(R.id.edit_balance_xx)
    EditText edit_balance_xx;
    @BindView(R.id.edit_balance_sp)
    EditText edit_balance_sp;
    @BindView(R.id.edit_balance_yy)
    EditText edit_balance_yy;
    @BindView(R.id.text_signs)
    TextView text_signs;
    /**
     * Shows the round avatar from the profile, and later the local preview of a newly picked
     * image.
     */
    @BindView(R.id.avatar_image)
    ImageView avatar_image;
    /**
     * Server path of the last uploaded avatar, set by upAddImage only when the upload returns code
     * 0.
     */
    private String mHeadUrl;
    /**
     * Most recently built option picker; the finish and cancel buttons in initCustomOptionPicker
     * act on whatever this field holds.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Profile bean from the intent; it is read only to fill the form in setView.
     */
    private PerInfoBean doctor_info;
    /**
     * Region id for the profile; starts from getUnitRegionId and is replaced by the district id
     * when a location is picked.
     */
    private Integer regionId;
    /**
     * Sets up the title bar with a visible back button and a black "保存" right text whose tap
     * starts the save chain in applayServicePrice; the returned string is the screen title.
     */
    @Override
    protected String initTitle() {
        e_title.setBackBtnVisible(true);
        e_title.setmRightTextvisiable(true);
        e_title.setRightText("保存");
        e_title.setRightTextColor(Color.BLACK);
        e_title.setRightTextClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //保存价格
                applayServicePrice();
            }
        });
        return "个人信息";
    }
    /**
     * Runs only after the price update returns code 0. The local names do not match their sources:
     * category holds the location text, sick the department, and office the working years. Checks
     * run in a fixed order (hospital, location, department, title, years, agreement, at least one
     * tag, daily count), and the first failure shows a toast and stops the save.
     */
    private void saveDocInfo(){
        String doctorInfo = edit_sign.getText().toString();//个人说明信息
        String hospital = hospital_edit.getText().toString();
        String category = text_location.getText().toString();
        String sick = text_office.getText().toString();
        String doctorTitle = text_job.getText().toString();
        String office = text_jobyears.getText().toString();
        String clinic = edit_serverNum.getText().toString();//每日诊疗患者人数
        if (hospital.isEmpty()) {
            MyToast.showToast("请输入所在医院");
            return;
        }

        if (category.isEmpty()) {
            MyToast.showToast("请选择所在地");
            return;
        }

        if (sick.isEmpty()) {
            MyToast.showToast("请选择科室");
            return;
        }
        if (doctorTitle.isEmpty()) {
            MyToast.showToast("请选择职务");
            return;
        }
        if (office.isEmpty()) {
            MyToast.showToast("请选择从业年限");
            return;
        }
        if (!isChecked) {
            MyToast.showToast("请先同意成为家庭医生并提供服务");
            return;
        }
        // signs is filled from the profile's serviceScope or from the tag dialog, so an empty list
        // means no tag is set.
        if (signs.isEmpty()) {
            MyToast.showToast("请在个人标签添加您擅长的治疗疾病或类别");
            return;
        }
        if (clinic.isEmpty()) {
            MyToast.showToast("请设置每日接受咨询人数");
            return;
        }

        setImDocInfo(doctorInfo, hospital, sick, doctorTitle);
    }
    /**
     * Save entry point. All four prices must be non-empty, checked in the order video, voice,
     * offline, message, before a single request is sent. Because the profile checks in saveDocInfo
     * run only after the server accepts the prices, new prices are stored even if a later profile
     * check stops the save.
     */
    private void applayServicePrice() {
        balance_sp = edit_balance_sp.getText().toString();
        //语音
        balance_yy = edit_balance_yy.getText().toString();
        balance_ly = edit_balance_ly.getText().toString();
        balance_xx = edit_balance_xx.getText().toString();
        if (TextUtils.isEmpty(balance_sp)) {
            MyToast.showToast("请输入视频咨询价格");
            return;
        }
        if (TextUtils.isEmpty(balance_yy)) {
            MyToast.showToast("请输入语音咨询价格");
            return;
        }
        if (TextUtils.isEmpty(balance_xx)) {
            MyToast.showToast("请输入线下咨询价格");
            return;
        }
        if (TextUtils.isEmpty(balance_ly)) {
            MyToast.showToast("请输入留言咨询价格");
            return;
        }
        // Both onError and onResponse turn the loading indicator off, so each request path closes
        // it.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        // Each price is scaled by 100 and rounded to the nearest integer, so 12.5 becomes 1250 and
        // 0.019 becomes 2 (1.9 rounded); the server receives integers.
        Double leavemessage = Double.valueOf(balance_ly) * 100;//留言
        Double offCharge = Double.valueOf(balance_xx) * 100;//线下
        Double videocharge = Double.valueOf(balance_sp) * 100;//视频
        Double speechCharge = Double.valueOf(balance_yy) * 100;//语音
        map.put("messageStartPrice", (int) Math.round(leavemessage));//留言咨询费用
        map.put("offlineStartPrice", (int) Math.round(offCharge));//线下付款
        map.put("videoStartPrice", (int) Math.round(videocharge));//视频付款
        map.put("voiceStartPrice", (int) Math.round(speechCharge));//语音付款
        // Prices go out under the four *StartPrice keys; getDocCharge reads the same four values
        // back to fill the form.
        ApiOne.updatePrice("MeCertificationNextActivity", map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
                // Code 0 is the success code throughout this class; any other code goes to
                // NetCodeUtils.handleCode, and the profile part is not attempted.
                if (response.getCode() == 0) {
                    saveDocInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }
    /**
     * Sends each tappable row to onClick. The checkbox instead has a listener that copies its
     * state into isChecked for the agreement check.
     */
    @Override
    protected void initEvent() {
        //单个标签添加
        ll_sigle_sign.setOnClickListener(this);
        text_agree.setOnClickListener(this);
        //头像
        ll_head.setOnClickListener(this);
        //所在地
        ll_location.setOnClickListener(this);
        //工作年限
        ll_job_Age.setOnClickListener(this);
        //科室选择
        ll_classRoom.setOnClickListener(this);
        //工作职位
        ll_jobTitle.setOnClickListener(this);
        //监听同意Checkbox
        checkbox_agree.setOnCheckedChangeListener((buttonView, isChecked) -> MeDoctorInfoActivity.this.isChecked=isChecked);
    }
    /**
     * Raw text of the four price fields, captured by applayServicePrice at each save attempt
     * before it checks them.
     */
    private String balance_ly;
    private String balance_xx;
    private String balance_yy;
    private String balance_sp;
    /**
     * Needs a PerInfoBean extra under "doctor_info", because setView reads it directly. Prices are
     * not in that bean and come from the separate request in getDocCharge.
     */
    @Override
    protected void initData() {
        doctor_info= getIntent().getParcelableExtra("doctor_info");
        setView(doctor_info);
        text_agree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        //初始化地址信息
        mPicker.init(this);
        //获取医生的收费价格
        getDocCharge();
    }

    /**
     * Asks for the current prices with an empty parameter map and fills the four price fields. The
     * double division keeps a decimal point, so 1250 shows as "12.5" and 1000 as "10.0".
     */
    private void getDocCharge() {
        RefrushUtil.setLoading(this,true);
        HashMap<String,Object> map=new HashMap<>();
        ApiOne.queryCharge("MeFragment", map, new NetCallback<BaseResponseBean<ConsultationPriceBean>>() {
            @Override
            public BaseResponseBean<ConsultationPriceBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ConsultationPriceBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<ConsultationPriceBean> response) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this,false);
                if(response.getCode()==0){
                        ConsultationPriceBean data = response.getData();
                        // With a null payload the price fields stay empty, and the save's
                        // non-empty checks then require all four prices to be typed.
                        if(data!=null){
                            // Server prices are in fen and shown in yuan, as the save sends them
                            // back times 100.
                            edit_balance_ly.setText(String.valueOf(data.getMessageStartPrice() / 100.0));
                            edit_balance_xx.setText(String.valueOf(data.getOfflineStartPrice() / 100.0));
                            edit_balance_sp.setText(String.valueOf(data.getVideoStartPrice() / 100.0));
                            edit_balance_yy.setText(String.valueOf(data.getVoiceStartPrice() / 100.0));
                        }
                }else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Fills the form from the profile bean: the avatar (the server image base plus the picture
     * path, or a default head when the path is empty), the tags, the region id and the text
     * fields.
     */
    private void setView(PerInfoBean data) {
        if (!TextUtils.isEmpty(data.getPicture())) {
            ImageLoader.loadRound(MeDoctorInfoActivity.this, NetConstant.IMAGE_HOME_UR + data.getPicture(), avatar_image);
        } else {
            ImageLoader.loadRound(MeDoctorInfoActivity.this, R.mipmap.me_bg_head, avatar_image);
        }
        // First pass: splits serviceScope on the full-width comma and adds each part to signs and
        // as a chip in ll_signs.
        String serviceScope1 = data.getServiceScope();
        if (serviceScope1 != null) {
            String[] split = serviceScope1.split("，");
            for (String s : split) {
                LogUtils.d(s);
                signs.add(s);
                addSigns(s);
            }
        }
        regionId = data.getUnitRegionId();
        text_phone.setText(data.getTelephoneNumber());
        hospital_edit.setText(data.getOrganizationName());
        // Working years appear as a plain number string, the same form the years picker writes.
        text_jobyears.setText(String.valueOf(data.getExperienceYear()));
        text_office.setText(data.getCategoryName());
        text_job.setText(data.getDoctorTitle());
        text_location.setText(data.getUnitRegionName());
        edit_serverNum.setText(data.getTotalNumber());
        String serviceScope = data.getServiceScope();
        if(serviceScope==null)return;
        String[] split = serviceScope.split("，");
        // Second pass clears signs and the chip row before adding again, so each tag ends up once.
        // For "A，B" the result is signs [A, B] with two chips.
        signs.clear();
        ll_signs.removeAllViews();
        for (String s : split) {
            signs.add(s);
            addSigns(s);
        }
    }

    /**
     * Created with the activity and set up in initData; the location case gives it a new config
     * and listener on every tap.
     */
    CityPickerView mPicker=new CityPickerView();
    /**
     * Sends each row click by view id. Picker results land in the text views and fields that
     * saveDocInfo later reads.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /**
             * 所在地选择
             */
            case R.id.ll_location:
                // The selection is shown as "province city district", and the district id, parsed
                // to an Integer, becomes regionId. Cancel only shows a toast and leaves both
                // unchanged.
                CityConfig cityConfig = new CityConfig.Builder().build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        text_location.setText(province.getName()+" "+city.getName()+" "+district.getName());
                        regionId=Integer.valueOf(district.getId());
                    }
                    @Override
                    public void onCancel() {
                        MyToast.showToast("已取消");
                    }
                });
                mPicker.showCityPicker();
                break;
            /**
             * 科室选择
             */
            case R.id.ll_classromm:
                // The department picker uses the fixed classroom array, so clearing itmes here
                // does not change its options.
                itmes.clear();
                initCustomOptionPicker(text_office, Arrays.asList(classroom));
                break;
            /**
             * 从业年限
             */
            case R.id.ll_job_Age:

                itmes.clear();
                // The loop stops before 100, giving 99 options, where index 0 is "1" and the last
                // is "99".
                for (int i = 1; i < 100; i++) {

                    itmes.add(String.valueOf(i));
                }
                initCustomOptionPicker(text_jobyears, itmes);

                break;
            /**
             * 头像选择
             */
            case R.id.ll_head:
            //from (相册)
                PopuMeHead popuCottons = new PopuMeHead(this);
                // Album button: asks for storage and camera permissions, then opens the gallery
                // for one compressed image. The popup is dismissed as soon as the request is made,
                // without waiting for the result.
                popuCottons.getBut_Album().setOnClickListener(view -> {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.CAMERA);
                    PermissionUtils.require(this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onGranted(List<String> granted, boolean isAllGranted) {
                            //打开系统相册
                                PictureSelector
                                        .create(MeDoctorInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(1)
                                        .isCompress(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                ImageLoader.loadRound(MeDoctorInfoActivity.this, result.get(0).getCompressPath(), avatar_image);
                                                List<File> fileList = new ArrayList<>();
                                                for (int i = 0; i < result.size(); i++) {
                                                    fileList.add(new File(result.get(i).getCompressPath()));
                                                }
                                                upAddImage(fileList);
                                            }

                                            @Override
                                            public void onCancel() {
                                                popuCottons.dismiss();
                                            }
                                        });
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean isAllDenied) {
                            MyToast.showToast("请手动授予App使用权限");
                        }

                        @Override
                        public void onCancel(View dialog, ShoppingDialog bottomDialog) {

                        }
                    });
                    popuCottons.dismiss();
                });
                //from 拍照
                popuCottons.getBut_camera().setOnClickListener(view -> {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.CAMERA);
                    PermissionUtils.require(this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onGranted(List<String> granted, boolean isAllGranted) {
                            PictureSelector.create(MeDoctorInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1) // 最大图片选择数量

                                    .compress(true) // 是否压缩
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // 结果回调
                                            ImageLoader.loadRound(MeDoctorInfoActivity.this, result.get(0).getCompressPath(), avatar_image);
                                            List<File> fileList = new ArrayList<>();
                                            for (int i = 0; i < result.size(); i++) {
                                                fileList.add(new File(result.get(i).getCompressPath()));
                                            }
                                            upAddImage(fileList);
                                        }

                                        @Override
                                        public void onCancel() {
                                            popuCottons.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean isAllDenied) {
                            MyToast.showToast("请手动授予App使用权限");
                        }

                        @Override
                        public void onCancel(View dialog, ShoppingDialog bottomDialog) {

                        }
                    });
                    popuCottons.dismiss();
                });
                //取消
                popuCottons.getBut_close().setOnClickListener(view -> popuCottons.dismiss());
                popuCottons.showPopupWindow();

                break;
            /**
             * 工作职位
             */
            case R.id.ll_jobTitle:
                itmes.clear();
                initCustomOptionPicker(text_job, Arrays.asList(titles));
                break;
            /**
             * 点击输入我的标签
             */
            case R.id.ll_sigle_sign:
                //展示出选项弹窗
                SingleSignDialog dialog=new SingleSignDialog(this,signs->{
                    //刷新标签视图
                    ll_signs.removeAllViews();
                   this.signs=signs;
                   for (String s:signs) {
                       addSigns(s);
                    }
                });
                dialog.show();
                break;
        }
    }
    /**
     * Current tags, shown as chips in ll_signs and joined into serviceScope by saveInfo; setView
     * and the tag dialog replace its contents.
     */
    private ArrayList<String> signs=new ArrayList<>();
    /**
     * Adds one chip for a tag: a wrap-content TextView with a 10dp right margin, 4dp side padding
     * and white text on main_btn_shape. It only appends, so callers clear ll_signs before
     * redrawing a whole list.
     */
    private void addSigns(String s) {
        TextView textView=new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin= DensityUtils.dp2px(10);
        textView.setLayoutParams(layoutParams);
        //参数分别为左上右下的间距
        textView.setPadding(DensityUtils.dp2px(4),0, DensityUtils.dp2px(4),0);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.main_btn_shape);
        textView.setText(s);
        ll_signs.addView(textView);
    }

    /**
     * Starts true, so the agreement check passes unless the checkbox listener reports that it was
     * unchecked.
     */
    private boolean isChecked=true;
    /**
     * Fixed options for the title and department pickers; the chosen string itself, not its index,
     * is written to the text view.
     */
    private String[] titles = {"主治医师", "副主任医师/副教授", "主任医师/教授", "康复技师", "康复医师", "主管护师", "主任/副主任护师",};
    private String[] classroom = {"妇科/中医妇科", "产科", "皮肤科", "肺病（呼吸）科", "脾胃消化科", "风湿病科", "神经内/外科", "儿科/中医儿科", "肾病科", "内分泌科", "眼科", "耳鼻喉科", "心理科", "骨伤科", "肛肠科", "肿瘤科", "针灸科", "治未病科", "中医全科", "中西医结合内科", "周围血管科", "口腔科", "乳腺甲状腺外科", "疼痛科", "推拿科", "老年病科", "康复科", "营养科", "肝病科", "脑病科", "急诊科", "中医疑难病科", "心血管病科", "中医经典科", "男科", "体检中心"};

    /**
     * Builds a single-level picker over the given list; this itmes parameter hides the field of
     * the same name. Choosing an item turns the target text black and writes itmes.get(options1)
     * into it. The finish button calls returnData, which fires that callback, and then dismisses;
     * cancel only dismisses.
     */
    private void initCustomOptionPicker(TextView textView, final List<String> itmes) {
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
        textView.setTextColor(getResources().getColor(R.color.black));
        //返回的分别是三个级别的选中位置
        textView.setText(itmes.get(options1));
    })
        .setLayoutRes(R.layout.custom_zhiye_select, v -> {
        final TextView tv_finish = v.findViewById(R.id.tv_finish);
        final TextView iv_cancel = v.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(v12 -> {
            pvCustomOptions.returnData();
            pvCustomOptions.dismiss();
        });

        iv_cancel.setOnClickListener(v1 -> pvCustomOptions.dismiss());
    })
            .build();

        pvCustomOptions.setPicker(itmes);
        pvCustomOptions.show();

    }
    /**
     * 上传图片到服务器
     *
     * @param fileList
     */
    final void upAddImage(List<File> fileList) {
        RefrushUtil.setLoading(MeDoctorInfoActivity.this, true);
        ApiOne.resourceUploadImage("MeNounActivity", fileList, new NetCallback<BaseResponseBean<UploadBean>>() {
            @Override
            public BaseResponseBean<UploadBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<UploadBean> response) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);

                if (response.getCode() == 0) {
                    String filePath = response.getData().getFilePath();
                    mHeadUrl = filePath;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }

    /**
     * Posts the profile through ApiOne.modifyInfo, then shows a toast and closes the screen on
     * code 0. The second argument is sent as organizationName and the third as categoryName.
     */
    private void saveInfo(String doctorInfo, String clinic, String category, String doctorTitle) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryName", category);
        map.put("doctorInfo", doctorInfo);
        map.put("doctorTitle", doctorTitle);
        map.put("organizationName", clinic);
        String s = "";
        // Tags are joined with the full-width comma that setView splits on, and the trailing comma
        // is cut off: [A, B] builds "A，B，" and sends "A，B".
        for (String sign : this.signs) {
            s += sign + "，";
        }
        map.put("serviceScope", s.substring(0, s.length() - 1));
        map.put("unitRegionId", regionId);
        ApiOne.modifyInfo("", map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(MeDoctorInfoActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("保存成功");
                    finish();
                } else
                    NetCodeUtils.handleCode(response);
            }
        });
    }

    private void setImDocInfo(String doctor_info, String doctor_hospital, String doctor_office, String doctor_title) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_doctor_info;
    }

    @Override
    protected void updateTheme() {

    }
}
