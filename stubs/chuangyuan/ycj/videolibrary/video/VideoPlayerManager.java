/* Stand-in for the yjPlay video library (not served): builds an ExoUserPlayer for a
 * VideoPlayerView, and remembers the last one built as the app-wide current player. */
package chuangyuan.ycj.videolibrary.video;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private ExoUserPlayer videoPlayer;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The player built last (null after releaseVideoPlayer or its onDestroy). */
    public ExoUserPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /** Releases the current player and forgets it. */
    public void releaseVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.releasePlayers();
            videoPlayer = null;
        }
    }

    void setVideoPlayer(ExoUserPlayer player) {
        videoPlayer = player;
    }

    void forget(ExoUserPlayer player) {
        if (videoPlayer == player) {
            videoPlayer = null;
        }
    }

    public static class Builder {

        private final VideoPlayerView view;
        private MediaSourceBuilder mediaSourceBuilder;
        private String title;
        private List<String> uris = Collections.emptyList();
        private List<String> switchNames;
        private int switchIndex = -1;
        private boolean showVideoSwitch;

        /** type: the kind of player the caller wants (0 plain, 1 with its own data source). */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPlayUri(String uri) {
            this.uris = Collections.singletonList(uri);
            this.switchIndex = -1;
            return this;
        }

        /** Several videos played one after another (windows 0..n-1, see ExoUserPlayer.setPosition). */
        public Builder setPlayUri(List<?> videos) {
            this.uris = toUris(videos);
            this.switchIndex = -1;
            return this;
        }

        /** Several qualities of one video, named by names; the one at index plays first. */
        public Builder setPlaySwitchUri2(int index, List<?> videos, List<String> names) {
            this.uris = toUris(videos);
            this.switchIndex = index;
            this.switchNames = names;
            return this;
        }

        /** Shows the quality names (when several were given) so the user can switch. */
        public Builder setShowVideoSwitch(boolean show) {
            this.showVideoSwitch = show;
            return this;
        }

        /** Reads media through this builder (e.g. a WholeMediaSource) instead of the default one. */
        public Builder setDataSource(MediaSourceBuilder builder) {
            this.mediaSourceBuilder = builder;
            return this;
        }

        public ExoUserPlayer create() {
            MediaSourceBuilder builder = mediaSourceBuilder != null ? mediaSourceBuilder : new MediaSourceBuilder(view.getContext());
            if (switchIndex >= 0 && !uris.isEmpty()) {
                builder.setSwitchUris(uris, switchIndex);
            } else {
                builder.setMediaUris(uris);
            }
            ExoUserPlayer player = new ExoUserPlayer(view, builder);
            view.setTitle(title);
            if (showVideoSwitch && switchIndex >= 0 && switchNames != null && switchNames.size() > 1) {
                view.setSwitchNames(switchNames, builder.getSwitchIndex());
            } else {
                view.setSwitchNames(null, 0);
            }
            INSTANCE.setVideoPlayer(player);
            return player;
        }

        /** The items are app beans (e.g. TestDataBean) with a public getUri(). */
        private static List<String> toUris(List<?> videos) {
            List<String> list = new ArrayList<>();
            if (videos != null) {
                for (Object video : videos) {
                    list.add(uriOf(video));
                }
            }
            return list;
        }

        private static String uriOf(Object video) {
            try {
                Method getUri = video.getClass().getMethod("getUri");
                Object uri = getUri.invoke(video);
                return uri == null ? null : uri.toString();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(video.getClass().getName() + " has no public getUri()", e);
            }
        }
    }
}
