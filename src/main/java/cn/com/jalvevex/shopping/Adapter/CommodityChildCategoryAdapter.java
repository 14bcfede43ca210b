/*
 * Lists category names and highlights the selected one in orange (#D38C27), with all others in
 * black. The selected id starts from the constructor and is replaced when a row is tapped. Every
 * bound holder is kept in viewList so that a tap can turn all visible names black before coloring
 * the tapped one. The listener then gets the tapped position.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityCategory;

import java.util.ArrayList;
import java.util.List;

public class CommodityChildCategoryAdapter extends RecyclerView.Adapter<CommodityChildCategoryAdapter.ViewHolder> {

    private OnItemClickListener listener; //定义接口
    private List<CommodityCategory.ListBean> mList = new ArrayList<>();
    /**
     * Every holder passed to onBindViewHolder is appended on each bind, so a holder bound several
     * times appears several times. setViewColor just blacks it more than once.
     */
    private List<ViewHolder> viewList = new ArrayList<>();
    private Context context;
    /**
     * A null id highlights only the first row, a nonzero id highlights the row with that id, and 0
     * highlights no row.
     */
    private Integer commodityId; //选中的分类id

    public CommodityChildCategoryAdapter(List<CommodityCategory.ListBean> list, Context context, Integer commodityId) {
        mList = list;
        this.context = context;
        this.commodityId = commodityId;
    }

    @NonNull
    @Override //取得一个ViewHolder，创建出所需要的View
    public CommodityChildCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_goods_child_category, parent, false);
        return new CommodityChildCategoryAdapter.ViewHolder(v);
    }


    @Override//填入数据在各个item上
    public void onBindViewHolder(@NonNull final CommodityChildCategoryAdapter.ViewHolder viewHolder, final int position) {
        //一次在条目上写的数据
        final CommodityCategory.ListBean category = mList.get(position);

        viewHolder.categoryName.setText(category.getName());

        //选中的分类显示橘色
        if (commodityId != null && commodityId != 0) {
            if (commodityId.equals(category.getId())) {
                viewHolder.categoryName.setTextColor(Color.parseColor("#D38C27"));
            } else {
                viewHolder.categoryName.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            if (position == 0 && commodityId == null) { //第一个默认显示橘色
                viewHolder.categoryName.setTextColor(Color.parseColor("#D38C27"));
            } else {
                viewHolder.categoryName.setTextColor(Color.parseColor("#000000"));
            }
        }

        //保存ViewHolder，用于重置颜色
        viewList.add(viewHolder);

        //点击分类
        viewHolder.categoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes neither the selection nor any colors.
                if (listener != null) {
                    // A tap is stored in commodityId, so a later rebind keeps the tapped row orange.
                    commodityId = category.getId();
                    // All remembered holders are reset first, then the tapped row is colored, so
                    // only one name stays orange.
                    setViewColor(); //重置颜色
                    viewHolder.categoryName.setTextColor(Color.parseColor("#D38C27"));
                    listener.onClick(position);
                }
            }
        });

    }

    //设置标签颜色
    private void setViewColor() {
        // Only holders that have been bound at least once are reset.
        for (ViewHolder viewHolder : viewList) {
            viewHolder.categoryName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName; //名字

        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }

    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


}
