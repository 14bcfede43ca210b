package cn.com.jalvevex.adapter.comm;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.BannerBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of a detail screen that mixes a video page with image pages. BannerBean.viewType 1 is an
 * image (imageUrl relative to the image host), 2 is a video (imageUrl is the full video url). The
 * video page shows the cover image given to the constructor until it plays; the player itself is
 * driven by the screen through getVHMap.
 */
public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private Context context;
    /**
     * Full url of the video's cover image.
     */
    private String image;
    /**
     * Holder last bound at each page position. Looping stays off on the screens, so a page
     * position equals the list index.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();

    public MultipleTypesAdapter(Context context, List<BannerBean> datas, String image) {
        super(datas);
        this.context = context;
        this.image = image;
    }

    @Override
    public int getItemViewType(int position) {
        return getRealData(position).viewType == TYPE_VIDEO ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_video, parent, false);
            return new VideoHolder(view);
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        mVHMap.put(position, holder);
        if (holder instanceof VideoHolder) {
            ImageLoader.load(context, image, ((VideoHolder) holder).player.getPreviewImage());
        } else {
            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.imageUrl);
            ImageLoader.load(context, url, ((BannerImageHolder) holder).imageView);
        }
    }

    /**
     * Holders by page position; an entry is missing (null) for a page never bound.
     */
    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }
}
