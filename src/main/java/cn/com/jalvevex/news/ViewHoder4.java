/*
 * Shows one news item that carries a video: the headline, name and time go into three text views,
 * and the thumbnail is loaded with Glide. When no player view is set, the thumbnail goes into the
 * static videoImg preview and binding stops there. Otherwise it builds an ExoUserPlayer on the
 * player view and uses the content field as the play address. A listener on that player sets a
 * global flag and, for logged-in users, posts a browsing record each time playback starts.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;

public class ViewHoder4 extends BaseViewHolder<PressBean> {
    private TextView title;
    private TextView author;
    private TextView time;
    private Context context;
    /**
     * Static, so every holder shares it; each setData call that reaches the player branch
     * overwrites it with the player of the item bound most recently.
     */
    public static ExoUserPlayer userPlayer;
    private VideoPlayerView video_player;

    public ViewHoder4(ViewGroup parent, Context mContext, Typeface mTypeface) {
        super(parent, R.layout.press_item_type_04);
        // Kept for the Glide loads and for the network request made from the playback listener.
        this.context = mContext;
    }

    public ViewHoder4(ViewGroup parent, Context mContext) {
        super(parent, R.layout.press_item_type_04);
        this.context = mContext;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        time = findViewById(R.id.tx_news_video_time);
        title = findViewById(R.id.tx_news_video_titles);
        author = findViewById(R.id.img_news_video_author);
    }

    @Override
    public void setData(PressBean data) {
        super.setData(data);
        title.setText(data.getHeadline());
        author.setText(data.getName());
        time.setText(data.getDatatime());
        if (video_player == null) {
            // press_item_type_04 has no VideoPlayerView to bind, only the videoImg preview.
            Glide.with(context).load(data.getThumbnail()).into((ImageView) findViewById(R.id.videoImg));
            return;
        }
        // The content field is used as the video address and passed as the play URI.
        String video = data.getContent();
        userPlayer = new VideoPlayerManager.Builder(0, video_player)
                .setTitle(data.getHeadline())             //设置视频title
                .setPlayUri(video)        //设置视频地址
                .create();
        // The controller and fullscreen button are hidden, and the thumbnail fills the preview
        // image until playback starts.
        userPlayer.hideControllerView();
        video_player.getExoFullscreen().setVisibility(View.GONE);       //隐藏全屏按钮
        Glide.with(context).load(data.getThumbnail()).into(video_player.getPreviewImage());
        userPlayer
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override public void onPlayStart(long duration) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void isPlaying(boolean playWhenReady) {
                        //这里播放视频可以记录一次播放的次数
                        if (playWhenReady) {
                            CustomApplication.isPay=true;
                            if (CustomApplication.USERLOGIN) {
                                // The request runs on a new thread so it stays off the UI thread;
                                // each call with true sends another request, so resuming after a
                                // pause is counted again.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The item id comes from the setData parameter captured by
                                        // this listener, and currenttype is always sent as 2.
                                        String url = "http://www.backend.example/userEnter/addBrowsing?currentuid=" + CustomApplication.userInfo.getId() + "&currenttype=" + 2 + "&countid=" + data.getId();
                                        new OkGoNetRequest<>(context).getCommonString(url);
                                    }
                                }).start();
                            }
                        }
                    }

                    @Override
                    public void onPlayEnd() {
                        //播放结束
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        //播发错误
                    }
                });
    }

    @Override
    public void onItemViewClick(PressBean data) {
        super.onItemViewClick(data);
    }
}
