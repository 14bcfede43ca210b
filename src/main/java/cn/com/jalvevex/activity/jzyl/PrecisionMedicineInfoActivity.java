/*
 * Shows the detail screen for one team record and lets the user act on it. The record id comes
 * from the launching Intent, and the screen then asks the server for the record detail and for the
 * first page of its comments. setview binds the leader profile, member grid, introduction and an
 * optional video player from the shared bean. The favorite, share, phone-dial and consultation
 * actions all read the same id and bean fields. Every request reads id, which only initTitle
 * assigns, so initTitle has to run before initData. mList and records are refilled in place so
 * their adapters keep valid references.
 */
package cn.com.jalvevex.activity.jzyl;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.adapter.jzyl.PLAdapter;
import cn.com.jalvevex.adapter.jzyl.TeamOAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.evaluate.JzyjBean;
import cn.com.jalvevex.bean.evaluate.JzylRecords;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.bean.jz.ListTameBean;
import cn.com.jalvevex.bean.jz.MemberList;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.SVGridView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 精准医疗  精准详情
 */

public class PrecisionMedicineInfoActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife from the layout returned by getContentViewId; they are only
     * usable after binding.
     */
    @BindView(R.id.new_videoplayer)
    VideoPlayerView new_videoplayer;
    @BindView(R.id.gride_view)
    SVGridView gridView;
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.info_img)
    ImageView info_img;
    @BindView(R.id.but_ll)
    LinearLayout but_ll;
    @BindView(R.id.info_name)
    TextView info_name;
    @BindView(R.id.info_keshi)
    TextView info_keshi;
    @BindView(R.id.info_zhiwei)
    TextView info_zhiwei;
    @BindView(R.id.info_yiyuan)
    TextView info_yiyuan;
    @BindView(R.id.numb_1)
    TextView numb_1;
    @BindView(R.id.numb_2)
    TextView numb_2;
    @BindView(R.id.numb_3)
    TextView numb_3;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;
    @BindView(R.id.all_evaluate)
    RelativeLayout all_evaluate;
    @BindView(R.id.top_doc_rl)
    LinearLayout top_doc_rl;
    @BindView(R.id.fx_ll)
    LinearLayout fx_ll;
    @BindView(R.id.sc_ll)
    LinearLayout sc_ll;
    @BindView(R.id.img_sc)
    ImageView img_sc;
    @BindView(R.id.kefu_ll)
    LinearLayout kefu_ll;
    /**
     * Created inside setview, so it stays null until setview has run at least once.
     */
    private TeamOAdapter oAdapter;
    /**
     * Backing list shared with oAdapter; it is cleared and refilled rather than replaced, so the
     * adapter's reference stays current.
     */
    private List<MemberList> mList = new ArrayList<>();
    PLAdapter plAdapter;
    /**
     * Backing list handed to plAdapter in initEvent and refilled by queryPreciseAppraise.
     */
    private List<JzylRecords> records = new ArrayList<>();
    /**
     * Built by playVideoView and null until then, or when the video URL was empty; every lifecycle
     * method checks it for null before use.
     */
    private ExoUserPlayer exoPlayerManager;
    /**
     * Static handle to the live screen, set in initEvent; onDestroy clears it only while it still
     * points at this instance, so a newer instance is not unset.
     */
    public static PrecisionMedicineInfoActivity instance;
    /**
     * Starts as the Intent extra, if any, and is replaced by the server detail; setview and the
     * click listeners read it.
     */
    private ListTameBean bean;
    private String id;
    /**
     * Mirrors the favorite icon and decides whether the favorite button adds or removes; it
     * changes only after a successful server reply.
     */
    private boolean isFavorites;

    @Override
    protected String initTitle() {
        // A serialized ListTameBean extra wins; otherwise id and title fall back to the "jzylid"
        // and "jzylidtitle" strings. Example: launched with only jzylid "42", id becomes "42",
        // bean stays null and setview waits for the detail response.
        bean = (ListTameBean) getIntent().getSerializableExtra("ListTameBean");
        if (bean != null) {
            id = bean.getId();
        } else {
            id = getIntent().getStringExtra("jzylid");
        }
        if (bean != null) {
            return bean.getTitle();
        }

        return getIntent().getStringExtra("jzylidtitle");
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // Tab position 0 is the introduction and position 1 the video, which the listener below
        // relies on.
        tbMonetary.addTab(tbMonetary.newTab().setText("团队简介"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频介绍"));
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the video tab pauses playback so it does not keep running behind the
                // hidden panel.
                if (tab.getPosition() == 0) {
                    if (exoPlayerManager != null) {
                        exoPlayerManager.setStartOrPause(false);
                    }
                    ViewUtils.show(jianjie);
                    ViewUtils.hide(video_ll);
                } else {
                    ViewUtils.show(video_ll);
                    ViewUtils.hide(jianjie);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Users who are not logged in go to the login screen instead; otherwise isFavorites
        // chooses between adding and deleting.
        sc_ll.setOnClickListener(view -> {
            if (!isLogin) {
                toOtherActivity(LoginAndRegisteredActivity.class);
                return;
            }
            if (!isFavorites) {
                addFavorite();
            } else {
                deleteFavorite();
            }


        });

        // Sharing first fetches share content from the server for this id; the popup appears only
        // when that succeeds.
        fx_ll.setOnClickListener(view -> {
            shareRequest(id);
        });
        // The dialog's confirm button opens the dialer with the same number that the dialog text
        // shows; ACTION_DIAL only pre-fills it and does not place the call.
        kefu_ll.setOnClickListener(view -> {
            //联系商家
            ShoppingDialog dialog = new ShoppingDialog(PrecisionMedicineInfoActivity.this);
            dialog.setCustomTopText("联系商家");
            dialog.setCustomText("电话: 0000-0000000");
            dialog.setConfirmText("拨打电话");
            dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {

                @Override
                public void onConfirm(View view, ShoppingDialog dialog) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0000-0000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PrecisionMedicineInfoActivity.this.startActivity(intent);
                }

                @Override
                public void onCancel(View view, ShoppingDialog dialog) {

                }

                @Override
                public void onDismiss(ShoppingDialog dialog) {

                }
            }).show();
        });
        // With a bean from the Intent the page is filled at once; the detail response calls
        // setview again with server data.
        if (bean != null) {
            setview();
        }
        instance = this;
        // Opens the full comment list, passing the record id under the key "id".
        all_evaluate.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            toOtherActivity(JzylPlActivity.class, bundle);
        });

        // plAdapter wraps records directly, so later refills only need notifyDataSetChanged.
        LinearLayoutManager manager = new LinearLayoutManager(PrecisionMedicineInfoActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        plAdapter = new PLAdapter(PrecisionMedicineInfoActivity.this, records);
        recyclerView.setAdapter(plAdapter);
    }

    /**
     * Starts the detail and comment requests together; their callbacks are independent and may
     * finish in either order.
     */
    @Override
    protected void initData() {
        //详情信息
        queryPreciseInfoDetail();

        //评论
        queryPreciseAppraise();

    }
    /**
     * The loading indicator is shown here and hidden in both onError and onResponse, so a failure
     * does not leave it spinning.
     */
    private void queryPreciseInfoDetail() {
        RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("preciseId", id);
        ApiOne.queryPreciseInfoDetail("", map, new NetCallback<BaseResponseBean<ListTameBean>>() {
            @Override
            public BaseResponseBean<ListTameBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ListTameBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<ListTameBean> response) {
                RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, false);
                // Code 0 is success; any other code is passed to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    // setview has to run before notifyDataSetChanged because setview creates
                    // oAdapter; on a first load from an id-only Intent the adapter would otherwise
                    // still be null.
                    bean = response.getData();
                    setview();
                    mList.clear();
                    // The member list is replaced in place, so the grid shows exactly the server's
                    // members.
                    mList.addAll(response.getData().getMemberList());
                    oAdapter.notifyDataSetChanged();
                    //是否收藏
                    switch (response.getData().getIsFavorite()) {
                        // Only the values 1 (favorited) and 0 (not favorited) are handled; any
                        // other value leaves the icon and flag as they were.
                        case 1://代表收藏
                            img_sc.setImageResource(R.mipmap.aea_2);
                            isFavorites = true;
                            break;
                        case 0:   //代表没收藏
                            img_sc.setImageResource(R.mipmap.aea);
                            isFavorites = false;
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
    /**
     * An empty URL shows a toast and returns before any player is built, so exoPlayerManager keeps
     * its previous value.
     */
    private void playVideoView(String videoUrl, String imgPath, String name) {
        if (TextUtils.isEmpty(videoUrl)) {
            MyToast.showToast("视频地址错误");
            return;
        }
        // The preview image uses the imgPath passed in, which setview sets to the leader's avatar
        // URL.
        ImageLoader.load(PrecisionMedicineInfoActivity.this, imgPath, new_videoplayer.getPreviewImage());
        // Builds a player bound to new_videoplayer with the given title and URI; tapping play
        // starts it through the listener below.
        exoPlayerManager = new VideoPlayerManager.Builder(0, new_videoplayer)
                .setTitle(name)//标题
                .setPlayUri(videoUrl)//播放地址
                .setShowVideoSwitch(true)
                .create();
        exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exoPlayerManager.startPlayer();
            }
        });
        exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onPlayStart(long currPosition) {

            }

            @Override
            public void isPlaying(final boolean playWhenReady) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onLoadingChanged() {

            }
        });

    }

    /**
     * 处理Config的改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player gets the new configuration before super handles it, so the player can adapt
        // its view to changes such as rotation.
        if (exoPlayerManager != null)
            exoPlayerManager.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_precision_medicine_info;
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // The player is stopped, then destroyed, then nulled, so later null checks skip it;
        // instance is cleared only if it still refers to this screen.
        super.onDestroy();
        if (null != exoPlayerManager) {
            exoPlayerManager.onStop();
            exoPlayerManager.onDestroy();
        }
        exoPlayerManager = null;
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        // Playback is paused whenever the screen leaves the foreground; onStop repeats the pause.
        super.onPause();
        if (exoPlayerManager != null)
            exoPlayerManager.setStartOrPause(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayerManager != null)
            exoPlayerManager.setStartOrPause(false);
    }


    /**
     * 分享
     */
    private void shareRequest(String id) {
        // Requests share content for the given id with shareType "ps", showing a loading indicator
        // that both callbacks hide.
        RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("shareType", "ps");
        ApiOne.shareRequest("", map, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                RefrushUtil.setLoading(PrecisionMedicineInfoActivity.this, false);
                if (response.getCode() == 0) {
                    ShareBean shareBean = response.getData();
                    // With no data in a successful reply nothing is shown; the indicator has
                    // already been hidden.
                    if (shareBean != null) {
                        String text = shareBean.getIntroduction();//分享内容
                        String title = shareBean.getTitle();//分享标题
                        String imageUrl = shareBean.getThumbImg();//分享图片
                        String url = shareBean.getLinkUrl(); //分享的网页地址
                        PopuSelectShare pop = new PopuSelectShare(PrecisionMedicineInfoActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // The first option also sends a page path built from id; for id
                                // "42" the path ends with "accurateDetails?id=42".
                                String path = "pages_sub_details/pages/accurate/accurateDetails?id=" + id;
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url, path);
                                pop.dismiss();

                            }

                            @Override
                            public void onItemTwoClick() {
                                // The second option shares the web link with its image to
                                // WechatMoments.NAME.
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                // The third option passes only text, title and link, with no
                                // image.
                                ShareUtils.shareQQWabUrl(text, title, url);
                                pop.dismiss();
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
     * No loading indicator is shown, and onError does nothing, so a failed request leaves the icon
     * and isFavorites unchanged.
     */
    private void addFavorite() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "ps");
        ApiOne.addFavorite("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // Only a success sets the filled icon and flag; other codes go to NetCodeUtils.
                if (response.getCode() == 0) {
                    img_sc.setImageResource(R.mipmap.aea_2);
                    isFavorites = true;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

        });
    }

    /**
     * Mirrors addFavorite with the same id and type, and on success resets the icon and flag to
     * the not-favorited state.
     */
    private void deleteFavorite() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "ps");
        ApiOne.deleteFavorite("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    img_sc.setImageResource(R.mipmap.aea);
                    isFavorites = false;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

        });
    }

    private void setview() {
        // The avatar URL is IMAGE_HOME_UR plus the path passed through setUrlisOk; the same URL is
        // reused as the video preview image.
        String picuUr = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getLeaderAvatar());
        ImageLoader.loadRound(PrecisionMedicineInfoActivity.this, picuUr, info_img);
        info_name.setText(bean.getLeaderName());
        info_keshi.setText(bean.getLeaderDepartment());
        info_zhiwei.setText(bean.getLeaderDoctorTitle());
        info_yiyuan.setText(bean.getLeaderHospital());
        // The first two counters come from the bean; numb_3 is always the fixed text "100%".
        numb_1.setText(bean.getLeaderExperienceYear());
        numb_2.setText(bean.getMembersSize());
        numb_3.setText("100%");
        jianjie.setText(bean.getIntroduction());

        // An empty video field yields "", which makes playVideoView toast and skip building a
        // player.
        String videoUrl = TextUtils.isEmpty(bean.getVideo()) ? "" : NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(bean.getVideo());
        playVideoView(videoUrl, picuUr, bean.getTitle());
        // Each call builds a new adapter and new listeners, so the grid is rebound to mList every
        // time setview runs.
        oAdapter = new TeamOAdapter(PrecisionMedicineInfoActivity.this, mList);
        gridView.setAdapter(oAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                int doctorId;
                // Member ids arrive as strings and are parsed to int for the DOCTOR_ID extra; for
                // example, memberId "17" becomes 17.
                doctorId = Integer.parseInt(mList.get(i).getMemberId());
                bundle.putInt("DOCTOR_ID", doctorId);
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }
        });
        // The listener reads bean when clicked, so it uses the latest detail even after a refresh.
        top_doc_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("DOCTOR_ID", bean.getLeader());
                toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            }
        });
        // Packs the leader avatar and record title into a HomeRecordsBean and passes it with the
        // price and record id as a consultation request; ORDER_DOC_TyPE 1 marks the order type for
        // DocOnlineActivity.
        but_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建一个HomeRecordsBean对象，封装数据;
                HomeRecordsBean homeRecordsBean = new HomeRecordsBean();
                homeRecordsBean.setPicture(bean.getLeaderAvatar());
                homeRecordsBean.setRealName(bean.getTitle());
                Bundle bundle = new Bundle();
                bundle.putString("TITLE_ONLINE", "会诊申请");
                bundle.putSerializable("HOME_RECORDS_BEAN", homeRecordsBean);
                bundle.putInt("DOC_MONEY", bean.getPrice());
                bundle.putString("DOC_TYPE", "");
                bundle.putString("JZYL", bean.getId());
                //判断订单类型
                bundle.putInt("ORDER_DOC_TyPE", 1);
                toOtherActivity(DocOnlineActivity.class, bundle);

            }
        });

    }

    /**
     * 评论
     */
    private void queryPreciseAppraise() {
        // Asks for page 1 with size 3, so only the first three comments are requested for this
        // preview.
        HashMap<String, Object> map = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(1);
        pageBean.setSize(3);
        map.put("page", pageBean);
        map.put("preciseId", id);
        ApiOne.queryPreciseAppraise("", map, new NetCallback<BaseResponseBean<JzyjBean>>() {
            @Override
            public BaseResponseBean<JzyjBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, JzyjBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<JzyjBean> response) {
                // On success the three preview comments replace the previous list; onError does
                // nothing, so the old list stays on failure.
                if (response.getCode() == 0) {
                    records.clear();
                    records.addAll(response.getData().getRecords());
                    plAdapter.notifyDataSetChanged();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

}
