/*
 * Lists exchange orders, one ExchangeInfo per row, with image, name, price, a fixed quantity, the
 * formatted creation time and a status line. onBindViewHolder fills the row and passes status
 * handling to setStatutxt. That method asks StrUtil for the status text and shows an action button
 * only for certain statuses. The button opens PrizeOrderConfimActivity with the order, while
 * tapping the row opens ExchangeCommodityDetailActivity by id.
 */
package prize.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import prize.PrizeOrderConfimActivity;
import prize.StrUtil;
import prize.activity.ExchangeCommodityDetailActivity;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;

public class ExchangeOrderAdpater extends RecyclerView.Adapter<ExchangeOrderAdpater.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    Context context;
    List<ExchangeInfo> records;

    public ExchangeOrderAdpater(Context context,List<ExchangeInfo> records) {
        this.context=context;
        this.records=records;
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.exchange_list_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExchangeInfo exchangeInfo=records.get(position);
        ExchangeInfoEntity exchangeEntity=exchangeInfo.getExchangeInfo();
        String imgaUrl= NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(exchangeEntity.getThumbImg());
            ImageLoader.load(context,imgaUrl,holder.img);
            holder.goodsName.setText(exchangeEntity.getCommodityName());
            // The price always gets a ¥ prefix, even when it is zero; this row has no branch that
            // hides it.
            holder.price.setText("¥"+EditTextUtils.getDoubleMoney(exchangeEntity.getPrice().intValue()));
            holder.goodCount.setText("数量："+1);
        // getCreateTime is formatted by EditTextUtils.getDateToString with the pattern yyyy-MM-dd
        // HH:mm:ss and prefixed with the order-time label.
        String createTime = "下单时间:" + EditTextUtils.getDateToString(exchangeInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        holder.create_time.setText(createTime);
        setStatutxt(exchangeInfo,holder);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("ORDER_INFO_ID", exchangeInfo.getId());
                Intent intent = new Intent(context, ExchangeCommodityDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Builds the status text from both status and sendStatus through StrUtil.getExchangeStatutxt.
     * Statuses -2 and 0 get a visible action button. Any other status hides it, which also hides a
     * button left visible by the holder's previous item.
     */
    private void setStatutxt(final ExchangeInfo exchangeInfo, ViewHolder holder) {
        Integer status = exchangeInfo.getStatus();
        Integer sendStatus = exchangeInfo.getSendStatus();
        holder.statu.setText(StrUtil.getExchangeStatutxt( status, sendStatus));
        if (status==-2||status==0){
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, PrizeOrderConfimActivity.class);
                    // The single order is sent as a one-element ArrayList under the commandys
                    // extra, with from set to 3.
                    ArrayList<ExchangeInfo> list=new ArrayList<>();
                    list.add(exchangeInfo);
                    intent.putExtra("commandys",list);
                    intent.putExtra("from", 3);
                    context.startActivity(intent);
                }
            });
            holder.action.setVisibility(View.VISIBLE);
        }else{
            holder.action.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one order row; item opens the detail screen and action is the
     * status-dependent button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView goodsName,statu,action,create_time,price,goodCount;
        LinearLayout item;
        public ViewHolder(View view){
            super(view);
            img=view.findViewById(R.id.godds_image);
            goodsName=view.findViewById(R.id.goods_name);
            statu=view.findViewById(R.id.statu);
            action=view.findViewById(R.id.action);
            create_time=view.findViewById(R.id.create_time);
            price=view.findViewById(R.id.price);
            goodCount=view.findViewById(R.id.godds_count);
            item=view.findViewById(R.id.exchange_item);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
         this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public  interface OnItemClickListener{
          void onItemClick(ExchangeInfo exchangeInfo);
    }
}
