/*
 * Plays one video passed in through the launching Intent and surrounds it with social actions: a
 * comment list, the poster's avatar, a like button with count, and a follow button. onCreate reads
 * the extras. initView then builds the player and views, initData fetches the comment list, the
 * avatar and, for logged-in users, the like and follow state, and ininListener wires the buttons.
 * Follow, like and comment actions all go through pldzgz, which checks login state and
 * CurrentUserid and sends the request URL on a background thread. For non-VIP viewers of videos
 * whose isfree is 1, timeDown caps playback to a 15-second preview.
 */
package cn.com.jalvevex.personal;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.Base.LikesBean;
import cn.com.jalvevex.Base.RelationBean;
import cn.com.jalvevex.R;
import cn.com.jalvevex.news.ChatAdapter;
import cn.com.jalvevex.news.ChatBean;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UIUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.bumptech.glide.Glide;
import com.cc.library.BaseSmartDialog;
import com.cc.library.BindViewListener;
import com.cc.library.SmartDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PersonalVideoActivity extends AppCompatActivity {

    private VideoPlayerView videoplayer;
    private ExoUserPlayer userPlayer;
    private String videopath;//视频地址
    private RecyclerView product_recycler;
    private String img;
    private String docname;
    private String times;
    private SelectableRoundedImageView docimg;
    private TextView name;
    private ImageView sendchat;
    private TextView v_times;
    private TextView tv_context;

    private String title;

    private Integer videoid;//视频id
    private Integer enterid;//医生端id
    /**
     * The sentinel -100 means no user id is known, and pldzgz refuses to send requests while it
     * holds this value. It is refreshed from MySmartDialogLogin.USER_ID before each action, so a
     * login made after the screen opened is picked up.
     */
    private Integer CurrentUserid = -100;//当前用户id
    private TextView video_attention;
    private LikeButton video_like;
    private TextView video_dzshu;

    /**
     * Stays null until the count request in initData answers; the like handler treats null as
     * state not yet loaded and refetches instead of sending.
     */
    private LikesBean likesBean = null;//这个是判断是否点赞过和点赞数
    private RelationBean relationBean = null;//这个是判断是否关注过
    /**
     * Read from the extras; a value of 1 is what makes timeDown apply the 15-second preview limit.
     */
    private Integer isfree;
    /**
     * Gate for the membership dialog. isPlaying sets it to 2 when playback starts, and the timer
     * shows the dialog only while it is 2 and then resets it to 1, so later ticks and onFinish do
     * not show it again.
     */
    private Integer FAG = 1;
    /**
     * Holds the last countdown started by timeDown so onDestroy can cancel it.
     */
    private CountDownTimer timer = null;
    private String p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_content);
        // Bundle.getInt returns 0 for a missing key, so absent ids or flags arrive as 0 instead of
        // failing; the extras bundle itself must be present because it is dereferenced directly.
        Bundle bundle = getIntent().getExtras();
        videopath = bundle.getString("videopath");
        img = bundle.getString("img");
        title = bundle.getString("title");
        docname = bundle.getString("docname");
        times = bundle.getString("times");
        videoid = bundle.getInt("videoid");
        enterid = bundle.getInt("enterid");
        isfree = bundle.getInt("isfree");
        // CurrentUserid takes the login id only when user info is loaded; otherwise it keeps the
        // -100 sentinel.
        if (CustomApplication.userInfo != null) {
            CurrentUserid = MySmartDialogLogin.USER_ID;
        }
        // The order matters: initData's callbacks write into views found by initView, and the
        // listeners attached by ininListener use the same views.
        initView();//初始化控件
        initData();//初始化数据
        ininListener();//初始化监听器
    }

    private void initView() {

        videoplayer = (VideoPlayerView) findViewById(R.id.videoplayer);
        docimg = (SelectableRoundedImageView) findViewById(R.id.product_docimg);
        name = (TextView) findViewById(R.id.product_name);
        sendchat = (ImageView) findViewById(R.id.iv_send);
        v_times = (TextView) findViewById(R.id.v_times);
        tv_context = (TextView) findViewById(R.id.tv_context);
        product_recycler = (RecyclerView) findViewById(R.id.product_recycler);
        video_attention = (TextView) findViewById(R.id.video_attention);
        video_like = (LikeButton) findViewById(R.id.video_like);
        video_dzshu = (TextView) findViewById(R.id.video_dzshu);

        name.setText(docname);
        v_times.setText(times);
        //初始化播放器
        userPlayer = new VideoPlayerManager.Builder(0, videoplayer)
                .setTitle(title)
                .setPlayUri(videopath)
                .create();
        // Shows the thumbnail from the img extra in the player's preview slot until playback
        // begins.
        Glide.with(getApplicationContext()).load(img).into(videoplayer.getPreviewImage());
        userPlayer.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void isPlaying(boolean playWhenReady) {
                // Every switch into the playing state marks FAG as 2 and calls timeDown, which
                // decides whether the preview limit applies. Any exception is swallowed, so
                // playback continues.
                if (playWhenReady) {
                    try {
                        FAG = 2;
                        timeDown();
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onPlayStart(long start) {
            }
        });
        // The back button in the layout closes the screen, and onDestroy then releases the player
        // and timer.
        ImageButton Scan = (ImageButton) findViewById(R.id.videos_tc);
        Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void ininListener() {
        //发表评论的按钮
        sendchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the send icon and the comment text view open the comment dialog only for
                // logged-in users; otherwise they show a login toast and the login dialog.
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(PersonalVideoActivity.this);
                } else {
                    sendInfo();
                }
            }
        });
        //发表评论
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(PersonalVideoActivity.this);
                } else {
                    sendInfo();
                }
            }
        });
        //关注
        video_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the direction of the toggle. A label containing "+"
                // means not yet followed, so success switches to the followed style, and anything
                // else switches back. The same addrelation URL is sent in both directions.
                String row = video_attention.getText().toString();
                CurrentUserid = MySmartDialogLogin.USER_ID;
                String url = "http://www.video-health.example/all/addrelation?userid=" + CurrentUserid + "&enterid=" + enterid;
                // Passing 1 to pldzgz takes the follow branch, which also requires login and VIP
                // status. The label changes only if it returns true, which means the request was
                // started, not that the server accepted it.
                Boolean fag = pldzgz(url, 1);
                if (fag) {
                    if (row.contains("+")) {
                        video_attention.setBackgroundResource(R.drawable.button2);
                        video_attention.setText("已关注");
                        video_attention.setTextColor(Color.argb(255, 255, 255, 255));
                        UTLIS.show("已关注");
                    } else {
                        video_attention.setBackgroundResource(R.drawable.button);
                        video_attention.setText("+关注");
                        video_attention.setTextColor(Color.argb(255, 229, 125, 119));
                        UTLIS.show("取消关注");
                    }
                    // Padding is reapplied after the background is swapped, because setting a new
                    // background drawable can replace the view's padding.
                    video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });
        //点赞的功能
        video_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A liked event from a logged-out user is undone on screen and routed to login.
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(PersonalVideoActivity.this);
                    video_like.setLiked(false);
                } else {

                    // Without a loaded likesBean the server state is unknown, so the button is
                    // reset and initData runs again to fetch it; the user has to tap again
                    // afterwards.
                    if (likesBean == null) {
                        CurrentUserid = MySmartDialogLogin.USER_ID;
                        video_like.setLiked(false);
                        initData();
                        return;
                    }
                    // Only the not-yet-liked state (fag 0) sends likesAdd. The local flag and the
                    // displayed count then update at once without waiting for the server: for
                    // example, a count label of "12" becomes "13".
                    if (likesBean.getFag() == 0) {
                        CurrentUserid = MySmartDialogLogin.USER_ID;
                        String url = "http://www.video-health.example/videoMeter/likesAdd?uId=" + CurrentUserid + "&vId=" + videoid;
                        pldzgz(url, 2);
                        // The count is parsed from the label text, which initData filled from
                        // likesBean.getCount.
                        int i = Integer.parseInt(video_dzshu.getText().toString());
                        likesBean.setFag(1);
                        video_dzshu.setText((i + 1) + "");
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Unliking is not offered: any attempt is immediately reverted to liked.
                video_like.setLiked(true);
            }
        });

    }

    private void initData() {
        // The comment list and avatar load for everyone; the rest needs login.
        likesinfo();//加载评论列表和医生头像
        if (!CustomApplication.USERLOGIN) {
            return;
        }
        // The count endpoint takes the video id with a "v" prefix, so videoid 42 gives pid "v42",
        // while the comment list uses the bare id.
        String id = "v" + videoid;
        //点赞情况
        String url = "http://www.video-health.example/videoMeter/count?pid=" + id + "&uid=" + CurrentUserid;
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplication());
        okGoNetRequest.getInfoLikesBean(url, new OkGoNetRequest.OnResultListener() {

            @Override
            public void onResult(Object bean) {
                // The response is cast to LikesBean, and a fag of 1 marks the video as already
                // liked by this user.
                likesBean = (LikesBean) bean;
                if (likesBean.getFag() == 1) {
                    video_like.setLiked(true);
                } else {
                    video_like.setLiked(false);
                }
                video_dzshu.setText(likesBean.getCount() + "");
            }
        });
        //关注情况
        String url2 = "http://www.video-health.example/all/findrelation?userid=" + CurrentUserid + "&enterid=" + enterid;
        okGoNetRequest.getRelationBeanString(url2, new OkGoNetRequest.OnResultListener() {

            @Override
            public void onResult(Object bean) {
                // A null result leaves relationBean null and the follow button in its
                // layout-defined look.
                if (bean != null) {
                    relationBean = (RelationBean) bean;
                    System.out.println(relationBean.getStatus() + relationBean.getEnterid() + "=============>>>>>");
                    // Status 1 means followed. Any other value shows the "+关注" style, whose "+" is
                    // what the click handler later checks.
                    if (relationBean.getStatus() == 1) {
                        video_attention.setBackgroundResource(R.drawable.button2);
                        video_attention.setText("已关注");
                        video_attention.setTextColor(Color.argb(255, 255, 255, 255));
                    } else {
                        video_attention.setBackgroundResource(R.drawable.button);
                        video_attention.setText("+关注");
                        video_attention.setTextColor(Color.argb(255, 229, 125, 119));
                    }
                    // Same padding reset as in the follow click handler.
                    video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });
    }

    private void likesinfo() {
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplication());
        okGoNetRequest.getStringDataChatBeanVideo("http://www.video-health.example/videoMeter/chatList?pid=" + videoid + "&typeid=2", ChatBean[].class, new OkGoNetRequest.OnResulArrtListener() {

            @Override
            public void onResultList(List list) {
                // The layout manager and a new ChatAdapter are set on every result, so a refetch
                // replaces the whole list.
                product_recycler.setLayoutManager(new LinearLayoutManager(getApplication()));
                ChatAdapter chatAdapter = new ChatAdapter((List<ChatBean>) list, getApplication());
                product_recycler.setAdapter(chatAdapter);
            }
        });
        // The callback receives the avatar URL as a string, and Glide loads it into the round
        // image view.
        okGoNetRequest.getPicture("http://www.video-health.example/videoMeter/userenterpic?id=" + enterid, new OkGoNetRequest.OnoutLoginListener() {
            @Override
            public void onResult(String string) {
                Glide.with(getApplicationContext()).load(string).into(docimg);
            }
        });
    }


    /**
     * 发表评论
     */
    private void sendInfo() {

        Display display = this.getWindowManager().getDefaultDisplay();
        final SmartDialog smartDialog = new SmartDialog();
        // The bottom dialog uses the press_comment layout and takes 40% of the display height, for
        // example 768 px on a display 1920 px tall; tapping outside dismisses it.
        smartDialog.init(this)
                .layoutRes(R.layout.press_comment).backgroundResEnable(true).animEnable(false).cancelVisible(true).cancelableOutside(true).gravity(Gravity.BOTTOM)
                .dialogHeight((int) (0.4 * display.getHeight())).itemOrientation(LinearLayout.VERTICAL)
                .bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View view, final BaseSmartDialog baseSmartDialog) {
                        final EditText videoTextPinglun = (EditText) view.findViewById(R.id.press_comment_edit);
                        Button send = (Button) view.findViewById(R.id.press_commint);
                        // The edit field is cleared each time the dialog binds its views.
                        videoTextPinglun.setText("");
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //评论内容
                                String context = videoTextPinglun.getText().toString();
                                try {
                                    // The comment goes straight into the query string, so it is
                                    // URL-encoded as UTF-8; if encoding throws, the raw text is
                                    // sent.
                                    context = URLEncoder.encode(context, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    //编码失败时按原文发送
                                }
                                // The value 2 serves twice: as the type parameter of chatAdd and
                                // as the pldzgz selector, where any value other than 1 takes the
                                // like-and-comment branch.
                                Integer typeid = 2;
                                //视频id
                                Integer vId = videoid;
                                String url = "http://www.video-health.example/videoMeter/chatAdd?context=" + context + "&type=" + typeid + "&vId=" + vId;
                                // The field is cleared and the dialog dismissed before the
                                // request, so the text is gone even if pldzgz then refuses.
                                videoTextPinglun.setText("");
                                smartDialog.cancel();
                                CurrentUserid = MySmartDialogLogin.USER_ID;
                                // Success here only means the request thread was started; the
                                // toast tells the user the comment awaits review.
                                if (pldzgz(url, typeid)) {
                                    UTLIS.show("发表成功，等待审核中");
                                }
                            }
                        });
                    }
                }).display().animDuration(400);
    }

    //发送关注(1)或点赞、评论请求，返回请求是否已发出
    private Boolean pldzgz(final String url, Integer fag) {

        // A fag of 1 selects the follow branch, which needs login and VIP membership; any other
        // value needs only login. Both branches reject the -100 sentinel id with a toast instead
        // of sending.
        if (fag == 1) {
            //关注
            if (CustomApplication.USERLOGIN) {
                // A getIsvip of 1 marks a member. This relies on userInfo being set whenever
                // USERLOGIN is true.
                Boolean vip = CustomApplication.userInfo.getIsvip() == 1 ? true : false;
                if (vip) {
                    if (CurrentUserid == -100) {
                        UTLIS.show("无法获取用户信息操作失败了");
                        return false;
                    } else {

                        // The request runs on a new thread and its result is discarded; the method
                        // returns true right after starting the thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OkGoNetRequest<String> okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                                okGoNetRequest.getCommonString(url);

                            }
                        }).start();

                        return true;
                    }
                } else {
                    UTLIS.show("请先升级为会员");
                    return false;
                }
            } else {
                // Logged-out users get a toast and the login dialog, and returning false keeps
                // callers from changing the UI.
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(this);
                return false;
            }

        } else {
            //点赞和评论
            if (CustomApplication.USERLOGIN) {
                if (CurrentUserid == -100) {
                    UTLIS.show("无法获取用户信息操作失败了");
                    return false;
                } else {
                    // The same send-and-forget request as in the follow branch.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OkGoNetRequest<String> okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                            okGoNetRequest.getCommonString(url);
                        }
                    }).start();
                    return true;
                }
            } else {
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(this);
                return false;
            }
        }
    }

    /**
     * A preview limit is set up only when isfree is 1 and the viewer either has no user info or is
     * not a VIP; otherwise nothing is scheduled. Exceptions are printed and ignored.
     */
    private void timeDown() {
        try {
            if (isfree == 1) {
                if (CustomApplication.userInfo == null || CustomApplication.userInfo.getIsvip() == 0) {
                    // The timer runs for 15 seconds and ticks each second. Each tick checks the
                    // actual playback position, so a seek past 15 s is caught within about a
                    // second.
                    timer = new CountDownTimer(15000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // userPlayer becomes null in onDestroy, so ticks that arrive later end
                            // here.
                            if (userPlayer == null) {
                                return;
                            }
                            //播放超过十五秒时暂停并回到开头
                            if (userPlayer.getCurrentPosition() > 15000) {
                                // Once the position passes 15000 ms, the player is paused and
                                // rewound to the start, and the membership dialog appears if FAG
                                // is still 2.
                                userPlayer.setStartOrPause(false);
                                userPlayer.seekTo(0L);
                                if (FAG == 2) {
                                    MySmartDialogLogin.MiDialogHuiyuan(PersonalVideoActivity.this);
                                }
                                FAG = 1;
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (userPlayer == null) {
                                return;
                            }
                            // When the countdown ends, playback is paused and rewound whatever the
                            // position is. The dialog appears only if onTick has not already reset
                            // FAG.
                            userPlayer.setStartOrPause(false);
                            userPlayer.seekTo(0L);
                            if (FAG == 2) {
                                MySmartDialogLogin.MiDialogHuiyuan(PersonalVideoActivity.this);
                            }
                            FAG = 1;
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes such as rotation to the player, which initView has
        // already created.
        userPlayer.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped, destroyed and then set to null, so timer callbacks still pending
        // return early; the timer is cancelled afterwards.
        if (userPlayer != null) {
            userPlayer.onStop();
            userPlayer.onDestroy();
            userPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the player whenever the screen is hidden; onDestroy stops it again before
        // destroying it.
        userPlayer.onStop();
    }
}
