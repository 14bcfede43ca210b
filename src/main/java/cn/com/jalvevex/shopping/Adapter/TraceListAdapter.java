/*
 * Shows a list of Trace.DataBean entries in a RecyclerView using the platform two-line list row,
 * with each entry's context text on the first line and its time on the second. The list is kept by
 * reference and never copied or replaced here, so a caller that changes it must notify the adapter
 * itself.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.shopping.Bean.Trace;

import java.util.List;

/**
 * 物流轨迹列表：每行是一条物流信息和它的时间
 */
public class TraceListAdapter extends RecyclerView.Adapter<TraceListAdapter.ViewHolder> {

    private final Context context;
    private final List<Trace.DataBean> traces;

    public TraceListAdapter(Context context, List<Trace.DataBean> traces) {
        this.context = context;
        this.traces = traces;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views that the ViewHolder looks up once
        // per created row.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so the get cannot go out
        // of range while the list is unchanged.
        Trace.DataBean trace = traces.get(position);
        holder.context.setText(trace.getContext());
        holder.time.setText(trace.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return traces == null ? 0 : traces.size();
    }

    /**
     * Static, so it holds no reference to the adapter; both TextViews are found once, when the row
     * is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView context;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.findViewById(android.R.id.text1);
            time = itemView.findViewById(android.R.id.text2);
        }
    }
}
