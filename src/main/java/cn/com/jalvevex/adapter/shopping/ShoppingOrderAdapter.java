/*
 * Shows the items of an order as a RecyclerView list, one row per ShoppingCarBean with thumbnail,
 * name, spec text, price and a quantity like "x3". The price style depends on the stored VIP flag:
 * for a VIP user whose member price is nonzero and differs from the subtotal, the normal price is
 * struck through in gray and a rounded badge shows the member price. In every other case only the
 * normal price shows, in a fixed color, and the badge is hidden. Rows are recycled, so binding
 * clears the strike-through first and each branch sets the badge's visibility itself.
 */
package cn.com.jalvevex.adapter.shopping;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

public class ShoppingOrderAdapter extends RecyclerView.Adapter<ShoppingOrderAdapter.ViewHolder>{

    private Context context;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<ShoppingCarBean> list;

    public ShoppingOrderAdapter(Context context, List<ShoppingCarBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Looks up each row's views once, when the row is created, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name,gg,this_money_tv,numb_all,vip_money_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img=itemView.findViewById(R.id.img);
            name=itemView.findViewById(R.id.name);
            gg=itemView.findViewById(R.id.gg);
            this_money_tv=itemView.findViewById(R.id.this_money_tv);
            numb_all=itemView.findViewById(R.id.numb_all);
            vip_money_tv=itemView.findViewById(R.id.vip_money_tv);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingCarBean bean = list.get(position);
        // A null entry binds nothing.
        if (bean != null){

            if (!TextUtils.isEmpty(bean.getCartCommodityInfo().getThumbImg())){
                String str= NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(bean.getCartCommodityInfo().getThumbImg());
                ImageLoader.loadFillet20(context,str,holder.img);
            }
            // Name and spec are only written when non-empty.
            if (!TextUtils.isEmpty(bean.getCartCommodityInfo().getName())){
                holder.name.setText(bean.getCartCommodityInfo().getName());
            }
            if (!TextUtils.isEmpty(bean.getSnapshotVo().getSubName())){
                holder.gg.setText(bean.getSnapshotVo().getSubName());
            }
            // Clearing the strike-through bit with AND NOT resets a recycled row that last showed
            // a struck price; the member-price branch sets the bit again with OR.
            holder.this_money_tv.setPaintFlags(holder.this_money_tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The VIP flag is read from stored user data on every bind.
            if (UserSpUtils.getIsVip()){
                /**当不等于会员商品价格时，需要判断是不是会员，显示不同价格*/
                if (bean.getMemberPrice()!=(bean.getCartCommodityInfo().getSubPrice().intValue())&&bean.getMemberPrice()!=0){
                    // Reached only when memberPrice is nonzero and unequal to subPrice.intValue();
                    // a memberPrice of 0, or one equal to the subtotal, goes to the else branch.
                    ViewUtils.show(holder.vip_money_tv);
                    //中划线样式
                    holder.this_money_tv.setPaintFlags(holder.this_money_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //设置价格
                    holder.this_money_tv.setText("¥"+ EditTextUtils.getDoubleMoney(bean.getCartCommodityInfo().getSubPrice()));
                    holder.this_money_tv.setTextColor(ThemeHelper.getColor(R.color.em_color_common_text_gray));
                    // The badge background uses light_text for both fill and stroke, with a corner
                    // value of 50.
                    ViewUtils.setBackground(holder.vip_money_tv, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                            ThemeHelper.getColor(R.color.light_text),
                            ThemeHelper.getColor(R.color.light_text), 50));
                    //会员价格
                    holder.vip_money_tv.setText("会员价¥"+EditTextUtils.getDoubleMoney(bean.getMemberPrice()));
                }else {
                    // Same display as for non-VIP users, since there is no distinct member price
                    // to show.
                    holder.this_money_tv.setText("¥"+ EditTextUtils.getDoubleMoney(bean.getCartCommodityInfo().getSubPrice()));
                    holder.this_money_tv.setTextColor(Color.parseColor("#ffff6100"));
                    ViewUtils.hide(holder.vip_money_tv);
                }
            }else {
                holder.this_money_tv.setText("¥"+ EditTextUtils.getDoubleMoney(bean.getCartCommodityInfo().getSubPrice()));
                holder.this_money_tv.setTextColor(Color.parseColor("#ffff6100"));
                ViewUtils.hide(holder.vip_money_tv);
            }

            // Quantity shown with an "x" prefix, so 3 becomes "x3".
            holder.numb_all.setText("x"+bean.getCartNumber());
        }
    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }
}
