/*
 * Binds a list of submitted news items (PressBean) into a RecyclerView using four row layouts: a
 * single image, three images, a large image or a video player. Each item's title type picks the
 * layout. getItemViewType maps that type to a view type, onCreateViewHolder inflates the matching
 * layout into a holder that looks up its views once, and onBindViewHolder fills in the title,
 * time, images and a review-state label. Every row colours that label by state: 0 orange, 1 dark
 * green, anything else red. Video rows share one ExoUserPlayer field, which each bind replaces and
 * which setUserPlayerStop pauses.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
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
import cn.com.jalvevex.news.PressBean;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我投稿的新闻列表展示的Adapter
 */

public class MyNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference. getItemCount
     * treats a null list as zero rows, but the other methods read it by index.
     */
    private List<PressBean> pressBeans = new ArrayList<>();

    /**
     * View-type keys returned by getItemViewType. Each one selects both the layout inflated and
     * the holder class cast in onBindViewHolder, so the pairs must stay matched.
     */
    private static final int VIEW_TYPE_ONE = 1;

    private static final int VIEW_TYPE_TWO = 2;

    private static final int VIEW_TYPE_THREE = 3;

    private static final int VIEW_TYPE_FOUR = 4;

    private LayoutInflater inflater;

    private Context context;

    /**
     * The only player the adapter holds. Each bind of a video row releases the previous player and
     * builds a new one, so at most the last bound video row has a live player.
     */
    private ExoUserPlayer userPlayer;

    /**
     * Scratch colour for the review label, one per view type. Each is set and read within a single
     * bind call, so its value between binds does not matter.
     */
    private int argb = 0;
    private int argb2 = 0;
    private int argb3 = 0;
    private int argb4 = 0;


    /**
     * Keeps the given list reference rather than a copy. The inflater is built from the context,
     * which is also used for every Glide load.
     */
    public MyNewsAdapter(List<PressBean> pressBeans, Context context) {
        this.pressBeans = pressBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Title types 1, 2 and 3 map to the same-numbered view types. Any other value, such as 0 or 7,
     * falls through to the video layout (type 4).
     */
    @Override
    public int getItemViewType(int position) {
        if (pressBeans.get(position).getTitleType() == 1) {
            return VIEW_TYPE_ONE;
        } else if (pressBeans.get(position).getTitleType() == 2) {
            return VIEW_TYPE_TWO;
        } else if (pressBeans.get(position).getTitleType() == 3) {
            return VIEW_TYPE_THREE;
        } else {
            return VIEW_TYPE_FOUR;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout. The null return is reached only for a type outside
        // 1–4, which getItemViewType never produces.
        switch (viewType) {
            case VIEW_TYPE_ONE:
                return new ViewHolderOne(inflater.inflate(R.layout.press_item_type_011, parent, false));
            case VIEW_TYPE_TWO:
                return new ViewHolderTwo(inflater.inflate(R.layout.press_item_type_022, parent, false));
            case VIEW_TYPE_THREE:
                return new ViewHolderThree(inflater.inflate(R.layout.press_item_type_033, parent, false));
            case VIEW_TYPE_FOUR:
                return new ViewHolderFour(inflater.inflate(R.layout.press_item_type_044, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the item instead of checking the holder, relying on
        // RecyclerView having created this holder for the same type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ONE:

                final PressBean pressBean = pressBeans.get(position);
                ViewHolderOne one = (ViewHolderOne) holder;

                one.title.setText(pressBean.getHeadline());

                //时间
                one.time.setText(pressBean.getDatatime());

                // State 0 shows the not-reviewed label in orange, 1 the review-passed label in
                // dark green, and every other value the review-failed label in red. The same
                // mapping repeats for each layout below.
                if (pressBean.getState() == 0) {
                    one.types.setText("未审核");
                    argb = Color.argb(255, 255, 165, 0);
                } else if (pressBean.getState() == 1) {
                    one.types.setText("审核成功");
                    argb = Color.argb(255, 0, 100, 0);
                } else {
                    one.types.setText("审核失败");
                    argb = Color.argb(255, 255, 0, 0);
                }

                one.types.setTextColor(argb);

                // The thumbnail field is loaded as one URL into the row's only image.
                Glide.with(context).load(pressBean.getThumbnail()).into(one.img);

                break;
            case VIEW_TYPE_TWO:

                final PressBean pressBean2 = pressBeans.get(position);
                ViewHolderTwo two = (ViewHolderTwo) holder;

                two.title.setText(pressBean2.getHeadline());
                //时间
                two.time.setText(pressBean2.getDatatime());


                // The three-image layout expects a comma-separated thumbnail string. For example,
                // "a,b,c" splits into three URLs loaded in order. Any other count, such as one URL
                // or four, clears all three images so that a recycled row shows no stale pictures.
                String imgurl = pressBean2.getThumbnail();
                String str[] = imgurl.split(",");
                if (str.length == 3) {
                    Glide.with(context).load(str[0]).into(two.img1);
                    Glide.with(context).load(str[1]).into(two.img2);
                    Glide.with(context).load(str[2]).into(two.img3);
                } else {
                    Glide.with(context).clear(two.img1);
                    Glide.with(context).clear(two.img2);
                    Glide.with(context).clear(two.img3);
                }

                if (pressBean2.getState() == 0) {
                    two.types.setText("未审核");
                    argb2 = Color.argb(255, 255, 165, 0);
                } else if (pressBean2.getState() == 1) {
                    two.types.setText("审核成功");
                    argb2 = Color.argb(255, 0, 100, 0);
                } else {
                    two.types.setText("审核失败");
                    argb2 = Color.argb(255, 255, 0, 0);
                }

                two.types.setTextColor(argb2);

                break;
            case VIEW_TYPE_THREE:

                final PressBean pressBean3 = pressBeans.get(position);
                ViewHolderThree three = (ViewHolderThree) holder;

                three.title.setText(pressBean3.getHeadline());
                //时间
                three.time.setText(pressBean3.getDatatime());

                Glide.with(context).load(pressBean3.getThumbnail()).into(three.img);

                if (pressBean3.getState() == 0) {
                    three.types.setText("未审核");
                    argb3 = Color.argb(255, 255, 165, 0);
                } else if (pressBean3.getState() == 1) {
                    three.types.setText("审核成功");
                    argb3 = Color.argb(255, 0, 100, 0);
                } else {
                    three.types.setText("审核失败");
                    argb3 = Color.argb(255, 255, 0, 0);
                }

                three.types.setTextColor(argb3);

                break;
            case VIEW_TYPE_FOUR:

                final PressBean pressBean4 = pressBeans.get(position);
                final ViewHolderFour four = (ViewHolderFour) holder;

                four.title.setText(pressBean4.getHeadline());

                //时间
                four.time.setText(pressBean4.getDatatime());

                // For video rows the content field holds the playback URI, and the thumbnail
                // becomes the player's preview image.
                String path = pressBean4.getContent();

                // Releasing before rebuilding keeps only one player alive across all video rows,
                // however many are on screen.
                if (userPlayer != null) {
                    userPlayer.releasePlayers();
                }
                // Builds a new player on this row's view with the headline as its title. Its
                // controller and the fullscreen button are hidden next.
                userPlayer = new VideoPlayerManager.Builder(0, four.video_player)
                        .setTitle(pressBean4.getHeadline())
                        .setPlayUri(path)
                        .create();

                userPlayer.hideControllerView();

                //隐藏全屏按钮
                four.video_player.getExoFullscreen().setVisibility(View.GONE);

                Glide.with(context).load(pressBean4.getThumbnail()).into(four.video_player.getPreviewImage());

                if (pressBean4.getState() == 0) {
                    four.types.setText("未审核");
                    argb4 = Color.argb(255, 255, 165, 0);
                } else if (pressBean4.getState() == 1) {
                    four.types.setText("审核成功");
                    argb4 = Color.argb(255, 0, 100, 0);
                } else {
                    four.types.setText("审核失败");
                    argb4 = Color.argb(255, 255, 0, 0);
                }

                four.types.setTextColor(argb4);

                // Only the playing callback does any work: once playback starts it sets the
                // application-wide CustomApplication.isPay flag to true. Nothing here resets that
                // flag.
                userPlayer.addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void isPlaying(boolean b) {
                        if (b) {
                            CustomApplication.isPay = true;
                        }
                    }

                    @Override
                    public void onLoadingChanged() {
                    }

                    @Override
                    public void onPlayStart(long totalDuration) {
                    }

                    @Override
                    public void onPlayEnd() {
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                    }
                });

                break;
        }

    }

    /**
     * 停止播放
     */
    public void setUserPlayerStop() {
        // Pauses the most recently built player, if there is one. Rows whose players were already
        // released are not touched.
        if (userPlayer != null) {
            userPlayer.setStartOrPause(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (pressBeans == null || pressBeans.size() == 0) {
            return 0;
        }
        return pressBeans.size();
    }

    /**
     * Holder for the single-image layout. Like the other holders, it resolves its views once at
     * creation so that binds only set content.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        ImageView img;
        TextView types;

        public ViewHolderOne(View view) {
            super(view);
            time = view.findViewById(R.id.tx_news_simple_time11);
            title = view.findViewById(R.id.tx_news_simple_title11);
            img = view.findViewById(R.id.tx_news_simple_img11);
            types = view.findViewById(R.id.types);
        }
    }

    /**
     * Holder for the three-image layout, with one ImageView for each comma-separated thumbnail
     * URL.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        TextView types;

        public ViewHolderTwo(View view) {
            super(view);
            time = view.findViewById(R.id.tx_news_three_time2);
            title = view.findViewById(R.id.tx_news_three_titles12);
            img1 = view.findViewById(R.id.img_news_three_img12);
            img2 = view.findViewById(R.id.img_news_three_img22);
            img3 = view.findViewById(R.id.img_news_three_img32);
            types = view.findViewById(R.id.types22);
        }

    }

    static class ViewHolderThree extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        ImageView img;
        TextView types;

        public ViewHolderThree(View view) {
            super(view);
            time = view.findViewById(R.id.tx_news_big_time1);
            title = view.findViewById(R.id.tx_news_big_titles1);
            img = view.findViewById(R.id.tx_news_big_img1);
            types = view.findViewById(R.id.types33);
        }

    }

    /**
     * Holder for the video layout; video_player is the view that each bind attaches a new
     * ExoUserPlayer to.
     */
    static class ViewHolderFour extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        VideoPlayerView video_player;
        TextView types;

        public ViewHolderFour(View view) {
            super(view);
            time = view.findViewById(R.id.tx_news_video_time1);
            title = view.findViewById(R.id.tx_news_video_titles1);
            video_player = view.findViewById(R.id.video_player1);
            types = view.findViewById(R.id.types44);
        }
    }
}
