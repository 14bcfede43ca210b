/*
 * Binds a list of prize records to RecyclerView rows. Each row shows the level name and, when the
 * record has prize details, the item name, the price, a count of 1, a thumbnail and a status line.
 * onBindViewHolder reads the record at the position and fills the views, then hands the status
 * text and the lookDetail button to setStatuUi, which chooses by prize type and record status. The
 * adapter keeps the caller's list instance, so the owner changes that list and then calls
 * notifyDataSetChanged. Taps start other screens through the stored Context.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import prize.PrizeOrderConfimActivity;
import prize.StrUtil;
import prize.activity.PrizeDetailActivity;
import prize.bean.PrizeInfo;

public class PrizeGoodsAdapter extends RecyclerView.Adapter<PrizeGoodsAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start activities. None of the intents here add
     * FLAG_ACTIVITY_NEW_TASK, so it must be a Context that can start activities without that flag.
     */
    Context context;
    /**
     * The caller's list instance, read directly by getItemCount and onBindViewHolder, so the
     * caller's changes show only after the adapter is notified.
     */
    List<PrizeInfo> records;
    public PrizeGoodsAdapter(Context context, List<PrizeInfo> records) {
        this.context = context;
        this.records = records;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while RecyclerView itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.prize_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into records, so it must be below getItemCount.
        PrizeInfo record = records.get(position);
        holder.levelName.setText(record.getLevelName());
        // When getPrizeInfo() is null, the other views are cleared and the row click is removed.
        if (record.getPrizeInfo() != null) {
            holder.commandName.setText(record.getPrizeInfo().getCommodityName());
            // The price is read with intValue() before EditTextUtils.getDoubleMoney formats it.
            // The count text is a fixed 1 for each record.
            holder.commandPrice.setText("价值: ¥" + EditTextUtils.getDoubleMoney(record.getPrizeInfo().getPrice().intValue()));
            holder.commandyCount.setText("数量: " + 1);

            // The image address is the image host constant followed by whatever setUrlisOk returns
            // for the thumbnail path.
            String imagUrl =  NetConstant.IMAGE_HOME_UR+ EditTextUtils.setUrlisOk(record.getPrizeInfo().getThumbImg());
            ImageLoader.load(context, imagUrl, holder.commandyImg);
            // Runs after the fixed fields, so every bound row with details gets its status text
            // and button state set.
            setStatuUi(record, holder);
            // A new listener is set on each bind and replaces the one left by the record
            // previously shown in this row. The detail screen gets the outer record's id under
            // ORDER_INFO_ID, not the nested prize's id.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_INFO_ID", record.getId());
                    Intent intent = new Intent(context, PrizeDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // Rows are recycled, so each view filled in the other branch is reset here; otherwise
            // the previous record's name, price, image or tap target would stay visible.
            holder.commandName.setText("");
            holder.commandPrice.setText("");
            holder.commandyCount.setText("");
            // Cancels any pending Glide load into this reused ImageView and clears the image it
            // was showing.
            Glide.with(context).clear(holder.commandyImg);
            holder.statuTxt.setText("");
            holder.lookDetail.setVisibility(View.GONE);
            holder.item.setOnClickListener(null);
        }
    }
    /**
     * Only prize types 0 and 65536 get status-dependent UI. Every other type shows the fixed
     * exchanged text with the button hidden. Within those types, statuses other than -2, 0 and 1
     * clear statuTxt and hide lookDetail.
     */
    private void setStatuUi(PrizeInfo record, ViewHolder holder) {
        int type = record.getPrizeInfo().getType();
        if (type == 0 || type == 65536) {
            // Status -2 turns the button into the claim action. The single record is wrapped in a
            // one-element ArrayList, which putExtra accepts as a Serializable, and sent with from
            // = 2; the list's elements must be serializable as well.
            if (record.getStatus() == -2) {
                holder.statuTxt.setText("待确认收货地址");
                holder.lookDetail.setVisibility(View.VISIBLE);
                holder.lookDetail.setText("去领奖");
                holder.lookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =  new Intent(context, PrizeOrderConfimActivity.class);
                        ArrayList<PrizeInfo> commandysList = new ArrayList<>();
                        commandysList.add(record);
                        intent.putExtra("commandys", commandysList);
                        intent.putExtra("from", 2);
                        context.startActivity(intent);
                    }
                });
            } else if (record.getStatus() == 0) {
                holder.lookDetail.setVisibility(View.GONE);
                holder.statuTxt.setText("待抽奖");
            } else if (record.getStatus() == 1) {
                // The status text comes from StrUtil.getExchangeStatutxt, chosen by the record's
                // send status.
                holder.statuTxt.setText(StrUtil.getExchangeStatutxt(1, record.getSendStatus()));
                // The button is for the member and e-coin prizes (65544, 65545); goods prizes (0,
                // 65536) show their shipping status only.
                Integer type2 = record.getPrizeInfo().getType();
                if (type2 != 0 && type2 != 65536) {
                    holder.lookDetail.setVisibility(View.VISIBLE);
                    holder.lookDetail.setText("去查看");
                    holder.lookDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 65544 opens the main screen on its me tab and 65545 opens the
                            // wallet screen; a tap does nothing for any other type.
                            if (type2 == 65544) {
                                Intent intent = new Intent();
                                intent.setClass(context, MainActivity.class).putExtra("tab", MainActivity.TAB_ME);
                                context.startActivity(intent);
                            } else if (type2 == 65545) {
                                Intent intent = new Intent(context, MeNewWalletActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                } else {
                    holder.lookDetail.setVisibility(View.GONE);
                }
            } else {
                holder.statuTxt.setText("");
                holder.lookDetail.setVisibility(View.GONE);
            }
        } else {
            holder.statuTxt.setText("已兑换");
            holder.lookDetail.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // Counts only the shared list, with no extra header or footer rows.
        return records.size();
    }

    /**
     * Maps a shipping status code to a label. Codes 0, 1, 2 and 4 have labels; any other code,
     * including 3, returns the initial empty text.
     */
    String getStatuText(int statu) {
        String txt = "";
        if (statu == 0) {
            txt = "未确认";
        } else if (statu == 1) {
            txt = "待发货";
        } else if (statu == 2) {
            txt = "已发货";
        } else if (statu == 4) {
            txt = "已签收";
        }
        return txt;
    }
    /**
     * Each row view is looked up once, when the holder is created. Every id must exist in
     * prize_list_item_layout: a missing view leaves its field null, and binding then throws.
     * prize_item must be a LinearLayout or the cast fails.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView levelName, commandName, commandPrice, commandyCount;

        TextView statuTxt;
        TextView lookDetail;
        ImageView commandyImg;
        LinearLayout item;
        public ViewHolder(View itemView) {
            super(itemView);
            levelName = (TextView) itemView.findViewById(R.id.prize_level_name);
            statuTxt = itemView.findViewById(R.id.statu_txt);
            commandName = (TextView) itemView.findViewById(R.id.commondy_name);
            commandPrice = (TextView)itemView.findViewById(R.id.commondy_prize);
            commandyCount = (TextView)itemView.findViewById(R.id.coomandy_count);
            lookDetail = (TextView)itemView.findViewById(R.id.look_detail);
            commandyImg = (ImageView) itemView.findViewById(R.id.commondy_img);
            item = (LinearLayout) itemView.findViewById(R.id.prize_item);

        }
    }
}
