/*
 * Builds ranked commodity cards from comm_rank_item rows. Each CommodityBean gets a rank badge or
 * rank label by position, plus a thumbnail, title, origin address, sales count, a struck-through
 * promotion price, the current price and an optional member price. onBindViewHolder sets every
 * view on each bind, so reused rows carry nothing over. A tap reports the commodity's Integer id
 * to the listener registered with setOnItemClickListener.
 */
package cn.com.jalvevex.adapter.ycadapter;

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
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

public class CommRankAdapter extends RecyclerView.Adapter<CommRankAdapter.ViewHolder> {
    private List<CommodityBean> list;
    private Context context;

    public CommRankAdapter(Context context, List<CommodityBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_rank_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CommodityBean bean = list.get(i);

        // The card background is rebuilt on every bind from CommonDrawableHelper, with white for
        // both colors and 8 as the last argument.
        ViewUtils.setBackground(viewHolder.com_rank_item_rl,CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white),8));

        // Positions 0 to 2 show an image badge and hide the text label. From position 3 on, the
        // label shows the one-based rank instead, so position 3 displays 排名:4. Each branch sets
        // the visibility of both views so that reused rows switch correctly.
        if(i==0){
            ViewUtils.show(viewHolder.top_img);
            ViewUtils.hide(viewHolder.top_tv);
            viewHolder.top_img.setImageResource(R.mipmap.top_1);
        }else if(i==1){
            ViewUtils.show(viewHolder.top_img);
            ViewUtils.hide(viewHolder.top_tv);
            viewHolder.top_img.setImageResource(R.mipmap.top_2);
        }else if(i==2){
            ViewUtils.show(viewHolder.top_img);
            ViewUtils.hide(viewHolder.top_tv);
            viewHolder.top_img.setImageResource(R.mipmap.top_3);
        }else{
            ViewUtils.show(viewHolder.top_tv);
            ViewUtils.hide(viewHolder.top_img);
            viewHolder.top_tv.setText("排名:"+(i+1));
        }

        // A missing thumbnail falls back to the bundled comm_tools_icon resource rather than
        // leaving the previous row's image.
        if(!TextUtils.isEmpty(bean.getThumbImg())){
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
            ImageLoader.loadFillet20(context,imgUrl,viewHolder.com_rank_item_img);
        }else{
            ImageLoader.load(context, R.mipmap.comm_tools_icon,viewHolder.com_rank_item_img);
        }

        viewHolder.com_rank_item_title.setText(bean.getName());
        viewHolder.com_rank_item_address.setText(bean.getOriginAddress());

        // The sales value is appended straight to the label prefix, so 120 shows as 销量120.
        viewHolder.sales_tv.setText("销量"+bean.getSales());

        // STRIKE_THRU is added to the existing paint flags.
        viewHolder.com_rank_item_yj.getPaint().setFlags(viewHolder.com_rank_item_yj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        // The promotion price is formatted by EditTextUtils.getDoubleMoney, whereas the current
        // price below is divided by 100 in place.
        viewHolder.com_rank_item_yj.setText("¥"+EditTextUtils.getDoubleMoney(bean.getPromotionPrice()));

        // The price is truncated to an int, divided by 100.0 and printed as a plain Double with no
        // currency sign. For example, 1999 shows as 19.99, 1990 as 19.9 and 2000 as 20.0.
        double xj = bean.getPrice().intValue()/100.0;
        viewHolder.com_rank_item_xj.setText(xj+"");
        viewHolder.com_rank_item_vip.setText("¥"+EditTextUtils.getDoubleMoney(bean.getMemberPrice()));

        // The member price view is hidden when the member price equals the int price or is 0, and
        // shown otherwise. With a price of 1999, member prices of 1999 and 0 hide it, while 1800
        // shows it.
        if (bean.getMemberPrice()==bean.getPrice().intValue()) {
            ViewUtils.hide(viewHolder.com_rank_item_vip);
        } else {
            if(bean.getMemberPrice()==0){
                ViewUtils.hide(viewHolder.com_rank_item_vip);
            }else{
                ViewUtils.show(viewHolder.com_rank_item_vip);
            }
        }

        viewHolder.com_rank_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Integer id);
    }


    /**
     * Its package-private view fields are filled once per inflated row and then reused on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout com_rank_item_rl;
        ImageView com_rank_item_img;
        ImageView top_img;
        TextView com_rank_item_title;
        TextView com_rank_item_address;
        TextView com_rank_item_yj;
        TextView com_rank_item_xj;
        TextView com_rank_item_vip;
        TextView top_tv;
        TextView sales_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            com_rank_item_rl = (RelativeLayout) itemView.findViewById(R.id.com_rank_item_rl);
            com_rank_item_img = (ImageView) itemView.findViewById(R.id.com_rank_item_img);
            top_img = (ImageView) itemView.findViewById(R.id.top_img);
            com_rank_item_title = (TextView) itemView.findViewById(R.id.com_rank_item_title);
            com_rank_item_address = (TextView) itemView.findViewById(R.id.com_rank_item_address);
            com_rank_item_yj = (TextView) itemView.findViewById(R.id.com_rank_item_yj);
            com_rank_item_xj = (TextView) itemView.findViewById(R.id.com_rank_item_xj);
            com_rank_item_vip = (TextView) itemView.findViewById(R.id.com_rank_item_vip);
            top_tv = (TextView) itemView.findViewById(R.id.top_tv);
            sales_tv = (TextView) itemView.findViewById(R.id.sales_tv);
        }
    }
}
