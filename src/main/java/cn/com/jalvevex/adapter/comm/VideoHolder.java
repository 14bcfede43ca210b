package cn.com.jalvevex.adapter.comm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;

/**
 * Banner page of MultipleTypesAdapter that holds a video. The screens that show the banner build
 * their player manager on this player when the page is reached.
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public VideoPlayerView player;

    public VideoHolder(View view) {
        super(view);
        player = view.findViewById(R.id.player);
    }
}
