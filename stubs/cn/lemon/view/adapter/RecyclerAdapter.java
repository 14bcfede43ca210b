/* Stand-in for RefreshRecyclerView's RecyclerAdapter (cn.lemon.view, not served): a list of items, each
 * shown by the BaseViewHolder that onCreateBaseViewHolder makes. */
package cn.lemon.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected final Context context;
    private final List<T> data = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder<T> holder = onCreateBaseViewHolder(parent, viewType);
        holder.onInitializeView();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    holder.onItemViewClick(data.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
