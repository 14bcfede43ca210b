/*
 * Shows AMap input Tip suggestions as rows from adapter_inputtips, each with a name and an
 * optional address. A tap on a row passes that row's Tip to the listener registered through
 * setOnItemClickListener. The list is bound by reference.
 */
package cn.com.jalvevex.adapter.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;

import com.amap.api.services.help.Tip;

import java.util.List;

public class InputTipsAdapter extends RecyclerView.Adapter<InputTipsAdapter.ViewHolder> {

    private List<Tip> mListTips;
    private Context mContext;

    public InputTipsAdapter(Context context, List<Tip> listTips) {
        mContext = context;
        mListTips = listTips;
    }

    @Override
    public InputTipsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_inputtips, parent, false);
        return new InputTipsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InputTipsAdapter.ViewHolder holder, int position) {
        final Tip bean = mListTips.get(position);

        // A null entry binds nothing, not even a click handler.
        if (bean != null) {
            holder.mName.setText(bean.getName());
            String address = bean.getAddress();
            // A null or empty address sets the address view to GONE so it takes no space. A
            // non-empty one makes it visible again, which matters when a reused row had hidden it.
            if (address != null && !address.equals("")) {
                holder.mAddress.setVisibility(View.VISIBLE);
                holder.mAddress.setText(address);
            } else {
                holder.mAddress.setVisibility(View.GONE);
            }

            // The listener field is read when the row is clicked, not when it is bound, so a
            // listener set after binding still receives clicks.
            holder.item_ll_adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(bean);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Tip bean);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mListTips == null ? 0 : mListTips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mAddress;
        private LinearLayout item_ll_adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mAddress = (TextView) itemView.findViewById(R.id.adress);
            item_ll_adapter = (LinearLayout) itemView.findViewById(R.id.item_ll_adapter);
        }
    }

}
