package cn.com.jalvevex.adapter.comm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

/**
 * Commodity cells of the shop grids (shop tab, the four category tabs, "recommended for you").
 * The list is kept by reference, so the caller changes it in place and notifies. A tap reports
 * the commodity id.
 */
public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> {

    private Context context;
    private List<CommodityBean> list;
    private OnItemClickListener onItemClickListener;

    public AllAdapter(Context context, List<CommodityBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_comm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommodityBean bean = list.get(position);
        // Items without a thumbnail show the bundled placeholder icon.
        if (!TextUtils.isEmpty(bean.getThumbImg())) {
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
            ImageLoader.loadFillet20(context, imgUrl, holder.all_item_img);
        } else {
            ImageLoader.load(context, R.mipmap.comm_tools_icon, holder.all_item_img);
        }
        holder.all_item_name.setText(bean.getName());
        // Prices are in fen; a null price shows as 0.
        int price = bean.getPrice() == null ? 0 : bean.getPrice().intValue();
        holder.all_item_price.setText("¥" + EditTextUtils.getDoubleMoney(price));
        // The member price shows only when it is set and differs from the price. Both branches set
        // the visibility because holders are recycled.
        if (bean.getMemberPrice() == 0 || bean.getMemberPrice() == price) {
            ViewUtils.hide(holder.all_item_vip);
        } else {
            holder.all_item_vip.setText("¥" + EditTextUtils.getDoubleMoney(bean.getMemberPrice()));
            ViewUtils.show(holder.all_item_vip);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView all_item_img;
        TextView all_item_name, all_item_price, all_item_vip;

        public ViewHolder(@NonNull View view) {
            super(view);
            all_item_img = view.findViewById(R.id.all_item_img);
            all_item_name = view.findViewById(R.id.all_item_name);
            all_item_price = view.findViewById(R.id.all_item_price);
            all_item_vip = view.findViewById(R.id.all_item_vip);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Integer id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
