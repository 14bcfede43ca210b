/*
 * Renders IntegralTaskBean entries into score_item rows and forwards a press of a row's button to
 * one optional OnItemClickListener. onBindViewHolder fills the name, the description and a "+N积分"
 * label, then gives the button a listener that looks up the host's listener only at click time.
 * The host may therefore set or replace the listener after the list is already shown.
 */
package cn.com.jalvevex.adapter.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.IntegralTaskBean;

import java.util.List;

/**
 * Points tasks (me page, wallet, points-task screen): task name, description, the points it
 * gives and a "go" button. The button reports the task's code, which the hosts pass on as the share request's
 * "param" (e.g. "shareGuidance"). The list is kept by reference.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

    private Context context;
    private List<IntegralTaskBean> list;
    /**
     * Optional; while null, button presses are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ScoreAdapter(Context context, List<IntegralTaskBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.score_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the button's listener captures this task's code.
        final IntegralTaskBean bean = list.get(position);
        holder.score_name.setText(bean.getName());
        holder.score_desc.setText(bean.getDescription());
        // A missing points value shows as 0.
        int integral = bean.getIntegral() == null ? 0 : bean.getIntegral();
        // For an integral of 20 the label reads "+20积分"; a null integral gives "+0积分".
        holder.score_numb.setText("+" + integral + "积分");
        // Only the button reacts to taps; the rest of the row has no listener.
        holder.score_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The code is passed on as stored, so a task without a code sends null.
                    onItemClickListener.onItemClick(bean.getCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView score_name, score_desc, score_numb, score_btn;

        public ViewHolder(@NonNull View view) {
            super(view);
            score_name = view.findViewById(R.id.score_name);
            score_desc = view.findViewById(R.id.score_desc);
            score_numb = view.findViewById(R.id.score_numb);
            score_btn = view.findViewById(R.id.score_btn);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String code);
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
