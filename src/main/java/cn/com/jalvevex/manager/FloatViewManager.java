/*
 * Keeps one shared manager that moves a video player view out of its hosting activity into a
 * system overlay window and back again. init records the activity, the player view and that view's
 * layout params, and must run before show or hide1, which use them. show checks the user's float
 * setting and the overlay permission, moves the player into an inflated floating frame, then
 * finishes the activity. Tapping the floating video calls hide1, which empties the window and
 * restarts the same activity class with the stored ids as extras. The activity's onActivityResult
 * must forward here so that a granted permission resumes show.
 */
package cn.com.jalvevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.FloatWindowFrame;
import cn.com.jalvevex.view.FloatingWindow;

import com.bumptech.glide.Glide;
import com.tencent.bugly.crashreport.BuglyLog;

public class FloatViewManager {
    private static final String TAG = "VideoDetailsActivity";
    /**
     * Created lazily by getInstance and never cleared in this class, so the state it holds
     * outlives any single activity.
     */
    static FloatViewManager manager;
    private VideoPlayerView videoViewAll;
    /**
     * -1 means no video. release, onActivityResult's denial branch and the close button all set it
     * back to -1.
     */
    public int videoId = -1;
    public int columId = -1;
    public int baomingType = -1;
    public int meettingType = -1;
    /**
     * Static guard that stops show from opening a second window. It is set after
     * showFloatingWindow and cleared by hide, release and the close button.
     */
    public static boolean isFloatingShow = false;
    private Activity activity;
    private ExoUserPlayer exoPlayerManager;
    /**
     * Request code for the overlay settings screen; onActivityResult acts only on this code.
     */
    public static final int REQUEST_OVERLAY_CODE = 0x1001;
    FrameLayout floatFrameView;
    FloatingWindow mFloatingWindow;
    FloatWindowFrame float_video_view;
    /**
     * Params object read in init; hide sets this same object back on the player view after the
     * floating frame is emptied.
     */
    ViewGroup.LayoutParams videoPlayerLayoutParams;
    private String liveName;
    private int videoIndex = 0;
    private int videoType = 0;

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public int getBaomingType() {
        return baomingType;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setBaomingType(int baomingType) {
        this.baomingType = baomingType;
    }

    public int getMeettingType() {
        return meettingType;
    }

    public void setMeettingType(int meettingType) {
        this.meettingType = meettingType;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getColumId() {
        return columId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setColumId(int columId) {
        this.columId = columId;
    }

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static FloatViewManager getInstance() {
        if (manager == null) {
            manager = new FloatViewManager();
        }
        return manager;
    }

    private FloatViewManager() {

    }

    /**
     * Returns this so that setters and show can be chained after it.
     */
    public FloatViewManager init(Activity activity, VideoPlayerView videoView) {
        this.activity = activity;
        this.videoViewAll = videoView;
        videoPlayerLayoutParams = videoView.getLayoutParams();
        return this;
    }


    /**
     * Requires overlay permission, which show checks first. The window's own click handler also
     * calls hide1, and finishing the activity leaves only the overlay on screen.
     */
    private void showFloatingWindow() {
        Log.d(TAG, "showFloatingWindow");
        mFloatingWindow = new FloatingWindow() {
            @Override
            public void onClick() {
                hide1();
            }
        };

        View view = initFloatView();
        mFloatingWindow.showFloatingWindowView(activity, view);
        activity.finish();
    }


    /**
     * 检查悬浮窗权限，未授权时跳转到设置页申请
     *
     * @return 是否已有权限
     */
    public boolean requestOverlayPermission() {
        // Overlay permission is granted at runtime only from API 23; on older releases the method
        // reports true without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                // The answer arrives in the activity's onActivityResult, which has to pass it to
                // this class's onActivityResult.
                activity.startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private View initFloatView() {
        // Inflated without a parent. The method returns the frame_root child rather than this
        // FrameLayout.
        floatFrameView = (FrameLayout) (View.inflate(activity, R.layout.view_floating_window, null));

        ImageView thumb = floatFrameView.findViewById(R.id.thumb_floating_view);
        thumb.setVisibility(View.GONE);
        Glide.with(activity).load(R.drawable.picture_icon_video).into(thumb);
        floatFrameView.findViewById(R.id.close_floating_view)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // While isFirstShow returns true, the close button only shows a hint toast
                        // and the window stays open.
                        if(UserSpUtils.isFirstShow()){
                            ToastUtil.getInstance().showToastLong("若无需浮窗播放，可在个人设置中开启或关闭小窗口播放");
                        }else{
                            videoViewAll.resets();
                            mFloatingWindow.dismiss();
                            isFloatingShow = false;
                            videoId = -1;
                            videoViewAll.setActivity(null);
                        }

                    }
                });
        float_video_view = floatFrameView.findViewById(R.id.float_video_view);
        float_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide1();
            }
        });
        // Move the player from its current parent into the floating frame
        if (videoViewAll.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) videoViewAll.getParent();
            // A view can have only one parent, and addView throws IllegalStateException if the
            // player is still attached elsewhere.
            parent.removeView(videoViewAll);
        }
        // Clears anything left from an earlier show so that the frame holds only this player.
        float_video_view.removeAllViews();
        float_video_view.addView(videoViewAll);

        // Stretches the player to fill the floating frame.
        ViewGroup.LayoutParams params = videoViewAll.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoViewAll.setLayoutParams(params);
        return floatFrameView.findViewById(R.id.frame_root);
    }

    /**
     * Resets ids to -1, liveName to empty and all references to null, so the singleton no longer
     * holds the activity. It does not dismiss a window or release the player; callers do that
     * first.
     */
    private void release() {
        if (videoViewAll != null)
            videoViewAll.setActivity(null);
        activity = null;
        videoViewAll = null;
        isFloatingShow = false;
        videoId = -1;
        columId = -1;
        baomingType = -1;
        meettingType = -1;
        liveName = "";
        videoPlayerLayoutParams = null;
        exoPlayerManager = null;
    }

    public void show() {
        // When the user setting disables floating playback, no window is shown. The player is
        // released, the activity finished and the state cleared instead.
        if (!UserSpUtils.getFloatShow()) {
            Log.d(TAG, "show !UserSpUtils.getFloatShow()");
            if (exoPlayerManager != null) {
                exoPlayerManager.releasePlayers();
            }
            if (activity != null) {
                activity.finish();
            }
            release();
            return;
        }
        // A repeat call while the window is up does nothing.
        if (isFloatingShow) {
            Log.d(TAG, "show isFloatingShow");
            return;
        }
        // On false, the settings screen has been launched, and show runs again from
        // onActivityResult once permission is granted.
        if (requestOverlayPermission()) {
            Log.d(TAG, "show requestOverlayPermission");
            BuglyLog.d(TAG, "moveTaskToBack after");
            showFloatingWindow();
            isFloatingShow = true;
        } else {
            Toast.makeText(activity, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
        }
    }

    public VideoPlayerView getVideoView() {
        return videoViewAll;
    }

    public void hide() {
        BuglyLog.d(TAG, "hide");
        // The views are touched only once a window exists, because float_video_view is set
        // whenever mFloatingWindow is.
        if (mFloatingWindow != null) {
            // Emptying the frame detaches the player so that the restarted activity can attach it
            // again.
            float_video_view.removeAllViews();
            videoViewAll.setLayoutParams(videoPlayerLayoutParams);
            mFloatingWindow.dismiss();
        }

        isFloatingShow = false;
        if (videoViewAll != null)
            videoViewAll.setActivity(null);
    }

    /**
     * The logged ticks time hide (tick2 - tick1) and the relaunch (tick3 - tick2). For example,
     * tick1 1000, tick2 1040 and tick3 1100 log ", 60, 40".
     */
    public void hide1() {
        long tick1 = System.currentTimeMillis();
        Log.d(TAG, "tick1:" + tick1);
        hide();

        long tick2 = System.currentTimeMillis();
        Log.d(TAG, "tick2:" + tick2);
        // Reopen the detail activity with the current video state
        Intent intent = new Intent(activity.getApplicationContext(), activity
                .getClass());
        // FROM is fixed at 10 on this path, and videoId is sent under both VIDEO_ID and
        // BAO_MING_ID.
        intent.putExtra("FROM", 10);
        intent.putExtra("VIDEO_ID", videoId);
        intent.putExtra("BAO_MING_ID", videoId);
        intent.putExtra("COLUMU_ID", columId);
        intent.putExtra("BAO_MING_TYPE", baomingType);
        intent.putExtra("MEETING_TYE", meettingType);

        // The launch goes into a new task; showFloatingWindow already finished the stored
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        long tick3 = System.currentTimeMillis();
        Log.d(TAG, "tick3:" + tick3 + ", " + (tick3 - tick2) + ", " + (tick2 - tick1));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and releases below API 23, are ignored.
        if (requestCode == REQUEST_OVERLAY_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                // Permission granted: show runs again and now passes the permission check.
                show();
            } else {
                // Permission denied: a failure toast is shown, the player is released, the
                // activity finished and the state reset.
                Toast.makeText(activity, "获取悬浮窗权限失败", Toast.LENGTH_SHORT).show();
                videoId = -1;
                if (exoPlayerManager != null) {
                    exoPlayerManager.releasePlayers();
                }
                activity.finish();
                release();
            }
        }
    }

    /**
     * Has no body; cleanup happens through show, hide and onActivityResult.
     */
    public void onDestroy() {
    }

    /**
     * The player whose releasePlayers is called on teardown paths; when it is null, that step is
     * skipped.
     */
    public void setPlayerManager(ExoUserPlayer manager) {
        this.exoPlayerManager = manager;
    }

    public ExoUserPlayer getExoPlayerManager() {
        return exoPlayerManager;
    }

}
