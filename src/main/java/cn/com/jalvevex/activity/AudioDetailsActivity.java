/*
 * Shows one audio item with its author, description, price, like and favorite state, comment list
 * and playback controls, while playback itself runs in AudioService. Startup reads the audio id,
 * id list and column id from the intent. Unless FROM is 1 it starts the service with them, and in
 * every case it binds to it. Once bound, a callback registered with the service feeds progress,
 * buffering, play state and the current item back here. Each item the service reports goes through
 * updateUi, which fills the views, chooses between full playback and a ten-second trial from price
 * and purchase flag, and reloads comments from page one. Likes, favorites, comments, comment
 * paging and sharing are separate ApiOne requests that update the views in their callbacks.
 */
package cn.com.jalvevex.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.AudioService;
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
import cn.com.jalvevex.bean.multimedia.AudioDetailBean;
import cn.com.jalvevex.constant.Constants;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.UserTypeEnum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PlayerUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.LockableNestedScrollView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.CommentDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.freedom.lauzy.playpauseviewlib.PlayPauseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tencent.liteav.demo.beauty.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AudioDetailsActivity extends BaseActivity {

    private static final String TAG = AudioDetailsActivity.class.getSimpleName();
    @BindView(R.id.audio_name)
    TextView audio_name;
    @BindView(R.id.audio_zhiwei)
    TextView audio_zhiwei;
    @BindView(R.id.audio_head)
    ImageView audio_head;
    @BindView(R.id.item_title)
    TextView item_title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.reg_but)
    Button reg_but;
    @BindView(R.id.ll_no_vip)
     RelativeLayout ll_no_vip;
    @BindView(R.id.aendtime)
    TextView aendtime;
    @BindView(R.id.astarttime)
    TextView astarttime;

    /**
     * Ids of the playable list, sent to the service as "ids". It is replaced by the AUDIO_ID_LIST
     * extra in initEvent and onNewIntent, so it becomes null when that extra is absent.
     */
    private List<Integer> listInt = new ArrayList<>();
    /**
     * Set in onServiceConnected and null until the bind completes, so player buttons pressed
     * before then do nothing.
     */
    private AudioService.AudioBinder binder;



    /**
     * Id of the audio on screen. It starts from the AUDIO_ID extra (0 if missing) and is
     * overwritten by updateUi with the id the service reports, so like, favorite, comment and
     * share requests target the item being shown.
     */
    private Integer id;

    /**
     * Mirrors the server favorite flag; the favorites button calls addFavorite when false and
     * deleteFavorite when true.
     */
    private boolean isFavorites;

    /**
     * Price in hundredths of the display unit, so 1990 shows and pays as 19.9. Null or 0 means the
     * item is free.
     */
    private Integer maney; //价格

    @BindView(R.id.beisu)
    TextView beisu;
    /**
     * Starts as an empty bean so onClickAuthorInfo has an object before the first update; each
     * item passed to updateUi replaces it.
     */
    private AudioDetailBean bean = new AudioDetailBean();
    /**
     * 点赞人数
     */
    @BindView(R.id.video_dzshu)
    TextView video_dzshu;

    @BindView(R.id.favorites)
    ImageButton favorites;

    @BindView(R.id.previous)
    ImageButton previous;
    @BindView(R.id.aplay_pause_view)
    PlayPauseView aplay_pause_view;
    @BindView(R.id.next)
    ImageButton next;
    @BindView(R.id.amusic_progress)
    SeekBar amusic_progress;


    @BindView(R.id.forward)
    ImageButton forward;
    /**
     * 评论
     */
    @BindView(R.id.comment)
    RelativeLayout comment;
    /**
     * 评论列表
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Column id from the COLUMU_ID extra, 0 when absent, forwarded to the service as columnId.
     */
    private Integer coluId = 0;

    /**
     * Comment page number, 1-based. It is reset to 1 whenever the list must be rebuilt and
     * incremented by load-more before each request; size is the page length.
     */
    private int current = 1;
    private int size = 10;

    /**
     * Backing list shared with commentAdapter; it is cleared on page 1 and appended to on later
     * pages, each time followed by notifyDataSetChanged.
     */
    private List<RecordsBean> list = new ArrayList<>();


    /**
     * 评论列表
     */
    CommentAdapter commentAdapter;
    
    @BindView(R.id.pl_ll)
    LinearLayout pl_ll;

    @BindView(R.id.press_web)
    LockableNestedScrollView press_web;
    
    /**
     * 点赞
     */
    @BindView(R.id.video_like)
    LikeButton video_like;

    /**
     * 智能推荐部分
     */
    SmartRecommandLoader recommandLoader;
    /**
     * Becomes true when the recommendation loader reports either success or error; only loadFinish
     * reads it.
     */
    private boolean recommendFinish = false;


    /**
     * Receives playback events from AudioService once onServiceConnected registers it; onDestroy
     * removes it again.
     */
    AudioService.OnAudioInfoCallBack callBack = new AudioService.OnAudioInfoCallBack() {
        @Override
        public void onUpdateProgress(int current, int totalDuration) {
            // Skips updates while the user holds the bar, so the thumb does not jump under the
            // finger, and when the total is 0, which would divide by zero.
            if (!amusic_progress.isPressed() && totalDuration != 0) {
                // Scales the position into the bar range, which setMp3 sets to the duration in
                // seconds. The cast to long keeps max*current from overflowing int. Example: max
                // 300, current 60000 and total 300000 give 60.
                long progress = (long) amusic_progress.getMax() * current / totalDuration;
                amusic_progress.setProgress((int) progress);
                astarttime.setText(PlayerUtils.getDate((int) progress));
            }

        }

        @Override
        public void onUpdateBuffer(int percent) {
            // Maps a 0-100 buffer percentage onto the bar range, multiplying first so integer
            // division does not round to 0: max 300 at 50 percent gives 150.
            amusic_progress.setSecondaryProgress(amusic_progress.getMax() * percent / 100);

        }

        @Override
        public void onAudioChange(AudioDetailBean bean) {
            // Every item change from the service, including the first one after binding, rebuilds
            // the screen through updateUi.
            updateUi(bean);
        }

        @Override
        public void onNotifyError(String info) {
            MyToast.showToast(info);
        }

        @Override
        public void onStateChange(boolean isPlaying) {

            // Repeated reports of the same state are dropped, so the play/pause animation runs
            // only on a real change.
            if (AudioDetailsActivity.this.isPlaying == isPlaying) {
                return;
            }

            AudioDetailsActivity.this.isPlaying = isPlaying;

            Log.d(TAG, "onStateChange, isPlaying:" + isPlaying);

            if (isPlaying) {
                aplay_pause_view.play();
            } else {
                aplay_pause_view.pause();
            }

        }

        @Override
        public void onAudioReady() {
            // Waits 10 ms on a new Handler, then simulates a tap on the play/pause view if the
            // service is bound, so the user does not have to press play.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binder != null) {
                        Log.d(TAG, "initData, auto click");
                        aplay_pause_view.performClick();
                    }
                }
            }, 10);

        }
    };
    /**
     * Last play state reported by the service; showAlertDialog applies a new speed only while it
     * is true.
     */
    boolean isPlaying = false;

    /**
     * Connection that startMyService binds with; its binder is the only route to play, pause,
     * seek, skip and speed control.
     */
    ServiceConnection coon = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (AudioService.AudioBinder) service;
            binder.getService().addAudioCallBack(callBack);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("=====", "Audio Service Disconnected");
            binder.getService().removeCallBack(callBack);
        }
    };

    /**
     * Builds the service intent from the current fields, so id, listInt and coluId must be set
     * before this is called.
     */
    private void startMyService(Intent intent) {
        Intent serviceIntent = new Intent(AudioDetailsActivity.this, AudioService.class);
        int needNotify = intent.getIntExtra("FROM", 0);
        // When FROM equals 1 the service is neither started nor given a new list; it is only
        // bound, and BIND_AUTO_CREATE creates it if it is not running.
        if (needNotify == 1) {
        } else {
            serviceIntent.putIntegerArrayListExtra("ids", (ArrayList<Integer>) listInt);
            serviceIntent.putExtra("currentAudioId", id);
            serviceIntent.putExtra("columnId", coluId);
            // Otherwise the service is started with the id list, current id and column id under
            // action AUDIO_DETAIL_TO_SERVER before binding.
            serviceIntent.setAction("AUDIO_DETAIL_TO_SERVER");
            startService(serviceIntent);
        }
        // Binding happens in both branches; onDestroy unbinds.
        bindService(serviceIntent, coon, BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        int needNotify = intent.getIntExtra("FROM", 0);
        if (needNotify == 1) {
        } else {//从列表里传过来的数据
            id = intent.getIntExtra("AUDIO_ID", 0);
            listInt = intent.getIntegerArrayListExtra("AUDIO_ID_LIST");
            coluId = intent.getIntExtra("COLUMU_ID", 0);
        }
        startMyService(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_audio_details;
    }


    @Override
    protected void initEvent() {


        Intent intent = getIntent();
        id = intent.getIntExtra("AUDIO_ID", 0);
        listInt = intent.getIntegerArrayListExtra("AUDIO_ID_LIST");
        coluId = intent.getIntExtra("COLUMU_ID", 0);

        // Recommendation loader; its listener only records that loading ended, whether it
        // succeeded or failed.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        //设置适配器
        commentAdapter = new CommentAdapter(this, list);
        xrecyclerView.setAdapter(commentAdapter);
        // Pull-to-refresh is disabled, so paging comes from load-more, which advances current
        // before fetching.
        xrecyclerView.setPullRefreshEnabled(false);
        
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
        
       
        
        

        //立即购买点击事件
        reg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a single-quantity order for this audio with content type yp and order
                // type 4. It converts the price from hundredths (1990 becomes 19.9) and hands the
                // order to the payment screen as ORDER_BEAN.
                OrderBean orderBean = new OrderBean();
                Bundle bundle = new Bundle();
                orderBean.setActualPayPrice(maney / 100.0);
                orderBean.setContentId(id);
                orderBean.setContentType("yp");
                orderBean.setNumb(1);
                orderBean.setOrderType(4);
                bundle.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundle);

            }
        });
        audio_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAuthorInfo();
            }
        });
        audio_name.setOnClickListener(v -> onClickAuthorInfo());
        audio_zhiwei.setOnClickListener(v -> onClickAuthorInfo());
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment dialog: blank input shows a prompt and sends nothing; any other text
                // goes to mediaMessage.
                new CommentDialog("优质评论将会被优先展示", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String inputText) {
                        if (TextUtils.isEmpty(inputText)) {
                            MyToast.showToast("请输入内容");
                            return;
                        }
                        mediaMessage(inputText);
                    }
                }).show(getSupportFragmentManager(), "comment");

            }
        });
        video_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Liking requires login; without it the button is flipped back and no request is
                // sent. Unliking has no such check.
                if (!isLogin) {
                    video_like.setLiked(false);
                    MyToast.showToast("请登录");
                    return;
                }
                mediaLike(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                mediaLike(0);
            }
        });
        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping favorites without login opens the login screen instead.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (!isFavorites) {
                    addFavorite();
                } else {
                    deleteFavorite();
                }


            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequest();

            }
        });
        beisu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

        // Restores the label from the saved play_speed_param (default 1.0); at 1.0 the layout's
        // own label is kept.
        float speed = SPUtils.get().getFloat("play_speed_param", 1.0f);
        if (speed != 1.0f) {
            beisu.setText("倍速 " + speed + "x");
        }

        // Started only after the views and listeners are set up, since service callbacks write
        // into them.
        startMyService(getIntent());
    }

    /**
     * Opens the author page. A missing user type counts as a doctor. Doctors go to
     * HomeDoctorInfoActivity with DOCTOR_ID, hospitals go to the hospital page, and this screen
     * finishes in both cases; other types do nothing.
     */
    private void onClickAuthorInfo() {
        if (bean == null) {
            return;
        }
        Long userType = bean.getUserType();
        if (userType == null) {
            userType = UserTypeEnum.DOCTOR.getType();
        }
        if (UserTypeEnum.isDoctor(userType)) {
            Bundle bundle = new Bundle();
            bundle.putInt("DOCTOR_ID", bean.getUserId());
            toOtherActivity(HomeDoctorInfoActivity.class, bundle);
            finish();
            return;
        }
        if (UserTypeEnum.isHospital(userType)) {
            JumpUtil.toHospitalDetailActivity(this, bean.getUserId());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets playAudio to 1, so the next play passes the audio id to the binder
        // instead of resuming.
        playAudio = 1;
    }

    /**
     * Play mode flag: 1 or less means play by id, 2 means resume; the pause listener sets it to 2.
     */
    private int playAudio;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds the connection made in startMyService; if a binder exists, the callback is also
        // removed from the service.
        unbindService(coon);

        if (binder != null) {
            binder.getService().removeCallBack(callBack);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        return "音频详情";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Fills the screen from an item the service reports and adopts its id as the current one; null
     * is ignored.
     */
    private void updateUi(AudioDetailBean bean) {
        if (bean == null) {
            return;
        }

        id = bean.getId();
        this.bean = bean;

        if (!TextUtils.isEmpty(bean.getPicture())) {
            // The picture path is passed through EditTextUtils.setUrlisOk and prefixed with
            // NetConstant.IMAGE_HOME_UR.
            ImageLoader.loadRound(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture()), audio_head);
        }

        String realName = bean.getRealName();
        if (!TextUtils.isEmpty(realName)) {
            audio_name.setText(realName);
        }
        // Organization and title joined by two spaces; the text is set only if it is non-blank
        // after trimming.
        String zhiwei = bean.getOrganizationName() + "  " + bean.getDoctorTitle();

        Long userType = bean.getUserType();
        // The line is shown when the type is unknown or has bit 0x2 set: type 2 or 3 shows it,
        // type 1 hides it.
        if (userType == null || (userType & 0x2) > 0) {
            ViewUtils.show(audio_zhiwei);
            if (!TextUtils.isEmpty(zhiwei.trim())) {
                audio_zhiwei.setText(zhiwei);
            }
        } else {
            ViewUtils.hide(audio_zhiwei);
        }

        if (!TextUtils.isEmpty(bean.getTitle())) {
            item_title.setText(bean.getTitle());
        }

        if (!TextUtils.isEmpty(bean.getIntroduction())) {
            content.setText(bean.getIntroduction());
        }

        //收藏
        switch (bean.getIsFavorite()) {
            // Favorite flag: 0 and 1 set the icon and isFavorites; any other value leaves both
            // unchanged.
            case 0:
                favorites.setImageResource(R.mipmap.aea);
                isFavorites = false;
                break;
            case 1:
                favorites.setImageResource(R.mipmap.aea_2);
                isFavorites = true;
                break;
        }

        maney = bean.getPrice();
        // Free items, with a null or 0 price, hide the buy overlay and allow full playback.
        if (maney == null || maney == 0) {
            ViewUtils.hide(ll_no_vip);
            setMp3(bean.getId(), true, bean.getDuration());
        } else {
            //如果价格不为0，则判断是否付费，如果未付费则显示价格
            int nopaid = bean.getIsBuy();
            // For paid items, isBuy 0 shows the buy button with the price and sets up a trial with
            // the seek bar locked, and 1 allows full playback. Other values leave the player as it
            // was.
            switch (nopaid) {
                case 0://未付费
                    ViewUtils.show(ll_no_vip);
                    double money = maney / 100.0;
                    reg_but.setText("立即购买 " + money + "E德币/元");
                    setMp3(bean.getId(), false, bean.getDuration());
                    // setMp3 has just enabled the bar, so it is locked again here for the trial.
                    setSeekBarClickable(0);
                    break;
                case 1:
                    ViewUtils.hide(ll_no_vip);
                    setMp3(bean.getId(), true, bean.getDuration());
                    break;
            }
        }
        //点赞人数
        video_dzshu.setText("" + bean.getLikeTimes());

        // 智能推荐
        loadRecommand(bean.getId(), bean.getType());

        //点赞
        switch (bean.getIsLike()) {
            // The like flag follows the same rule: only 0 and 1 change the button and isLike.
            case 0:
                video_like.setLiked(false);
                isLike = false;
                break;
            case 1:
                video_like.setLiked(true);
                isLike = true;
                break;
        }

        //评论信息列表
        current = 1;
        // current was reset to 1 just above, so this replaces the list with the new item's first
        // page.
        mediagetMessages();

    }

    /**
     * Prepares the player for one item. The duration is in seconds and becomes the bar maximum, so
     * bar values are seconds; isBuy false turns on the ten-second trial limits in the listeners
     * below.
     */
    private void setMp3(int audioId, boolean isBuy, int duration /**秒**/) {

        // Re-enables the bar and play button, undoing any lock left by a previous trial.
        setSeekBarClickable(1);

        Log.d(TAG, "initData, auto click");

        aplay_pause_view.setEnabled(true);
        amusic_progress.setMax(duration);
        amusic_progress.setProgress(0);

        // Converts seconds to an mm:ss label via milliseconds: 125 gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as 02:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration * 1000);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration * 1000) -
                TimeUnit.MINUTES.toSeconds(minutes);

        aendtime.setText(String.format("%02d:%02d",
                minutes,
                seconds));

        // Listeners are replaced on every call so they capture this item's id and purchase state.
        aplay_pause_view.setPlayPauseListener(new PlayPauseView.PlayPauseListener() {
            @Override
            public void play() {
                Log.e("playAudio", "playAudio:" + playAudio);
                if (binder != null) {
                    // A playAudio of 1 or less (fresh screen or after onResume) plays by id; after
                    // a pause (2) plain play() is called.
                    if (playAudio <= 1) {
                        binder.play(audioId);

                    } else {
                        binder.play();
                    }
                }
                // For unpaid items, a trial notice is shown each time play is pressed.
                if (!isBuy) {
                    MyToast.showToast("音频试听10秒");
                }
            }

            @Override
            public void pause() {
                playAudio = 2;
                if (binder != null) {
                    binder.pause();
                }
            }
        });
        amusic_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!isBuy) {
                    int progresCurrent = progress;
                    // Trial limit: when progress, in seconds, reaches exactly 10, the service is
                    // paused and stopped, and both the bar and the play button are disabled.
                    if (progresCurrent == 10) {
                        if (binder != null) {
                            binder.pause();
                            binder.stop();
                        }
                        setSeekBarClickable(0);
                        Log.d(TAG, "onProgressChanged, progress:" + progress);

                        aplay_pause_view.pause();
                        aplay_pause_view.setEnabled(false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isBuy) {
                    int progres = amusic_progress.getProgress();

                    // During a trial, dragging past 10 seconds applies the same stop and lock.
                    if (progres > 10) {
                        if (binder != null) {
                            binder.pause();
                            binder.stop();
                        }

                        Log.d(TAG, "onStopTrackingTouch, progress:" + progres);

                        setSeekBarClickable(0);
                        aplay_pause_view.pause();
                        aplay_pause_view.setEnabled(false);
                    }
                } else {
                    // 跳转到拖动位置（单位毫秒）
                    int position = amusic_progress.getProgress();

                    if (binder != null) {
                        // Bar values are seconds and seekTo receives milliseconds, so 75 becomes
                        // 75000.
                        binder.seekTo(position * 1000);
                    }
                }
            }
        });
        // Next and previous are passed to the binder and do nothing until the service is bound.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binder != null) {
                    binder.next();
                }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binder != null) {
                    binder.pre();
                }
            }
        });
    }

    /**
     * 加入收藏
     */
    private void addFavorite() {
        // Sends the id with type au. Code 0 sets the filled icon and isFavorites; other codes go
        // to NetCodeUtils, and network errors change nothing.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("type", "au");
        ApiOne.addFavorite("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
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

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteFavorite() {
        // Mirror of addFavorite: code 0 restores the empty icon and clears isFavorites.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("type", "au");
        ApiOne.deleteFavorite("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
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

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 1 turns on every interaction flag of the bar; any other value turns them all off.
     */
    private void setSeekBarClickable(int num) {
        if (num == 1) {
            amusic_progress.setClickable(true);
            amusic_progress.setEnabled(true);
            amusic_progress.setSelected(true);
            amusic_progress.setFocusable(true);
        } else {
            amusic_progress.setClickable(false);
            amusic_progress.setEnabled(false);
            amusic_progress.setSelected(false);
            amusic_progress.setFocusable(false);
        }
    }

    private boolean isLike;

    /**
     * 点赞
     */
    private void mediaLike(int number) {
        // number is 1 to like and 0 to unlike. On code 0 the button follows number and the count
        // is refreshed from data.likeTimes; a non-zero code shows the button as not liked.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("mediaType", "yp");
        paramsMap.put("active", number);
        ApiOne.mediaLike("", paramsMap, new NetCallback<BaseResponseBean<HashMap<String,Integer>>>() {
            @Override
            public BaseResponseBean<HashMap<String, Integer>> parseNetworkResponse(String response) throws Exception {
                // Parsed with a TypeToken so Gson keeps the generic HashMap type of data during
                // deserialization.
                return new Gson().fromJson(response, new TypeToken<BaseResponseBean<HashMap<String, Integer>>>(){}.getType());
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap<String, Integer>> response) {
                if (response.getCode() == 0) {
                    if (number == 1) {
                        video_like.setLiked(true);
                    } else {
                        video_like.setLiked(false);
                    }
                    HashMap<String, Integer> data = response.getData();
                    if (data != null) {
                        Integer likeTimes = data.get("likeTimes");
                        video_dzshu.setText(likeTimes + "");
                    }
                } else {
                    video_like.setLiked(false);
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure reverts the toggle: a failed like shows unliked and a failed
                // unlike shows liked.
                video_like.setLiked(number != 1);
                MyToast.showToast("网络异常，请重试");
            }
        });
    }

    /**
     * 评论
     */
    private void mediaMessage(String message) {
        // Shows the loading indicator; both callbacks hide it again.
        RefrushUtil.setLoading(this, true);

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("mediaType", "yp");
        paramsMap.put("message", message);
        ApiOne.mediaMessage("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(AudioDetailsActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(AudioDetailsActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("评论成功");
                    // After a successful post, comments reload from page one and the scroll view
                    // jumps to the top of the comment section.
                    current = 1;
                    mediagetMessages();
                    press_web.scrollTo(0,pl_ll.getTop());
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 评论列表
     */
    private void mediagetMessages() {
        // Requests page current, of size comments, for this item. The same current value decides
        // whether the list is replaced or appended and which XRecyclerView completion is called.
        RefrushUtil.setLoading(this, true);

        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("mediaType", "yp");
        paramsMap.put("page", pageBean);

        ApiOne.mediagetMessages("", paramsMap, new NetCallback<BaseResponseBean<CommentListBean>>() {
            @Override
            public BaseResponseBean<CommentListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CommentListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(AudioDetailsActivity.this, false);

                // Page 1 ends a refresh and any later page ends a load-more, so the spinner stops
                // even when the request fails.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CommentListBean> response) {

                RefrushUtil.setLoading(AudioDetailsActivity.this, false);

                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }

                if (response.getCode() == 0) {
                    if (response.getData() != null) {

                        List<RecordsBean> records = response.getData().getRecords();
                        if (records != null) {
                            // Page 1 replaces the list, later pages append to it; null records
                            // leave it unchanged.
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

    /**
     * 分享转发
     */
    private void shareRequest() {
        // Fetches share text, title, thumbnail and link, then offers three targets in a popup. A
        // non-zero code only goes to NetCodeUtils, and a network error does nothing.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("shareType", "yp");

        ApiOne.shareRequest("", paramsMap, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {

                if (response.getCode() == 0) {
                    ShareBean data = response.getData();
                    if (data != null) {
                        String text = data.getIntroduction();
                        String title = data.getTitle();
                        String imageUrl = data.getThumbImg();
                        String url = data.getLinkUrl();
                        PopuSelectShare pop = new PopuSelectShare(AudioDetailsActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // The first option also passes a path built from the current id
                                // along with the link.
                                String audio = "pages/acknowledge/audio?id=" + String.valueOf(id);
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url,audio);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                ShareUtils.shareQQWabUrl( text, title,  url);
                                pop.dismiss();
                            }
                        });
                        pop.showPopupWindow();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, hides the soft keyboard when EditTextUtils reports the touch is
        // outside the focused input; the event is always passed on to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {//判断用户点击的是否是输入框以外的区域
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 智能推荐
     */
    int recommandNum = 0;

    /**
     * Passes the item id and type to the recommendation loader while recommandNum is at most 1.
     */
    private void loadRecommand(long mediaId, String type) {

        if (recommandNum <= 1) {
            MediaReq mediaReq = new MediaReq(mediaId, type);
            recommandLoader.load(mediaReq);
        }

    }


    /**
     * Reports whether the recommendation loader has finished, with success or error.
     */
    private boolean loadFinish() {
        return recommendFinish;
    }

    /**
     * Speed picker built from the Constants.AUDIO_SPEED strings, each parsed as a float when
     * chosen.
     */
    private void showAlertDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Constants.AUDIO_SPEED), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                float speed = Float.parseFloat(Constants.AUDIO_SPEED[which]);
                // The new speed and its label are applied only while playing; otherwise the choice
                // just closes the dialog.
                if (isPlaying) {
                    binder.setSpeedPlayBack(speed);
                    if (speed != 1.0f) {
                        beisu.setText("倍速 " + speed + "x");
                    } else {
                        beisu.setText("倍速");
                    }

                }

                dialog.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
        ad.setCanceledOnTouchOutside(true);

        //右上角显示
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = ad.getWindow().getAttributes();
        // Sets the width to half the display and offsets x by the width minus 50 and y by minus
        // half the height: on a 1080x1920 display that gives width 540, x 1030 and y -960.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.5);
        attributes.x = defaultDisplay.getWidth() - 50;
        attributes.y = -(defaultDisplay.getHeight() / 2);
        ad.getWindow().setAttributes(attributes);
    }
}
