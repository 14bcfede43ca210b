/*
 * Shows each category as an image, loaded by Glide and forced to 80 by 80 dp on every bind. A tap
 * on the image is reported to the listener with the row position. getImageWidth separately gives a
 * quarter of the screen width from the display metrics.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityCategory;
import cn.com.jalvevex.thydUtils.UIUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommodityCategoryAdapter extends RecyclerView.Adapter<CommodityCategoryAdapter.ViewHolder> {

    private OnItemClickListener listener; //定义接口
    private List<CommodityCategory.ListBean> mList = new ArrayList<>();
    private Context context;

    public CommodityCategoryAdapter(List<CommodityCategory.ListBean> list, Context context) {
        mList = list;
        this.context = context;
    }

    @NonNull
    @Override //取得一个ViewHolder，创建出所需要的View
    public CommodityCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_goods_category, parent, false);
        return new CommodityCategoryAdapter.ViewHolder(v);
    }

    //屏幕宽度的1/4
    public int getImageWidth() {
        // Reads the default display's metrics through the WindowManager service and returns a
        // quarter of the pixel width using integer division, for example 1080 gives 270.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels / 4;
    }

    @Override//填入数据在各个item上
    public void onBindViewHolder(@NonNull final CommodityCategoryAdapter.ViewHolder viewHolder, final int position) {
        //一次在条目上写的数据
        final CommodityCategory.ListBean category = mList.get(position);
        //分类图片
        ViewGroup.LayoutParams para;
        para = viewHolder.imgUrl.getLayoutParams();
        // Sets the size on each bind, whatever the layout file sets, converting through
        // UIUtils.dp2Px.
        para.width = UIUtils.dp2Px(80);
        para.height = UIUtils.dp2Px(80);
        viewHolder.imgUrl.setLayoutParams(para);
        Glide.with(context).load(category.getImgUrl()).into(viewHolder.imgUrl);

        //分类图片点击事件
        viewHolder.imgUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound; with no listener the
                    // tap does nothing.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgUrl; //图片

        public ViewHolder(View itemView) {
            super(itemView);
            imgUrl = itemView.findViewById(R.id.imgUrl);
        }

    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);//在条目上监听
    }


}
