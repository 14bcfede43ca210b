/*
 * Wraps a MediaPlayer that plays a URL, resumes from the position last saved for that URL, and
 * reports progress to a listener. The constructor builds the player and starts a one-second timer.
 * While the player is playing, the timer posts to a handler, which saves the current position
 * under the URL in an SPUtils store and forwards position and duration. playUrl resets and
 * prepares asynchronously; onPrepared then applies the saved speed, starts playback and seeks to
 * the saved position. stop releases everything and cannot be undone.
 */
package cn.com.jalvevex.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.liteav.demo.beauty.utils.SPUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerUtils implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Name of the SPUtils store that maps each URL to its last playback position in milliseconds.
     */
    private String PALY_RECORD_SP_NAME = "audio_record_sp";
    public MediaPlayer mediaPlayer;
    OnProgressListener progressListener;
    /**
     * Runs timerTask every second from construction until stop cancels it; a cancelled Timer
     * cannot be scheduled again.
     */
    private Timer mTimer = new Timer();
    private String url;
    /**
     * Built with the no-argument Handler constructor, so it uses the constructing thread's Looper,
     * and the save and the listener callback run there rather than on the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) return;
            int currentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            final int PLAY_LIMIT_TIME = 1500;
            // 接近结尾时记录为0，下次从头播放
            int savePosition = currentPosition;
            // Within 1.5 s of the end, 0 is saved instead; for example, with duration 60000 and
            // position 59000 the gap is 1000, so the next playUrl starts from the beginning.
            if (duration - currentPosition < PLAY_LIMIT_TIME) {
                savePosition = 0;
            }
            SPUtils.get(PALY_RECORD_SP_NAME).putInt(url, savePosition);
            // Progress is reported only when the duration is positive, but the position is saved
            // either way.
            if (duration> 0)
            progressListener.updateProgerss(currentPosition, duration);
        }
    };

    public void setMediaPlayer(MediaPlayer player) {
        this.mediaPlayer = player;
    }

    /**
     * Turns seconds into text: 5 gives "00:05", 75 gives "01:15", 754 gives "12:34", and 3725
     * gives hour 1, minute 2, second 5, so "1:02:05".
     */
    public static String getDate(Integer time) {
        String date;
        if (time < 60) {
            if (time < 10) {
                date = "00:" + "0" + time;
            } else {
                date = "00:" + time;
            }
        } else if (time >= 60 && time < 3600) {
            int min = time / 60;
            int sec = time % 60;

            if (min < 10 && sec < 10) {
                date = "0" + min + ":" + "0" + sec;
            } else if (min < 10 && sec >= 10) {
                date = "0" + min + ":" + sec;

            } else {
                // Minutes are at least 10 here, so only the seconds may need a leading zero.
                date = min + ":" + (sec < 10 ? "0" + sec : "" + sec);
            }

        } else {
            int hour = time / 3600;
            int min = time % 3600 / 60;
            int sec = time % 3600 % 60;
            date = hour + ":" + (min < 10 ? "0" + min : "" + min) + ":" + (sec < 10 ? "0" + sec : "" + sec);
        }

        return date;

    }

    /**
     * Returns 0 when nothing is saved, which makes onPrepared skip the seek.
     */
    private int getLastPosn(String url) {
        return SPUtils.get(PALY_RECORD_SP_NAME).getInt(url, 0);
    }

    public PlayerUtils(OnProgressListener listener) {
        this.progressListener = listener;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero delay and a 1000 ms period, so progress ticks begin as soon as playback starts.
        mTimer.schedule(timerTask, 0, 1000);

    }

    public void play() {
            // Resumes after pause; valid only once the player has been prepared.
            mediaPlayer.start();
    }


    public void playUrl(String videoUrl) {
        try {
            url = videoUrl;
            // Reset returns the player to its idle state, so a new data source can be set whatever
            // state it was in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
            // Read here and used later in onPrepared, which fires only after the async prepare
            // finishes.
            lastPosition = getLastPosn(videoUrl);
            Log.d("=====", "playUrl lastPosition:" + lastPosition);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        // Nulling mediaPlayer makes the timer task and the null-checked methods return early; the
        // cancelled timer means this object cannot play again.
        handler = null;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            timerTask.cancel();
            mTimer.cancel();
            mediaPlayer = null;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The speed is saved by setPlayerSpeed; PlaybackParams needs API 23 (M), so on older
        // devices playback stays at normal speed.
        float speed = SPUtils.get().getFloat("play_speed_param", 1.0f);
        if (speed != 1.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            Log.d("=====", "setSpeed:" + speed);
        }
        // Playback starts first, then seeks to the saved position.
        mp.start();
        if (lastPosition != 0) {
            Log.d("=====", "mp.seekTo:" + lastPosition);
            mp.seekTo(lastPosition);
        }
        Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("mediaPlayer", "onCompletion");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        progressListener.updateBufferProgress(percent);
    }

    public interface OnProgressListener {
        void updateProgerss(int now, int duration);

        void updateBufferProgress(int bufferprogress);
    }

    /**
     * Jumps ahead 5000 ms with no upper clamp; for example, 12000 becomes 17000.
     */
    public void forWard() {
        if (mediaPlayer != null) {
            int cPosn = mediaPlayer.getCurrentPosition();
            //单位是毫秒，所以*1000， 这里的代表5s
            mediaPlayer.seekTo(cPosn + 5 * 1000);
        }
    }

    public void backWard() {
        if (mediaPlayer != null) {
            int cPosn = mediaPlayer.getCurrentPosition();
            // Steps back 5000 ms but never below 0: 12000 becomes 7000, and 3000 becomes 0.
            if (cPosn > 5 * 1000) {
                cPosn -= 5 * 1000;
            } else {
                cPosn = 0;
            }
            mediaPlayer.seekTo(cPosn);
        }
    }

    public void setPlayerSpeed(float speed) {
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
        Log.d("=====", "set speed:" + speed);
        // The speed is saved even when it cannot be applied now, so the next onPrepared uses it.
        SPUtils.get().putFloat("play_speed_param", speed);
    }

    private int lastPosition;


    /**
     * Runs on the Timer thread and only posts a message while playing, so a paused position is not
     * saved again; isPlaying can throw in some MediaPlayer states, so the call is wrapped in a
     * catch.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null) return;
            try {
                if (mediaPlayer.isPlaying()) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Unlike stop, this keeps the timer running and the mediaPlayer reference set.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
