/*
 * Drives the personal tab: it shows the signed-in person's profile, counters, cash balance,
 * certification badge and a grid of feature entries, and sends each tap either to another screen
 * or to the login screen when nobody is signed in. initEvent wires the views once. initData and
 * onResumeLazy then fire asynchronous ApiOne and ApiDoc requests whose callbacks fill those views.
 * Doctors, as reported by UserSpUtils.getIsDoctors, take the getDocInfo and setDcoInfo path;
 * everyone else takes getThisUserInfo and setMeInfo. Fields carry state between the callbacks: the
 * task list behind the score adapter, the last profile bean, the image path in xcxShareQrimg, and
 * a bitmap loaded off the main thread. The share flows build QR bitmaps locally, show a popup, and
 * save images through saveImg after a storage permission check.
 */
package cn.com.jalvevex.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.MyAllOrderActivity;
import cn.com.jalvevex.activity.VipActivity;
import cn.com.jalvevex.activity.commodity.ShoppingCarActivity;
import cn.com.jalvevex.activity.doctorln.DoctorConsultationSetActivity;
import cn.com.jalvevex.activity.doctorln.DoctorInfoActivity;
import cn.com.jalvevex.activity.me.BiochemistryActivity;
import cn.com.jalvevex.activity.me.CalenderActivity;
import cn.com.jalvevex.activity.me.DraftBoxActivity;
import cn.com.jalvevex.activity.me.MeBrowsingRecordsActivity;
import cn.com.jalvevex.activity.me.MeCertificationActivity;
import cn.com.jalvevex.activity.me.MeCouponsActivity;
import cn.com.jalvevex.activity.me.MeFavoritesActivity;
import cn.com.jalvevex.activity.me.MeFollowedDocActivity;
import cn.com.jalvevex.activity.me.MeInquiryRecordActivity;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.activity.me.MeOpenVipActivity;
import cn.com.jalvevex.activity.me.MeOrderActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.me.MePrivateDoctorActivity;
import cn.com.jalvevex.activity.me.MePurchasedActivity;
import cn.com.jalvevex.activity.me.MeScoreActivity;
import cn.com.jalvevex.activity.me.MeTeamActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.activity.me.MeUserInfoActivity;
import cn.com.jalvevex.activity.me.MyPatientActivity;
import cn.com.jalvevex.activity.me.NoticeActivity;
import cn.com.jalvevex.activity.me.PubedContentActivity;
import cn.com.jalvevex.activity.me.WaitAuthActivity;
import cn.com.jalvevex.adapter.PersonBannerMeAdapter;
import cn.com.jalvevex.adapter.score.ScoreAdapter;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.BaseWithCode;
import cn.com.jalvevex.bean.CertificationBean;
import cn.com.jalvevex.bean.ImgsBean;
import cn.com.jalvevex.bean.IntegralTaskBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.me.DocServiceNum;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.db.SQLiteHelper;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.HttpImgUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.LineGridView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShareGuidance;
import cn.com.jalvevex.view.popu.PopuSelectShareJoinOrg;
import cn.com.jalvevex.view.popu.PopuSelectShareUser;
import cn.com.jalvevex.view.popu.PubContentPop;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;

import prize.PrizeListActivity;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.img_me_head)
    ImageView img_me_head;//头像
    @BindView(R.id.name_me)
    TextView name_me;//名字
    @BindView(R.id.introduction)
    TextView introduction;//简介

    /**
     * Holds the follow count written by setMeInfo and setDcoInfo, and shows "*" after setOut.
     */
    @BindView(R.id.numb_text_one)
    TextView numb_text_one;//关注的人数
    /**
     * setMeInfo fills this with waitNum. On the doctor path, getDocServiceNum overwrites it with
     * the reserve-consult order count.
     */
    @BindView(R.id.numb_text_two)
    TextView numb_text_two;//待处理的人数
    /**
     * Shows the cash balance written by getUserIntegral or getDocIntegral, and "*" while logged
     * out.
     */
    @BindView(R.id.numb_text_three)
    TextView numb_text_three;//钱包
    @BindView(R.id.attention_disease)
    TextView attention_disease;//关注
    /**
     * showHideBtnByDoctor, setDoctorsView and setNormalView each set this label, so whichever of
     * them runs last decides the text.
     */
    @BindView(R.id.inquiry_reservation)
    TextView inquiry_reservation;//咨询记录 / 预约就诊 / 我的病患

    /**
     * selectDocApply picks the badge icon asynchronously. Its click listener is replaced by
     * whichever of setVipView, setDoctorsView or setNormalView ran last; all three open
     * MeCertificationActivity when logged in.
     */
    @BindView(R.id.me_ys_top)
    ImageView me_ys_top;//认证的图片
    @BindView(R.id.member_rl)
    RelativeLayout member_rl;//认证的布局
    @BindView(R.id.add_member)
    TextView add_member;//认证个标题
    @BindView(R.id.add_member_text)
    TextView add_member_text;//认证个内容
    @BindView(R.id.open_vip)
    TextView open_vip;//开通
    @BindView(R.id.vip_qy)
    TextView vip_qy;//会员权益

    /**
     * Holds the number of local draft rows counted by setDraftNum, which runs only for doctors.
     */
    @BindView(R.id.draftbox_text)
    TextView draftbox_text;//未发布
    /**
     * getDocServiceNum fills this and wait_text through setServiceNum.
     */
    @BindView(R.id.pubed_text)
    TextView pubed_text;//已发布
    @BindView(R.id.wait_text)
    TextView wait_text;//待审核


    @BindView(R.id.pub_btn)
    Button pub_btn;//发布新内容

    /**
     * The adapter and item listener of this grid are replaced on every setSettingData call.
     */
    @BindView(R.id.list)
    LineGridView listView;
    @BindView(R.id.my_tim_tv)
    TextView my_tim_tv;


    @BindView(R.id.tongzhi)
    TextView tongzhi;
    @BindView(R.id.go_activity_score)
    TextView go_activity_score;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_doctor)
    LinearLayout ll_doctor;//医生布局显示隐藏
    @BindView(R.id.ll_vip_and_normal)
    LinearLayout ll_vip_and_normal;//会员布局显示隐藏
    @BindView(R.id.ll_vip_and_normal_two)
    LinearLayout ll_vip_and_normal_two;//会员二布局显示隐藏
    @BindView(R.id.ll_draftbox)
    LinearLayout ll_draftbox;
    @BindView(R.id.ll_wait)
    LinearLayout ll_wait;
    @BindView(R.id.ll_pubed)
    LinearLayout ll_pubed;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;//通知点击

    @BindView(R.id.rl_numb_text_three)
    RelativeLayout rl_numb_text_three;
    @BindView(R.id.numb_rl_one)
    RelativeLayout numb_rl_one;
    @BindView(R.id.numb_rl_two)
    RelativeLayout numb_rl_two;
    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;//我的订单 没有医生的时候显示

    /**
     * Only setMeInfo assigns this, so it stays null on the doctor path and before the first
     * profile response. shareGuide loads it into the popup's second image, and the xcx save action
     * downloads it.
     */
    private String xcxShareQrimg;

    /**
     * The same list instance is handed to ScoreAdapter in initEvent. selectTask therefore
     * refreshes it in place with clear and addAll. Reassigning the field would leave the adapter
     * showing the old list.
     */
    private List<IntegralTaskBean> integralTaskBeans = new ArrayList<>();
    private ScoreAdapter scoreAdapter;//积分
    /**
     * Holds the last non-null profile from either info request. setMeInfo reads it for the QR
     * image path.
     */
    private PerInfoBean perInfoBean;
    private int numbCompleted;
    private int numbPending;
    private int numbAll;
    /**
     * Written from worker threads in getThisUserInfo and shareRequest, and read on the UI thread
     * when the user saves the invite image. It stays null until a download succeeds.
     */
    private Bitmap bitmapInvideUser=null;
    private DoctorApplyBean doctorApplyBean;

    /**
     * Runs once to wire views. The grid gets a zero-count entry set, the doctor layouts are
     * toggled from the stored doctor flag, click routing is attached, and the task list is bound
     * to its adapter.
     */
    @Override
    protected void initEvent() {
        // Fills the grid with zero counts so it has entries before any profile response arrives.
        setSettingData(0,0,0);
        //显示
        if (UserSpUtils.getIsDoctors()) {
            // Doctors see the doctor block. The profile callbacks later repeat this choice through
            // showHideBtnByDoctor.
            ll_doctor.setVisibility(View.VISIBLE);
        } else {
            // Non-doctors lose the doctor block and the second counter and get the order row
            // instead.
            ll_doctor.setVisibility(View.GONE);
            numb_rl_two.setVisibility(View.GONE);
            rl_my_order.setVisibility(View.VISIBLE);
        }
        //点击事件
        allOnclick();
        //预约积分
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Tasks are listed vertically in a single column.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter keeps a reference to integralTaskBeans, which selectTask later fills.
        scoreAdapter = new ScoreAdapter(getContext(), integralTaskBeans);
        recyclerView.setAdapter(scoreAdapter);
        // The adapter passes a share action code string. shareRequest turns that code into a share
        // popup, while logged-out users are sent to login.
        scoreAdapter.setOnItemClickListener(new ScoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {
                //分享
                if (isLogin) {
                    shareRequest(str);
                }else {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                }
            }
        });
    }

    /**
     * First data load: the task list always loads, and the profile and draft count load only when
     * logged in. onResumeLazy repeats most of these requests on each resume.
     */
    @Override
    protected void initData() {
        LogUtils.d("initData");
        //1.获取任务
        selectTask();
        if (isLogin) {
            if (UserSpUtils.getIsDoctors()) {
                getDocInfo();//显示自己的信息
                // Draft counting reads the local SQLite table and runs for doctors only.
                setDraftNum();
            } else {
                //  去获取我的信息
                getThisUserInfo();
            }
        }
    }

    /**
     * Builds the grid entries for the current role and binds a fresh adapter. reportNumber becomes
     * the badge value of the report entry. Doctors get eight entries with ids 21, 11, 0, 3, 17, 6,
     * 10 and 4. Others get five entries with ids 11, 0, 17, 6 and 8. Organisation accounts also
     * get id 18, so a doctor who is an organisation sees nine entries.
     */
    private void setSettingData(int reportNumber, int followNum,int waitNum){
        List<ImgsBean> list = new ArrayList<ImgsBean>();
        if (UserSpUtils.getIsDoctors()) {
            list.add(new ImgsBean("我的订单", R.mipmap.me_dingdan, 21));
            list.add(new ImgsBean("体检报告", R.mipmap.shopp_ico, 11, reportNumber));
            list.add(new ImgsBean("购物车", R.mipmap.shopp_ico, 0));
            list.add(new ImgsBean("预约日历", R.mipmap.calender, 3));
            list.add(new ImgsBean("导诊邀请", R.mipmap.me_yigou, 17));
            list.add(new ImgsBean("我的收藏", R.mipmap.me_shoucang, 6));
            list.add(new ImgsBean("咨询设置", R.mipmap.wz_set, 10));
            list.add(new ImgsBean("个人设置", R.mipmap.me_set, 4));
        } else {
            list.add(new ImgsBean("体检报告", R.mipmap.shopp_ico, 11, reportNumber));
            list.add(new ImgsBean("购物车", R.mipmap.shopp_ico, 0));
            list.add(new ImgsBean("导诊邀请", R.mipmap.me_yigou, 17));
            list.add(new ImgsBean("我的收藏", R.mipmap.me_shoucang, 6));
            list.add(new ImgsBean("个人设置", R.mipmap.me_set, 8));
        }
        if (UserSpUtils.getIsOrg()){
            list.add(new ImgsBean("员工邀请", R.mipmap.me_add_user, 18));
        }
        // A new adapter is created on every call, so the grid always reflects the latest role
        // flags and report count.
        PersonBannerMeAdapter personBannerMeAdapter = new PersonBannerMeAdapter(getContext(), list);
        listView.setAdapter(personBannerMeAdapter);
        // The listener reads the ImgsBean id at the tapped position rather than the position
        // itself. For example, a non-doctor tapping position 0 gets id 11 and opens
        // BiochemistryActivity. Entries can be reordered without changing where they lead.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Every case first sends logged-out users to LoginAndRegisteredActivity and returns.
            // Only logged-in users reach the target.
            switch (list.get(position).getId()) {
                case 0://购物车
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(ShoppingCarActivity.class);
                    return;
                case 1://会员订单
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeOrderActivity.class);
                    return;
                case 2://我的浏览
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    // For id 2 the doctor flag is read again at tap time, so the target follows
                    // the current flag rather than the one used to build the list.
                    if (UserSpUtils.getIsDoctors()) {
                        //我的浏览
                        toOtherActivity(MeBrowsingRecordsActivity.class);
                        return;
                    }
                    //我的私人医生
                    toOtherActivity(MePrivateDoctorActivity.class);
                    return;
                case 3://预约日历
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    if (UserSpUtils.getIsDoctors()) {
                        //预约日历
                        toOtherActivity(CalenderActivity.class);
                        return;
                    }
                    //已购买
                    toOtherActivity(MePurchasedActivity.class);
                    return;
                // Doctors carry id 4 for the personal settings entry, while non-doctors carry id
                // 8. For the lists built above, both ids end at MePersonalSettingsActivity.
                case 4://个人设置
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    if (UserSpUtils.getIsDoctors()) {
                        toOtherActivity(MePersonalSettingsActivity.class);
                        return;
                    }
                    //优惠券  代金券
                    toOtherActivity(MeCouponsActivity.class);
                    return;
                case 5://已购买
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    if (UserSpUtils.getIsDoctors()) {
                        toOtherActivity(MePurchasedActivity.class);
                        return;
                    }
                    toOtherActivity(MePrivateDoctorActivity.class);
                    return;
                case 6://我的收藏
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeFavoritesActivity.class);
                    return;
                case 7://我的浏览图片
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeBrowsingRecordsActivity.class);
                    return;
                case 8://个人设置图片
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MePersonalSettingsActivity.class);
                    return;
                case 10://咨询设置
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(DoctorConsultationSetActivity.class);
                    return;
                case 11://体检报告
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(BiochemistryActivity.class);
                    return;
                case 15://我的奖励
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(PrizeListActivity.class);
                    return;
                case 16://我的订单
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MyAllOrderActivity.class);
                    return;
                // Id 17 does not open a screen; it shows the guide-sharing QR popup.
                case 17://扫码分享用户
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    shareGuide();
                    return;
                // Id 18 first fetches a team join token, and the popup appears only if the server
                // returns one.
                case 18://邀请员工入团
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    getJoinOrgToken();
                    return;
                case 19://我的医生
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeFollowedDocActivity.class);
                    return;
                case 20://咨询记录
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeInquiryRecordActivity.class);
                    return;
                case 21://我的订单
                    if (!isLogin) {
                        toOtherActivity(LoginAndRegisteredActivity.class);
                        return;
                    }
                    toOtherActivity(MeUnifiedOrderActivity.class);
                    return;
                // Ids with no case, such as 9, are ignored.
                default:
                    break;
            }
        });
    }


    /**
     * Shows a popup with a QR code built locally from a JSON-like string. It holds type 6 and the
     * user id unquoted, so a user id of 42 yields  { "type": 6, "userId": 42 } . The popup's
     * second image comes from xcxShareQrimg.
     */
    public void shareGuide() {
        PopuSelectShareGuidance pop = new PopuSelectShareGuidance(getContext());
        String content = " { \"type\": 6, \"userId\": " + UserSpUtils.getUserId() + " }";
        // shareRequest and shareJoinOrgToken pass the same size, charset and level arguments, so
        // all three QR images render alike.
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(content, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        pop.getImageView().setImageBitmap(bitmap);//二维码
        pop.setTitle("分享给你的好友");
        // While xcxShareQrimg is still null, as on the doctor path, this loads no usable image.
        ImageLoader.load(getContext(),xcxShareQrimg,pop.getImageView1());
        pop.setOnItemClickListener(new PopuSelectShareGuidance.OnItemClickListener() {
            @Override
            public void onClickSaveAppQr() {
                // Saving goes through PermissionUtils first, and then saveImg runs its own check
                // for WRITE_EXTERNAL_STORAGE.
                PermissionUtils.require(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        saveImg(bitmap);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        MyToast.showToast("请手动授予App使用权限");
                    }
                });
            }

            @Override
            public void onClickSaveXcxQr() {
                // The permission request starts from a new thread because Glide's submit().get()
                // blocks until the image is decoded, and Glide refuses to run that call on the
                // main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtils.require(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限", false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onCancel(View view, ShoppingDialog dialog) {

                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean isAll) {
                                try {
                                    // The image is fetched center-cropped, using the disk cache
                                    // where possible. If the fetch fails, the stack trace is
                                    // printed and nothing is saved or shown to the user.
                                    Bitmap bitmap = Glide.with(getContext()).asBitmap()
                                            .load(xcxShareQrimg)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
                                    saveImg(bitmap);
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean isNever) {
                                MyToast.showToast("请手动授予App使用权限");
                            }
                        });
                    }
                }).start();
            }
        });

        pop.showPopupWindow();
    }

    /**
     * Only API level 23 and above take the branch that saves. When WRITE_EXTERNAL_STORAGE is not
     * granted, it requests the permission with request code 101 and returns without saving. The
     * bitmap is written only on a later call made while the permission is held.
     */
    public void saveImg(Bitmap bitmap){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            for (String perm : perms) {
                if (getActivity().checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    getActivity().requestPermissions(perms, 101);
                    return;
                } else {
                    // QRCodeUtils reports success or failure as a boolean, which picks the toast
                    // text.
                    if (QRCodeUtils.saveImageToGallery(getContext(), bitmap)) {
                        MyToast.showToast("保存成功，请在系统相册中查看");
                    } else {
                        MyToast.showToast("保存失败");
                    }
                }
            }
        }

    }

    /**
     * Registers this fragment as the listener for each clickable view, and onClick then switches
     * on the view id. A newly bound view needs both a line here and a case there.
     */
    private void allOnclick() {
        name_me.setOnClickListener(MeFragment.this);
        img_me_head.setOnClickListener(MeFragment.this);
        rl_numb_text_three.setOnClickListener(MeFragment.this);
        go_activity_score.setOnClickListener(MeFragment.this);
        numb_rl_one.setOnClickListener(MeFragment.this);
        numb_rl_two.setOnClickListener(MeFragment.this);
        ll_draftbox.setOnClickListener(this);
        ll_pubed.setOnClickListener(this);
        ll_wait.setOnClickListener(this);
        pub_btn.setOnClickListener(this);
        rl_notice.setOnClickListener(this);
        my_tim_tv.setOnClickListener(this);
        rl_my_order.setOnClickListener(this);
    }

    /**
     * Most cases send logged-out users to login and return. The publish, draft, published and
     * waiting entries skip that check and open directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_activity_score:
                //积分明细
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(MeScoreActivity.class);
                break;
            // Doctors land on DoctorInfoActivity and others on MeUserInfoActivity.
            case R.id.img_me_head:
                //进入
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (UserSpUtils.getIsDoctors()) {
                    toOtherActivity(DoctorInfoActivity.class);
                    return;
                }
                toOtherActivity(MeUserInfoActivity.class);
                break;
            case R.id.numb_rl_one:
                // 我关注的医生
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (UserSpUtils.getIsDoctors()) {
                    toOtherActivity(MeFollowedDocActivity.class);
                    return;
                }
                toOtherActivity(MeFollowedDocActivity.class);
                break;
            // Doctors go to their patient list and others to their inquiry records.
            // showHideBtnByDoctor normally hides this row for non-doctors.
            case R.id.numb_rl_two:
                //预约就诊
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (UserSpUtils.getIsDoctors()) {
                    //我的患者
                    toOtherActivity(MyPatientActivity.class);
                    return;
                }
                //咨询记录
                toOtherActivity(MeInquiryRecordActivity.class);
                break;
            case R.id.rl_numb_text_three:
                //钱包
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(MeNewWalletActivity.class);
                break;
            //发布点击
            case R.id.pub_btn:
                PubContentPop pop = new PubContentPop(getActivity());
                pop.showPopupWindow();
                break;
            case R.id.ll_draftbox:
                //草稿箱
                Intent intent=new Intent(getActivity(), DraftBoxActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pubed:
                //已发布
                Intent pubedIntent=new Intent(getActivity(), PubedContentActivity.class);
                startActivity(pubedIntent);
                break;
            case R.id.ll_wait:
                //待审核
                Intent waitIntent=new Intent(getActivity(), WaitAuthActivity.class);
                startActivity(waitIntent);
                break;
            // When logged out, the name label is reset before the login screen opens, matching
            // what name_me does.
            case R.id.rl_notice:
                //通知
                if (!isLogin) {
                    name_me.setText("登录/注册");
                    toOtherActivity(LoginAndRegisteredActivity.class);
                } else {
                    Intent notice=new Intent(getActivity(), NoticeActivity.class);
                    startActivity(notice);
                }
                break;
            case R.id.rl_my_order:
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(MeUnifiedOrderActivity.class);
                break;
            // A logged-in tap on the name does nothing; only logged-out users are routed to login.
            case R.id.name_me:
                //登录注册
                if (!isLogin) {
                    name_me.setText("登录/注册");
                    toOtherActivity(LoginAndRegisteredActivity.class);
                }
                break;
            case R.id.my_tim_tv:
                //我的团队
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(MeTeamActivity.class);
                break;
        }
    }

    /**
     * When the fragment starts while logged out, the placeholder state from setOut is shown.
     */
    @Override
    protected void onFragmentStartLazy() {
        LogUtils.d("onFragmentStartLazy");
        super.onFragmentStartLazy();
        if (!isLogin) {
            setOut();
        }
    }

    /**
     * Each lazy resume re-fetches everything for a logged-in user: profile, draft count, service
     * counts for doctors, cash balance and tasks. A logged-out user gets setOut instead. Because
     * of this, data changed on other screens shows up when returning here.
     */
    @Override
    protected void onResumeLazy() {
        LogUtils.d("onResumeLazy");
        super.onResumeLazy();
        if (isLogin) {
            if (UserSpUtils.getIsDoctors()) {
                getDocInfo();//显示自己的信息
                setDraftNum();
                getDocServiceNum();
            } else {
                //  去获取我的信息
                getThisUserInfo();
            }
            if (UserSpUtils.getIsDoctors()) {
                getDocIntegral();
            } else {
                getUserIntegral();
            }
            //1.获取任务
            selectTask();
        } else {
            setOut();
        }
    }

    /**
     * Sends an empty parameter map. The counters are updated only when the code is 0 and data is
     * present; errors and other codes leave the views unchanged.
     */
    private void getDocServiceNum() {
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiOne.queryDoctorNumber("MeFragment", hashMap, new NetCallback<BaseResponseBean<DocServiceNum>>() {
            @Override
            public BaseResponseBean<DocServiceNum> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,DocServiceNum.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<DocServiceNum> response) {
                if (response.getCode().intValue() == 0) {
                    DocServiceNum docServiceNum = response.getData();
                    if (docServiceNum != null) {
                        setServiceNum(docServiceNum);
                    }
                }
            }
        });
    }

    /**
     * Copies the reserve-consult order count, published count and waiting-approval count into
     * their text views.
     */
    private void setServiceNum(DocServiceNum docServiceNum) {
        numb_text_two.setText(docServiceNum.getReserveConsultOrder());
        pubed_text.setText(docServiceNum.getPublishedMedia());
        wait_text.setText(docServiceNum.getWaitApproveMedia());
    }

    /**
     * Counts draft rows by stepping the cursor to the end, so three rows show "3" and an empty
     * table shows "0". The cursor and helper are closed before the text is set.
     */
    private void setDraftNum(){
        SQLiteHelper sqLiteHelper = new SQLiteHelper(getActivity());
        Cursor cursor = sqLiteHelper.select();
        int numb=0;
        while (cursor.moveToNext()) {
            numb=numb+1;
        }
        cursor.close();
        sqLiteHelper.close();
        draftbox_text.setText(""+numb);
    }

    /**
     * Doctor profile request. On code 0 with data, it stores the invite code, keeps the bean in
     * the field and renders it through setDcoInfo. A null payload leaves the views unchanged.
     */
    private void getDocInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiOne.getdocInfo("MeFragment", hashMap, new NetCallback<BaseResponseBean<PerInfoBean>>() {
            @Override
            public BaseResponseBean<PerInfoBean> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,PerInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<PerInfoBean> response) {
                if (response.getCode().intValue() == 0) {
                    PerInfoBean perInfoBean = response.getData();
                    if (perInfoBean == null) {
                        return;
                    }
                    //存储推荐码
                    UserSpUtils.setUserCode(response.getData().getInviteCode());
                    if (perInfoBean != null) {
                        MeFragment.this.perInfoBean = perInfoBean;
                    }
                    setDcoInfo(perInfoBean);
                }
            }
        });
    }

    /**
     * User profile request. On code 0 with data, it stores the invite code, the push switch and
     * the invite QR path, keeps the bean and renders it through setMeInfo.
     */
    private void getThisUserInfo() {
        ApiOne.getUserInfo("MeFragment", new NetCallback<BaseResponseBean<PerInfoBean>>() {
            @Override
            public BaseResponseBean<PerInfoBean> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,PerInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<PerInfoBean> response) {
                if (response.getCode().intValue() == 0) {
                    PerInfoBean perInfoBean = response.getData();
                    if (perInfoBean == null) {
                        return;
                    }
                    //存储推荐码
                    UserSpUtils.setUserCode(response.getData().getInviteCode());
                    //消息设置
                    if (response.getData().getMsgPushStatus() == 1) {
                        //打开
                        UserSpUtils.setTzShow(true);
                    } else {
                        //关闭
                        UserSpUtils.setTzShow(false);
                    }
                    // The path is stored even when empty, which overwrites a previous value.
                    // shareRequest reads this stored path rather than the response.
                    String inviteUserQrCode=response.getData().getInviteUserQrCode();
                    UserSpUtils.setInviteUserQrCode(inviteUserQrCode);
                    if (!TextUtils.isEmpty(inviteUserQrCode)){
                        String url= HttpImgUtils.mergeUrl(inviteUserQrCode);
                        // Preloads the invite QR bitmap on a worker thread so that a later save
                        // from the share popup has it ready. Failures only print a stack trace,
                        // and bitmapInvideUser keeps its old value.
                        Thread thread=new Thread(() -> {
                            try {
                                bitmapInvideUser = Glide.with(getContext()).asBitmap()
                                        .load(url)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                        thread.start();
                    }
                    if (perInfoBean != null) {
                        MeFragment.this.perInfoBean = perInfoBean;
                    }
                    setMeInfo(perInfoBean);
                }
            }
        });
    }

    /**
     * Renders a non-doctor profile. The name, avatar and counters are set first, then the grid is
     * rebuilt, the type is stored, and the role layouts are switched by type.
     */
    private void setMeInfo(PerInfoBean PerInfoBean) {//设置我的信息 七种情况
        // Reads the field perInfoBean rather than the parameter. getThisUserInfo assigns the field
        // just before calling, so both refer to the same object.
        xcxShareQrimg=NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(perInfoBean.getGuidanceRecommandQrCode());
        // The nickname is written first and the real name overwrites it when present. Nickname "a"
        // with real name "b" shows "b"; with no real name it shows "a", and with neither it shows
        // the unset-nickname text.
        if (!TextUtils.isEmpty(PerInfoBean.getNickName())) {
            name_me.setText(PerInfoBean.getNickName());
        }else {
            name_me.setText("未设置昵称");
        }
        if (!TextUtils.isEmpty(PerInfoBean.getRealName())) {
            name_me.setText(PerInfoBean.getRealName());
        }
        if (!TextUtils.isEmpty(PerInfoBean.getPicture())) {
            ImageLoader.loadRound(getActivity(), NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(PerInfoBean.getPicture()), img_me_head);
        } else {
            ImageLoader.loadRound(getActivity(), R.mipmap.up_head, img_me_head);
        }
        introduction.setText("");
        // Sums the two pending counts, so 2 waiting appraisals and 3 waiting services give 5. The
        // sum is shown in numb_text_two at the end.
        Integer waitNum=PerInfoBean.getWaitAppraiseConsultNum()+PerInfoBean.getWaitServedNum();
        //显示功能入口
        setSettingData(PerInfoBean.getReportNumber(),PerInfoBean.getFollowNum(),waitNum);

        // The type is stored before showHideBtnByDoctor, which then reads the doctor flag. The
        // switch runs afterwards, so its label and visibility choices override those made by
        // showHideBtnByDoctor.
        UserSpUtils.setUserType(PerInfoBean.getType());
        UserSpUtils.setIsVip(PerInfoBean.getType());
        //显示隐藏布局
        showHideBtnByDoctor();
        //显示隐藏不同的布局
        switch (PerInfoBean.getType()) {
            // Types 0 and 4 get the normal layout, 1 the VIP layout, 2 and 7 the doctor layout, 3
            // doctor plus VIP, and 5 VIP alone. Other types skip the layout switch but still get
            // counters. Every listed type also refreshes the certification badge.
            case 0://普通用户
                setNormalView();
                selectDocApply();
                break;
            case 1:
                setVipView(PerInfoBean.getMemberShipEndTime());
                selectDocApply();
                break;
            case 2:
                setDoctorsView();
                selectDocApply();
                break;
            // The order matters: setDoctorsView hides member_rl and setVipView shows it again.
            // Swapping the calls would hide the membership row for type 3.
            case 3:
                setDoctorsView();
                selectDocApply();
                setVipView(PerInfoBean.getMemberShipEndTime());
                break;
            case 4:
                setNormalView();
                selectDocApply();
                break;
            case 5:
                selectDocApply();
                setVipView(PerInfoBean.getMemberShipEndTime());
                break;
            case 7:
                setDoctorsView();
                selectDocApply();
                break;
        }
        numb_text_one.setText(""+PerInfoBean.getFollowNum());
        numb_text_two.setText(""+waitNum);
    }

    /**
     * Renders a doctor profile. Only a non-empty real name replaces the name label, with no
     * nickname fallback. numb_text_two is left to getDocServiceNum.
     */
    private void setDcoInfo(PerInfoBean PerInfoBean) {//医生端的信息
        if (!TextUtils.isEmpty(PerInfoBean.getRealName())) {
            name_me.setText(PerInfoBean.getRealName());
        }
        if (!TextUtils.isEmpty(PerInfoBean.getPicture())) {
            ImageLoader.loadRound(getActivity(), NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(PerInfoBean.getPicture()), img_me_head);
        } else {
            ImageLoader.loadRound(getActivity(), R.mipmap.up_head, img_me_head);
        }
        introduction.setText("");
        Integer waitNum=PerInfoBean.getWaitAppraiseConsultNum()+PerInfoBean.getWaitServedNum();
        //显示功能入口
        setSettingData(PerInfoBean.getReportNumber(),PerInfoBean.getFollowNum(),waitNum);
        //医生显示医生的的信息
        setDoctorsView();
        //医生认证状态
        selectDocApply();
        // setVipView runs after setDoctorsView, so member_rl is shown again and the VIP text
        // appears. showHideBtnByDoctor then replaces the label set by setDoctorsView with the
        // patients label.
        setVipView(PerInfoBean.getMemberShipEndTime());
        UserSpUtils.setUserType(PerInfoBean.getType());
        UserSpUtils.setIsVip(PerInfoBean.getType());
        //显示隐藏布局
        showHideBtnByDoctor();
        numb_text_one.setText(""+PerInfoBean.getFollowNum());
    }

    /**
     * Resets the tab to its logged-out look. Counters show "*", the grid is rebuilt with zero
     * counts, and the certification badge, membership row and doctor block are hidden.
     */
    private void setOut() { //未登录状态
        name_me.setText("登录/注册");
        introduction.setText("登录后享受更多权益哦~");
        ImageLoader.loadRound(getActivity(), R.mipmap.me_bg_head, img_me_head);
        numb_text_three.setText("*");
        numb_text_one.setText("*");
        numb_text_two.setText("*");
        setSettingData(0,0,0);
        ViewUtils.hide(me_ys_top);
        ViewUtils.hide(member_rl);
        ViewUtils.hide(ll_doctor);
    }

    /**
     * Shows the membership row with its end date formatted as yyyy-MM-dd and swaps the open button
     * for the benefits link. Both listeners are recreated on every call, so the last renderer's
     * handlers win.
     */
    private void setVipView(Long endTime) {//设置为会员
        ViewUtils.show(ll_vip_and_normal);
        ViewUtils.show(member_rl);
        ViewUtils.show(me_ys_top);
        ViewUtils.show(vip_qy);
        ViewUtils.hide(open_vip);
        add_member.setText("您已申请中医健康大使");
        String end = EditTextUtils.getDateToString(endTime, "yyyy-MM-dd");
        add_member_text.setText("有效期至" + end);
        vip_qy.setOnClickListener(new View.OnClickListener() {//会员续费
            @Override
            public void onClick(View v) {
                toOtherActivity(VipActivity.class);
            }
        });
        me_ys_top.setOnClickListener(v -> {//会员认证去认证
            if (!isLogin) {
                MyToast.showToast("请登录");
                return;
            }
            toOtherActivity(MeCertificationActivity.class);
        });
    }

    /**
     * Toggles the doctor block, order row and second counter from the stored doctor flag. It also
     * sets the label that the later role switch may overwrite.
     */
    private void showHideBtnByDoctor(){
        if (UserSpUtils.getIsDoctors()) {
            inquiry_reservation.setText("我的病患");
            ViewUtils.show(ll_doctor);
            ViewUtils.hide(rl_my_order);
            ViewUtils.show(numb_rl_two);
        } else {
            inquiry_reservation.setText("咨询记录");
            ViewUtils.hide(ll_doctor);
            ViewUtils.hide(numb_rl_two);
            ViewUtils.show( rl_my_order);
        }
    }

    /**
     * Shows both membership blocks and the certification badge, and hides member_rl. Any VIP row
     * must therefore be shown again afterwards.
     */
    private void setDoctorsView() {//设置为医生
        ViewUtils.show(ll_vip_and_normal);
        ViewUtils.show(ll_vip_and_normal_two);
        inquiry_reservation.setText("预约就诊");
        ll_doctor.setVisibility(View.VISIBLE);
        me_ys_top.setOnClickListener(v -> {//医生认证
            if (!isLogin) {
                MyToast.showToast("请登录");
                return;
            }
            toOtherActivity(MeCertificationActivity.class);
        });
        ViewUtils.show(me_ys_top);
        ViewUtils.hide(member_rl);
    }

    /**
     * Shows the open-membership prompt instead of the benefits link. Both the open button and the
     * badge redirect to their screens only when logged in.
     */
    private void setNormalView() {//设置为普通用户
        ViewUtils.show(ll_vip_and_normal);
        ViewUtils.show(ll_vip_and_normal_two);
        ll_doctor.setVisibility(View.GONE);
        inquiry_reservation.setText("咨询记录");
        ViewUtils.show(me_ys_top);
        ViewUtils.show(member_rl);
        ViewUtils.show(open_vip);
        ViewUtils.hide(vip_qy);
        add_member.setText("尚未申请中医健康大使");
        add_member_text.setText("申请中医健康大使，即享多重权益");
        open_vip.setOnClickListener(v -> {//普通用户去开通
            if (!isLogin) {
                MyToast.showToast("请登录");
                return;
            }
            toOtherActivity(MeOpenVipActivity.class);
        });
        me_ys_top.setOnClickListener(v -> {//普通用户去认证
            if (!isLogin) {
                MyToast.showToast("请登录");
                return;
            }
            toOtherActivity(MeCertificationActivity.class);
        });
    }

    /**
     * Non-doctor cash request. The "cash" value is divided by 100 before formatting, so 12345
     * becomes 123.45. The cast needs that value to be a Double, or a ClassCastException is thrown.
     * Codes other than 0 go to NetCodeUtils.handleCode.
     */
    private void getUserIntegral(){//普通用户的现金
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode().intValue() == 0) {
                    HashMap hashMap = response.getData();
                    if (hashMap != null) {
                        double amount = (double) hashMap.get("cash") / 100;
                        numb_text_three.setText(""+ EditTextUtils.format3(amount));
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
    /**
     * Doctor cash request. It parses, scales and reports errors in the same way as
     * getUserIntegral, using a different endpoint.
     */
    private void getDocIntegral(){//医生的现金
        ApiOne.getDocSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode().intValue() == 0) {
                    HashMap hashMap = response.getData();
                    if (hashMap != null) {
                        double amount = (double) hashMap.get("cash") / 100;
                        numb_text_three.setText(""+ EditTextUtils.format3(amount));
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Chooses the badge icon from all certification records by precedence. Any status 1 wins, then
     * any of 0, 3 or 5, then any of 2 or 4. For statuses [2, 0] the second pass finds 0 and shows
     * rz_2. If no record matches, the icon is left as it was.
     */
    private void selectDocApply() {//查询认证申请
        ApiDoc.queryApplyStatusV3("", new NetCallback<BaseResponseBean<List<CertificationBean>>>() {
            @Override
            public BaseResponseBean<List<CertificationBean>> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetList(result,CertificationBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<List<CertificationBean>> response) {
                if (response.getCode().intValue() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        List<CertificationBean> certificationBeans = response.getData();
                        for (int i = 0; i < certificationBeans.size(); i++) {
                            if (certificationBeans.get(i).getStatus() == 1) {
                                me_ys_top.setImageResource(R.mipmap.rz_3);
                                return;
                            }
                        }
                        for (int i = 0; i < certificationBeans.size(); i++) {
                            if (certificationBeans.get(i).getStatus() == 0 || certificationBeans.get(i).getStatus() == 3 || certificationBeans.get(i).getStatus() == 5) {
                                me_ys_top.setImageResource(R.mipmap.rz_2);
                                return;
                            }
                        }
                        for (int i = 0; i < certificationBeans.size(); i++) {
                            if (certificationBeans.get(i).getStatus() == 2 || certificationBeans.get(i).getStatus() == 4) {
                                me_ys_top.setImageResource(R.mipmap.rz_4);
                                return;
                            }
                        }
                    } else {//未申请
                        // An empty or missing list and a non-zero code both show rz_1.
                        me_ys_top.setImageResource(R.mipmap.rz_1);
                    }
                } else {//未申请
                    me_ys_top.setImageResource(R.mipmap.rz_1);
                }
            }
        });
    }

    /**
     * Fetches score tasks for the role, sending userType 1 for doctors and 0 otherwise. The result
     * refreshes the shared list in place.
     */
    private void selectTask() {//查询任务
        HashMap<String, Object> hashMap = new HashMap<>();
        if (UserSpUtils.getIsDoctors()) {
            hashMap.put("userType", 1);
        } else {
            hashMap.put("userType", 0);
        }
        ApiOne.getUserTask("", hashMap, new NetCallback<BaseResponseBean<List<IntegralTaskBean>>>() {
            @Override
            public BaseResponseBean<List<IntegralTaskBean>> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetList(result,IntegralTaskBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<List<IntegralTaskBean>> response) {
                if (response.getCode().intValue() == 0) {
                    List<IntegralTaskBean> integralTaskBeans = response.getData();
                    // The list is cleared even when the response is empty, so earlier tasks
                    // disappear instead of lingering. The adapter is notified in either case.
                    MeFragment.this.integralTaskBeans.clear();
                    if (integralTaskBeans != null && integralTaskBeans.size() > 0) {
                        MeFragment.this.integralTaskBeans.addAll(integralTaskBeans);
                    }
                    scoreAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Turns a task's action code into a share popup. The code "shareGuidance" goes straight to
     * shareGuide. Any other code is sent to the server, which returns the share title, text,
     * thumbnail and link.
     */
    private void shareRequest(String str) {//type 分享
        if ("shareGuidance".equals(str)) {
            if (!isLogin) {
                toOtherActivity(LoginAndRegisteredActivity.class);
                return;
            }
            shareGuide();
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Fixed id "1" and shareType "rs" are sent along with the stored user type and the action
        // code as param.
        hashMap.put("id", "1");
        hashMap.put("shareType", "rs");
        hashMap.put("userType", UserSpUtils.getUserType());
        hashMap.put("param", str);
        ApiOne.shareRequest("", hashMap, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                if (response.getCode().intValue() == 0) {
                    ShareBean shareBean = response.getData();
                    if (shareBean != null) {
                        String text = shareBean.getIntroduction();
                        String title = shareBean.getTitle();
                        String imageUrl = shareBean.getThumbImg();
                        // Appends the invite code and action code with '&', extending the link's
                        // existing query. A link ending in ?id=1 with code ABC and action register
                        // becomes ?id=1&code=ABC&actionCode=register. url_qq is built the same
                        // way.
                        String url_wx = shareBean.getLinkUrl()+"&code="+ UserSpUtils.getUserCode() + "&actionCode=" + str;
                        String url_qq=shareBean.getLinkUrl()+"&code="+ UserSpUtils.getUserCode() + "&actionCode=" + str;
                        PopuSelectShareUser pop = new PopuSelectShareUser(getContext());
                        // The first popup image is a QR code of url_wx, and the save-app-image
                        // action saves this same bitmap.
                        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(url_wx, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                        pop.getImageView().setImageBitmap(bitmap);//小程序二维码
                        String inviteUserQrCode = UserSpUtils.getInviteUserQrCode();
                        // Only the "register" action with a stored invite QR path loads the second
                        // image. It is fetched on a worker thread because Glide's get() blocks.
                        if ("register".equals(str) && !TextUtils.isEmpty(inviteUserQrCode)) {
                            String url = HttpImgUtils.mergeUrl(inviteUserQrCode);
                            Thread thread = new Thread(() -> {
                                try {
                                    bitmapInvideUser = Glide.with(getContext()).asBitmap()
                                            .load(url)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
                                    if (bitmapInvideUser != null) {
                                        Bitmap loaded = bitmapInvideUser;
                                        // The decoded bitmap is posted to the image view so the
                                        // popup is updated on the UI thread. The local copy keeps
                                        // the posted value fixed even if the field changes again.
                                        pop.getImageView().post(() -> pop.setImageView2(loaded));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            thread.start();
                        }
                        pop.setOnItemClickListener(new PopuSelectShareUser.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // Builds the path from the invite code and action code, in the
                                // same way as the link, and passes it with url_wx to
                                // ShareUtils.shareWXX.
                                String path = "pages/personnel/shareReg/shareReg?code=" + UserSpUtils.getUserCode()
                                        + "&actionCode=" + str;

                                // Every share action dismisses the popup after handing off to
                                // ShareUtils.
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url_wx, path);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemWxh5Click() {
                                ShareUtils.shareWabUrl(Wechat.NAME, text, title, imageUrl, url_wx);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url_wx);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                ShareUtils.shareQQWabUrl(text, title, url_qq);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemClickSaveAppImg() {
                                PermissionUtils.require(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限", false, new PermissionUtils.PermissionListener() {
                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }

                                    @Override
                                    public void onGranted(List<String> permissions, boolean isAll) {
                                        saveImg(bitmap);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isNever) {
                                        MyToast.showToast("请手动授予App使用权限");
                                    }
                                });
                            }

                            // Saves only when the invite bitmap has already loaded. Otherwise the
                            // tap does nothing and shows no message.
                            @Override
                            public void onItemClickSaveXcxImg() {
                                if (bitmapInvideUser!=null) {
                                    saveImg(bitmapInvideUser);
                                }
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
     * Shows a loading indicator while the team token is fetched, and both callbacks hide it again.
     * A non-empty code opens the QR popup. Every other outcome shows the server's message, or a
     * default retry text when that is empty.
     */
    private void getJoinOrgToken() {//获取 团队Token
        RefrushUtil.setLoading(getActivity(), true);
        ApiOne.getJoinOrgToken("", new NetCallback<BaseResponseBean<BaseWithCode>>() {
            @Override
            public BaseResponseBean<BaseWithCode> parseNetworkResponse(String result) throws Exception {
                return GsonUtils.GsonToNetObject(result,BaseWithCode.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
                MyToast.showToast("没有获取到数据，请稍后重试!");
            }

            @Override
            public void onResponse(BaseResponseBean<BaseWithCode> response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode().intValue() == 0) {
                    BaseWithCode baseWithCode = response.getData();
                    if (!TextUtils.isEmpty(baseWithCode.getCode())) {
                        shareJoinOrgToken(baseWithCode.getCode());
                        return;
                    }
                }
                String errT = "没有获取到数据，请稍后重试!";
                if (!TextUtils.isEmpty(response.getMsg())) {
                    errT = response.getMsg();
                }
                MyToast.showToast(errT);
            }
        });
    }

    /**
     * Encodes type 8, the user id and the quoted token into the QR text. User 42 with token T
     * gives  { "type": 8, "id": 42,"code": "T"} . This popup offers only saving the image.
     */
    public void shareJoinOrgToken(String token) {//分享团队二维码
        PopuSelectShareJoinOrg pop = new PopuSelectShareJoinOrg(getContext());
        String content = " { \"type\": 8, \"id\": " + UserSpUtils.getUserId() + ",\"code\": \"" + token + "\"}";
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(content, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        pop.getImageView().setImageBitmap(bitmap);//二维码
        pop.setTitle("邀请员工加入");
        pop.setOnItemClickListener(new PopuSelectShareJoinOrg.OnItemClickListener() {
            @Override
            public void onClickSaveAppQr() {
                PermissionUtils.require(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, "保存图片需要存储权限", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        saveImg(bitmap);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        MyToast.showToast("请手动授予App使用权限");
                    }
                });
            }
        });
        pop.showPopupWindow();
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_me;
    }

    /**
     * An empty title is returned for this tab.
     */
    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * Theme updates have no effect on this tab.
     */
    @Override
    protected void updateTheme() {

    }
}
