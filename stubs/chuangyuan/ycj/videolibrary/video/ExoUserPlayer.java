/* Stand-in for the yjPlay video library (not served): one ExoPlayer (SimpleExoPlayer 2.14)
 * playing the MediaSourceBuilder's source into a VideoPlayerView. The ExoPlayer is made on the
 * first startPlayer() and freed by releasePlayers(); startPlayer() after that makes a new one. */
package chuangyuan.ycj.videolibrary.video;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {

    private final Context context;
    private final VideoPlayerView playerView;
    private final MediaSourceBuilder mediaSourceBuilder;
    private final List<VideoInfoListener> videoInfoListeners = new CopyOnWriteArrayList<>();
    private View.OnClickListener onPlayClickListener;

    private SimpleExoPlayer player;
    private MediaSource preparedSource;
    private int pendingWindowIndex;
    private long pendingPositionMs = C.TIME_UNSET;
    private boolean startPending;
    private boolean resumeAfterStop;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            playerView.showLoading(state == Player.STATE_BUFFERING);
            if (state == Player.STATE_READY && startPending && player != null && player.getPlayWhenReady()) {
                startPending = false;
                long position = player.getCurrentPosition();
                for (VideoInfoListener listener : videoInfoListeners) {
                    listener.onPlayStart(position);
                }
            } else if (state == Player.STATE_ENDED) {
                playerView.showPlayButton(true);
                for (VideoInfoListener listener : videoInfoListeners) {
                    listener.onPlayEnd();
                }
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            for (VideoInfoListener listener : videoInfoListeners) {
                listener.onLoadingChanged();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            playerView.showPlayButton(!playWhenReady);
            for (VideoInfoListener listener : videoInfoListeners) {
                listener.isPlaying(playWhenReady);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playerView.showLoading(false);
            playerView.showPlayButton(true);
            for (VideoInfoListener listener : videoInfoListeners) {
                listener.onPlayerError(error);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            playerView.showPreview(false);
        }
    };

    ExoUserPlayer(VideoPlayerView playerView, MediaSourceBuilder mediaSourceBuilder) {
        this.context = playerView.getContext();
        this.playerView = playerView;
        this.mediaSourceBuilder = mediaSourceBuilder;
        playerView.bindPlayer(this);
    }

    /** Starts (or resumes) playback; a changed source (e.g. after clipping) is loaded anew. */
    public void startPlayer() {
        MediaSource source = mediaSourceBuilder.getMediaSource();
        if (source == null) {
            return;
        }
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
            player.addListener(playerListener);
            player.setVideoTextureView(playerView.getTextureView());
        }
        if (source != preparedSource) {
            player.setMediaSource(source);
            player.prepare();
            preparedSource = source;
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition(0);
        } else if (player.getPlaybackState() == Player.STATE_IDLE) {
            // after an error
            player.prepare();
        }
        if (pendingPositionMs != C.TIME_UNSET) {
            player.seekTo(pendingWindowIndex, pendingPositionMs);
            pendingPositionMs = C.TIME_UNSET;
        }
        startPending = true;
        resumeAfterStop = false;
        player.setPlayWhenReady(true);
        playerView.showPlayButton(false);
    }

    /** true plays, false pauses (nothing happens before startPlayer). */
    public void setStartOrPause(boolean start) {
        if (player != null) {
            player.setPlayWhenReady(start);
        }
    }

    /** Whether playback is wanted and not finished (also true while buffering). */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && state != Player.STATE_ENDED && state != Player.STATE_IDLE;
    }

    /** Pauses for the activity's onStop/onPause; onResume1 continues if it was playing. */
    public void onStop() {
        if (player != null) {
            resumeAfterStop = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void onResume1() {
        if (player != null && resumeAfterStop) {
            resumeAfterStop = false;
            player.setPlayWhenReady(true);
        }
    }

    /** Frees the ExoPlayer; the view goes back to its preview. */
    public void releasePlayers() {
        if (player != null) {
            player.removeListener(playerListener);
            player.clearVideoTextureView(playerView.getTextureView());
            player.release();
            player = null;
        }
        preparedSource = null;
        startPending = false;
        resumeAfterStop = false;
        playerView.showLoading(false);
        playerView.showPlayButton(true);
        playerView.showPreview(true);
    }

    /** Frees everything; this player is no longer the current one. */
    public void onDestroy() {
        releasePlayers();
        videoInfoListeners.clear();
        playerView.unbindPlayer(this);
        VideoPlayerManager.getInstance().forget(this);
    }

    /** Landscape makes the view fill its parent (see VideoPlayerView.isLand). */
    public void onConfigurationChanged(Configuration newConfig) {
        playerView.setLand(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** Runs instead of a plain startPlayer() when the play button is tapped. */
    public void setOnPlayClickListener(View.OnClickListener listener) {
        this.onPlayClickListener = listener;
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        if (listener != null) {
            videoInfoListeners.add(listener);
        }
    }

    public MediaSourceBuilder getMediaSourceBuilder() {
        return mediaSourceBuilder;
    }

    /** Seeks to a video of a list (window) and a position in it, now or at the next start. */
    public void setPosition(int windowIndex, long positionMs) {
        if (player != null && preparedSource != null) {
            player.seekTo(windowIndex, positionMs);
        } else {
            pendingWindowIndex = windowIndex;
            pendingPositionMs = positionMs;
        }
    }

    /** Seeks in the video being played, now or at the next start. */
    public void seekTo(long positionMs) {
        setPosition(getWindowIndex(), positionMs);
    }

    /** Position in the video being played, in ms (0 before it starts). */
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return pendingPositionMs != C.TIME_UNSET ? pendingPositionMs : 0;
    }

    /** Hides the view's controls (title, quality names, full-screen button); the play button stays. */
    public void hideControllerView() {
        playerView.showController(false);
    }

    /** Index of the video of a list being played. */
    public int getWindowIndex() {
        return player != null ? player.getCurrentWindowIndex() : pendingWindowIndex;
    }

    /** Called by VideoPlayerView for its play button. */
    public void onPlayButtonClick(View view) {
        if (onPlayClickListener != null) {
            onPlayClickListener.onClick(view);
        } else {
            startPlayer();
        }
    }

    /** Called by VideoPlayerView when another quality is picked; playback goes on from the same time. */
    public void switchQuality(int index) {
        long position = player != null ? player.getCurrentPosition() : 0;
        boolean playing = isPlaying();
        mediaSourceBuilder.switchTo(index);
        if (player != null && playing) {
            pendingWindowIndex = 0;
            pendingPositionMs = position;
            startPlayer();
        }
    }
}
