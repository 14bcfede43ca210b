/*
 * Feeds a ViewPager with an endless banner of images and videos taken from a list of URLs. Pages
 * wrap around the list by position modulo its size. A URL containing .mp4 becomes a video page
 * whose player is kept in the page's tag, so destroyItem can release it; any other URL becomes a
 * Glide-loaded image. The last created player is also held in a field, so the host can pause or
 * stop it.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> imgUrls;
    private VideoPlayerView video_player;
    private ExoUserPlayer userPlayer;

    public BannerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the list reference and does not notify the pager. A null list clears the old list
     * and drops it.
     */
    public void update(List<String> list) {
        if (imgUrls != null && imgUrls != list) {
            imgUrls.clear();
        }
        imgUrls = list;
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE pages so swiping keeps going past the end of the list, and
        // instantiateItem maps each position back with modulo. A null list gives no pages.
        return imgUrls == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Only video pages carry an ExoUserPlayer tag; image pages are just removed.
        if (view.getTag() instanceof ExoUserPlayer) {
            ((ExoUserPlayer) view.getTag()).onDestroy();
        }
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 URLs, for example, position 7 shows imgUrls.get(1).
        String imgUrl = imgUrls.get(position % imgUrls.size());
        if (!imgUrl.contains(".mp4")) {
            ImageView iv = new ImageView(mContext);
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            iv.setScaleType(scaleType);
            Glide.with(mContext).load(imgUrl).into(iv);
            container.addView(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return iv;
        } else {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_course_outline, container, false);
            video_player = view.findViewById(R.id.goods_video_player);
            VideoPlayerManager.Builder builder = new VideoPlayerManager.Builder(0, video_player);
            userPlayer = builder.setPlayUri(imgUrl).create();
            //隐藏控制栏
            userPlayer.hideControllerView();
            //隐藏全屏按钮
            video_player.getExoFullscreen().setVisibility(View.GONE);
            // The video's preview image is the first non-video URL in the list; if every URL is a
            // video, no preview is loaded.
            for (String url : imgUrls) {
                if (!url.contains(".mp4")) {
                    Glide.with(mContext).load(url).into(video_player.getPreviewImage());
                    break;
                }
            }
            view.setTag(userPlayer);

            container.addView(view);

            return view;
        }
    }

    /**
     * Acts on userPlayer, the player of the most recently created video page, so a video page must
     * have been instantiated first.
     */
    public void getDataUserPlayer() {
        userPlayer.setStartOrPause(false);
    }

    public void setOnStop() {
        userPlayer.onStop();
    }
}
