/*
 * Plays one video passed in through the launching intent's extras, with comments, likes and
 * following its publisher. onCreate reads the extras and then runs initView, initData and
 * ininListener in that order. initView builds the player and binds the views. initData loads the
 * comment list for everyone, and the like count and follow state only for logged-in users.
 * ininListener wires the comment, follow and like controls, and every follow, like and comment
 * action goes through pldzgz, which checks login (and membership for following) before starting a
 * GET on a background thread. When playback starts on a video whose isfree is 1, timeDown limits
 * non-members to a 15 second preview, and the lifecycle methods pause and release the player and
 * timer.
 */
package cn.com.jalvevex.videos;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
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

import java.util.List;

/**
 * 播放界面
 */

public class VideoBfActivity extends AppCompatActivity {
    private static final String SERVER_URL = "http://www.videoportal.example";
    private VideoPlayerView videoplayer;
    private String videopath;  //视频播放地址
    private String title;
    private TextView name;
    private String p,docname;
    /**
     * Stays -100 while no user info is loaded; pldzgz treats -100 as an unknown user and refuses
     * to send any request.
     */
    private Integer CurrentUserid = -100;
    /**
     * Filled by the count request in initData; it stays null for guests or until the reply
     * arrives, and while it is null the like listener undoes any tap.
     */
    private LikesBean likesBean = null;
    private ImageView sendchat;
    private ExoUserPlayer userPlayer;
    private RecyclerView product_recycler;
    private LikeButton video_like;
    private TextView video_dzshu;
    private String img;
    private Integer id;
    private TextView v_times,tv_context;
    private String times;
    private TextView video_attention;
    private RelationBean relationBean = null;
    /**
     * Read with Bundle.getInt, so a missing extra becomes 0; only isfree equal to 1 turns on the
     * preview limit in timeDown.
     */
    private Integer enterid,isfree;
    /**
     * Set to 2 when playback starts and back to 1 once the preview stops it, so the membership
     * dialog appears at most once per start of playback.
     */
    private Integer FAG = 1;
    /**
     * Preview countdown created in timeDown; cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer = null;
    private SelectableRoundedImageView docimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_content);
        Bundle bundle = getIntent().getExtras();
        videopath=bundle.getString("videopath");
        img=bundle.getString("img");
        title=bundle.getString("title");
        p=bundle.getString("p");
        docname=bundle.getString("docname");
        times=bundle.getString("times");
        // Bundle.getInt returns 0 for a missing key, so id, enterid and isfree fall back to 0.
        id=bundle.getInt("id");
        enterid=bundle.getInt("enterid");
        isfree=bundle.getInt("isfree");
        if(CustomApplication.userInfo!=null){
            CurrentUserid = MySmartDialogLogin.USER_ID;
        }
        // Views must be bound before initData, whose callbacks write into them, and before
        // ininListener attaches handlers to them.
        initView();
        initData();
        ininListener();
    }
    private void initView(){
        videoplayer = findViewById(R.id.videoplayer);
        docimg = findViewById(R.id.product_docimg);
        name = findViewById(R.id.product_name);
        sendchat = findViewById(R.id.iv_send);
        v_times = findViewById(R.id.v_times);
        tv_context = findViewById(R.id.tv_context);
        product_recycler = findViewById(R.id.product_recycler);
        video_attention = findViewById(R.id.video_attention);
        video_like = findViewById(R.id.video_like);
        video_dzshu = findViewById(R.id.video_dzshu);
        name.setText(docname);
        v_times.setText(times);
        Glide.with(getApplicationContext())
                .load(p).into(docimg);
        // The player is created first, because the preview image below is loaded into a view the
        // player provides.
        userPlayer = new VideoPlayerManager.Builder(0, videoplayer)
                .setTitle(title)
                .setPlayUri(videopath)
                .create();
        Glide.with(getApplicationContext())
                .load(img).into(videoplayer.getPreviewImage());
        userPlayer.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart(long time) {//在视频开始播放时回调的方法 time 视频的总时长
            }

            @Override
            public void isPlaying(boolean playWhenReady) {//在播放状态发生改变时候触发,如果视频播放出错了,那么这个值将是false
                // Every switch to playing starts a new preview check; a switch to false does
                // nothing here and leaves any running timer going.
                if(playWhenReady){
                    FAG = 2;
                    //这里是用户点击播放之后运行
                    timeDown(); //运行判断视频播放时间
                }
            }


            @Override
            public void onPlayEnd() { //在播放完毕之后回调的方法
            }

            @Override
            public void onLoadingChanged() { //在视频加载状态发生改变的回调方法

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) { //在视频错误回调的方法
            }
        });
        // 关闭当前界面按钮
        ImageButton imageButton; // 操作按钮
        imageButton = findViewById(R.id.videos_tc);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void ininListener(){
        //判断点击评论是否游客状态
        sendchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get a toast and the login dialog instead of the comment box; tv_context
                // below applies the same check.
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    //提示登录
                    MySmartDialogLogin.MiDialog(VideoBfActivity.this);
                }else{
                    sendInfo();
                }
            }
        });
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    //提示登录
                    MySmartDialogLogin.MiDialog(VideoBfActivity.this);
                }else{
                    sendInfo();
                }
            }
        });
        /**
         * 关注
         */
        video_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text decides the toggle: text containing '+' means not yet followed,
                // so a successful call switches to the followed style, otherwise back to the
                // unfollowed style.
                String txt = video_attention.getText().toString();
                // Read again so the URL carries the current login id even if the user logged in
                // after onCreate.
                CurrentUserid = MySmartDialogLogin.USER_ID;
                String urlGz = SERVER_URL+"/all/addrelation?userid="+String.valueOf(CurrentUserid)+"&enterid="+String.valueOf(enterid);
                // pldzgz returns true as soon as the request thread is started, not after the
                // server replies, so the button flips as soon as the request is sent.
                if(pldzgz(urlGz,1)) { //操作网络请求信息
                    if (txt.contains("+")) {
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
                    // Padding is set again after the background change, because
                    // setBackgroundResource replaces the padding with that of the new drawable.
                    video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });
        /**
         * 点赞
         */
        video_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
               //判断是否游客进入如果是游客则不让操作
               if(CustomApplication.USERLOGIN) {
                   // With no likesBean loaded there is no known like state to update, so the tap
                   // is undone.
                   if (likesBean == null) {
                       video_like.setLiked(false);
                   } else if (likesBean.getFag()==0) {
                       CurrentUserid = MySmartDialogLogin.USER_ID;
                       String url = SERVER_URL+"/videoMeter/likesAdd?uId="+String.valueOf(CurrentUserid)+"&vId="+String.valueOf(id);
                       pldzgz(url,2);
                       // The count is read from the shown text and raised locally, e.g. '7'
                       // becomes '8', rather than being fetched again from the server.
                       int i =Integer.parseInt( video_dzshu.getText().toString());
                       likesBean.setFag(1);
                       video_dzshu.setText(""+(i+1));
                   }
               }else{
                  UTLIS.show("请先登录");
                  //提示登录
                  MySmartDialogLogin.MiDialog(VideoBfActivity.this);
                  video_like.setLiked(false);
              }
            }
        @Override
        public void unLiked(LikeButton likeButton) {
            // Unliking is not offered: any unlike tap is set back to liked.
            video_like.setLiked(true);
        }
    });
    }
    private void initData() {
            // Comments load for everyone, before the login check below stops guests from reaching
            // the like and follow requests.
            likesinfo();
        if (!CustomApplication.USERLOGIN) {
            return;
        }
        // 获得视频信息
        String pId = "v"+id;
        String urlinfo = SERVER_URL+"/videoMeter/count?pid="+pId+"&uid="+CurrentUserid;
        OkGoNetRequest<LikesBean> okGoNetRequest = new OkGoNetRequest<>(getApplication());
        okGoNetRequest.getInfoLikesBean(urlinfo, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                likesBean = (LikesBean) result;
                // Fag 1 means this user already liked the video, and the shown count comes from
                // the same reply.
                if(likesBean.getFag()==1){
                    video_like.setLiked(true);
                }else{
                    video_like.setLiked(false);
                }
                video_dzshu.setText(""+likesBean.getCount());
            }
        });
        String url = SERVER_URL+"/all/findrelation?userid="+CurrentUserid+"&enterid="+enterid;
        okGoNetRequest.getRelationBeanString(url, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                // A null reply leaves the follow button in its layout's default state.
                if(result!=null) {
                    relationBean = (RelationBean) result;
                    if (relationBean.getStatus() == 1) {
                        video_attention.setBackgroundResource(R.drawable.button2);
                        video_attention.setText("已关注");
                        video_attention.setTextColor(Color.argb(255, 255, 255, 255));
                    } else {
                        video_attention.setBackgroundResource(R.drawable.button);
                        video_attention.setText("+关注");
                        video_attention.setTextColor(Color.argb(255, 229, 125, 119));
                    }
                    video_attention.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });

    }
    /**
     *              获得回复数据请求
     */
    private void likesinfo(){
        //获得评论
        String chatUrl = SERVER_URL + "/videoMeter/chatList?pid="+id+"&typeid=2";
        // 获取聊天记录
        OkGoNetRequest<ChatBean> okGoNetRequest3 = new OkGoNetRequest<>(getApplication());
        // Each reply replaces the layout manager and adapter of product_recycler with a new
        // ChatAdapter over the returned list.
        okGoNetRequest3.getStringDataChatBeanVideo(chatUrl, ChatBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                product_recycler.setLayoutManager(new LinearLayoutManager(getApplication()));
                ChatAdapter chatproductadapter = new ChatAdapter(list,getApplication());
                product_recycler.setAdapter(chatproductadapter);
            }
        });
    }
    //评论内容
    private void sendInfo() {
        //创建弹出框对象
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        SmartDialog smartDialog = new SmartDialog();
        smartDialog.init(VideoBfActivity.this)
                .layoutRes(R.layout.press_comment)
                .backgroundResEnable(true)
                .animEnable(false)
                .cancelVisible(true)
                .cancelableOutside(true)
                .gravity(Gravity.BOTTOM)                //设置对齐
                .dialogHeight((int) (defaultDisplay.getHeight() * .4)).itemOrientation(LinearLayout.VERTICAL)
                .bindViewListener(new BindViewListener() {
                    @Override
                    public void bind(View view, final BaseSmartDialog baseSmartDialog) {
                        final EditText finalEditText = (EditText) view.findViewById(R.id.press_comment_edit);
                        Button button1 = (Button) view.findViewById(R.id.press_commint);
                        // The box is emptied every time the dialog binds its view, so no earlier
                        // text is shown.
                        finalEditText.setText("");
                        //评论按钮
                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final String context = finalEditText.getText().toString();
                                final Integer type = 2;
                                final Integer vId = id;
                                // Uri.encode escapes the comment text so spaces and non-ASCII
                                // characters stay intact in the query string.
                                String chatUrl = SERVER_URL + "/videoMeter/chatAdd?context=" + Uri.encode(context)+"&type="+type+"&vId="+vId;
                                finalEditText.setText("");
                                smartDialog.cancel();
                                UTLIS.show("发表成功，等待审核中");
                                // Type 2 sends the request through the like and comment branch of
                                // pldzgz, which needs a login and a known user id but no
                                // membership.
                                pldzgz(chatUrl,type);
                            }
                        });
                    }
                }).display().animDuration(400);
    }

    /**
     * 发表评论
     * 点赞，关注网络请求
     */
    private Boolean pldzgz(final String urlData,Integer FAGS){
        // Returns true only when the request thread was started, and false when the user is not
        // logged in, the id is still -100, or a follow comes from a non-member; the server reply
        // is never read, so true says nothing about its success.
        final Boolean fag = true;
        final Boolean fali = false;
        // FAGS 1 is the follow action and also requires userInfo.getIsvip() to equal 1; any other
        // value is treated as a like or a comment.
        if(FAGS==1){ //关注       //判断网络请求
            if(!CustomApplication.USERLOGIN){
                UTLIS.show("请先登录");
                //未登录 提示登录
                MySmartDialogLogin.MiDialog(VideoBfActivity.this);
                return fali;
            }else{
                //判断是不是会员
                Boolean Hy = CustomApplication.userInfo.getIsvip() == 1 ? true:false;
                if(Hy){   //如果是会员则进行以下操作
                    if (CurrentUserid == -100) {
                        UTLIS.show("无法获取用户信息操作失败了");
                        return fali;
                    }else{
                        // The GET runs on a new thread so the network call stays off the UI
                        // thread; its result is discarded.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                                okGoNetRequest.getCommonString(urlData);
                            }
                        }).start();
                        return fag;
                    }
                }else{
                    //提示开通会员
                    MySmartDialogLogin.MiDialogGZ(VideoBfActivity.this);
                    UTLIS.show("请先升级为会员");
                }
            }
        }else{  //点赞或发表评论  判断网络请求
            if(CustomApplication.USERLOGIN){
                if (CurrentUserid == -100) {
                    UTLIS.show("无法获取用户信息操作失败了");
                    return fali;
                }else{
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                            okGoNetRequest.getCommonString(urlData);
                        }
                    }).start();
                    return fag;
                }
            }else{
                UTLIS.show("请先登录");
                //提示登录
                MySmartDialogLogin.MiDialog(VideoBfActivity.this);
                return fali;
            }
        }
        // Reached only by the follow path for a logged-in user who is not a member.
        return false;
    }
    //屏幕旋转时切换视频样式
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        //屏幕旋转时切换视频样式
        userPlayer.onConfigurationChanged(configuration);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and set to null so that timer callbacks, which check for null,
        // return early.
        if (userPlayer != null) {
            userPlayer.onStop();
            userPlayer.onDestroy();
            userPlayer = null;
        }
        // Cancelling stops any further onTick and onFinish calls once the screen is gone.
        if(timer!=null){
            timer.cancel();
            timer =null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and again in onStop keeps the video from playing on while the screen is
        // hidden.
        userPlayer.setStartOrPause(false);
    }
    @Override
    public void onStop() {
        super.onStop();
        userPlayer.setStartOrPause(false);
    }
    private void timeDown(){
      try {
          // The preview limit applies only to videos with isfree 1, and only for users who are not
          // logged in or not members.
          if (isfree==1){
              //判断是否是会员关系，非会员只能试看15秒
              if (CustomApplication.userInfo == null || CustomApplication.userInfo.getIsvip() == 0) {
                  // Counts 15 s of wall time with a tick each second; onTick stops early when the
                  // position is past 15000 ms, e.g. after a seek to 20 s the next tick pauses and
                  // rewinds.
                  timer = new CountDownTimer(15000, 1000) {
                      @Override
                      public void onTick(long millisUntilFinished) {
                          if (userPlayer == null) {
                              return;
                          }
                          if (userPlayer.getCurrentPosition() > 15000) {
                              userPlayer.setStartOrPause(false);
                              userPlayer.seekTo(0);
                              // The FAG check shows the dialog once; resetting FAG to 1 keeps
                              // onFinish from showing it again after onTick already did.
                              if (FAG == 2) {
                                  //弹窗提示开通会员
                                  MySmartDialogLogin.MiDialogHuiyuan(VideoBfActivity.this);
                              }
                              FAG = 1;
                          }
                      }

                      @Override
                      public void onFinish() {
                          if (userPlayer == null) {
                              return;
                          }
                          userPlayer.setStartOrPause(false);
                          userPlayer.seekTo(0);
                          if (FAG == 2) {
                              //弹窗提示开通会员
                              MySmartDialogLogin.MiDialogHuiyuan(VideoBfActivity.this);
                          }
                          FAG = 1;
                      }
                  }.start();
              }
          }
      }catch (Exception e){
          // Any exception while setting up the timer is printed, and playback goes on without the
          // limit.
          System.out.println(e);
      }
    }
}
