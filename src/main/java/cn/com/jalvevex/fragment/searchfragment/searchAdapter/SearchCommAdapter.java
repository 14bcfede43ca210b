/*
 * Adapts a list of CommodityBean items to rows of R.layout.comm_search_item in a RecyclerView,
 * showing an image, name, origin address, a struck-through promotion price, a price and a member
 * price. The ViewHolder looks up each row's views once, onBindViewHolder fills them from the list
 * at that position, and a tap on the row container reports the bean's id through the listener
 * given to setOnItemClickListener.
 */
package cn.com.jalvevex.fragment.searchfragment.searchAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class SearchCommAdapter extends RecyclerView.Adapter<SearchCommAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list reference is stored as given, so the caller changes its contents and then
     * notifies the adapter; a null list counts as zero items.
     */
    private List<CommodityBean> list;
    private OnItemClickListener onItemClickListener;

    public SearchCommAdapter(Context context, List<CommodityBean> list) {
        this.context=context;
        this.list =list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommodityBean bean =list.get(position);

        // With no thumbnail path the row shows the bundled comm_tools_icon, so a recycled row does
        // not keep the previous item's image.
        if(!TextUtils.isEmpty(bean.getThumbImg())){
            // The bean's path is passed through EditTextUtils.setUrlisOk and appended to the
            // NetConstant.IMAGE_HOME_UR prefix.
            String img_url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
            ImageLoader.loadFillet20(context,img_url,holder.com_rank_item_img);
        }else{
            ImageLoader.load(context,R.mipmap.comm_tools_icon,holder.com_rank_item_img);
        }
        holder.com_rank_item_title.setText(bean.getName());
        holder.com_rank_item_address.setText(bean.getOriginAddress());
        // The strike-through flag is OR-ed into the paint's existing flags, so any flags already
        // set are kept.
        holder.com_rank_item_yj.getPaint().setFlags(holder.com_rank_item_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.com_rank_item_yj.setText(EditTextUtils.getDoubleMoney(bean.getPromotionPrice()));
        // intValue drops any fractional part before formatting, so a price of 25.8 is passed as
        // 25.
        holder.com_rank_item_xj.setText(EditTextUtils.getDoubleMoney(bean.getPrice().intValue()));

        holder.com_rank_item_vip.setText("¥" + EditTextUtils.getDoubleMoney(bean.getMemberPrice()));
        // The member price is hidden when it equals the whole-number price or is zero; with a
        // price of 25.8, a member price of 25 is hidden and one of 20 is shown with the ¥ prefix.
        if(bean.getMemberPrice() == bean.getPrice().intValue()){
            ViewUtils.hide(holder.com_rank_item_vip);
        }else if(bean.getMemberPrice() == 0){
            ViewUtils.hide(holder.com_rank_item_vip);
        }else {
            ViewUtils.show(holder.com_rank_item_vip);
        }

        // A new listener is set on every bind and captures that position's bean, so a recycled row
        // reports the id of the item it now shows.
        holder.com_rank_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(bean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout com_rank_item_rl;
        ImageView com_rank_item_img,top_img;
        TextView com_rank_item_title,com_rank_item_address;
        TextView com_rank_item_yj,com_rank_item_xj;
        TextView com_rank_item_vip,top_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            com_rank_item_rl = (RelativeLayout) view.findViewById(R.id.com_rank_item_rl);
            com_rank_item_img =(ImageView) view.findViewById(R.id.com_rank_item_img);
            top_img =(ImageView) view.findViewById(R.id.top_img);
            com_rank_item_title = (TextView) view.findViewById(R.id.com_rank_item_title);
            com_rank_item_address = (TextView) view.findViewById(R.id.com_rank_item_address);
            com_rank_item_yj = (TextView) view.findViewById(R.id.com_rank_item_yj);
            com_rank_item_xj = (TextView) view.findViewById(R.id.com_rank_item_xj);
            com_rank_item_vip = (TextView) view.findViewById(R.id.com_rank_item_vip);
            top_tv = (TextView) view.findViewById(R.id.top_tv);

        }
    }
    public interface OnItemClickListener {
        void onItemClick(Integer id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
