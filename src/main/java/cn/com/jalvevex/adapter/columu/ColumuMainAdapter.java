/*
 * Fills column list rows from ColumnTitleBean entries: title, content count, price, member price,
 * a thumbnail and a badge icon. Prices arrive as whole numbers and are shown divided by 100.0. The
 * badge and the member-price line depend on memberPrice and price together. A tap on the row
 * container passes the whole entry to the listener set through setOnItemClickListener.
 */
package cn.com.jalvevex.adapter.columu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.column.ColumnTitleBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class ColumuMainAdapter extends RecyclerView.Adapter<ColumuMainAdapter.ViewHolder> {
    private Context context;
    private List<ColumnTitleBean> list;

    public ColumuMainAdapter(Context context, List<ColumnTitleBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.columu_main_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ColumnTitleBean columnTitleBean = list.get(position);
        // A null entry binds nothing and gets no click handler.
        if (columnTitleBean != null) {

            // memberPrice is compared as a number and a negative value enters neither branch.
            // A null price is treated as free here.
            if (columnTitleBean.getMemberPrice()==0){

                //会员价格为0  判断价格

                if (columnTitleBean.getPrice() == null || columnTitleBean.getPrice().intValue()==0){
                    //免费
                    ViewUtils.hide(holder.vip_img);
                    holder.vip_img.setImageResource(R.mipmap.mianfei);
                }else {
                    //付费
                    ViewUtils.show(holder.vip_img);
                    // With no member price, a paid column shows the vip_no_1 badge, unlike the
                    // fufei badge used when a member price exists.
                    holder.vip_img.setImageResource(R.mipmap.vip_no_1);
                }

                // The member-price line is given a zero text and then hidden, so a zero member
                // price never appears on screen.
                holder.comm_money_vip.setText("会员价格 ¥0");
                ViewUtils.hide(holder.comm_money_vip);



            }else if (columnTitleBean.getMemberPrice()>0){
                //付费
                if (columnTitleBean.getPrice() == null || columnTitleBean.getPrice().intValue()==0){
                    //免费
                    ViewUtils.hide(holder.vip_img);
                    holder.vip_img.setImageResource(R.mipmap.mianfei);
                }else {
                    //付费
                    ViewUtils.show(holder.vip_img);
                    holder.vip_img.setImageResource(R.mipmap.fufei);
                }

                // Dividing by 100.0 gives a double, which prints with at least one decimal. For
                // example, 1990 shows "会员价格 ¥19.9" and 1000 shows "¥10.0".
                double vip_p = columnTitleBean.getMemberPrice()/100.0;
                holder.comm_money_vip.setText("会员价格 ¥"+vip_p);
                ViewUtils.show(holder.comm_money_vip);
            }



            // An empty name clears the title, so a reused row does not keep an earlier column's
            // title.
            if (!TextUtils.isEmpty(columnTitleBean.getName())) {
                holder.columu_item_title.setText(columnTitleBean.getName());
            } else {
                holder.columu_item_title.setText("");
            }
            // A null count leaves the count view untouched. Otherwise it reads, e.g., "12篇内容".
            if (columnTitleBean.getMediaNumber() != null) {
                holder.columu_item_count.setText(columnTitleBean.getMediaNumber() + "篇内容");
            }

            // A positive price is shown as its int value over 100.0, so 2500 shows "25.0". A null,
            // zero or negative price shows "0".
            if (columnTitleBean.getPrice() != null&&columnTitleBean.getPrice().intValue()>0) {
                double money = columnTitleBean.getPrice().intValue() / 100.0;
                holder.columu_item_maney.setText(money+"");
            } else {
                //免费
                holder.columu_item_maney.setText("0");
            }
            // A thumbnail path goes through EditTextUtils.setUrlisOk, is prefixed with
            // NetConstant.IMAGE_HOME_UR, and is loaded through ImageLoader. With no path,
            // Glide.clear cancels any pending load on the view and drops its image, so a reused
            // row shows no stale thumbnail.
            if (!TextUtils.isEmpty(columnTitleBean.getThumbImg())) {
                String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(columnTitleBean.getThumbImg());
                ImageLoader.load(context, url,holder.columu_item_img);
            } else {
                Glide.with(context).clear(holder.columu_item_img);
            }
            // setOnItemClickListener must have been called before a tap, since the handler calls
            // the listener directly.
            holder.ll_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(columnTitleBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return list == null ? 0 : list.size();
    }

    /**
     * 自定义适配器内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView columu_item_title;
        private TextView columu_item_count;
        private TextView columu_item_maney;
        private ImageView columu_item_img;
        private LinearLayout ll_go;
        private ImageView vip_img;
        private TextView comm_money_vip;


        public ViewHolder(View itemView) {
            super(itemView);
            columu_item_title = itemView.findViewById(R.id.columu_item_title);
            columu_item_count = itemView.findViewById(R.id.columu_item_count);
            columu_item_maney = itemView.findViewById(R.id.columu_item_maney);
            columu_item_img = itemView.findViewById(R.id.columu_item_img);
            ll_go = itemView.findViewById(R.id.ll_go);
            //会员图片
            vip_img = itemView.findViewById(R.id.vip_img);
            //会员价格
            comm_money_vip = itemView.findViewById(R.id.comm_money_vip);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(ColumnTitleBean columnTitleBean);
    }

}
