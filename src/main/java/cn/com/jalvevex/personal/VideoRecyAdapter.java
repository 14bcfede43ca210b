/*
 * A plain RecyclerView adapter that shows a list of VideoListBean as rows with a cover image, a
 * slanted membership label and a title. onCreateViewHolder inflates gerenzx_recy_item, and
 * onBindViewHolder fills the row and attaches a click listener. The listener opens
 * PersonalVideoActivity with the same extras that VideoHoder sends. The list is held by reference,
 * so the caller must notify the adapter after changing it.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.VideoListBean;

import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

public class VideoRecyAdapter extends RecyclerView.Adapter<VideoRecyAdapter.ViewHolderOne> {
    private Context mContext;
    private List<VideoListBean> videoListBeans;

    public VideoRecyAdapter(Context mContext, List<VideoListBean> videoListBeans) {
        this.mContext = mContext;
        // Keeps the caller's list itself rather than a copy. Items added to it appear only after a
        // notify call on this adapter.
        this.videoListBeans = videoListBeans;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gerenzx_recy_item, parent, false);
        return new ViewHolderOne(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
        // Declared final so the click listener below captures this position's item. Each rebind
        // sets a new listener, so a recycled row always opens its current item.
        final VideoListBean data = videoListBeans.get(position);
        // Same rule as VideoHoder with shorter labels: 1 gives the member label, 0 gives the
        // public label, and any other value gives "未知".
        if (data.getIsFree() == 1) {
            holder.type.setText("会员视频");
        } else if(data.getIsFree() == 0){
            holder.type.setText("公共视频");
        }else{
            holder.type.setText("未知");
        }
        holder.product_title1.setText(data.getHeadline());
        Glide.with(mContext).load(data.getImg())
                .into(holder.img_view1);
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalVideoActivity.class);
                intent.putExtra("videopath", data.getVideoAddress());
                intent.putExtra("title", data.getHeadline());
                intent.putExtra("img", data.getImg());
                intent.putExtra("docname", data.getName());
                intent.putExtra("times", data.getDatatime());
                intent.putExtra("videoid", data.getId());
                intent.putExtra("isfree", data.getIsFree());
                intent.putExtra("enterid", data.getUserId());
                // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. onBindViewHolder is only called for positions below this
        // count, so a null list is never indexed.
        if (videoListBeans == null || videoListBeans.size() == 0) {
            return 0;
        }
        return videoListBeans.size();
    }

    /**
     * Holds the three views of one row, looked up once per inflated item view.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {

        ImageView img_view1;
        SlantedTextView type;
        TextView product_title1;

        public ViewHolderOne(View itemView) {
            super(itemView);
            img_view1 = (ImageView) itemView.findViewById(R.id.img_view1);
            // The cast requires R.id.type in gerenzx_recy_item to be a SlantedTextView, otherwise
            // it throws ClassCastException.
            type = (SlantedTextView) itemView.findViewById(R.id.type);
            product_title1 = (TextView) itemView.findViewById(R.id.product_title1);
        }
    }
}
