/*
 * Binds a list of doctor inquiry orders to RecyclerView rows. Each row shows the doctor's avatar,
 * title and department from the order's snapshot, the original and paid prices, the creation time
 * and a status label. onCreateViewHolder inflates one row layout, and the ViewHolder looks up its
 * views once. onBindViewHolder then fills those views for the order at that position. A tap on the
 * row's top layout passes the whole order object to the listener given through
 * setOnItemClickListener, which is read only when the tap happens and so must be set before the
 * first tap.
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.jz.InquiryTwoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;

import java.util.List;

public class InquiryTwoListAdapter extends RecyclerView.Adapter<InquiryTwoListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after a
     * notify call; getItemCount treats a null list as zero rows.
     */
    private List<InquiryTwoBean> list;
    private OnItemClickListener onItemClickListener;

    public InquiryTwoListAdapter(Context context, List<InquiryTwoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.imquiry_two_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        InquiryTwoBean bean = list.get(position);

        // The avatar path from the snapshot goes through EditTextUtils.setUrlisOk and is appended
        // to the image host prefix NetConstant.IMAGE_HOME_UR; getSnapshotVo must return a non-null
        // object, or this and the next two snapshot reads throw NullPointerException.
        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getSnapshotVo().getPreciseLeaderAvatar());
        ImageLoader.loadRound(context, url, holder.item_img);

        holder.item_name.setText(bean.getSnapshotVo().getPreciseTitle());

        holder.item_address.setText(bean.getSnapshotVo().getPreciseLeaderDepartment());
        // Both prices arrive as strings and must hold whole numbers: "1990" is parsed to 1990
        // before getDoubleMoney formats it and "¥" is prepended, while "12.5", an empty string or
        // null makes Integer.parseInt throw NumberFormatException.
        holder.item_money.setText("¥" + EditTextUtils.getDoubleMoney(Integer.parseInt(bean.getOriginalPrice())));
        holder.item_money_shi.setText("¥" + EditTextUtils.getDoubleMoney(Integer.parseInt(bean.getActualPayPrice())));
        // The pattern lays out year, month, day, hour, minute and second, each followed by its
        // Chinese unit character.
        String dateToHString = EditTextUtils.getDateToHString(bean.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
        holder.item_time.setText(dateToHString);

        //医生问诊列表状态 0: 待付款 5: 交易成功 9:系统介入 10:交易关闭 11:申请退款 12: 退款中14:退款成功 15:待服务 16:医生拒绝订单 17:医生正在处理该订单 19:问诊订单待用户评价  20:问诊订单完成 21:问诊订单超长时间未提供服务自动退款

        switch (bean.getOrderStatus()) {
            // Order status arrives as a string, so the cases compare text. Only "0" is drawn in
            // red and every other listed code uses text_color3. A code outside these cases changes
            // neither the text nor the color, which keep what this holder showed last.
            case "0":
                holder.item_stater.setText("待付款");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.red));
                break;
            case "5":
                holder.item_stater.setText("交易成功");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "9":
                holder.item_stater.setText("系统介入");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "10":
                holder.item_stater.setText("交易关闭");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "11":
                holder.item_stater.setText("申请退款");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "12":
                holder.item_stater.setText("退款中");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "14":
                holder.item_stater.setText("退款成功");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "15":
                holder.item_stater.setText("待服务");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "16":
                holder.item_stater.setText("医生拒绝订单");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "17":
                holder.item_stater.setText("医生正在处理该订单");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "19":
                holder.item_stater.setText("问诊订单待用户评价");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "20":
                holder.item_stater.setText("问诊订单完成");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
            case "21":
                holder.item_stater.setText("问诊订单超长时间未提供服务自动退款");
                holder.item_stater.setTextColor(ThemeHelper.getColor(R.color.text_color3));
                break;
        }

        // A new listener is set on every bind, so a recycled holder reports the order it shows
        // now; the bean captured here is the one read for this position.
        holder.top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds each row view once by id, so onBindViewHolder does not search the view tree on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_img;
        private TextView item_stater;
        private TextView item_name;
        private TextView item_address;
        private TextView item_money;
        private TextView item_time;
        private TextView item_money_shi;
        private LinearLayout top_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            top_ll = itemView.findViewById(R.id.top_ll);
            item_img = itemView.findViewById(R.id.item_img);
            item_stater = itemView.findViewById(R.id.item_stater);
            item_name = itemView.findViewById(R.id.item_name);
            item_address = itemView.findViewById(R.id.item_address);
            item_money = itemView.findViewById(R.id.item_money);
            item_time = itemView.findViewById(R.id.item_time);
            item_money_shi = itemView.findViewById(R.id.item_money_shi);

        }
    }

    /**
     * Receives the full order object of the tapped row, not just an id.
     */
    public interface OnItemClickListener {
        void onItemClick(InquiryTwoBean item);
    }

}
