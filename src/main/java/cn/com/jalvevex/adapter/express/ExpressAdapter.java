/*
 * Shows a list of ExpressDataBean entries as a timeline of text and time. The entry at position 0
 * is drawn with black text and a black circle marker; every other entry gets the light_other_text
 * color and a grey circle.
 */
package cn.com.jalvevex.adapter.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.express.ExpressDataBean;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference; getItemCount reports 0 for null, but onBindViewHolder indexes it
     * directly.
     */
    private List<ExpressDataBean> list;

    public ExpressAdapter(Context context, List<ExpressDataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ExpressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.express_item, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ExpressAdapter.ViewHolder holder, int position) {
        // A null entry is skipped, so its holder keeps the colors and text of its previous bind.
        ExpressDataBean expressDataBean = list.get(position);
        if (expressDataBean != null) {
            // Both branches set both text colors and the marker background, so a recycled holder
            // moving between the first row and other rows never keeps the wrong style.
            if (position == 0) {
                holder.content.setTextColor(ThemeHelper.getColor(R.color.black));
                holder.time.setTextColor(ThemeHelper.getColor(R.color.black));
                ViewUtils.setBackground(holder.tvTopLine, CommonDrawableHelper.commonBgblackColorCircle());
            } else {
                holder.content.setTextColor(ThemeHelper.getColor(R.color.light_other_text));
                ViewUtils.setBackground(holder.tvTopLine, CommonDrawableHelper.commonBghuiColorCircle());
                holder.time.setTextColor(ThemeHelper.getColor(R.color.light_other_text));
            }
            // The text comes from getContext and the time string is shown as given, without any
            // formatting.
            holder.content.setText(expressDataBean.getContext());
            holder.time.setText(expressDataBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTopLine;
        private TextView content;
        private TextView time;
        public ViewHolder(View view) {
            super(view);
            tvTopLine = view.findViewById(R.id.tvTopLine);
            content = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
        }
    }

}
