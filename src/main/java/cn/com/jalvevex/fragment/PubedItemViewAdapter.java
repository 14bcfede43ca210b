/*
 * Turns each Media record in a shared list into a row showing its title, hit count and cover
 * images loaded with Glide. The list is kept by reference, so its owner adds or clears records and
 * then calls notifyDataSetChanged. onBindViewHolder reads the record at the row's position and
 * fills a ViewHolder whose views were looked up once, when onCreateViewHolder inflated the row.
 */
package cn.com.jalvevex.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.media.Media;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Media}.
 */
public class PubedItemViewAdapter extends RecyclerView.Adapter<PubedItemViewAdapter.ViewHolder> {

    /**
     * Kept as the reference passed in, not a copy; getItemCount and binding read it directly.
     */
    private final List<Media> mValues;
    /**
     * Activity used as the Glide context for every image load.
     */
    private final Activity activity;

    public PubedItemViewAdapter(Activity activity, List<Media> items) {
        this.activity = activity;
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pubed_content_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Media media = mValues.get(position);
        holder.content_title.setText(media.getTitle());
        holder.readNum.setText("阅读：" + media.getHitsTimes() + "次");
        // All three image views are cleared before loading, so a recycled row never keeps a
        // picture from the record it showed before.
        Glide.with(activity).clear(holder.img_cvover1);
        Glide.with(activity).clear(holder.img_cvover2);
        Glide.with(activity).clear(holder.img_cvover3);
        // Show type 3 means pictureUrl holds a comma-separated list with one entry per image view.
        if (media.getShowType() == 3) {
            String[] pictureUrl = media.getPictureUrl().split(",");
            // The first three entries fill views 1 to 3 in order; further entries match no case
            // and are skipped. For "a.jpg,b.jpg", views 1 and 2 load and view 3 stays cleared.
            for (int i = 0; i < pictureUrl.length; i++) {
                switch (i) {
                    case 0:
                        Glide.with(activity).asDrawable().load(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(pictureUrl[0])).into(holder.img_cvover1);
                        break;
                    case 1:
                        Glide.with(activity).asDrawable().load(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(pictureUrl[1])).into(holder.img_cvover2);
                        break;
                    case 2:
                        Glide.with(activity).asDrawable().load(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(pictureUrl[2])).into(holder.img_cvover3);
                        break;
                }
            }
        } else {
            // Any other show type treats pictureUrl as one address and shows it only in the third
            // image view.
            Glide.with(activity).asDrawable().load(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(media.getPictureUrl())).into(holder.img_cvover3);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's two text views and three image views once per inflated row, so binding
     * needs no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content_title;
        private TextView readNum;
        public ImageView img_cvover1;
        private ImageView img_cvover2;
        private ImageView img_cvover3;

        public ViewHolder(View view) {
            super(view);
            content_title = (TextView) view.findViewById(R.id.content_title);
            img_cvover1 = (ImageView) view.findViewById(R.id.img_cvover1);
            img_cvover2 = (ImageView) view.findViewById(R.id.img_cvover2);
            img_cvover3 = (ImageView) view.findViewById(R.id.img_cvover3);
            readNum = (TextView) view.findViewById(R.id.readNum);
        }
    }

}
