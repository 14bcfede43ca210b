/*
 * Renders one row per MessageListBean in a consultation thread. Each row shows a sender label from
 * the producer type, then either text or an image chosen by the message type, then a formatted
 * timestamp. The adapter keeps the caller's list reference and reads it at bind time, so the
 * caller must notify the adapter after changing that list.
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.meconsuit.MessageListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class InquiryInfoAdapter extends RecyclerView.Adapter<InquiryInfoAdapter.ViewHolder> {
    private List<MessageListBean> list;
    private Context context;

    public InquiryInfoAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.imquiry_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list may hold null entries; a null bean leaves the recycled row showing whatever it
        // was last bound to.
        MessageListBean bean = list.get(position);
        if (bean != null) {
            // "u" is labelled as the user and "d" as the doctor. Any other value leaves the label
            // text as the recycled holder last had it.
            switch (bean.getProducerType()) {
                case "u":
                    holder.name.setText("用户:");
                    break;
                case "d":
                    holder.name.setText("医生:");
                    break;
                default:
                    break;
            }

            // getContext() here is the bean's message payload, not an Android Context. For "t" it
            // is the text shown; for "p" it is an image path.
            switch (bean.getMessageType()) {
                case "t":
                    // Text and image visibility are toggled on every bind, so a recycled row never
                    // keeps both views visible.
                    ViewUtils.hide(holder.img);
                    ViewUtils.show(holder.text_content);
                    if (!TextUtils.isEmpty(bean.getContext())) {
                        holder.text_content.setText(bean.getContext());
                    }
                    break;

                case "p":
                    ViewUtils.hide(holder.text_content);
                    ViewUtils.show(holder.img);
                    if (!TextUtils.isEmpty(bean.getContext())) {
                        // The full URL is NetConstant.IMAGE_HOME_UR followed by the payload after
                        // it passes through EditTextUtils.setUrlisOk.
                        String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getContext());
                        ImageLoader.loadFillet20(context, imageUrl, holder.img);
                    }
                    break;

                default:
                    break;
            }

            // The timestamp is formatted with a Chinese year-month-day hour-minute-second pattern.
            // An empty result leaves the time text unchanged.
            String strTime = EditTextUtils.getDateToString(bean.getTimeStamp(), "yyyy年MM月dd日 HH时mm分ss秒");
            if (!TextUtils.isEmpty(strTime)) {
                holder.time.setText(strTime);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four row views once, when the row is inflated, so binding does no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView text_content;
        private TextView time;
        private ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            text_content = itemView.findViewById(R.id.text_content);
            img = itemView.findViewById(R.id.img);
            time = itemView.findViewById(R.id.time);
        }
    }
}
