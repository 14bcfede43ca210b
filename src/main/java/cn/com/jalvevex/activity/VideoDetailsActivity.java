/*
 * Shows one video's detail page: the video itself, its author, its like, favorite and follow
 * state, a paged comment list, and actions to comment, share or buy the video. The intent supplies
 * the video and column ids. Each onResume fetches the detail and the first comment page. A
 * successful detail response fills the header, picks the full or trial player and starts one
 * recommendation load. Tap actions wait in loadFinish until both the detail request and the
 * recommendation load have finished. The player view can be handed to or taken from the app-wide
 * FloatViewManager, so playback can go on in a floating window after the user leaves.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.activity.recommand.MediaReq;
import cn.com.jalvevex.activity.recommand.SmartRecommandLoader;
import cn.com.jalvevex.adapter.comment.CommentAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.comment.CommentListBean;
import cn.com.jalvevex.bean.comment.RecordsBean;
import cn.com.jalvevex.bean.multimedia.VideoDetailBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.UserTypeEnum;
import cn.com.jalvevex.manager.FloatViewManager;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MediaContentUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.LockableNestedScrollView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.CommentDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 视频详情
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_bg_video)
    RelativeLayout videoGroup;

    /**
     * Not final: initEvent may replace it with the floating manager's view after swapping that
     * view into this layout, so later calls such as isLand act on the view on screen.
     */
    @BindView(R.id.new_videoplayer)
    VideoPlayerView new_videoplayer;


    @BindView(R.id.zhicheng)
    TextView zhicheng;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.item_title)
    TextView item_title;
    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.video_head)
    ImageView video_head;
    @BindView(R.id.video_like)
    LikeButton video_like;

    @BindView(R.id.video_dzshu)
    TextView video_dzshu;


    /**
     * Comment list. Pull-to-refresh is turned off in initEvent, so the list only grows through
     * load-more paging.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Created in initEvent over the same list instance that mediagetMessages clears and fills, so
     * notifyDataSetChanged is enough to show new data.
     */
    CommentAdapter commentAdapter;

    /**
     * Buy button on the purchase panel; its tap builds an order from maney.
     */
    @BindView(R.id.reg_but)
    Button reg_but;

    @BindView(R.id.favorites)
    ImageButton favorites;

    @BindView(R.id.forward)
    ImageButton forward;

    @BindView(R.id.comment)
    RelativeLayout comment;

    @BindView(R.id.attention)
    TextView attention;

    /**
     * Purchase panel. It is shown only for a paid video whose isBuy is 0 and is hidden in every
     * other branch of the detail response.
     */
    @BindView(R.id.ll_no_vip)
    RelativeLayout ll_no_vip;

    /**
     * Scroll container that mediaMessage scrolls to the top of pl_ll after a comment is posted.
     */
    @BindView(R.id.press_web)
    LockableNestedScrollView press_web;

    @BindView(R.id.pl_ll)
    LinearLayout pl_ll;

    @BindView(R.id.ll_doctor_info)
    LinearLayout ll_doctor_info;

    /**
     * Video id from the VIDEO_ID extra, 0 when absent. getVideoDetail does nothing for null or 0,
     * and onNewIntent can replace it.
     */
    private Integer id;
    private VideoDetailBean bean;
    /**
     * Column id from the COLUMU_ID extra. It is sent as columnId only when it is non-null and
     * non-zero.
     */
    private Integer coluId = 0;
    /**
     * One-based comment page. It is reset to 1 on resume, on refresh and after posting, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int current = 1;
    /**
     * Comments requested per page.
     */
    private int size = 10;
    /**
     * Comments shown by commentAdapter. Page 1 replaces the contents and later pages append.
     */
    private List<RecordsBean> list = new ArrayList<>();
    /**
     * Copies of the server's follow and like flags. isAttention decides whether a follow tap sends
     * status 1 (follow) or status 0 (unfollow).
     */
    private boolean isAttention, isLike;
    private boolean isFavorites;
    /**
     * Null or 0 marks a free video. The buy button divides it by 100.0, so 1990 becomes 19.9.
     */
    private Integer maney;   //价格，单位为分

    /**
     * The two flags below record that a request has finished, not that it succeeded, since error
     * callbacks set them too. The shown code never sets them back to false.
     */
    private boolean recommendFinish = false;
    private boolean detailFinish = false;
    /**
     * Either built by initPlayer or taken over from FloatViewManager. onDestroy clears it, and the
     * delayed auto-start checks it for null.
     */
    private ExoUserPlayer exoPlayerManager;
    /**
     * FROM extra. The values 10 and 100, when a floating view exists, make initEvent adopt the
     * floating player view without checking the video id.
     */
    private int from;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_details;
    }


    /**
     * Dark title bar with a white title and back icon, and a white follow button outlined in the
     * accent color.
     */
    @Override
    protected void updateTheme() {
        etitle.setTitleColor(ThemeHelper.getColor(R.color.white));
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        etitle.setmMainBgColor(ThemeHelper.getColor(R.color.color_383838));
        ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
    }

    @Override
    protected String initTitle() {
        return "视频详情";
    }

    /**
     * Left empty because the data is loaded in initEvent and onResume.
     */
    @Override
    protected void initData() {

    }

    /**
     * Lets the player react to the new configuration before the base activity handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (exoPlayerManager != null) {
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Assigned in initEvent from the shared FloatViewManager. playVideoView and initPlayer use it
     * without a null check, so it must be set before a detail response arrives.
     */
    FloatViewManager floatViewManager;

    /**
     * Dropping the player reference makes the 500 ms auto-start runnable in initPlayer skip
     * starting playback if it fires after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuglyLog.d("VideoDetailActivity", "onDestroy");
        exoPlayerManager = null;
    }

    @Override
    public void onPause() {


        super.onPause();
    }

    /**
     * Stops the player only when it is playing and no floating window is showing, so playback
     * handed to the floating window keeps running after the activity leaves the screen.
     */
    @Override
    public void onStop() {
        Log.d("VideoDetailsActivity", "onStop");

        super.onStop();

        if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !FloatViewManager.isFloatingShow) {
            exoPlayerManager.onStop();
        }
    }


    /**
     * Re-reads login state and reloads both the detail and comments on every return to the
     * foreground, so changes made elsewhere, such as a purchase, are fetched again. Setting
     * current to 1 makes the comment response replace the list rather than append to it.
     */
    @Override
    protected void onResume() {
        Log.d("VideoDetailsActivity", "tick5:" + System.currentTimeMillis());
        super.onResume();
        isLogin = UserSpUtils.getIsLogin();
        getVideoDetail();
        current = 1;
        mediagetMessages();
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume1();
        }
        Log.d("VideoDetailsActivity", "tick5:" + System.currentTimeMillis());
    }


    /**
     * Requests the detail for id, adding columnId when a column is set. The callback fills the
     * whole page from the response and sets detailFinish, which loadFinish needs.
     */
    private void getVideoDetail() {
        if (id == null || id == 0) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (coluId != null && coluId != 0) {
            params.put("columnId", coluId);
        }


        ApiOne.getVideoDetailById("", params, new NetCallback<BaseResponseBean<VideoDetailBean>>() {
            @Override
            public BaseResponseBean<VideoDetailBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, VideoDetailBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                detailFinish = true;
            }

            @Override
            public void onResponse(BaseResponseBean<VideoDetailBean> response) {
                // Code 0 means success. Any other code goes to NetCodeUtils. detailFinish is set
                // after either path, and on network errors in onError.
                if (response.getCode() == 0) {
                    Log.d("VideoDetailsActivity", "tick7:" + System.currentTimeMillis());

                    VideoDetailBean data = response.getData();
                    if (data != null) {
                        // Caches only content the user may fully watch: a null price, a price
                        // below 1, or isBuy equal to 1. For example, price 0 is cached, while
                        // price 990 with isBuy 0 is not.
                        if (data.getPrice() == null || data.getPrice() < 1 || Integer.valueOf(1).equals(data.getIsBuy())) {
                            MediaContentUtil.saveVideoDetail(id, data);
                            MediaContentUtil.saveVideoUpdateTime(id, data.getModifyTime());
                        }
                        bean = data;
                        if (!TextUtils.isEmpty(data.getPicture())) {
                            // The picture field is a path appended to the image host. An empty
                            // path leaves the avatar as it was.
                            String videoUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPicture());
                            ImageLoader.loadRound(VideoDetailsActivity.this, videoUrl, video_head);
                        }

                        Long userType = data.getUserType();
                        // A null type is treated like type 2 and gets the doctor layout. Any other
                        // type hides the doctor block and the follow button and shows the name in
                        // org_name instead.
                        if (userType == null || userType == 2) {  //用户类型 2 为医生
                            ViewUtils.hide(org_name);
                            String realName = data.getRealName();
                            if (!TextUtils.isEmpty(realName)) {
                                name.setText(realName);
                            }

                            //0 关注, 1 已关注
                            int attentions = data.getAttention();

                            int experienceYear = data.getExperienceYear();
                            time_tv.setText("从业年限"+experienceYear + "年");
                            // Joins organization and title with two spaces, using an empty string
                            // for a missing part. When both are null the result is only spaces,
                            // trim makes it empty, and the label keeps its old text.
                            String organizationName = (data.getOrganizationName() != null ? data.getOrganizationName() : "") + "  " + (data.getDoctorTitle() != null ? data.getDoctorTitle() : "");
                            if (!TextUtils.isEmpty(organizationName.trim())) {
                                zhicheng.setText(organizationName);
                            }
                            // Values other than 0 and 1 leave the follow button and isAttention
                            // unchanged.
                            switch (attentions) {
                                case 0:
                                    attention.setText("关注");
                                    attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                                    ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                                    isAttention = false;

                                    break;
                                case 1:
                                    attention.setText("已关注");
                                    attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                                    ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                                    isAttention = true;

                                    break;
                            }

                        } else {
                            ViewUtils.hide(ll_doctor_info);
                            ViewUtils.hide(attention);

                            org_name.setText(data.getRealName());
                            ViewUtils.show(org_name);
                        }

                        int isFavorite = data.getIsFavorite();  //0为否，1为收藏
                        // As with follow, values other than 0 and 1 leave the icon and isFavorites
                        // as they were.
                        switch (isFavorite) {
                            case 0:
                                favorites.setImageResource(R.mipmap.aea);
                                isFavorites = false;
                                break;
                            case 1:
                                favorites.setImageResource(R.mipmap.aea_2);
                                isFavorites = true;
                                break;
                        }

                        // The video path is joined to the video host and the cover path to the
                        // image host, each after passing through setUrlisOk.
                        String playVideoUrl = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(data.getUrl());
                        String url2 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPictureUrl());
                        String title = data.getTitle();


                        maney = data.getPrice();
                        //付费视频
                        if (maney != null && maney != 0) {
                            int isBuys = data.getIsBuy();
                            // Paid video: isBuy 0 shows the buy panel with the price in yuan (1990
                            // shows 19.9) and starts the player in trial mode. isBuy 1 starts full
                            // playback, and any other value starts no player.
                            switch (isBuys) {
                                case 0:
                                    ViewUtils.show(ll_no_vip);

                                    double amonyt = maney / 100.0;
                                    reg_but.setText("立即购买 " + amonyt + "E德币/元");

                                    playVideoView(playVideoUrl, url2, title, false);


                                    break;
                                case 1:
                                    ViewUtils.hide(ll_no_vip);

                                    playVideoView(playVideoUrl, url2, title, true);
                                    break;
                            }
                        } else {
                            // Free video: no purchase panel and full playback.
                            ViewUtils.hide(ll_no_vip);

                            playVideoView(playVideoUrl, url2, title, true);
                        }

                        if (!TextUtils.isEmpty(data.getTitle())) {
                            item_title.setText(data.getTitle());
                        }
                        if (!TextUtils.isEmpty(data.getIntroduction())) {
                            content.setText(data.getIntroduction());
                        }
                        // Concatenating with an empty string passes a String, so setText does not
                        // treat the number as a resource id.
                        video_dzshu.setText(data.getLikeTimes() + "");

                        //判断是否点过赞
                        int isLikes = data.getIsLike();   //0是未点，1是点过
                        switch (isLikes) {
                            case 0:
                                video_like.setLiked(false);
                                isLike = false;

                                break;
                            case 1:
                                video_like.setLiked(true);
                                isLike = true;
                                break;
                        }

                        // Called on every successful detail response, but loadRecommand only loads
                        // on the first call.
                        String mediaType = data.getType();
                        loadRecommand(data.getId(), mediaType);

                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
                detailFinish = true;
                Log.d("VideoDetailsActivity", "tick8:" + System.currentTimeMillis());

            }
        });
    }

    /**
     * Empty URLs stop with a toast. It then hides any floating window. If the floating manager
     * already holds this video id, it returns and keeps the existing player. Otherwise it loads
     * the preview, releases the global player and builds a new one.
     */
    private void playVideoView(String videoUrl, String imgUrl, String title, boolean isVip) {
        if (TextUtils.isEmpty(videoUrl)) {
            MyToast.showToast("视频地址错误");
            return;
        }

        if (FloatViewManager.isFloatingShow) {
            floatViewManager.hide();
        }

        if (floatViewManager.getVideoId() == id) {
            return;
        }
        ImageLoader.load(this, imgUrl, new_videoplayer.getPreviewImage());

        if (FloatViewManager.isFloatingShow) {
            floatViewManager.hide();
        }

        // Releases the previously registered global player before initPlayer builds its own
        // player.
        ExoUserPlayer videoPlayer = VideoPlayerManager.getInstance().getVideoPlayer();
        if (videoPlayer != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            videoPlayer.releasePlayers();
        }
        initPlayer(videoUrl, imgUrl, title, isVip);
    }

    /**
     * Builds the player for src and sets one click action, used both as the play-button handler
     * and for a start 500 ms later. In trial mode the media source is clipped to 1,000–48,000 ms
     * before starting. The player is registered with the floating manager so showFloatWindow can
     * carry it.
     */
    private void initPlayer(String src, String thumbPath, String title, boolean isVip) {
        exoPlayerManager = new VideoPlayerManager.Builder(0, new_videoplayer)
                .setTitle(title)
                .setPlayUri(src)
                .setShowVideoSwitch(true)
                .create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVip) {
                    // 未购买时只能试看 1 秒到 48 秒的片段
                    exoPlayerManager.startPlayer();
                    long startMs = 1000;
                    long endMs = 48 * 1000;
                    exoPlayerManager.getMediaSourceBuilder().setClippingMediaUri(exoPlayerManager.getMediaSourceBuilder().getMediaSource(), startMs, endMs);
                    exoPlayerManager.startPlayer();
                    MyToast.showToast("视频试看48秒");
                } else {
                    exoPlayerManager.startPlayer();
                }
                // Records which video the floating manager now plays. playVideoView compares
                // against it to skip rebuilding the player for the same video.
                floatViewManager.setVideoId(id);
            }
        };
        exoPlayerManager.setOnPlayClickListener(listener);
        floatViewManager.setPlayerManager(exoPlayerManager);

        exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayEnd() {
                // In trial mode the end of the clipped source counts as the end of the trial.
                if (!isVip) {
                    MyToast.showToast("试看已经结束");
                }
            }

            @Override
            public void onPlayStart(long startTimeMs) {

            }

            @Override
            public void isPlaying(boolean playWhenReady) {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });
        // Starts playback on its own half a second after setup, unless onDestroy has already
        // cleared the player.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exoPlayerManager != null) {
                    listener.onClick(null);
                }
            }
        }, 500);
    }

    //添加收藏
    private void addFavorite() {
        // Adds this video to favorites with type vi. The icon and isFavorites change only after a
        // code-0 response, and network errors leave both unchanged with no message.
        HashMap<String, Object> pa = new HashMap<String, Object>();
        pa.put("id", id);
        pa.put("type", "vi");

        ApiOne.addFavorite("", pa, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea_2);
                    isFavorites = true;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //删除收藏
    private void deleteFavorite() {
        // Removes the favorite. The success and failure rules match addFavorite, with the plain
        // icon restored on success.
        HashMap<String, Object> pa = new HashMap<String, Object>();
        pa.put("id", id);
        pa.put("type", "vi");
        ApiOne.deleteFavorite("", pa, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea);
                    isFavorites = false;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every author view opens the author's page once bean and both loads are ready. A null
        // user type counts as a doctor. Doctors open HomeDoctorInfoActivity with DOCTOR_ID,
        // hospitals open the hospital detail page, both finish this screen, and other types do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_doctor_info:
            case R.id.time_tv:
            case R.id.name:
            case R.id.zhicheng:
            case R.id.video_head:
            case R.id.org_name:   //跳转到医生或医院页面
                if (bean == null) {
                    return;
                }
                if (!loadFinish()) {
                    return;
                }
                Long userType = bean.getUserType();
                if (userType == null) {
                    userType = UserTypeEnum.DOCTOR.getType();
                }
                if (UserTypeEnum.isDoctor(userType)) {
                    Bundle bu = new Bundle();
                    bu.putInt("DOCTOR_ID", bean.getUserId());
                    toOtherActivity(HomeDoctorInfoActivity.class, bu);
                    VideoDetailsActivity.this.finish();
                } else if (UserTypeEnum.isHospital(userType)) {
                    JumpUtil.toHospitalDetailActivity(VideoDetailsActivity.this, bean.getUserId());
                    finish();
                }

                break;

            case R.id.reg_but:   //立即购买
                if (!loadFinish()) {
                    return;
                }
                OrderBean orderBean = new OrderBean();
                Bundle options = new Bundle();
                // Converts the price to yuan for the order, for example 1990 to 19.9. The order is
                // one item of content type sp with order type 4.
                double moneys = maney / 100.0;
                orderBean.setActualPayPrice(moneys);
                orderBean.setContentId(id);
                orderBean.setContentType("sp");
                orderBean.setNumb(1);
                orderBean.setOrderType(4);
                options.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, options);

                break;
            case R.id.attention:
                if (bean == null) {
                    return;
                }
                if (!loadFinish()) {
                    return;
                }
                // Sends the opposite of the current follow state: 1 to follow when not following,
                // 0 to unfollow.
                if (!isAttention) {
                    userAttentio(1, bean.getUserId());
                } else {
                    userAttentio(0, bean.getUserId());
                }

                break;

        }
    }

    /**
     * Sends status 1 to follow or 0 to unfollow user tid. The parameter id is the author's user id
     * and shadows the video id field. The label, colors, toast and isAttention change only on a
     * code-0 response.
     */
    private void userAttentio(final int dianji, Integer id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", dianji);
        params.put("tid", id);
        ApiOne.userAttention(TAG_ACTIVITY, params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {

                    //0 取消关注  1 关注
                    switch (dianji) {
                        case 0:
                            attention.setText("关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                            MyToast.showToast("取消关注");
                            isAttention = false;
                            break;
                        case 1:
                            attention.setText("已关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                            MyToast.showToast("关注成功");
                            isAttention = true;
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }

    //点赞或取消点赞
    private void mediaLike(final int type) {
        // The LikeButton toggles itself on tap before this request runs. type is 1 for like and 0
        // for unlike, and the response carries the new like count under likeTimes.
        HashMap<String, Object> pa = new HashMap<String, Object>();
        pa.put("id", id);
        pa.put("mediaType", "sp");
        pa.put("active", type);
        ApiOne.mediaLike("", pa, new NetCallback<BaseResponseBean<HashMap<String, Integer>>>() {
            @Override
            public BaseResponseBean<HashMap<String, Integer>> parseNetworkResponse(String response)
                    throws Exception {
                Gson gson = new Gson();
                // Parsed with a TypeToken so the data field becomes a map from which likeTimes can
                // be read.
                return gson.fromJson(response, new TypeToken<BaseResponseBean<HashMap<String, Integer>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure restores the state the button had before the tap: an unlike
                // (0) returns to liked and a like (1) returns to not liked.
                video_like.setLiked(type == 0);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap<String, Integer>> response) {
                if (response.getCode() == 0) {
                    switch (type) {
                        case 0:
                            video_like.setLiked(false);
                            break;
                        case 1:
                            video_like.setLiked(true);
                            break;
                    }
                    HashMap<String, Integer> data = response.getData();
                    if (data != null) {
                        Integer likeTimes = data.get("likeTimes");
                        video_dzshu.setText(likeTimes + "");
                    }

                } else {
                    // Any error code puts the button back to the state it had before the tap.
                    video_like.setLiked(type == 0);
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //发送评论
    private void mediaMessage(String message) {
        // Shows the loading indicator. Both callbacks clear it. On success the first page is
        // reloaded and the view jumps to the comment section without waiting for that reload.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("mediaType", "sp");
        params.put("message", message);
        ApiOne.mediaMessage("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(VideoDetailsActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(VideoDetailsActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("评论成功");

                    current = 1;
                    mediagetMessages();

                    //跳到评论
                    press_web.scrollTo(0, pl_ll.getTop());
                } else {
                    NetCodeUtils.handleCode(response);
                }


            }
        });
    }

    //获取评论列表
    private void mediagetMessages() {
        // Requests page current of this video's comments. On failure past page 1 it steps current
        // back, so a later load-more asks for the same page again, for example 3 fails and becomes
        // 2, and the next load-more requests 3. Success on page 1 replaces the list, later pages
        // append, and null records leave it unchanged.
        RefrushUtil.setLoading(this, true);
        PageBean page = new PageBean();
        page.setCurrent(current);
        page.setSize(size);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("mediaType", "sp");
        params.put("page", page);

        ApiOne.mediagetMessages("", params, new NetCallback<BaseResponseBean<CommentListBean>>() {
            @Override
            public BaseResponseBean<CommentListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CommentListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(VideoDetailsActivity.this, false);
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }

            }

            @Override
            public void onResponse(BaseResponseBean<CommentListBean> response) {
                RefrushUtil.setLoading(VideoDetailsActivity.this, false);
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }

                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<RecordsBean> records = response.getData().getRecords();
                        if (records != null) {
                            if (current == 1) {
                                list.clear();
                                commentAdapter.notifyDataSetChanged();
                            }
                            list.addAll(records);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }


                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        Log.d("VideoDetailsActivity", "tick4:" + System.currentTimeMillis());

        Intent ite = getIntent();
        // Missing extras default to 0, which getVideoDetail treats as no video and coluId as no
        // column.
        id = ite.getIntExtra("VIDEO_ID", 0);


        coluId = ite.getIntExtra("COLUMU_ID", 0);


        from = ite.getIntExtra("FROM", 0);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        // XRecyclerView progress-indicator style numbers for refresh and load-more.
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        commentAdapter = new CommentAdapter(this, list);
        xrecyclerView.setAdapter(commentAdapter);

        xrecyclerView.setPullRefreshEnabled(false);
        // Refresh restarts at page 1 and load-more asks for the next page. Both go through
        // mediagetMessages, which also undoes the page step on failure.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                mediagetMessages();
            }

            @Override
            public void onLoadMore() {
                current++;
                mediagetMessages();
            }
        });

        video_head.setOnClickListener(this);
        org_name.setOnClickListener(this);
        ll_doctor_info.setOnClickListener(this);
        name.setOnClickListener(this);
        time_tv.setOnClickListener(this);
        zhicheng.setOnClickListener(this);
        attention.setOnClickListener(this);

        reg_but.setOnClickListener(this);

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //发表评论
                // Empty text is rejected with a toast, and posting waits for loadFinish, which
                // leaves the dialog's text unsent.
                CommentDialog commentDialog = new CommentDialog("优质评论将会被优先展示", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String comment) {
                        if (TextUtils.isEmpty(comment)) {
                            MyToast.showToast("请输入内容");
                            return;
                        }
                        if (!loadFinish()) {
                            return;
                        }
                        mediaMessage(comment);

                    }
                });
                commentDialog.show(getSupportFragmentManager(), "comment");
            }
        });


        video_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                //喜欢
                if (!isLogin) {
                    video_like.setLiked(false);
                    MyToast.showToast("请登录");
                    return;
                }
                if (!loadFinish()) {
                    return;
                }
                mediaLike(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!loadFinish()) {
                    return;
                }
                mediaLike(0);
            }
        });

        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  //收藏
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (!loadFinish()) {
                    return;
                }
                if (!isFavorites) {
                    addFavorite();
                } else {
                    deleteFavorite();
                }
            }
        });

        // Sharing first fetches the share data, so it also waits for loadFinish.
        forward.setOnClickListener(new View.OnClickListener() { //转发


            @Override
            public void onClick(View view) {
                //分享
                if (!loadFinish()) {
                    return;
                }
                shareRequest();
            }
        });


        // Both outcomes set recommendFinish, the second condition of loadFinish.
        recommandLoader = new SmartRecommandLoader(this);
        recommandLoader.setFinishListener(new SmartRecommandLoader.OnFinishListener() {
            @Override
            public void onError() {
                recommendFinish = true;

            }

            @Override
            public void onSuccess() {
                recommendFinish = true;
            }
        });
        VideoPlayerView videoView = FloatViewManager.getInstance().getVideoView();
        // Reads as (from is neither 10 nor 100) or (no floating view). For example, from 10 with a
        // floating view takes the else branch, while from 0 takes this branch. Inside it, the
        // floating view is adopted only when the floating manager already holds this video id.
        // Otherwise the manager is bound to this layout's own view.
        if (from != 10 && 100 != from || videoView == null) {
            //当目前播放跟上次播放的相同的时候：
            if (FloatViewManager.getInstance().getVideoId() == id) {
                FloatViewManager.getInstance().hide();
                // Moves the floating player view into this layout and reuses its player, so
                // playback of the same video continues instead of starting over.
                exchangePlayerView(new_videoplayer, FloatViewManager.getInstance().getVideoView());
                new_videoplayer = FloatViewManager.getInstance().getVideoView();
                floatViewManager = FloatViewManager.getInstance().init(this, new_videoplayer);
                exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
            } else {
                floatViewManager = FloatViewManager.getInstance().init(this, new_videoplayer);
            }
        } else {
            exchangePlayerView(new_videoplayer, videoView);
            new_videoplayer = FloatViewManager.getInstance().getVideoView();

            floatViewManager = FloatViewManager.getInstance().init(this, new_videoplayer);
            exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
        }


        // The title-bar back button follows the same rule as onBackPressed.
        etitle.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !new_videoplayer.isLand()) {
                    showFloatWindow();
                } else {
                    finish();
                }

            }
        });


    }


    /**
     * Moves second into first's place. second's parent is emptied first because a view can have
     * only one parent, and addView would throw if second were still attached. addView appends
     * second at the end of parent1's children rather than at first's index. first's activity
     * reference is then cleared.
     */
    private void exchangePlayerView(VideoPlayerView first, VideoPlayerView second) {
        ViewParent parent1 = first.getParent();
        ViewParent parent2 = second.getParent();


        if (parent2 instanceof ViewGroup) {
            ((ViewGroup) parent2).removeAllViews();
        }

        if (parent1 instanceof ViewGroup) {
            ((ViewGroup) parent1).removeView(first);
            ((ViewGroup) parent1).addView(second);
        }
        first.setActivity(null);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard when EditTextUtils judges the touch to be outside
        // the focused view. The event is still passed to super in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra keeps the current value. No reload happens here because onResume, which
        // follows a new intent, fetches the detail for the new id.
        id = intent.getIntExtra("VIDEO_ID", id);
        coluId = intent.getIntExtra("COLUMU_ID", coluId);
        Log.d("=====", "video id:" + id);
    }

    @Override
    public void onBackPressed() {

        // While playing in portrait, back moves the video to a floating window instead of closing.
        // In landscape, or when nothing plays, it finishes.
        if (exoPlayerManager != null && exoPlayerManager.isPlaying() && !new_videoplayer.isLand()) {
            Log.d("VideoDetailsActivity", "onBackPressed showFloatWindow");
            showFloatWindow();


        } else {
            Log.d("VideoDetailsActivity", "onBackPressed finish");
            finish();
        }

    }

    /**
     * Time before which showFloatWindow does nothing again. Set to one second after each show and
     * reset to 0 in onActivityResult.
     */
    private long showFloatWindowTime = 0;

    /**
     * Allows at most one floatViewManager.show per second. For example, a second back press 300 ms
     * after the first is ignored.
     */
    private void showFloatWindow() {
        Log.d("VideoDetailsActivity", "onBackPressed showFloatWindow inner");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > showFloatWindowTime) {
            showFloatWindowTime = currentTimeMillis + 1000;
            Log.d("VideoDetailsActivity", "onBackPressed showFloatWindow  floatViewManager.show");
            floatViewManager.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the floating manager, then clears the debounce so the next show is not
        // blocked by an earlier attempt.
        floatViewManager.onActivityResult(requestCode, resultCode, data);
        showFloatWindowTime = 0;
    }

    /**
     * Fetches share text, title, thumbnail and link for this video, then offers three targets.
     * WeChat friends also gets an in-app page path built from id, Moments gets a web link, and QQ
     * gets a web link without the image. Each choice closes the popup, and failures show nothing.
     */
    private void shareRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shareType", "sp");

        ApiOne.shareRequest("", params, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                if (response.getCode() == 0) {


                    ShareBean data = response.getData();
                    if (data != null) {
                        final String text = data.getIntroduction();
                        final String title = data.getTitle();
                        final String imageUrl = data.getThumbImg();
                        final String url = data.getLinkUrl();

                        PopuSelectShare pop = new PopuSelectShare(VideoDetailsActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                String path = "pages/acknowledge/video?id=" + id;
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url,path);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();

                            }

                            @Override
                            public void onItemThreeClick() {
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


    private SmartRecommandLoader recommandLoader;
    /**
     * Counts loadRecommand calls. Only the first starts a load: the first resume gives 1 and
     * loads, a later resume gives 2 and skips.
     */
    int recommandNum = 0;

    /**
     * The parameter id is the id from the detail data and shadows the video id field.
     */
    private void loadRecommand(long id, String mediaType) {
        recommandNum++;
        if (recommandNum <= 1) {
            MediaReq req = new MediaReq(id, mediaType);
            recommandLoader.load(req);
        }
    }

    /**
     * Gate for user actions. Both the detail request and the recommendation load must have
     * finished. If the detail response has no data, no recommendation load starts, recommendFinish
     * stays false, and every gated action returns early.
     */
    private boolean loadFinish() {
        return recommendFinish && detailFinish;
    }

}
