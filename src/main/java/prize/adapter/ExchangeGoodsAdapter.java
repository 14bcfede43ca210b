/*
 * Shows a list of ConfirmCommandy items, drawing exchange items and prize items in separate row
 * layouts and opening a detail screen when a row is tapped. getItemViewType derives the row kind
 * from the item's class, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * asks for the type again by position to decide which fields to fill and which activity to launch.
 * Both detail activities receive the item's id under the ORDER_INFO_ID key.
 */
package prize.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

import prize.activity.ExchangeCommodityDetailActivity;
import prize.activity.PrizeDetailActivity;
import prize.bean.ConfirmCommandy;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.PrizeInfo;

public class ExchangeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind codes; onCreateViewHolder inflates a prize row for any value that is not
     * VIEW_TYPE_EXCHANGE.
     */
    private final int VIEW_TYPE_EXCHANGE=1;
    private final  int VIEW_TYPE_PRIZE=2;
  private Context context;
  private List<ConfirmCommandy> data;
    public ExchangeGoodsAdapter(Context context,List<ConfirmCommandy> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("=====", "type:"+viewType);
        RecyclerView.ViewHolder holder;
        if (viewType==VIEW_TYPE_EXCHANGE){
            holder = new ExchangeViewHodler(LayoutInflater.from(context).inflate(R.layout.exchange_godd_item_layout,parent,false));

        }else{
            holder = new PrizeViewHodler(LayoutInflater.from(context).inflate(R.layout.prize_list_item_layout0,parent,false));
         }
        return holder;
        }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String imgaUrl;
        // The branch follows the position's view type, so an item of neither class (type -1) gets
        // a prize holder that is left unfilled.
        int type = getItemViewType(position);
        if (type==1){
            final ExchangeInfo exchangeInfo=(ExchangeInfo)data.get(position);
            ExchangeInfoEntity exchangeEntity=exchangeInfo.getExchangeInfo();
            ExchangeViewHodler hodler=(ExchangeViewHodler)holder;
            // The thumbnail path is passed through EditTextUtils.setUrlisOk and appended to the
            // image host prefix.
            imgaUrl=NetConstant.IMAGE_HOME_UR+EditTextUtils.setUrlisOk(exchangeEntity.getThumbImg());
            ImageLoader.load(context,imgaUrl,hodler.img);
            hodler.goodsName.setText(exchangeEntity.getCommodityName());
             // A positive price is passed as an int to EditTextUtils.getDoubleMoney and shown with
             // its label. Zero or below hides both, and the else branch is needed because a
             // recycled holder may have been made visible for an earlier item.
             if (exchangeEntity.getPrice().intValue()>0){
            hodler.price.setText(EditTextUtils.getDoubleMoney(exchangeEntity.getPrice().intValue())+"");
            hodler.price.setVisibility(View.VISIBLE);
            hodler.priceLable.setVisibility(View.VISIBLE);

             }else{
                 hodler.price.setVisibility(View.GONE);
                 hodler.priceLable.setVisibility(View.GONE);
             }
            // Quantity is always the literal 1.
            hodler.goodCount.setText("数量："+1);
            // The click listener is replaced on every bind and captures the final exchangeInfo, so
            // a tap sends the id of the item bound now and not one from an earlier use of the
            // holder.
            hodler.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The long id travels in a Bundle under ORDER_INFO_ID to
                    // ExchangeCommodityDetailActivity.
                    bundle.putLong("ORDER_INFO_ID", exchangeInfo.getId());
                    Intent intent = new Intent(context, ExchangeCommodityDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }else if (type==2){
            final PrizeInfo prizeInfo=(PrizeInfo)data.get(position);
            // Prize items expose the same entity type as exchange items, so name, price and
            // thumbnail are read the same way.
            ExchangeInfoEntity prizeEntity=prizeInfo.getPrizeInfo();
            PrizeViewHodler hodler=(PrizeViewHodler)holder;
            imgaUrl=NetConstant.IMAGE_HOME_UR+EditTextUtils.setUrlisOk(prizeEntity.getThumbImg());
            ImageLoader.load(context,imgaUrl,hodler.commondy_img);
            hodler.goodsName.setText(prizeEntity.getCommodityName());
            if (prizeEntity.getPrice().intValue()>0) {
                // The price carries a value prefix; unlike the exchange row, this row has no
                // separate label to toggle.
                hodler.price.setText("价值：¥" + EditTextUtils.getDoubleMoney(prizeEntity.getPrice().intValue()));
                hodler.price.setVisibility(View.VISIBLE);
            }else{
                hodler.price.setVisibility(View.GONE);
            }
            hodler.goodCount.setText("数量："+1);
            hodler.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // Prize rows open PrizeDetailActivity, passing the id under the same key.
                    bundle.putLong("ORDER_INFO_ID", prizeInfo.getId());
                    Intent intent = new Intent(context, PrizeDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the views of one exchange row; item is the click target for opening the detail screen.
     */
    public  static class ExchangeViewHodler extends RecyclerView.ViewHolder{
        ImageView img;
        TextView goodsName;
        TextView price;
        TextView priceLable;
        TextView goodCount;
        ConstraintLayout item;
        public ExchangeViewHodler(View view){
            super(view);
            img=view.findViewById(R.id.godds_image);
            goodsName=view.findViewById(R.id.goods_name);
            price=view.findViewById(R.id.price);
            priceLable=view.findViewById(R.id.price_label);
            goodCount=view.findViewById(R.id.godds_count);
            item=view.findViewById(R.id.exchange_item);
        }
    }

    /**
     * Holds the views of one prize row; its click target is a LinearLayout found by the same
     * exchange_item id used in the exchange layout.
     */
    public static class PrizeViewHodler extends  RecyclerView.ViewHolder{
        ImageView commondy_img;
        TextView goodsName,price,goodCount;
        LinearLayout item;
        public PrizeViewHodler(View view){
            super(view);
            commondy_img=view.findViewById(R.id.commondy_img);
            goodsName=view.findViewById(R.id.commondy_name);
            price=view.findViewById(R.id.commondy_prize);
            goodCount=view.findViewById(R.id.coomandy_count);
            item=view.findViewById(R.id.exchange_item);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Chooses the row kind from the item's runtime class and returns -1 for any other class.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof ExchangeInfo) {
            return VIEW_TYPE_EXCHANGE;
        } else if (data.get(position) instanceof PrizeInfo) {
            return VIEW_TYPE_PRIZE;
        } else
            return -1;

    }
}
