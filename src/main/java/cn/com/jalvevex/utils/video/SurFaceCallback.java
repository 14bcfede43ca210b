/*
 * Plays one video on a SurfaceView through a MediaPlayer supplied by the caller, driven by the
 * surface lifecycle. The first surfaceCreated resets the player, sets the source and starts
 * asynchronous preparation. onPrepared marks the player as prepared, resizes the view to the
 * video's aspect ratio and starts playback. Later surfaceCreated calls only reattach the display,
 * and surfaceDestroyed pauses the player if it is playing.
 */
package cn.com.jalvevex.utils.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import cn.com.jalvevex.utils.MyToast;

/**
 * 视频预览：surface 创建后把播放器绑定到 surface，加载 videoUrl（本地路径或 content/file/http 地址）并开始播放，
 * 按视频宽高比调整 SurfaceView 的高度；surface 销毁时暂停。
 */
public class SurFaceCallback implements SurfaceHolder.Callback {

    private final Context context;
    private final MediaPlayer mediaPlayer;
    private final String videoUrl;
    private final SurfaceView surfaceView;
    /**
     * Set only in onPrepared; until then each new surface restarts loading from reset.
     */
    private boolean prepared = false;

    public SurFaceCallback(Context context, MediaPlayer mediaPlayer, String videoUrl, SurfaceView surfaceView) {
        this.context = context;
        this.mediaPlayer = mediaPlayer;
        this.videoUrl = videoUrl;
        this.surfaceView = surfaceView;
    }

    /**
     * The data source is set only the first time; a re-created surface (e.g. after the screen
     * comes back) is only attached to the already prepared player.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (prepared) {
                mediaPlayer.setDisplay(holder);
                return;
            }
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(videoUrl));
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    fitVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                    mp.start();
                }
            });
            // prepareAsync returns at once, and playback starts from the listener above.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Catches exceptions from setting up the source; failures during asynchronous
            // preparation arrive later, outside this block.
            MyToast.showToast("视频加载失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            // the player was already released by the activity
        }
    }

    private void fitVideoSize(int videoWidth, int videoHeight) {
        int viewWidth = surfaceView.getWidth();
        // Zero sizes, e.g. an audio-only stream or a view not yet laid out, leave the layout
        // unchanged.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        // Height is width × videoHeight / videoWidth; e.g. a 1080px-wide view and a 1920×1080
        // video give 607px. The long cast keeps the product from overflowing int.
        params.height = (int) ((long) viewWidth * videoHeight / videoWidth);
        surfaceView.setLayoutParams(params);
    }
}
