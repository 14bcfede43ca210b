/* Stand-in for the yjPlay video library (not served): playback events of an ExoUserPlayer,
 * delivered on the main thread. */
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {

    /** Playback has started (after startPlayer), at this position in ms. */
    void onPlayStart(long currPosition);

    /** The player started or stopped loading data. */
    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    /** The media (or the last item of a list) has played to its end. */
    void onPlayEnd();

    /** Play/pause was switched; true when the player wants to play. */
    void isPlaying(boolean playWhenReady);
}
