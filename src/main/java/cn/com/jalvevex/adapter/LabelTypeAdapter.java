/*
 * Shows a list of label groups. Each row holds a group title and a nested three-column grid of
 * that group's child labels. On every bind, onBindViewHolder builds a fresh LabelItemRvMeAdapter
 * from the group's children. The grid's per-label click is relayed up to the listener set on this
 * outer adapter, so a tap on any child label reaches a single callback with that child's
 * LabelBean. setOnItemClickListener is needed before any label is tapped, since the relay calls
 * the outer listener directly.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.LabelBean;

import java.util.List;

public class LabelTypeAdapter extends RecyclerView.Adapter<LabelTypeAdapter.ViewHolder> {
    private Context context;
    private List<LabelBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list reference as is rather than copying it, so changes made to that list
     * later show up after a notify call.
     */
    public LabelTypeAdapter(Context context, List<LabelBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_label_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The group title is set when the name is non-empty and cleared otherwise.
        String t_name = list.get(position).getName();
        if (!TextUtils.isEmpty(t_name)) {
            holder.table_text.setText(t_name);
        } else {
            holder.table_text.setText("");
        }

        // A group with null or empty children has its nested adapter removed in this bind.
        List<LabelBean> childrens = list.get(position).getChildren();
        if (childrens != null && childrens.size() > 0) {
            // A new child adapter and GridLayoutManager are created on each bind, so a recycled
            // row never keeps the previous group's labels. The 3 is the column count, so seven
            // children fill three rows of 3, 3 and 1.
            LabelItemRvMeAdapter labelItemRvMeAdapter = new LabelItemRvMeAdapter(context, childrens);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(labelItemRvMeAdapter);
            // The relay reads the outer onItemClickListener field when the tap happens, not when
            // the row is bound, so a listener set after binding still receives clicks.
            labelItemRvMeAdapter.setOnItemClickListener(new LabelItemRvMeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LabelBean labelBean) {
                    onItemClickListener.onItemClick(labelBean);
                }
            });
        } else {
            holder.recyclerView.setAdapter(null);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LabelBean labelBean);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView table_text;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so home_label_item must contain the ids
            // table_text and recyclerView.
            table_text = itemView.findViewById(R.id.table_text);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Static nested adapter for one group's child labels. It only reads the list it is given and
     * reports taps through its own listener interface, which the outer adapter bridges.
     */
    static class LabelItemRvMeAdapter extends RecyclerView.Adapter<LabelItemRvMeAdapter.ViewHolder> {
        private List<LabelBean> datas;
        private Context context;
        private OnItemClickListener onItemClickListener;

        public LabelItemRvMeAdapter(Context context, List<LabelBean> datas) {
            this.datas = datas;
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_label_home, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LabelBean bean = datas.get(position);
            // A null entry is skipped, so only non-null labels get a title and a click handler.
            if (bean != null) {
                holder.tvTitle.setText(bean.getName());
                // Only the title TextView is made clickable, not the whole cell, and the click
                // passes the bound bean itself rather than a position.
                holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(bean);
                    }
                });
            }
        }

        public interface OnItemClickListener {
            void onItemClick(LabelBean labelBean);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cells.
            if (datas == null) {
                return 0;
            }
            return datas.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.label_item_text);
            }
        }
    }
}
