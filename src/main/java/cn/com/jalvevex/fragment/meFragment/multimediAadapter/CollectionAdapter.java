/*
 * Binds collected items to RecyclerView rows, each showing a title, the item's first image and
 * either a price or a free label. onBindViewHolder resets every view on each bind and clears text
 * and image when a field is empty, so a view reused from another row shows nothing stale. A tap on
 * the row's top layout sends only the item's id to the listener set through
 * setOnItemClickListener.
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

import com.bumptech.glide.Glide;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.collection.CollectionBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount returns 0 when it is null.
     */
    private List<CollectionBean> records;
    private OnItemClickListener onItemClickListener;

    public CollectionAdapter(Context context, List<CollectionBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collection_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectionBean item = records.get(position);
        // A null entry skips all binding and leaves the holder showing whatever it held before.
        if (item != null) {

            // An empty title clears the text, so a recycled holder does not keep the title of the
            // row it showed before.
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.item_tito.setText(item.getTitle());
            } else {
                holder.item_tito.setText("");
            }

            if (!TextUtils.isEmpty(item.getImg())) {
                // img is a comma-separated list and only the first entry is shown: "a.jpg,b.jpg"
                // loads "a.jpg". An empty img clears the recycled image.
                String[] split = item.getImg().split(",");
                String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(split[0]);
                ImageLoader.loadFillet20(context, url, holder.item_image);
            } else {
                // Clearing through Glide also cancels any image load still pending for this view
                // from its previous row.
                Glide.with(context).clear(holder.item_image);
            }

            // The price is divided by 100.0 before display, so 1250 shows as "¥12.5" and 100 as
            // "¥1.0"; a null, zero or negative price shows the free label instead.
            if (item.getPrice() != null && item.getPrice() > 0) {
                double money = item.getPrice() / 100.0;
                holder.comm_money.setText("¥" + money);
            } else {
                holder.comm_money.setText("免 费");
            }

            holder.ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read from the item captured at this bind when the tap happens, and
                    // the listener must have been set by then.
                    onItemClickListener.onItemClick(item.getId());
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

        private TextView item_tito;
        private TextView comm_money;
        private ImageView item_image;
        private LinearLayout ll_top;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            comm_money = itemView.findViewById(R.id.comm_money);
            item_image = itemView.findViewById(R.id.item_image);
            ll_top = itemView.findViewById(R.id.ll_top);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(Integer item);
    }

}
