/*
 * Shows a live meeting stream. It reads the meeting id, name and type from the launching intent,
 * joins an IM group named after the id, and sends two meeting-detail requests: one builds two tabs
 * backed by LiveingAdapter, the other fills price, viewer and title labels and builds the player
 * when the meeting is live. A handler polls the online viewer count every two seconds and rewrites
 * the viewer label. play() gates playback: meetings that have not started show a toast, free or
 * bought ones start, and others get a purchase dialog leading to PayLiveActivity. Back, stop and
 * the title back button move a playing portrait video into the floating window instead of ending
 * it.
 */
package cn.com.jalvevex.activity.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.live.LiveInfoBean;
import cn.com.jalvevex.bean.live.TestDataBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.VideoTypeEnum;
import cn.com.jalvevex.manager.FloatViewManager;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LiveingActivity extends BaseActivity {
    /**
     * Null until playVideoView builds it, which happens only for a live meeting after the detail
     * request answers, so every lifecycle and back handler checks it first.
     */
    private ExoUserPlayer exoPlayerManager;

    /**
     * Shared singleton bound to this activity and the player view in initEvent; it keeps the video
     * playing in a floating window after this screen stops.
     */
    FloatViewManager floatViewManager;
    @BindView(R.id.player_group)
    RelativeLayout videoGroup;
    @BindView(R.id.new_videoplayer)
    VideoPlayerView new_videoplayer;
    // 报名金额
    @BindView(R.id.money_tv)
    TextView money_tv;
    // 报名人数
    @BindView(R.id.numb_baoming_tv)
    TextView numb_baoming_tv;
    // 标题
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    /**
     * Read from BAO_MING_ID, 0 when the extra is missing; used as the request id, the IM group
     * suffix, the floating window video id and the LIVE_ID sent to payment.
     */
    private int id;
    private int from;
    /**
     * Passed to the floating window manager each time play() starts the player.
     */
    private int meetingType;
    private String name;

    V2TIMManager imManager;


    /**
     * The runnable reposts itself every 2000 ms until onDestroy removes it from this handler.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void initEvent() {
        id = getIntent().getIntExtra("BAO_MING_ID", 0);
        name = getIntent().getStringExtra("ZHI_BO_NAME");
        from = getIntent().getIntExtra("FROM", 0);
        meetingType = getIntent().getIntExtra("MEETING_TYE", 0);
        // Must run before any handler calls show() or setPlayerManager on this manager.
        floatViewManager = FloatViewManager.getInstance().init(this, new_videoplayer);
        etitle.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a playing video in portrait goes to the floating window; a paused, missing
                // or landscape player closes the screen.
                if (exoPlayerManager != null && exoPlayerManager != null && exoPlayerManager.isPlaying()&&!new_videoplayer.isLand()) {
                    floatViewManager.show();
                } else {
                    finish();
                }
            }
        });
    }

    private void exchangePlayerView(VideoPlayerView viewReal, VideoPlayerView viewTv) {
        final ViewParent parentTv = viewReal.getParent();
        final ViewParent parentReal = viewTv.getParent();
        if (parentReal instanceof ViewGroup) {
            ((ViewGroup) parentReal).removeAllViews();
        }
        if (parentTv instanceof ViewGroup) {
            ((ViewGroup) parentTv).removeView(viewReal);
            ((ViewGroup) parentTv).addView(viewTv);
        }
    }

    @Override
    protected void initData() {
        // Assigned before joinRoom, which dereferences it without a null check.
        imManager = V2TIMManager.getInstance();
        joinRoom();
        // Both detail requests are asynchronous and independent: this one builds the tabs,
        // getMeetingDetail fills the labels and the player.
        getMeetingDetail2();
        handler = new Handler();
        // Reposting before the request keeps polling alive even when a poll fails; the first poll
        // runs 2000 ms after start.
        runnable = () -> {
            handler.postDelayed(runnable, 2000);
            getOnlineMemberNum();
        };
        handler.postDelayed(runnable, 2000);
        getMeetingDetail();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightBtn2Icon(R.mipmap.aiz_2);
        etitle.setRightBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequest();
            }
        });
        // A user who is not logged in is sent to the login screen and this screen closes.
        if (!isLogin) {
            toOtherActivity(LoginAndRegisteredActivity.class);
            finish();
            return;
        }
    }

    private void getMeetingDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.getMeetingDetail("", map, new NetCallback<BaseResponseBean<LiveInfoBean>>() {
            @Override
            public BaseResponseBean<LiveInfoBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<LiveInfoBean> response) {
                // Code 0 means success; other codes go to NetCodeUtils.handleCode, and a network
                // error leaves the labels and player untouched.
                if (response.getCode() == 0) {
                    LiveInfoBean liveInfoBean = response.getData();
                    if (liveInfoBean != null) {
                        // 金额
                        money_tv.setText("¥" + EditTextUtils.getDoubleMoney(liveInfoBean.getAdmitPrice()));
                        // 人数判断
                        if (3 == liveInfoBean.getMeetingType()) {
                            numb_baoming_tv.setText("");
                        } else {
                            numb_baoming_tv.setText(liveInfoBean.getAdmittedNumber() + "人报名");
                        }
                        // 金额
                        money_tv.setText("¥" + EditTextUtils.getDoubleMoney(liveInfoBean.getLivePrice()));
                        // This text stays only until the first poll in getOnlineMemberNum replaces
                        // it with the online count.
                        numb_baoming_tv.setText(liveInfoBean.getAdmittedNumber() + "人观看");
                        // 判断集成播放器
                        if (liveInfoBean.getStatus() == 3 && liveInfoBean.getLivingStatus() == 2) {
                            // The three URLs go in fluent, standard and high order to match the
                            // titles list in playVideoView, and the live price becomes the moneys
                            // gate.
                            playVideoView(liveInfoBean, liveInfoBean.getFluentPullUrl(),
                                    liveInfoBean.getSdPullUrl(),
                                    liveInfoBean.getHdPullUrl(),
                                    liveInfoBean.getName(),
                                    liveInfoBean.getThumbImg(),
                                    liveInfoBean.getIsBuy(),
                                    liveInfoBean.getLivePrice());
                        }
                        title_tv.setText(liveInfoBean.getName());
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void getMeetingDetail2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.getMeetingDetail("", map, new NetCallback<BaseResponseBean<LiveInfoBean>>() {
            @Override
            public BaseResponseBean<LiveInfoBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<LiveInfoBean> response) {
                if (response.getCode() == 0) {
                    LiveInfoBean liveInfoBean = response.getData();
                    if (liveInfoBean != null) {
                        // Two tabs, so the adapter receives a page count of 2 along with the id
                        // and meeting name.
                        tbMonetary.addTab(tbMonetary.newTab().setText("活动详情"));
                        tbMonetary.addTab(tbMonetary.newTab().setText("直播互动"));
                        noScroll.setAdapter(new LiveingAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(), id, liveInfoBean.getName()));
                        // This listener moves the tab indicator on swipes; initListener covers the
                        // other direction, tab taps moving the pager.
                        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
                        initListener();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Builds a fresh player for the meeting. The preview image URL is NetConstant.IMAGE_HOME_UR
     * followed by the normalised thumbImg. The three stream entries line up by position with the
     * three quality titles. Any floating window is hidden and the previous player in
     * VideoPlayerManager is released first, so only this player stays active.
     */
    private void playVideoView(LiveInfoBean data, String url1, String url2, String url3, String name, String thumbImg, int isBuy, int moneys) {
        String IMAGE_URL = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg);
        String[] titles = {"流畅", "标清", "高清"};
        final List list = new ArrayList<>();
        list.add(new TestDataBean(url1));
        list.add(new TestDataBean(url2));
        list.add(new TestDataBean(url3));
        if (FloatViewManager.isFloatingShow) {
            floatViewManager.hide();
        }
        VideoPlayerManager.getInstance().releaseVideoPlayer();
        if (VideoPlayerManager.getInstance().getVideoPlayer() != null) {
            VideoPlayerManager.getInstance().getVideoPlayer().releasePlayers();
        }
        ImageLoader.load(this, IMAGE_URL, new_videoplayer.getPreviewImage());
        // HTTP requests for every stream go through the inner DataSource class.
        wholeMediaSource = new WholeMediaSource(this, new DataSource());
        exoPlayerManager = new VideoPlayerManager.Builder(1, new_videoplayer)
                .setDataSource(wholeMediaSource)
                .setTitle(name)
                .setPlaySwitchUri2(1, list, Arrays.asList(titles))
                .setShowVideoSwitch(true)
                .create();

        // The floating window manager needs the new player so that show() can carry it out of this
        // screen.
        floatViewManager.setPlayerManager(exoPlayerManager);

        // When the meeting has not started, play() shows a toast and returns true, so no click
        // listener or delayed start is set up.
        if (data.getLivingStatus() == 0 && play(data, isBuy, moneys)) return;

        // A tap on play runs the same gate again, so an unpaid viewer sees the purchase dialog
        // each time.
        exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(data, isBuy, moneys);
            }
        });
        exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {

            @Override
            public void onPlayStart(long currentPosition) {
            }

            @Override
            public void isPlaying(boolean playWhenReady) {
            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });

        //延时播放
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                play(data, isBuy, moneys);
            }
        }, 10);
        // Tags the floating window content as a meeting live stream.
        FloatViewManager.getInstance().setVideoType(VideoTypeEnum.MEETING_LIVING.getType());
    }


    /**
     * Returns true only when livingStatus is 0; every other path, including showing the purchase
     * dialog, returns false. Example: moneys 0 starts at once; moneys 990 with isBuy 1 starts;
     * moneys 990 with isBuy 0 shows the dialog.
     */
    private boolean play(LiveInfoBean data, int isBuy, int moneys) {
        if (data.getLivingStatus() == 0) {// 0 未开始
            ToastUtil.getInstance().showToast("未开始");
            return true;
        }
        // Any price of zero or below counts as free.
        if (moneys <= 0) {
            exoPlayerManager.startPlayer();
            floatViewManager.setVideoId(id);
            floatViewManager.setLiveName(name);
            floatViewManager.setMeettingType(meetingType);
        } else {
            if (isBuy == 1) {// 已购买
                exoPlayerManager.startPlayer();
                floatViewManager.setVideoId(id);
                floatViewManager.setLiveName(name);
                floatViewManager.setMeettingType(meetingType);
            } else {// 未购买
                ShoppingDialog dialog = new ShoppingDialog(this);
                dialog.setCustomTopText("直播购买");
                dialog.setCustomText("是否购买当前直播？");
                dialog.setConfirmText("确认");
                dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View view, ShoppingDialog dialog) {
                        // The payment screen receives the meeting id and the same live price used
                        // for the gate.
                        Bundle b = new Bundle();
                        b.putInt("LIVE_ID", id);
                        b.putInt("LIVE_MONEY", moneys);
                        toOtherActivity(PayLiveActivity.class, b);
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog dialog) {

                    }

                    @Override
                    public void onDismiss(ShoppingDialog dialog) {

                    }
                }).show();
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            // Resumes the player when the screen comes back, for example after the payment screen.
            exoPlayerManager.onResume1();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the floating window manager.
        floatViewManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player receives the new configuration before the framework's own handling runs.
        if (exoPlayerManager != null) {
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatViewManager.onDestroy();
        // Removing the runnable stops the two-second polling, which would otherwise keep writing
        // to this screen's views.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (imManager != null) {
            // Leaves the same meeting_ group that joinRoom joined; the outcome is only logged.
            imManager.quitGroup("meeting_" + id, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.i("腾讯云即时通信IM", "退出成功");
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("腾讯云即时通信IM", "退出失败：" + i + "     desc：" + s);
                }
            });
        }
        if (imManager != null) {
            imManager.quitGroup("meeting_" + id, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.i("腾讯云即时通信IM", "退出成功");
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("腾讯云即时通信IM", "退出失败：" + i + "     desc：" + s);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A playing portrait video moves to the floating window; a playing video that is not
        // floating, such as one in landscape, is stopped; a paused one is left as it is.
        if (exoPlayerManager != null && exoPlayerManager.isPlaying()&&!new_videoplayer.isLand()) {
            floatViewManager.show();
        } else if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !FloatViewManager.isFloatingShow) {
            exoPlayerManager.onStop();
        }
    }

    private void initListener() {
        // Called from getMeetingDetail2 once the tabs exist, so taps switch the pager to the
        // tapped tab's position.
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
     * Shows a loading indicator and requests share data for this meeting with shareType mt; both
     * callbacks clear the indicator. On success, a popup offers three targets, and each option
     * dismisses the popup after sharing.
     */
    private void shareRequest() {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("shareType", "mt");
        ApiOne.shareRequest("", map, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(LiveingActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                RefrushUtil.setLoading(LiveingActivity.this, false);
                if (response.getCode() == 0) {
                    ShareBean shareBean = response.getData();
                    if (shareBean != null) {
                        String text = shareBean.getIntroduction();
                        String title = shareBean.getTitle();
                        String imageUrl = shareBean.getThumbImg();
                        String url = shareBean.getLinkUrl();
                        PopuSelectShare pop = new PopuSelectShare(LiveingActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                //分享到微信好友
                                String path = "pages_sub/pages/index/forumDetails?id=" + id;
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url, path);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                //分享到微信朋友圈
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                //分享到QQ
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

    @Override
    public int getContentViewId() {
        return R.layout.activity_liveing;
    }

    @Override
    protected String initTitle() {
        return "直播";
    }

    /**
     * 提供播放器使用的 HTTP 数据源
     */
    class DataSource implements DataSourceListener {

        @Override
        public com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory() {
            // Uses the package name as user agent, no transfer listener, an 8000 ms connect
            // timeout and an 8000 ms read timeout, and allows redirects between http and https.
            return new DefaultHttpDataSourceFactory(getPackageName(), null
                    , 8000, 8000, true);
        }
    }

    /**
     * Set in playVideoView each time a new player is built.
     */
    WholeMediaSource wholeMediaSource;

    private void getOnlineMemberNum() {
        HashMap map = new HashMap<>();
        // The id is sent as a string here, while the other requests send the int.
        map.put("id", id + "");
        ApiOne.getOnlineMemberNum2("", map, new NetCallback<BaseResponseBean<HashMap<String, String>>>() {
            @Override
            public BaseResponseBean<HashMap<String, String>> parseNetworkResponse(String response) throws Exception {
                // The TypeToken keeps the generic map type, so Gson parses data as a
                // string-to-string map.
                return new Gson().fromJson(response, new TypeToken<BaseResponseBean<HashMap<String, String>>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                // Failures are only printed; the next scheduled poll retries 2000 ms later.
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap<String, String>> response) {
                if (response.getCode() == 0) {
                    // Reads the onlineMemberNum key and shows it with the watcher suffix,
                    // replacing the count set from the meeting details.
                    numb_baoming_tv.setText(response.getData().get("onlineMemberNum") + "人观看");
                }
            }
        });
    }


    private void joinRoom() {
        // The group id meeting_ plus the meeting id must match the one quitGroup uses in
        // onDestroy; the join result is ignored.
        imManager.joinGroup("meeting_" + id, name, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Follows the same rule as the title back button: a playing portrait video floats instead
        // of the screen closing.
        if (exoPlayerManager != null && exoPlayerManager.isPlaying()&&!new_videoplayer.isLand()) {
            floatViewManager.show();
        } else {
            super.onBackPressed();
        }
    }
}
