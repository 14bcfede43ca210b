/*
 * Shows one news video with its author, time, avatar, thumbnail and player, loads its comment list
 * and, for a logged-in user, the current like count and follow status, then lets the user comment,
 * like and follow. onCreate runs initView first, which reads nid and enterid from the intent and
 * binds the views, because initData and ininListener build their URLs from those ids and update
 * those views in callbacks. Comment, like and follow actions all pass through pldzgz, which checks
 * login (and membership for following) and sends a GET request on a background thread. likesBean
 * and the follow label are shared state between the load callbacks and the click handlers. The
 * activity forwards its lifecycle and configuration changes to the player.
 */
package cn.com.jalvevex.news;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.Base.LikesBean;
import cn.com.jalvevex.Base.RelationBean;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UIUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.bumptech.glide.Glide;
import com.cc.library.BaseSmartDialog;
import com.cc.library.BindViewListener;
import com.cc.library.SmartDialog;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class NewsVideoActivity extends AppCompatActivity {
    private VideoPlayerView videoplayer;
    private SelectableRoundedImageView docimg;
    private ImageView sendchat;
    private TextView name, v_times, tv_context,video_attention,video_dzshu;
    private Integer nid, enterid;
    private LikeButton video_like;
    private RecyclerView product_recycler;
    /**
     * Sentinel -100 means no user id is known, and pldzgz refuses to send while it holds this
     * value; each action reloads it from MySmartDialogLogin.USER_ID, so a login made after the
     * screen opened is picked up.
     */
    private Integer CurrentUserid=-100;
    /**
     * Like state from the server, null until the count request answers; fag 0 means not yet liked,
     * 1 means liked.
     */
    private LikesBean likesBean=null;
    private RelationBean relationBean=null;
    private Integer FAG=1;
    //播放类
    private ExoUserPlayer userPlayer;
    private CountDownTimer timer=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_video_content);
        //获取当前用户信息
        if (CustomApplication.userInfo != null) {
            // If userInfo is null the id stays -100, and initData still puts that value into its
            // status URLs when USERLOGIN is set.
            CurrentUserid = MySmartDialogLogin.USER_ID;
        }
        //初始化控件
        initView();
        //获取数据
        initData();
        //注册监听器
        ininListener();
    }
    private void initView() {
        // Every extra below is read from the launching intent; Bundle.getInt yields 0 when nid or
        // enterid is absent.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String videoAddress = bundle.getString("comment");    // 视频地址
        String imgurl = bundle.getString("thumbnail");    // 缩略图地址
        //用户信息
        String userName = bundle.getString("author");//名称//文章作者
        String info = bundle.getString("time");  //info时间
        String docImgUrl = bundle.getString("price");//价格为用户头像
        nid = bundle.getInt("nid");    //文章id,也是视频id
        enterid = bundle.getInt("enterid");    //用户id

        videoplayer = findViewById(R.id.new_videoplayer);
        docimg = findViewById(R.id.product_new_tx);
        name = findViewById(R.id.news_name);
        sendchat = findViewById(R.id.news_iv_send);
        v_times = findViewById(R.id.news_times);
        tv_context = findViewById(R.id.news_tv_context);
        product_recycler= findViewById(R.id.news_product_recycler);
        video_attention= findViewById(R.id.video_attention_news);
        video_like= findViewById(R.id.video_like_news);
        video_dzshu= findViewById(R.id.video_dzshu_news);

        name.setText(userName);
        v_times.setText(info);

        Glide.with(getApplicationContext()).load(docImgUrl).into(docimg);
        // The player takes the title and video address from the extras, and its preview image is
        // then filled from the thumbnail URL.
        userPlayer = new VideoPlayerManager.Builder(0, videoplayer)
                .setTitle(title)
                .setPlayUri(videoAddress)
                .create();
        Glide.with(getApplicationContext()).load(imgurl).into(videoplayer.getPreviewImage());

        ImageButton news_cancel = (ImageButton) findViewById(R.id.videos_news_tc);
        news_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void ininListener() {
        // Tapping the send icon or the text field opens the same comment dialog once logged in;
        // otherwise both prompt for login.
        sendchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(NewsVideoActivity.this);
                } else {
                    sendInfo();
                }
            }
        });
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(NewsVideoActivity.this);
                } else {
                    sendInfo();
                }
            }
        });
       video_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the new look: text containing "+" means not followed, so
                // success switches to the followed style, and any other text switches back. The
                // same addrelation URL is sent in both directions.
                String showInfo=video_attention.getText().toString();
                CurrentUserid = MySmartDialogLogin.USER_ID;
                String urlPlay="http://www.videonews.example/all/addrelation?userid="+String.valueOf(CurrentUserid)+"&enterid="+String.valueOf(enterid);
                // pldzgz returns true as soon as its request thread starts, so the label flips
                // before the server replies.
                if(pldzgz(urlPlay,1)){           //关注
                    if(showInfo.contains("+")){
                        video_attention.setBackgroundResource(R.drawable.button2);
                        video_attention.setText("已关注");
                        video_attention.setTextColor(Color.argb(255,255, 255, 255));
                        UTLIS.show("已关注");
                    }else{
                        video_attention.setBackgroundResource(R.drawable.button);
                        video_attention.setText("+关注");
                        video_attention.setTextColor(Color.argb(255, 229, 125, 119));
                        UTLIS.show("取消关注");

                    }
                    // Padding is set again after setBackgroundResource because a new background
                    // drawable can replace the view's padding: 11dp left and right, 4dp top and
                    // bottom.
                    video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });
        video_like .setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                //点赞
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(NewsVideoActivity.this);
                    // Undoes the button's own toggle so it never shows as liked without a login.
                    video_like.setLiked(false);
                }else{
                    //从Bean中取出
                    if(likesBean==null){
                        // A null bean means the count request has not answered, or was never sent
                        // because the user was logged out when the screen opened, so the tap is
                        // undone.
                        video_like.setLiked(false);
                    }else if(likesBean.getFag().intValue()==0){
                        CurrentUserid = MySmartDialogLogin.USER_ID;
                        String urlLike="http://www.videonews.example/videoMeter/likesAdd?uId="+String.valueOf(CurrentUserid)+"&nId="+String.valueOf(nid);
                        pldzgz(urlLike,2);
                        // The shown count is parsed and bumped locally, e.g. "12" becomes "13",
                        // and fag is set to 1 so a later tap adds nothing more.
                        int temnum=Integer.parseInt(video_dzshu.getText().toString());
                        likesBean.setFag(1);
                        video_dzshu.setText(""+(temnum+1));
                    }
                }
            }
            @Override
            public void unLiked(LikeButton likeButton) {
                    // Liking is one-way: any untoggle is turned straight back to liked.
                    video_like.setLiked(true);
            }
        });
    }

    private void initData() {
       // Comments load for everyone; the like and follow state below is only fetched for a
       // logged-in user.
       likesinfo();
       //按钮和点赞初始化加载
        if(!CustomApplication.USERLOGIN) {
            return;
        }else{
            // The count endpoint takes the id with an "n" prefix, e.g. nid 5 gives pid "n5".
            String fid="n"+nid;
            String url="http://www.videonews.example/videoMeter/count?"+"pid="+fid+"&uid="+CurrentUserid;
            OkGoNetRequest requence=new OkGoNetRequest<LikesBean>(getApplication());
            requence.getInfoLikesBean(url, new OkGoNetRequest.OnResultListener<LikesBean>() {
                @Override
                public void onResult(LikesBean result) {
                    likesBean=result;
                    // One response sets both the button state and the count text, and keeps the
                    // bean for the like handler.
                    if(likesBean.getFag() == 1){
                        video_like.setLiked(true);
                    }else{
                        video_like.setLiked(false);
                    }
                    video_dzshu.setText(""+likesBean.getCount());
                }
            });
            String urlPLay="http://www.videonews.example/all/findrelation?userid="+CurrentUserid+"&enterid="+enterid;
            OkGoNetRequest requenceRl=new OkGoNetRequest<RelationBean>(getApplication());
            requenceRl.getRelationBeanString(urlPLay, new OkGoNetRequest.OnResultListener<RelationBean>() {
                @Override
                public void onResult(RelationBean result) {
                    // A null result leaves the label in whatever style the layout gives it.
                    if(result!=null){
                        relationBean=result;
                        if(relationBean.getStatus()==1){
                            video_attention.setBackgroundResource(R.drawable.button2);
                            video_attention.setText("已关注");
                            video_attention.setTextColor(Color.argb(255,255, 255, 255));
                        }else{
                            video_attention.setBackgroundResource(R.drawable.button);
                            video_attention.setText("+关注");
                            video_attention.setTextColor(Color.argb(255, 229, 125, 119));

                        }
                        video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                    }
                }
            });
        }
    }
    //获取评论信息
    private void likesinfo() {
        // Comments are keyed by the video's nid; each time the callback fires it installs a new
        // layout manager and a new ChatAdapter over the returned list.
        String url = "http://www.videonews.example/videoMeter/chatList?pid=" + nid + "&typeid=2";
        OkGoNetRequest<ChatBean> netRequence = new OkGoNetRequest<ChatBean>(getApplication());
        netRequence.getStringDataChatBeanVideo(url, ChatBean[].class, new OkGoNetRequest.OnResulArrtListener<ChatBean>() {
            @Override
            public void onResultList(List<ChatBean> result) {
                product_recycler.setLayoutManager(new LinearLayoutManager(getApplication()));
                ChatAdapter chatAdapter = new ChatAdapter(result, getApplication());
                product_recycler.setAdapter(chatAdapter);
            }
        });
    }

    private void sendInfo() {
        // The dialog is docked at the bottom at 40% of the display height, e.g. a 1920 px tall
        // display gives 768 px.
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        final SmartDialog smartDialog = new SmartDialog();
        smartDialog.init(NewsVideoActivity.this)
                .layoutRes(R.layout.press_comment)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .cancelableOutside(true)
                .gravity(Gravity.BOTTOM)
                .dialogHeight((int) (display.getHeight() * 0.4))
                .itemOrientation(LinearLayout.VERTICAL)
                .bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View view, final BaseSmartDialog dialog) {
                        final EditText pressCommentEdit = view.findViewById(R.id.press_comment_edit);
                        Button press_commint = view.findViewById(R.id.press_commint);
                        // The field is emptied each time the dialog binds its view, so no earlier
                        // draft shows.
                        pressCommentEdit.setText("");
                        press_commint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String context_my = pressCommentEdit.getText().toString();
                                // 评论内容作为查询参数，需要编码
                                try {
                                    // URLEncoder turns spaces into "+" and escapes characters such
                                    // as "&", so the text cannot split the query string.
                                    context_my = URLEncoder.encode(context_my, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    // UTF-8 总是可用，保持原文
                                }
                                Integer typeid = 1;
                                Integer pid =nid;
                                // The URL carries no user id; CurrentUserid is reloaded below only
                                // so the -100 check in pldzgz sees the current login.
                                String url = "http://www.videonews.example/videoMeter/chatAdd?context=" + context_my + "&type=" + typeid + "&nId=" + pid;
                               // The field is cleared and the dialog closed before the request, so
                               // the typed text is gone even when pldzgz declines to send.
                               pressCommentEdit.setText("");
                               smartDialog.cancel();
                               CurrentUserid = MySmartDialogLogin.USER_ID;
                               if (pldzgz(url, 2)) {
                                   UTLIS.show("发表成功，等待审核中");
                               }
                            }
                        });
                    }
                })
                .display()
                .animDuration(400);
    }
     /**
      * Gatekeeper for the three actions: method 1 (follow) needs login, membership and a known
      * user id, and any other method needs login and a known id. When the checks pass it starts a
      * thread that sends the GET and returns true at once, without waiting for the reply; when a
      * check fails it shows a message, opens the login dialog for a logged-out user, and returns
      * false.
      */
     private Boolean pldzgz(final String url,Integer method){
        Boolean fag=false;
        if(method==1){//关注
            if(!CustomApplication.USERLOGIN){
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(NewsVideoActivity.this);
            }else{
                // Membership passes only when getIsvip() is 1; any other value blocks following.
                fag = CustomApplication.userInfo.getIsvip() != 1 ? false : true;
                if(!fag){
                   UTLIS.show("请先升级为会员");
                }else{
                    // CurrentUserid is an Integer, so it is unboxed here and compared by value
                    // against the -100 sentinel.
                    if (CurrentUserid == -100) {
                        UTLIS.show("无法获取用户信息操作失败了");
                        fag = false;
                    } else {
                        // The reply from getCommonString is discarded; only starting the thread
                        // counts as success.
                        Thread likesthread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String url1=url;
                                OkGoNetRequest netRequence = new OkGoNetRequest<String>(getApplicationContext());
                                netRequence.getCommonString(url1);
                            }
                        });
                        likesthread.start();
                        return true;
                    }
                }
            }
        }else{//点赞、评论
            if(!CustomApplication.USERLOGIN){
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(NewsVideoActivity.this);
            }else{
                if (CurrentUserid == -100) {
                    UTLIS.show("无法获取用户信息操作失败了");
                } else {
                    // Like and comment requests skip the membership check and use the same
                    // send-and-return-true path as following.
                    Thread likesthread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String url1=url;
                            OkGoNetRequest netRequence = new OkGoNetRequest<String>(getApplicationContext());
                            netRequence.getCommonString(url1);
                        }
                    });
                    likesthread.start();
                    return true;
                }
            }
        }
          // Reached only after a failed check; fag is still false here, either never set or reset
          // to false.
          return fag;
     }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation and other configuration changes are passed on to the player.
        userPlayer.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped, destroyed and nulled so a repeated destroy does nothing; the
        // timer is cancelled the same way if one was set.
        if (userPlayer != null) {
            userPlayer.onStop();
            userPlayer.onDestroy();
            userPlayer = null;
        }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused both on pause and on stop.
        userPlayer.setStartOrPause(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        userPlayer.setStartOrPause(false);
    }
}
