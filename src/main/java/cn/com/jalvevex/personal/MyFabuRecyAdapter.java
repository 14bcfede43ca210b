/*
 * Binds the video list from MyFaBuActivity to grid cells, each showing a cover image, a title and
 * a colored review-status label. The list is held by reference: the activity changes it and then
 * calls notifyDataSetChanged to redraw the cells.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.videos.Videobean;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyFabuRecyAdapter extends RecyclerView.Adapter<MyFabuRecyAdapter.ProductViewHoder> {
    private Context mContext;
    private List<Videobean> videobeans;

    public MyFabuRecyAdapter(Context mContext, List<Videobean> videobeans) {
        this.mContext = mContext;
        this.videobeans = videobeans;
    }

    @Override
    public ProductViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.gerenzx_recy_item, null);
        return new ProductViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHoder holder, int position) {
        setNewsData(holder, position);
    }
    /**
     * Status 1 shows "approved" in dark green and 2 shows "pending" in orange. Any other value,
     * such as 0 or 3, falls through to "not approved" in red.
     */
    private void setNewsData(ProductViewHoder holder, final int position) {
        Videobean videobean = videobeans.get(position);
        //设置审核的颜色
        int color;
        if(videobean.getStatus()==1){
            holder.type.setText("审核通过");
            color = Color.argb(255,0,100,0);
        }else if(videobean.getStatus()==2){
            holder.type.setText("待审核");
            color = Color.argb(255,255,165,0);
        }else{
            holder.type.setText("审核未通过");
            color = Color.argb(255,255,0,0);
        }
        holder.title.setText(videobean.getHeadline());
        // The color is set on every bind because cells are recycled. A cell reused from a red item
        // takes the new item's color here.
        holder.type.setTextColor(color);

        Glide.with(mContext).load(videobean.getImg()).into(holder.mImg);

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return videobeans != null && videobeans.size() != 0 ? videobeans.size() : 0;
    }

    class ProductViewHoder extends RecyclerView.ViewHolder {
        //设计标题
        public TextView title;
        //审核
        public TextView type;
        //头部图片
        public ImageView mImg;

        public ProductViewHoder(View view) {
            super(view);
            this.mImg = (ImageView) view.findViewById(R.id.img_view1);
            this.title = (TextView) view.findViewById(R.id.product_title1);
            this.type = (TextView) view.findViewById(R.id.type);

        }
    }
}
