/* Stand-in for the yjPlay video library (not served): turns the addresses given to the player
 * into an ExoPlayer MediaSource (progressive media: mp4, flv, ...), one address, a list played in
 * a row, or one of several qualities; can clip the current source. */
package chuangyuan.ycj.videolibrary.video;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceBuilder {

    protected final Context context;
    private DataSource.Factory dataSourceFactory;
    private final List<String> uris = new ArrayList<>();
    /** Index of the quality played, or -1 when the uris are one list played in a row. */
    private int switchIndex = -1;
    /** The source without clipping, and the one handed to the player. */
    private MediaSource baseSource;
    private MediaSource mediaSource;

    public MediaSourceBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Where the media bytes come from; by default http(s), file, asset and content addresses. */
    protected DataSource.Factory createDataSourceFactory() {
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
    }

    /** One address, or several played one after another. */
    void setMediaUris(List<String> addresses) {
        uris.clear();
        uris.addAll(addresses);
        switchIndex = -1;
        rebuild();
    }

    /** Several qualities of one video; the one at index plays. */
    void setSwitchUris(List<String> addresses, int index) {
        uris.clear();
        uris.addAll(addresses);
        switchIndex = Math.max(0, Math.min(index, addresses.size() - 1));
        rebuild();
    }

    void switchTo(int index) {
        if (switchIndex >= 0 && index >= 0 && index < uris.size()) {
            switchIndex = index;
            rebuild();
        }
    }

    int getSwitchIndex() {
        return switchIndex;
    }

    private void rebuild() {
        if (uris.isEmpty()) {
            baseSource = null;
        } else if (switchIndex >= 0) {
            baseSource = createSource(uris.get(switchIndex));
        } else if (uris.size() == 1) {
            baseSource = createSource(uris.get(0));
        } else {
            MediaSource[] sources = new MediaSource[uris.size()];
            for (int i = 0; i < sources.length; i++) {
                sources[i] = createSource(uris.get(i));
            }
            baseSource = new ConcatenatingMediaSource(sources);
        }
        mediaSource = baseSource;
    }

    private MediaSource createSource(String uri) {
        if (dataSourceFactory == null) {
            dataSourceFactory = createDataSourceFactory();
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri == null ? "" : uri));
    }

    /** The source the player plays (clipped if setClippingMediaUri was called). */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Plays only startMs..endMs of the source from now on. Clipping the current clipped source
     * again clips the unclipped one, so repeated calls do not shrink the range further.
     */
    public void setClippingMediaUri(MediaSource source, long startMs, long endMs) {
        MediaSource toClip = source;
        if (source == mediaSource && mediaSource != baseSource) {
            toClip = baseSource;
        }
        if (toClip == null) {
            return;
        }
        mediaSource = new ClippingMediaSource(toClip, startMs * 1000, endMs * 1000);
    }
}
