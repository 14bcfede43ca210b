/*
 * Binds LocalBean entries into RecyclerView cards showing an image, name, service address and
 * price, and reports taps by the bean's id. Each bind sizes or shortens the name by its length and
 * turns the price from hundredths into a decimal string. It then picks one of two info layouts by
 * name and address length and fills only the visible one. The listener set through
 * setOnItemClickListener is called from each card's click handler.
 */
package cn.com.jalvevex.adapter.local;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.local.LocalBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.ViewHolder> {

    private Context context;
    private List<LocalBean> list;

    private OnItemClickListener mOnItemClickListener;

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(Integer id);
    }


    public LocalAdapter(Context context, List<LocalBean> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.local_adapter_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LocalBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        // Beans without a thumbnail path get the bundled tools icon; the others load from the
        // image host through loadFillet20.
        if (!TextUtils.isEmpty(bean.getThumbImg())) {
            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
            ImageLoader.loadFillet20(context, url, holder.com_rank_item_img);
        } else {
            ImageLoader.load(context, R.mipmap.comm_tools_icon, holder.com_rank_item_img);
        }

        String com_rank_item_address = bean.getServiceAddress();
        // trim removes surrounding spaces before the length checks below, so padding never counts
        // toward the size thresholds.
        String com_rank_item_title = bean.getName().trim();
        String com_rank_item_yj = "";
        String com_rank_item_xj = "";

        // Longer names get smaller text on both title views: under 25 characters 16sp, 25–27 15sp,
        // 28–30 14sp; 31 or more are cut to their first 28 characters plus "...", so a
        // 40-character name shows as 31 characters at 14sp.
        if (com_rank_item_title.length() < 25) {
            holder.com_rank_item_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.com_rank_item_title_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (com_rank_item_title.length() < 28) {
            holder.com_rank_item_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.com_rank_item_title_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (com_rank_item_title.length() < 31) {
            holder.com_rank_item_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.com_rank_item_title_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            String substring = com_rank_item_title.substring(0, 28);
            com_rank_item_title = substring + "...";
            holder.com_rank_item_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.com_rank_item_title_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }


        // Price is stored in hundredths; dividing as a double gives e.g. 1999 -> 19.99, and 2000
        // -> 20.0, which becomes "20.0" once concatenated to a string.
        double pricer = (double) bean.getPrice() / 100;

        // The struck-through text and the current price text get the same value.
        com_rank_item_xj = pricer + "";
        com_rank_item_yj = pricer + "";


        // Strike-through is set through the paint flags of the first layout's yj view, which is
        // also the only yj view given text.
        holder.com_rank_item_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.com_rank_item_yj.setText(com_rank_item_yj);

        // The first layout is used when the possibly shortened name is under 14 characters or the
        // address is under 18; only when both are long does the second appear, e.g. a 20-character
        // name with a 10-character address still uses the first.
        if (com_rank_item_title.length() < 14 || com_rank_item_address.length() < 18) {


            ViewUtils.show(holder.item_info_ll);
            ViewUtils.hide(holder.item_info_ll_2);

            holder.com_rank_item_title.setText(com_rank_item_title);
            holder.com_rank_item_address.setText(com_rank_item_address);
            holder.com_rank_item_xj.setText(com_rank_item_xj);


        } else {

            ViewUtils.hide(holder.item_info_ll);
            ViewUtils.show(holder.item_info_ll_2);

            holder.com_rank_item_title_2.setText(com_rank_item_title);
            holder.com_rank_item_address_2.setText(com_rank_item_address);
            holder.com_rank_item_xj_2.setText(com_rank_item_xj);


        }


        // The whole card reports the bean's id to the listener, not the adapter position.
        holder.com_rank_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        //返回数据的大小
        return list == null ? 0 : list.size();
    }

    /**
     * Holds views for both info layouts so a recycled card can switch between them on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView com_rank_item_img;//图片
        ImageView top_img;

        TextView com_rank_item_xj, com_rank_item_yj, com_rank_item_title, com_rank_item_address;
        RelativeLayout com_rank_item_rl;
        LinearLayout item_info_ll;//第一行

        LinearLayout item_info_ll_2; // 第二行

        TextView com_rank_item_xj_2, com_rank_item_yj_2, com_rank_item_title_2, com_rank_item_address_2;


        public ViewHolder(View itemView) {
            super(itemView);

            com_rank_item_rl = itemView.findViewById(R.id.com_rank_item_rl);

            com_rank_item_img = itemView.findViewById(R.id.com_rank_item_img);
            top_img = itemView.findViewById(R.id.top_img);
            com_rank_item_title = itemView.findViewById(R.id.com_rank_item_title);
            com_rank_item_address = itemView.findViewById(R.id.com_rank_item_address);
            com_rank_item_yj = itemView.findViewById(R.id.com_rank_item_yj);
            com_rank_item_xj = itemView.findViewById(R.id.com_rank_item_xj);

            item_info_ll = itemView.findViewById(R.id.item_info_ll);

            item_info_ll_2 = itemView.findViewById(R.id.item_info_ll_2);

            com_rank_item_title_2 = itemView.findViewById(R.id.com_rank_item_title_2);
            com_rank_item_address_2 = itemView.findViewById(R.id.com_rank_item_address_2);
            com_rank_item_yj_2 = itemView.findViewById(R.id.com_rank_item_yj_2);
            com_rank_item_xj_2 = itemView.findViewById(R.id.com_rank_item_xj_2);


        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
