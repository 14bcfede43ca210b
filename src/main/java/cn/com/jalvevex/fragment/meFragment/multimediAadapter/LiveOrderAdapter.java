/*
 * Binds a user's live events to RecyclerView rows, each showing a thumbnail, name, address,
 * admission price, a status label and one action button. The live status chooses the label and
 * what the button reports: statuses 0 to 4 show a details button that reports action code 2, and
 * status 5 shows a delete button that reports code 3. Two callbacks leave the adapter through one
 * listener: onItemClick for a tap on the row's top layout, and onClick for the action button. Both
 * carry the item and its bind-time position, and setOnItemClickListener must be called before any
 * tap.
 */
package cn.com.jalvevex.fragment.meFragment.multimediAadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.multimedia.LiveBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class LiveOrderAdapter extends RecyclerView.Adapter<LiveOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount returns 0 when it is null.
     */
    private List<LiveBean> records;
    private OnItemClickListener onItemClickListener;

    public LiveOrderAdapter(Context context, List<LiveBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LiveBean item = records.get(position);

        // A null entry leaves the holder untouched, including its image, texts and listeners.
        if (item != null) {

            // Without a thumbnail path, a bundled mipmap image is loaded instead, so a reused row
            // never keeps another event's picture.
            if (!TextUtils.isEmpty(item.getThumbImg())) {
                String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(item.getThumbImg());
                ImageLoader.loadFillet20(context, url, holder.img);
            } else {
                ImageLoader.loadFillet20(context, R.mipmap.banner1, holder.img);
            }

            holder.name.setText(item.getName());
            holder.address.setText(item.getAddress());

            // The admission price is formatted by EditTextUtils.getDoubleMoney and shown without a
            // "¥" prefix.
            holder.this_money_tv.setText(EditTextUtils.getDoubleMoney(item.getAdmitPrice()));

            //直播状态说明 0：筹备中1：报名中2：预告中3：直播中4：休息5：结束
            switch (item.getStatus()) {
                // The second argument of onClick is an action code, not the live status: 2 for
                // statuses 0 to 4, whose button reads view details, and 3 for status 5, whose
                // button reads delete. A status outside 0 to 5 changes neither the label nor the
                // button, which keep what this holder showed last.
                case 0:
                    holder.status.setText("筹备中");
                    holder.order_tv_2.setText("查看详情");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 2, position);
                        }
                    });
                    break;
                case 1:
                    holder.status.setText("报名中");
                    holder.order_tv_2.setText("查看详情");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 2, position);
                        }
                    });
                    break;
                case 2:
                    holder.status.setText("预告中");
                    holder.order_tv_2.setText("查看详情");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 2, position);
                        }
                    });
                    break;
                case 3:
                    holder.status.setText("直播中");
                    holder.order_tv_2.setText("查看详情");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 2, position);
                        }
                    });
                    break;
                case 4:
                    holder.status.setText("休息");
                    holder.order_tv_2.setText("查看详情");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 2, position);
                        }
                    });
                    break;
                // Status 5 is the only case that reports code 3 and relabels the button.
                case 5:
                    holder.status.setText("结束");
                    holder.order_tv_2.setText("删除");
                    holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onClick(item, 3, position);
                        }
                    });
                    break;
            }

            // Set again on each bind, so a recycled row reports the item and position it shows
            // now.
            holder.pop_top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(item, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name;
        private TextView address;
        private TextView this_money_tv;
        private TextView order_tv_2;
        private LinearLayout pop_top_ll;
        private TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            this_money_tv = itemView.findViewById(R.id.this_money_tv);
            order_tv_2 = itemView.findViewById(R.id.order_tv_2);
            pop_top_ll = itemView.findViewById(R.id.pop_top_ll);
            status = itemView.findViewById(R.id.status);
        }
    }

    /**
     * onItemClick handles a tap anywhere on the row's top layout; onClick handles the action
     * button and receives action code 2 or 3 along with the item and position.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveBean item,int position);
        void onClick(LiveBean item, int status, int position);
    }

}
