/*
 * Plays a live stream: initData builds a player around the bound VideoPlayerView, and the
 * lifecycle callbacks pause and release it. The player gets its media through a WholeMediaSource
 * whose HTTP data source comes from the inner DataSource class, and it offers three quality
 * choices that all point to the same address. exoPlayerManager is shared state, set in
 * playVideoView, used by the click handler and lifecycle methods, and cleared on destroy.
 */
package cn.com.jalvevex.activity.live;

import android.content.res.Configuration;
import android.view.View;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.live.TestDataBean;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:  直播播放
 */
public class LiveInfoActivity extends BaseActivity {
    /**
     * Filled in by LiveInfoActivity_ViewBinding from the new_videoplayer id; playVideoView hands
     * it to the player builder, so it has to be bound before initData runs.
     */
    @BindView(R.id.new_videoplayer)
    VideoPlayerView new_videoplayer;
    private ExoUserPlayer exoPlayerManager;
    WholeMediaSource wholeMediaSource;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initData() {
        playVideoView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "讲座";
    }

    @Override
    protected void updateTheme() {

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 屏幕切换时，通知播放器
        exoPlayerManager.onConfigurationChanged(newConfig);
        // The base class handles the change only after the player has been notified.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before it is destroyed, and the field is then cleared so the null
        // checks in onPause and onStop treat it as gone.
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
            exoPlayerManager.onDestroy();
            exoPlayerManager = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在 Pause 的时候暂停播放
        if (exoPlayerManager != null) {
            // Passing false asks the player to pause; onStop makes the same call.
            exoPlayerManager.setStartOrPause(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 在 Stop 的时候暂停播放
        if (exoPlayerManager != null) {
            exoPlayerManager.setStartOrPause(false);
        }
    }

    private void playVideoView() {
        // 视频清晰度
        String[] title = new String[]{"标清", "高清", "超清"};
        // 视频地址
         List<TestDataBean> urls = new ArrayList<>();
        // Three entries with one address pair up by position with the three quality labels, so
        // whichever label is picked, the same stream is requested.
        urls.add(new TestDataBean("http://live-test.example/live/100000000001.flv"));
        urls.add(new TestDataBean("http://live-test.example/live/100000000001.flv"));
        urls.add(new TestDataBean("http://live-test.example/live/100000000001.flv"));

        // The inner DataSource supplies the HTTP factory this media source uses to fetch the
        // stream.
        wholeMediaSource = new WholeMediaSource(LiveInfoActivity.this, new DataSource());

        // 构建播放类
        exoPlayerManager = new VideoPlayerManager.Builder(1, new_videoplayer)
                .setDataSource(wholeMediaSource)
                .setTitle("测试")
                .setPlaySwitchUri2(0, urls, Arrays.asList(title))
                .setShowVideoSwitch(true)
                .create();

        // 点击继续播放
        exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exoPlayerManager.startPlayer();
            }
        });

        //视频播放信息监听
        exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
            // All five callbacks are left empty, so loading, errors, play state, end and start are
            // not acted on here.
            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void isPlaying(boolean playWhenReady) {

            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onPlayStart(long time) {

            }
        });

    }

    class DataSource implements DataSourceListener {
        @Override
        public com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory() {
            // Uses the app's package name as the user agent, no transfer listener, 8000 ms connect
            // and read timeouts, and allows redirects between http and https.
            return new DefaultHttpDataSourceFactory(LiveInfoActivity.this.getPackageName(), null, 8000, 8000, true);
        }
    }
}
