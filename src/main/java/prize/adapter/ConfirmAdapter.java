/*
 * Binds a mixed list of ConfirmCommandy items, each either an ExchangeInfo or a PrizeInfo, into
 * two row layouts, and each row carries a checkbox. getItemViewType picks the layout from the
 * item's runtime class, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it, casting the item to the class that type implies. The constructor keeps a reference to
 * the caller's list, and checkbox changes are written straight back into its items. A caller
 * reading getData() afterwards therefore sees which items the user ticked.
 */
package prize.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

import prize.bean.ConfirmCommandy;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.PrizeInfo;

public class ConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * value, including -1, is inflated as a prize row.
     */
    private final int VIEW_TYPE_EXCHANGE = 1;
    private final int VIEW_TYPE_PRIZE = 2;
    Context context;
    List<ConfirmCommandy> data;
    public ConfirmAdapter( Context context,List<ConfirmCommandy> data) {
        Log.d("=====", "ConfirmAdapter 构造");
        this.context=context;
        this.data=data;
    }

    /**
     * Returns the same list the adapter displays, so the checked flags set through the row
     * checkboxes can be read from it.
     */
    public List<ConfirmCommandy> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("=====", "type:"+viewType);
        RecyclerView.ViewHolder holder;
        if (viewType==VIEW_TYPE_EXCHANGE){
            holder = new ExchangeViewHodler(LayoutInflater.from(context).inflate(R.layout.exchange_godd_item_layout1,parent,false));

        }else {
            holder = new PrizeViewHodler(LayoutInflater.from(context).inflate(R.layout.prize_list_item_layout1,parent,false));

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       final ConfirmCommandy commandy=data.get(position);
       String imgaUrl;
        // The holder's class, not the view type, picks the branch; it agrees with the item's class
        // because both come from getItemViewType for this position.
        if (holder instanceof ExchangeViewHodler){
            ExchangeViewHodler hodler=(ExchangeViewHodler)holder;
            final ExchangeInfo exchangeInfo=(ExchangeInfo)commandy;
            ExchangeInfoEntity exchangeEntity=exchangeInfo.getExchangeInfo();
            // The thumbnail path is passed through EditTextUtils.setUrlisOk and appended to the
            // image host prefix before loading.
            imgaUrl= NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(exchangeEntity.getThumbImg());

            ImageLoader.load(context,imgaUrl,hodler.img);
            hodler.goodsName.setText(exchangeEntity.getCommodityName());
            // Price is an integer in hundredths and is shown as a float, so 1999 becomes 19.99 and
            // 500 becomes 5.0. A zero or negative price hides both the value and its label, and
            // the else branch matters because a recycled holder may still be visible from an
            // earlier item.
            if (exchangeEntity.getPrice().intValue()>0) {
                hodler.price.setText(exchangeEntity.getPrice().intValue() / 100f + "");
                hodler.price.setVisibility(View.VISIBLE);
                hodler.priceLable.setVisibility(View.VISIBLE);
            }else{
                hodler.price.setVisibility(View.GONE);
                hodler.priceLable.setVisibility(View.GONE);
            }
            // Quantity is always shown as 1 and is not read from the item.
            hodler.goodCount.setText("数量："+1);
            // The listener is cleared before setChecked because a recycled holder still carries
            // the listener of the item it showed before. Without this, restoring the state would
            // write it into that earlier item.
            hodler.ischeck.setOnCheckedChangeListener(null);
            hodler.ischeck.setChecked(exchangeInfo.isChecked());
            hodler.ischeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    exchangeInfo.setChecked(isChecked);
                }
            });

        }else{
            final PrizeInfo prizeInfo=(PrizeInfo)commandy;
            PrizeViewHodler hodler=(PrizeViewHodler)holder;
            // The prize layout's level, status and detail views are hidden in this list, leaving
            // name, price, count, image and checkbox.
            hodler.levelName.setVisibility(View.GONE);
            hodler.statuTxt.setVisibility(View.GONE);
            hodler.lookDetail.setVisibility(View.GONE);
            hodler.commandName.setText(prizeInfo.getPrizeInfo().getCommodityName());
            if (prizeInfo.getPrizeInfo().getPrice().intValue()>0) {
                // Uses the same hundredths conversion as the exchange branch with a value prefix,
                // so 2500 shows 价值: ¥25.0.
                hodler.commandPrice.setText("价值: ¥"+prizeInfo.getPrizeInfo().getPrice().intValue()/100f);
                hodler.commandPrice.setVisibility(View.VISIBLE);
            }else {
                hodler.commandPrice.setVisibility(View.GONE);
            }
            hodler.commandyCount.setText("数量: "+1);
            imgaUrl= NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(prizeInfo.getPrizeInfo().getThumbImg());

            ImageLoader.load(context,imgaUrl,hodler.commandyImg);
            // Cleared for the same recycling reason as the exchange checkbox above.
            hodler.ischeck.setOnCheckedChangeListener(null);
            hodler.ischeck.setChecked(prizeInfo.isChecked());
            hodler.ischeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prizeInfo.setChecked(isChecked);
                }
            });
        }


    }


    /**
     * Holds the views of one exchange row, looked up once when the holder is created so binding
     * does not search the view tree again.
     */
    public  static class ExchangeViewHodler extends RecyclerView.ViewHolder{
          ImageView img;
          TextView goodsName;
          TextView price;
          TextView priceLable;
          TextView goodCount;
          ConstraintLayout item;
          CheckBox ischeck;
        public ExchangeViewHodler(View view){
            super(view);
            img=view.findViewById(R.id.godds_image);
            goodsName=view.findViewById(R.id.goods_name);
            price=view.findViewById(R.id.price);
            priceLable=view.findViewById(R.id.price_label);
            goodCount=view.findViewById(R.id.godds_count);
            item=view.findViewById(R.id.exchange_item);
            ischeck=view.findViewById(R.id.ischeck);
        }
    }
    /**
     * Holds the views of one prize row, including the level, status and detail views that this
     * adapter hides.
     */
    public static class PrizeViewHodler extends  RecyclerView.ViewHolder{
         TextView levelName,statuTxt,commandName,commandPrice,commandyCount,lookDetail;
         CheckBox ischeck;
         ImageView commandyImg;
        public PrizeViewHodler(View view){
            super(view);
            levelName=view.findViewById(R.id.prize_level_name);
            statuTxt=view.findViewById(R.id.statu_txt);
            commandName=view.findViewById(R.id.commondy_name);
            commandPrice=view.findViewById(R.id.commondy_prize);
            commandyCount=view.findViewById(R.id.coomandy_count);
            lookDetail=view.findViewById(R.id.look_detail);
            commandyImg=view.findViewById(R.id.commondy_img);
            ischeck=view.findViewById(R.id.ischeck);
        }
    }

    /**
     * Chooses the row layout from the item's runtime class; an item of neither class gets -1.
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

    @Override
    public int getItemCount() {
        Log.d("=====", "getItemCount:"+data.size());
        return data.size();
    }
}
