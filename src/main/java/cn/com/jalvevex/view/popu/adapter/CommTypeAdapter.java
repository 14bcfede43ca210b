/*
 * Shows attribute groups as rows, each with a title over a nested flow-laid list of that group's
 * options run by a CommTypeInfoAdapter. Inner adapters are cached by row position, so reattaching
 * one on rebind keeps its option highlights. Option clicks and the inner adapter's first-option
 * report both go to the single outer listener, tagged with the group's row position. A click also
 * toggles the highlight inside its group. The outer flag list changes only through changeState.
 */
package cn.com.jalvevex.view.popu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.commodityNew.AttributeList;
import cn.com.jalvevex.bean.commodityNew.AttributeListNewBean;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.FlowLayoutManager;

import java.util.List;
import java.util.Vector;

public class CommTypeAdapter extends RecyclerView.Adapter<CommTypeAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Read both by the constructor, which sizes the flag list from it, and by every bind.
     */
    List<AttributeListNewBean> list;
    /**
     * -1 means no row has been flagged yet, so changeState has nothing to clear on its first call.
     */
    private int lastPosition = -1;
    //标记每个列表项选中状态
    private Vector<Boolean> vector = new Vector<>();
    //每个分组的选项列表适配器，重新绑定时复用以保留已选项
    private SparseArray<CommTypeInfoAdapter> infoAdapters = new SparseArray<>();
    private Context context;

    /**
     * The list must be non-null here because its size seeds one false flag per group. Flags are
     * not resized later, so changeState only accepts positions below the size seen here.
     */
    public CommTypeAdapter(Context context, List<AttributeListNewBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i<list.size(); i++) {
            vector.add(false);
        }
    }


    @Override
    public CommTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.comm_label_item,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommTypeAdapter.ViewHolder holder, final int position) {
        final AttributeListNewBean commTypeBean = list.get(position);

        // A null group skips all binding, so the holder keeps whatever it showed last.
        if (null != commTypeBean) {
            String name = commTypeBean.getName();
            // An empty name hides the title view instead of showing a blank line.
            if (!TextUtils.isEmpty(name)) {
                holder.table_text.setText(name);
                ViewUtils.show(holder.table_text);
            } else {
                ViewUtils.hide(holder.table_text);
            }
            // Every bind builds a new layout manager, but each group keeps its inner adapter, so
            // rebinding a row keeps its option highlights.
            holder.recyclerView.setLayoutManager(new FlowLayoutManager());
            // The cache key is the adapter position, not the group. If the list is reordered, a
            // position reuses the adapter built for whichever group sat there before.
            final CommTypeInfoAdapter cachedInfoAdapter = infoAdapters.get(position);
            final CommTypeInfoAdapter commTypeInfoAdapter = cachedInfoAdapter != null ? cachedInfoAdapter
                    : new CommTypeInfoAdapter(context, commTypeBean.getAttributeList());
            infoAdapters.put(position, commTypeInfoAdapter);
            holder.recyclerView.setAdapter(commTypeInfoAdapter);

            // Reattached on every bind so the callback captures the current position. The outer
            // listener gets the group position, then the inner adapter toggles the option at
            // layerNode, its index within the group.
            commTypeInfoAdapter.setOnItemClickListener(new CommTypeInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(AttributeList attributeList, int layerNode) {
                    onItemClickListener.onItemClick(attributeList, position);
                    commTypeInfoAdapter.changeState(layerNode);
                }
            });
            // The inner adapter calls this while binding its flagged first option, so the outer
            // listener learns the default option without a click. No highlight changes here.
            commTypeInfoAdapter.setOnItemSub(new CommTypeInfoAdapter.OnItemSub() {
                @Override
                public void onItemSub(AttributeList attributeList, int layerNode) {
                    onItemClickListener.onItemClick(attributeList, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView table_text;
        private RecyclerView recyclerView;
        public ViewHolder(View view) {
            super(view);
            table_text = (TextView) view.findViewById(R.id.table_text);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * The second argument carries the group's row position, not an option index.
     */
    public interface OnItemClickListener {
        void onItemClick(AttributeList labelSubBean, int layerNode);
    }

    /**
     * Clears the previous flag, then toggles the given one. With lastPosition 1, changeState(3)
     * sets flag 1 false and flag 3 true. Calling changeState(3) again clears flag 3, then toggles
     * it back to true.
     */
    public void changeState(int position) {
        if (lastPosition != -1)
            vector.setElementAt(false, lastPosition);
        vector.setElementAt(!vector.elementAt(position), position);
        lastPosition = position;
        // Rebinds every row, which also reattaches each row's inner adapter.
        notifyDataSetChanged();
    }
}
