/*
 * Shows one meeting's detail screen: a sign-up banner with a countdown, a live stream with quality
 * switching, or a list of replay clips, chosen by a numeric status. initEvent reads the intent
 * extras and lays out the views from the type extra. It also wires the tabs, the contact and share
 * buttons, and may take over the player held by the FloatViewManager singleton. initData then
 * requests the detail for the id read in initEvent, and onResponse lays the screen out again from
 * the server status before filling prices, counts, banner, timer and players. The main player, its
 * video id, index and type are shared with FloatViewManager, so a video can keep playing in the
 * floating window after back or onStop and be picked up again when the screen reopens for the same
 * id. A second, short-lived player serves only the banner's video page.
 */
package cn.com.jalvevex.activity.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.live.adapter.LiveingAdapter;
import cn.com.jalvevex.adapter.comm.MultipleTypesAdapter;
import cn.com.jalvevex.adapter.comm.VideoHolder;
import cn.com.jalvevex.adapter.comm.indicator.NumIndicator;
import cn.com.jalvevex.adapter.live.LiveHFAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BannerBean;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.live.LiveInfoBean;
import cn.com.jalvevex.bean.live.ReplayInfoBean;
import cn.com.jalvevex.bean.live.TestDataBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.VideoTypeEnum;
import cn.com.jalvevex.manager.FloatViewManager;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CustomScrollView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BaoMingInfoActivity extends BaseActivity {

    /**
     * Log tag for the player listeners and correctPlayIdx.
     */
    private static final String TAG = BaoMingInfoActivity.class.getSimpleName();
    /**
     * Tab strip container; hidden for type 5, where only one tab exists.
     */
    @BindView(R.id.below_ll_1)
    LinearLayout tabGroup;
    //会议id
    private int id;
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;//头部的tab
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;
    /**
     * Built with the tab count, so it has one page for type 5 and two otherwise.
     */
    LiveingAdapter liveingAdapter;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.numb_baoming_tv)
    TextView numb_baoming_tv;
    @BindView(R.id.left_baoming_time)
    RelativeLayout leftTimes;
    @BindView(R.id.baoming)
    TextView baoming;//报名text
    @BindView(R.id.kefu_ll)
    LinearLayout kefu_ll;
    @BindView(R.id.fx_ll)
    LinearLayout fx_ll;
    @BindView(R.id.new_videoplayer)
    VideoPlayerView new_videoplayer;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.scroll_ll)
    LinearLayout scroll_ll;
    @BindView(R.id.curtom_scroll_view)
    CustomScrollView curtom_scroll_view;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.below_ll)
    LinearLayout below_ll;
    @BindView(R.id.day_tv)
    TextView day_tv;
    @BindView(R.id.hour_tv)
    TextView hour_tv;
    @BindView(R.id.minute_tv)
    TextView minute_tv;
    @BindView(R.id.second_tv)
    TextView second_tv;
    @BindView(R.id.time_ll)
    LinearLayout time_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_over_tv)
    TextView time_over_tv;
    @BindView(R.id.zhibo_ll)
    LinearLayout zhibo_ll;//播放器部分
    @BindView(R.id.banner_rl)
    RelativeLayout banner_rl;//培训部分
    @BindView(R.id.but_ll)
    LinearLayout but_ll;//报名布局  判断是培训时显示
    @BindView(R.id.baoming_ll)
    LinearLayout baoming_ll;//报名布局
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.player_group)
    LinearLayout playerGroup;
    @BindView(R.id.huifang_ll)
    LinearLayout huifang_ll;
    @BindView(R.id.huifang_size)
    TextView huifang_size;
    /**
     * Only created on the live-stream path in playVideoView.
     */
    WholeMediaSource wholeMediaSource;
    /**
     * Main player; null until taken from FloatViewManager in initEvent or built in
     * playVideoView/playVideoViewHf, which is why each use checks for null first.
     */
    private ExoUserPlayer exoPlayerManager = null;
    FloatViewManager floatViewManager = null;
    private int tag = 0;
    /**
     * Created only for statuses 0–2 in the detail response and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Banner video view and its player; set together when the banner's video page is reached and
     * cleared together when it is left, so at most one banner player exists.
     */
    VideoPlayerView player1;
    private ExoUserPlayer exoPlayerManager1;
    private MultipleTypesAdapter multipleTypesAdapter;
    /**
     * Filled from the detail response; until then the contact button does nothing.
     */
    private String phone;//联系客服
    /**
     * BAO_MING_TYPE extra, default 0; its codes 0–5 match the server status and select both the
     * first layout and the share path.
     */
    private int type;
    /**
     * MEETING_TYE extra; value 3 is the free-viewing case handled by freeLieViewShow and by the
     * empty head-count text in onResponse.
     */
    private int meetingType;
    /**
     * FROM extra; value 10 makes initEvent take over the floating player without checking the
     * video id.
     */
    private int from; // 区分从哪个页面跳转过来
    /**
     * Replay clip list adapter; exists only after a status 5 response, so correctPlayIdx returns
     * early while it is null.
     */
    private LiveHFAdapter adapter = null;
    /**
     * Clip index the list highlight last moved to; starts at 0 and is updated by onPlayEnd and
     * correctPlayIdx.
     */
    private int curPlayIdx = 0;

    /**
     * Hides the head count and remaining-time block without collapsing them (INVISIBLE keeps their
     * space) and relabels the main button.
     */
    void freeLieViewShow() {
        numb_baoming_tv.setVisibility(View.INVISIBLE);
        leftTimes.setVisibility(View.INVISIBLE);
        baoming.setText("免费观看");
    }

    @Override
    protected void initEvent() {
        // Missing extras default to 0, so a missing type gets the closed sign-up layout of case 0.
        id = getIntent().getIntExtra("BAO_MING_ID", 0);
        type = getIntent().getIntExtra("BAO_MING_TYPE", 0);
        meetingType = getIntent().getIntExtra("MEETING_TYE", 0);
        from = getIntent().getIntExtra("FROM", 0);
        // Lays out the screen from the intent type so it looks right before the request returns;
        // onResponse runs the same switch on the server status and may change it.
        switch (type) {
            case 0:
            case 2:
                ViewUtils.hide(top_rl);
                ViewUtils.show(banner_rl);
                ViewUtils.hide(baoming_ll);
                time_over_tv.setText("距离活动开始");
                but_ll.setBackgroundResource(R.drawable.radio_huise_bg);
                // Of the two texts set on time_over_tv in this branch, this later one is what
                // shows.
                time_over_tv.setText("报名已结束");
                // No click listener is attached here; onResponse attaches one only for status 1.
                but_ll.setClickable(false);
                break;
            case 1:
                ViewUtils.hide(top_rl);
                ViewUtils.show(banner_rl);
                time_over_tv.setText("距离报名结束");
                break;
            case 3:
            // Live types show the player area and hide the banner and the bottom sign-up bar.
            case 4:
                ViewUtils.show(top_rl);
                ViewUtils.hide(banner_rl);
                ViewUtils.hide(but_ll);
                break;
            case 5:
                // Replay type additionally hides zhibo_ll; the replay list is shown later from the
                // response.
                ViewUtils.show(top_rl);
                ViewUtils.hide(banner_rl);
                ViewUtils.hide(zhibo_ll);
                ViewUtils.hide(but_ll);
                break;
            default:
                break;
        }
        //新增tab
        tbMonetary.addTab(tbMonetary.newTab().setText("活动详情"));
        // The tab count set here feeds LiveingAdapter, so tabs and ViewPager pages stay in step:
        // two for types 0–4, one for type 5.
        if (5 != type) {
            tbMonetary.addTab(tbMonetary.newTab().setText("直播互动"));
        } else {
            tabGroup.setVisibility(View.GONE);
        }
        // Must come after the tabs are added, because the page count is read from getTabCount.
        liveingAdapter = new LiveingAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(), id);
        noScroll.setAdapter(liveingAdapter);
        //使ViewPager与TabLayout绑定
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
        fx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequest();
            }
        });
        kefu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the response has not yet supplied a number, or supplied an empty one, the
                // tap is ignored.
                if (!TextUtils.isEmpty(phone)) {
                    ShoppingDialog dialog = new ShoppingDialog(BaoMingInfoActivity.this);
                    dialog.setCustomTopText("联系主办方");
                    dialog.setCustomText("电话:" + phone);
                    dialog.setConfirmText("拨打电话");
                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View v, ShoppingDialog dialog) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed; NEW_TASK is set on the intent.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(View v, ShoppingDialog dialog) {

                        }

                        @Override
                        public void onDismiss(ShoppingDialog dialog) {

                        }
                    }).show();
                }
            }
        });
        if (meetingType == 3) {
            freeLieViewShow();
        }
        //将视频播放与floatView绑定
        if (from == 10) {
            // exchangePlayerView puts the floating view into this layout's player slot; the field
            // is reassigned next so every later call talks to the shared view.
            exchangePlayerView(new_videoplayer, FloatViewManager.getInstance().getVideoView());
            new_videoplayer = FloatViewManager.getInstance().getVideoView();
            new_videoplayer.setActivity(this);
            exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
        } else {
            //视频是否播放中
            if (FloatViewManager.getInstance().getVideoId() == id) {
                FloatViewManager.getInstance().hide();
                exchangePlayerView(new_videoplayer, FloatViewManager.getInstance().getVideoView());
                new_videoplayer = FloatViewManager.getInstance().getVideoView();
                new_videoplayer.setActivity(this);
                exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
            }
        }
        // Initialized after any swap, so the manager is bound to the view that is really in the
        // layout.
        floatViewManager = FloatViewManager.getInstance().init(this, new_videoplayer);
        etitle.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing in portrait, back hands playback to the floating window instead of
                // finishing; in landscape or when idle the screen closes.
                if (exoPlayerManager != null && exoPlayerManager != null
                        && exoPlayerManager.isPlaying() && !new_videoplayer.isLand()) {
                    floatViewManager.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule for the system back key; the non-playing or landscape case falls through to
        // the default handling.
        if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !new_videoplayer.isLand()) {
            floatViewManager.show();
        } else {
            super.onBackPressed();
        }
    }

    //交换视频播放器
    private void exchangePlayerView(VideoPlayerView lastVideo, VideoPlayerView curVideo) {
        ViewParent lastParent = lastVideo.getParent();
        ViewParent curParent = curVideo.getParent();
        if (curParent instanceof ViewGroup) {
            ((ViewGroup) curParent).removeAllViews();
        }

        if (lastParent instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) lastParent;
            viewGroup.removeView(lastVideo);
            viewGroup.addView(curVideo);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the floating manager sees any request it started.
        floatViewManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // Uses the id set in initEvent; with id 0 the request is sent with 0.
        getMeetingDetail();
    }

    @Override
    protected void updateTheme() {
        // Without a login the screen hands over to the login screen and closes itself.
        if (!isLogin) {
            toOtherActivity(LoginAndRegisteredActivity.class);
            finish();
        }
    }

    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // below_ll is only visible on the first tab; the other tab hides it.
                if (tab.getPosition() == 0) {
                    below_ll.setVisibility(View.VISIBLE);
                } else {
                    below_ll.setVisibility(View.GONE);
                }
                noScroll.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Fetches the meeting detail and builds the whole status-dependent UI in onResponse; each call
     * creates a new timer and players without touching the ones from a previous call.
     */
    private void getMeetingDetail() {
        HashMap<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        ApiOne.getMeetingDetail("", mapParameter, new NetCallback<BaseResponseBean<LiveInfoBean>>() {

            @Override
            public BaseResponseBean<LiveInfoBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into the common response wrapper with LiveInfoBean data.
                return GsonUtils.GsonToNetObject(response, LiveInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<LiveInfoBean> bean) {
                // Code 0 means success; any other code goes to NetCodeUtils.handleCode and the
                // screen keeps its intent-based layout.
                if (bean.getCode() == 0) {
                    final LiveInfoBean liveInfoBean = bean.getData();
                    //传值
                    if (liveInfoBean != null)
                        liveingAdapter.setName(liveInfoBean.getName());
                    if (liveInfoBean != null) {
                        // Same layout switch as in initEvent, now driven by the server status,
                        // which wins over the intent type.
                        switch (liveInfoBean.getStatus()) {
                            case 0:
                            case 2:
                                ViewUtils.hide(top_rl);
                                ViewUtils.show(banner_rl);
                                ViewUtils.hide(baoming_ll);
                                time_over_tv.setText("距离活动开始");
                                but_ll.setBackgroundResource(R.drawable.radio_huise_bg);
                                time_over_tv.setText("报名已结束");
                                but_ll.setClickable(false);
                                break;
                            case 1:
                                ViewUtils.hide(top_rl);
                                ViewUtils.show(banner_rl);
                                time_over_tv.setText("距离报名结束");
                                break;
                            case 3:
                            case 4:
                                ViewUtils.show(top_rl);
                                ViewUtils.hide(banner_rl);
                                ViewUtils.hide(but_ll);
                                break;
                            case 5:
                                ViewUtils.show(top_rl);
                                ViewUtils.hide(banner_rl);
                                ViewUtils.hide(zhibo_ll);
                                ViewUtils.hide(but_ll);
                            // Case 5 continues into default, which only breaks, so the result
                            // equals having a break here.
                            default:
                                break;
                        }
                        // Sign-up price shown first; statuses 3–4 and 5 overwrite it with the live
                        // or replay price below.
                        money_tv.setText("¥" + EditTextUtils.getDoubleMoney(liveInfoBean.getAdmitPrice()));
                        phone = liveInfoBean.getTelephone();
                        // Meeting type 3 is free viewing, so the head count text is cleared.
                        if (3 == liveInfoBean.getMeetingType()) {
                            numb_baoming_tv.setText("");// 免费观看，不显示人数
                        } else {
                            //会议信息
                            numb_baoming_tv.setText(liveInfoBean.getAdmittedNumber() + "人报名");
                        }
                        // Second switch on the same status fills the content: banner and countdown
                        // for 0–2, live stream for 3–4, replay list for 5.
                        switch (bean.getData().getStatus()) {
                            case 0:
                            case 1:
                            case 2:
                                // The video goes first as viewType 2, followed by each
                                // comma-separated image as viewType 1; e.g. a video URL plus
                                // "a.jpg,b.jpg" gives [video, a.jpg, b.jpg]. The video entry holds
                                // the full URL, while image entries hold raw names that are
                                // prefixed only when previewed.
                                List<BannerBean> bannerList = new ArrayList<>();
                                if (!TextUtils.isEmpty(liveInfoBean.getVideoUrl())) {
                                    String shipin = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(liveInfoBean.getVideoUrl());
                                    bannerList.add(new BannerBean(shipin, "视频", 2));
                                }
                                if (!TextUtils.isEmpty(liveInfoBean.getSliderImg())) {
                                    List<String> images = Arrays.asList(liveInfoBean.getSliderImg().split(","));
                                    for (int i = 0; i < images.size(); i++) {
                                        bannerList.add(new BannerBean(images.get(i), "图片" + i, 1));
                                    }
                                }
                                // With no video and no images the banner is hidden; otherwise the
                                // thumbnail is handed to the adapter.
                                if (bannerList.size() > 0) {
                                    String thumb = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(liveInfoBean.getThumbImg());
                                    setBanner(bannerList, thumb);
                                } else {
                                    ViewUtils.hide(banner);
                                }
                                // Multiplying by 1000L makes the duration a long, so large second
                                // counts do not overflow int. onTick splits the remaining millis
                                // into parts; e.g. 90061 s left gives 1 day, 1 h, 1 min, 1 s. The
                                // first tick leaves the parts 0.
                                countDownTimer = new CountDownTimer(liveInfoBean.getLeftSeconds() * 1000L, 1000L) {
                                    @Override
                                    public void onTick(long millis) {
                                        //转换成天时分秒
                                        long days = millis / (1000 * 60 * 60 * 24);
                                        long hours = (millis - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
                                        long minutes = (millis - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                                        long second = (millis - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours) - (1000 * 60 * minutes)) / 1000;

                                        day_tv.setText(days + "");
                                        hour_tv.setText(hours + "");
                                        minute_tv.setText(minutes + "");
                                        second_tv.setText(second + "");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // At zero the digits are hidden and the end label is
                                        // shown, for whichever of statuses 0–2 started the timer.
                                        ViewUtils.hide(time_ll);
                                        time_over_tv.setText("报名已结束");
                                    }
                                };
                                countDownTimer.start();
                                // Only status 1 gets a sign-up action: already signed up (isAdmit
                                // 1) disables the bar, otherwise a tap opens BaoMingActivity with
                                // this id. Statuses 0 and 2 keep the bar made unclickable by the
                                // first switch.
                                if (bean.getData().getStatus() == 1) {
                                    if (liveInfoBean.getIsAdmit() == 1) {
                                        but_ll.setBackgroundResource(R.drawable.radio_huise_bg);
                                        baoming.setText("已报名");
                                        but_ll.setClickable(false);
                                        but_ll.setOnClickListener(null);
                                    } else {
                                        but_ll.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("BAO_MING_ID", id);
                                                toOtherActivity(BaoMingActivity.class, bundle);
                                            }
                                        });
                                    }
                                }
                                break;
                            case 3:
                            case 4:
                                // Live pages show the live price and the admitted number as
                                // viewers.
                                money_tv.setText("¥" + EditTextUtils.getDoubleMoney(liveInfoBean.getLivePrice()));
                                numb_baoming_tv.setText(liveInfoBean.getAdmittedNumber() + "人观看");
                                //直播视频部分
                                if (liveInfoBean.getStatus() == 3 && liveInfoBean.getLivingStatus() == 2) {
                                    // URL order is fluent, SD, HD; playVideoView pairs them with
                                    // its label array by index.
                                    playVideoView(liveInfoBean.getFluentPullUrl(), liveInfoBean.getSdPullUrl(), liveInfoBean.getHdPullUrl(), liveInfoBean.getName(), liveInfoBean.getThumbImg(), liveInfoBean.getIsBuy(), liveInfoBean.getLivePrice());
                                }
                                ViewUtils.show(top_rl);
                                ViewUtils.hide(banner_rl);
                                break;
                            case 5:
                                money_tv.setText("¥" + EditTextUtils.getDoubleMoney(liveInfoBean.getReplayPrice()));
                                numb_baoming_tv.setVisibility(View.INVISIBLE);
                                //直播回放播放自己的视频
                                if (liveInfoBean.getReplayInfo() != null && liveInfoBean.getReplayInfo().size() > 0)
                                    playVideoViewHf(liveInfoBean.getReplayInfo(), liveInfoBean.getName(), liveInfoBean.getThumbImg(), liveInfoBean.getIsBuy(), liveInfoBean.getReplayPrice());
                                ViewUtils.show(top_rl);
                                ViewUtils.hide(banner_rl);
                                ViewUtils.hide(zhibo_ll);
                                ViewUtils.show(huifang_ll);
                                huifang_size.setText("共" + (liveInfoBean.getReplayInfo() == null ? 0 : liveInfoBean.getReplayInfo().size()) + "个片段");
                                // With no clips a notice is shown; its cancel button closes the
                                // screen, while its confirm button does nothing here.
                                if (liveInfoBean.getReplayInfo() == null || liveInfoBean.getReplayInfo().size() <= 0) {
                                    ShoppingDialog dialog = new ShoppingDialog(BaoMingInfoActivity.this);
                                    dialog.setCustomTopText("提示");
                                    dialog.setCustomText("敬请期待，三个工作日之内查看该直播回放");
                                    dialog.setConfirmText("确定");
                                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {
                                        }
                                    }).show();

                                }
                                // Resumes the highlight from the floating manager's index when it
                                // is playing this meeting, otherwise starts at clip 0.
                                int idx = (FloatViewManager.getInstance().getVideoId() == id)?FloatViewManager.getInstance().getVideoIndex():0;
                                adapter = new LiveHFAdapter(BaoMingInfoActivity.this, liveInfoBean.getReplayInfo(), idx);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaoMingInfoActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(adapter);
                                // A bought replay jumps the shared playlist to the tapped clip
                                // from its start, stores the index in FloatViewManager and moves
                                // the highlight; an unbought one offers the pay screen with the
                                // replay price.
                                adapter.setOnItemClickListener(new LiveHFAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ReplayInfoBean replayInfoBean, int postion) {
                                        // 播放url
                                        if (liveInfoBean.getIsBuy() == 1) {
                                            final String url = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(replayInfoBean.getUrl());
                                            // 播放视频
                                            if (exoPlayerManager != null) {
                                                floatViewManager.setVideoId(id);
                                                floatViewManager.setBaomingType(type);
                                                floatViewManager.setMeettingType(meetingType);
                                                FloatViewManager.getInstance().setVideoIndex(postion);
                                                exoPlayerManager.setPosition(postion, 0);
                                                exoPlayerManager.startPlayer();
                                                adapter.changeState(postion);
                                            }
                                            if (new_videoplayer != null) {
                                                String thumb = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(replayInfoBean.getThumbImg());
                                                ImageLoader.load(BaoMingInfoActivity.this, thumb, new_videoplayer.getPreviewImage());
                                                new_videoplayer.setTitle(replayInfoBean.getTitle());
                                            }
                                        } else {
                                            ShoppingDialog dialog = new ShoppingDialog(BaoMingInfoActivity.this);
                                            dialog.setCustomTopText("回放购买");
                                            dialog.setCustomText("是否购买当前回放？");
                                            dialog.setConfirmText("确认");
                                            dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                                @Override
                                                public void onConfirm(View v, ShoppingDialog dialog1) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("LIVE_ID", id);
                                                    bundle.putInt("LIVE_MONEY", liveInfoBean.getReplayPrice());
                                                    toOtherActivity(PayLiveActivity.class, bundle);
                                                }

                                                @Override
                                                public void onCancel(View v, ShoppingDialog dialog) {

                                                }

                                                @Override
                                                public void onDismiss(ShoppingDialog dialog) {

                                                }
                                            }).show();
                                        }
                                    }
                                });
                                // Run once the adapter exists, so the highlight matches the window
                                // the player is really on, e.g. after taking over the floating
                                // player.
                                correctPlayIdx();
                                break;
                            default:
                                break;
                        }
                        // The title is set for every status, including unknown ones.
                        title_tv.setText(liveInfoBean.getName());
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Builds the banner from the prepared list and manages the banner-only video player as pages
     * scroll; taps on pages open a full-screen image preview.
     */
    private void setBanner(final List<BannerBean> bannerList, String img) {
        multipleTypesAdapter = new MultipleTypesAdapter(this, bannerList, img);
        banner
                .addBannerLifecycleObserver(this)
                .setAdapter(multipleTypesAdapter, false)
                .setIndicator(new NumIndicator(this))
                .isAutoLoop(false)
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Called on every scroll step. A previous banner player that does not
                        // belong to this page's holder is torn down first, so at most one
                        // exoPlayerManager1 exists at a time.
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) ((MultipleTypesAdapter) banner.getAdapter()).getVHMap().get(position);
                        if (exoPlayerManager1 != null && !(holder instanceof VideoHolder && ((VideoHolder) holder).player == player1)) {
                            exoPlayerManager1.onStop();
                            exoPlayerManager1.onDestroy();
                            exoPlayerManager1 = null;
                            player1 = null;
                        }
                        // A player is built only when none exists and the page holder is a video
                        // holder; the scroll step above has already dropped any player tied to
                        // another holder.
                        if (player1 == null && holder instanceof VideoHolder) {
                            //视频位置产生改变
                            VideoHolder videoHolder = (VideoHolder) holder;
                            player1 = videoHolder.player;
                            exoPlayerManager1 = new VideoPlayerManager.Builder(0, player1)
                                    .setTitle("")
                                    .setPlayUri(bannerList.get(position).imageUrl)
                                    .setShowVideoSwitch(true)
                                    .create();
                            // The field is read when the click happens, so the tap drives
                            // whichever banner player is current; the ids are recorded in
                            // FloatViewManager.
                            exoPlayerManager1.setOnPlayClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    exoPlayerManager1.startPlayer();
                                    floatViewManager.setVideoId(id);
                                    floatViewManager.setBaomingType(type);
                                    floatViewManager.setMeettingType(meetingType);
                                }
                            });
                        }
                        // The video entry is always at index 0 as the list is built, so scrolling
                        // to any other position stops and destroys the banner player.
                        if (position != 0 && exoPlayerManager1 != null) {
                            exoPlayerManager1.onStop();
                            exoPlayerManager1.onDestroy();
                            exoPlayerManager1 = null;
                            player1 = null;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
        banner.setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                // The preview list keeps only image entries, and position is lowered once for each
                // non-image entry; e.g. in [video, a, b] tapping b (position 2) opens index 1 of
                // [a, b].
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    if (bannerList.get(i).viewType == 1) {
                        LocalMedia imageMedia = new LocalMedia();
                        String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bannerList.get(i).imageUrl);
                        imageMedia.setPath(imgUrl);
                        selectList.add(imageMedia);
                    } else {
                        position--;
                    }
                }
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissions.add("android.permission.CAMERA");
                // Copied to a final local because the anonymous listener below cannot read the
                // reassigned parameter.
                int finalPosition = position;
                // The preview opens from onGranted; a denial only shows a toast.
                PermissionUtils.require(BaoMingInfoActivity.this, permissions, "\n访问相册需要存储权限\n拍照需要相机权限\n", false, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        PictureSelector.create(BaoMingInfoActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(finalPosition, selectList);

                    }

                    @Override
                    public void onDenied(List<String> permission, boolean isAlways) {
                        MyToast.showToast("请手动授予App使用权限");
                    }


                    @Override
                    public void onCancel(View v, ShoppingDialog dialog) {

                    }
                });
            }
        });
        // Refreshes the adapter after all listeners are attached.
        multipleTypesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both players get the new configuration before the framework's handling runs.
        if (exoPlayerManager1 != null) {
            exoPlayerManager1.onConfigurationChanged(newConfig);
        }
        if (exoPlayerManager != null) {
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bao_ming_info;
    }

    @Override
    protected void onDestroy() {
        // The main player's reference is only cleared here; the banner player is stopped and
        // destroyed.
        super.onDestroy();
        if (exoPlayerManager != null) {
            exoPlayerManager = null;
        }
        floatViewManager.onDestroy();
        if (exoPlayerManager1 != null) {
            exoPlayerManager1.onStop();
            exoPlayerManager1.onDestroy();
            exoPlayerManager1 = null;
        }
        // Cancelling stops onTick from writing to views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * @description 生命周期onPause
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving while playing in portrait moves playback to the floating window; otherwise a
        // playing player is stopped unless the floating window is already showing.
        if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !new_videoplayer.isLand()) {
            floatViewManager.show();
        } else {
            if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !FloatViewManager.isFloatingShow) {
                exoPlayerManager.onStop();
            }
        }
    }

    @Override
    protected String initTitle() {
        // Title text for the base activity's title bar.
        return "讲坛详情";
    }

    /**
     * @param html
     * @return 加载h5富文本
     */
    private String getHtmlData(String html) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; height:auto;margin:0 auto;}</style></head><body><div " +
                "style='margin-left:1px;margin-right:1px'>";
        String foot = "</div></body></html>";
        return head + html + foot;
    }

    //设置直播播放源
    class DataSource implements DataSourceListener {

        @Override
        public com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory() {
            return new DefaultHttpDataSourceFactory(getPackageName(), null,
                    DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
        }
    }

    //播放视频第一个视频点击后更改标题,预览图
    private void playVideoView(String url1, String url2, String url3, String name, String imgurl, int isbuy, int moneys) {
        String thumb = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(imgurl);
        String[] ss = {"流畅", "标清", "高清"};
        List<TestDataBean> listss = new ArrayList<>();
        listss.add(new TestDataBean(url1));
        listss.add(new TestDataBean(url2));
        listss.add(new TestDataBean(url3));

        //移除已展示的悬浮窗
        if (FloatViewManager.isFloatingShow) {
            floatViewManager.hide();
        }
        //当前视频是否播放中
        if (floatViewManager.getVideoId() != id || FloatViewManager.getInstance().getVideoType() != VideoTypeEnum.MEETING_REPLAY.getType()) {
            ImageLoader.load(this, thumb, new_videoplayer.getPreviewImage());
            if (FloatViewManager.isFloatingShow) {
                floatViewManager.hide();
            }
            //创建播放器
            ExoUserPlayer exoPlayer = VideoPlayerManager.getInstance().getVideoPlayer();
            if (exoPlayer != null) {
                VideoPlayerManager.getInstance().releaseVideoPlayer();
                exoPlayer.releasePlayers();
            }
            wholeMediaSource = new WholeMediaSource(this, new DataSource());
            // Index 0 of the switch list, the fluent stream, is the one played first.
            exoPlayerManager = new VideoPlayerManager.Builder(1, new_videoplayer)
                    .setDataSource(wholeMediaSource)
                    .setTitle(name)
                    .setPlaySwitchUri2(0, listss, Arrays.asList(ss))
                    .setShowVideoSwitch(true)
                    .create();
            // Registered so the floating window can later take over this same player.
            floatViewManager.setPlayerManager(exoPlayerManager);
            exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放URL
                    if (isbuy == 1) {
                        Log.e("listss", "listss:" + listss.get(0).getUri());
                        floatViewManager.setVideoId(id);
                        floatViewManager.setBaomingType(type);
                        floatViewManager.setMeettingType(meetingType);
                        exoPlayerManager.startPlayer();
                    } else {
                        ShoppingDialog dialog = new ShoppingDialog(BaoMingInfoActivity.this);
                        dialog.setCustomTopText("直播购买");
                        dialog.setCustomText("是否购买当前直播？");
                        dialog.setConfirmText("确认");
                        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View v, ShoppingDialog dialog1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("LIVE_ID", id);
                                bundle.putInt("LIVE_MONEY", moneys);
                                toOtherActivity(PayLiveActivity.class, bundle);
                            }

                            @Override
                            public void onCancel(View v, ShoppingDialog dialog) {

                            }

                            @Override
                            public void onDismiss(ShoppingDialog dialog) {

                            }
                        }).show();
                    }
                }
            });
            exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
                @Override
                public void onPlayStart(long startPosition) {
                    Log.i(TAG, "onPlayStart: " + startPosition);
                }

                @Override
                public void onLoadingChanged() {
                    Log.i(TAG, "onLoadingChanged: ");
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.i(TAG, "onPlayerError: " + error.getLocalizedMessage());
                }

                @Override
                public void onPlayEnd() {
                    Log.i(TAG, "onPlayEnd: ");
                }

                @Override
                public void isPlaying(boolean isplaying) {
                    Log.i(TAG, "isPlaying: " + isplaying);
                }
            });
            // Starts playback automatically after a 10 ms delay, only for a bought stream;
            // unbought ones wait for the play click.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (isbuy == 1) {
                                floatViewManager.setVideoId(id);
                                floatViewManager.setBaomingType(type);
                                floatViewManager.setMeettingType(meetingType);
                                exoPlayerManager.startPlayer();
                            }
                        }
                    }, 10L);
            // Marks the floating manager's type, which, together with the video id, is what the
            // check above compares on a later call.
            FloatViewManager.getInstance().setVideoType((VideoTypeEnum.MEETING_REPLAY.getType()));
        }
    }

    //播放视频第一个视频点击后更改标题,预览图
    private void playVideoViewHf(List<ReplayInfoBean> replayInfoBeans, String name, String imgurl, int isbuy, int moneys) {
        String thumb = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(imgurl);
        List<TestDataBean> listss = new ArrayList<>();
        for (int i = 0; i < replayInfoBeans.size(); i++) {
            // Each clip URL is prefixed with the video root, matching the URL built for taps in
            // the clip list.
            String url = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(replayInfoBeans.get(i).getUrl());
            listss.add(new TestDataBean(url));
        }
        //移除已展示的悬浮窗
        if (FloatViewManager.isFloatingShow) {
            floatViewManager.hide();
        }
        //当前视频是否播放中
        if (floatViewManager.getVideoId() != id || FloatViewManager.getInstance().getVideoType() != VideoTypeEnum.MEETING_REPLAY.getType()) {
            ImageLoader.load(this, thumb, new_videoplayer.getPreviewImage());
            if (FloatViewManager.isFloatingShow) {
                floatViewManager.hide();
            }
            //创建播放器
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            if (VideoPlayerManager.getInstance().getVideoPlayer() != null)
                VideoPlayerManager.getInstance().getVideoPlayer().releasePlayers();

            // Quality switching is off because the playlist entries are clips, not quality levels.
            exoPlayerManager = new VideoPlayerManager.Builder(1, new_videoplayer)
                    .setTitle(name)
                    .setPlayUri(listss)
                    .setShowVideoSwitch(false)
                    .create();
            floatViewManager.setPlayerManager(exoPlayerManager);
            exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放URL
                    if (isbuy == 1) {
                        exoPlayerManager.startPlayer();
                        floatViewManager.setVideoId(id);
                        floatViewManager.setBaomingType(type);
                        floatViewManager.setMeettingType(meetingType);
                    } else {
                        ShoppingDialog dialog = new ShoppingDialog(BaoMingInfoActivity.this);
                        dialog.setCustomTopText("回放购买");
                        dialog.setCustomText("是否购买当前回放？");
                        dialog.setConfirmText("确认");
                        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View v, ShoppingDialog dialog1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("LIVE_ID", id);
                                bundle.putInt("LIVE_MONEY", moneys);
                                toOtherActivity(PayLiveActivity.class, bundle);
                            }

                            @Override
                            public void onCancel(View v, ShoppingDialog dialog) {

                            }

                            @Override
                            public void onDismiss(ShoppingDialog dialog) {

                            }
                        }).show();
                    }
                }
            });
            exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
                @Override
                public void onPlayStart(long startPosition) {
                    // Each playback start re-syncs the highlight with the player's current window.
                    correctPlayIdx();
                }

                @Override
                public void onLoadingChanged() {
                    Log.i(TAG, "onLoadingChanged: ");
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.i(TAG, "onPlayerError: " + error.getLocalizedMessage());
                }

                @Override
                public void onPlayEnd() {
                    Log.i(TAG, "onPlayEnd: ");
                    // Next clip index with wrap-around; e.g. with 3 clips and index 2 playback
                    // returns to 0. The start index comes from FloatViewManager when it holds this
                    // meeting, otherwise 0.
                    int idx = (FloatViewManager.getInstance().getVideoId() == id) ? FloatViewManager.getInstance().getVideoIndex() : 0;
                    idx++;
                    if (idx >= listss.size()) idx = 0;
                    if (exoPlayerManager != null) {
                        floatViewManager.setVideoId(id);
                        floatViewManager.setBaomingType(type);
                        floatViewManager.setMeettingType(meetingType);
                        FloatViewManager.getInstance().setVideoIndex(idx);
                        exoPlayerManager.setPosition(idx, 0);
                        exoPlayerManager.startPlayer();
                    }
                    if (new_videoplayer != null) {
                        // The application context is used for the thumbnail load.
                        String thumb = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(replayInfoBeans.get(idx).getThumbImg());
                        ImageLoader.load(getApplicationContext(), thumb, new_videoplayer.getPreviewImage());
                        new_videoplayer.setTitle(replayInfoBeans.get(idx).getTitle());
                    }
                    // The adapter is created in the same response right after this player, so it
                    // exists by the time a clip ends.
                    adapter.changeState(idx);
                    curPlayIdx = idx;
                }

                @Override
                public void isPlaying(boolean isplaying) {
                    Log.i(TAG, "isPlaying: " + isplaying);
                }
            });
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (isbuy == 1) {
                                exoPlayerManager.startPlayer();
                                floatViewManager.setVideoId(id);
                                floatViewManager.setBaomingType(type);
                                floatViewManager.setMeettingType(meetingType);
                            }
                        }
                    }, 10L);
            FloatViewManager.getInstance().setVideoType((VideoTypeEnum.MEETING_REPLAY.getType()));
        }
    }

    // 矫正当前播放中的视频索引
    private void correctPlayIdx() {
        int idx = FloatViewManager.getInstance().getVideoIndex();
        if (exoPlayerManager == null || adapter == null) {
            return;
        }
        int playerX = exoPlayerManager.getWindowIndex();
        Log.i(TAG, "correctPlayIdx, float:" + idx + ", player:" + playerX + ", curPlayIdx:" + curPlayIdx);
        if (playerX >= 0 && playerX != curPlayIdx) {
            FloatViewManager.getInstance().setVideoIndex(playerX);
            adapter.changeState(playerX);
            curPlayIdx = playerX;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the main player if one exists; the banner player is not resumed here.
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume1();
        }
    }

    /**
     * @description 分享
     */
    private void shareRequest() {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        mapParameter.put("shareType", "mt");
        ApiOne.shareRequest("", mapParameter, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(BaoMingInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> bean) {
                RefrushUtil.setLoading(BaoMingInfoActivity.this, false);
                if (bean.getCode() == 0) {
                    final ShareBean shareBean = bean.getData();
                    // Missing share data ends the request silently.
                    if (shareBean == null) return;
                    final String text = shareBean.getIntroduction();
                    final String title = shareBean.getTitle();
                    final String imageUrl = shareBean.getThumbImg();
                    final String url = shareBean.getLinkUrl();
                    final PopuSelectShare pop = new PopuSelectShare(BaoMingInfoActivity.this);
                    pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                        @Override
                        public void onItemOneClick() {
                            String path = "";
                            // The page path follows the intent type, e.g. type 4 with id 12 gives
                            // the forumDetails path with "?id=12"; a type outside 0–5 leaves it
                            // empty.
                            switch (type) {
                                case 0:
                                case 1:
                                case 2:
                                    path = "pages_sub/pages/index/forumSignup";  // 报名 type：0/1/2
                                    path += "?id=" + id;
                                    break;
                                case 3:
                                case 4:
                                    path = "pages_sub/pages/index/forumDetails";  // 直播 type 3/4
                                    path += "?id=" + id;
                                    break;
                                case 5:
                                    path = "pages_sub/pages/index/forumPlayback"; // 回放 type: 5
                                    path += "?id=" + id;
                                    break;
                            }
                            // The first option passes the page path along with the link; the other
                            // two options share only the link.
                            ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url, path);
                            pop.dismiss();
                        }


                        @Override
                        public void onItemTwoClick() {
                            // Shares the same text, title, image and link to WechatMoments.NAME,
                            // with no page path.
                            ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                            pop.dismiss();
                        }

                        @Override
                        public void onItemThreeClick() {
                            // This option uses only text, title and link; the image is not passed.
                            ShareUtils.shareQQWabUrl(text, title, url);
                            pop.dismiss();
                        }
                    });
                    pop.showPopupWindow();
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }
}
