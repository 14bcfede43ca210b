/*
 * Shows a list of JzylRecords evaluation records in a RecyclerView. Each row is inflated from
 * evaluate_item, then onBindViewHolder fills in the appraiser name, a rating label with its icon,
 * the content and a formatted creation time. Missing names and contents get fixed fallback texts.
 * The rating icon is loaded through setImageText. The records list is stored by reference, so
 * callers must call the notify methods after changing it.
 */
package cn.com.jalvevex.adapter.jzyl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.evaluate.JzylRecords;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

/**
 * Describe: 评论
 */
public class PLAdapter extends RecyclerView.Adapter<PLAdapter.ViewHolder> {

    private Context context;
    private List<JzylRecords> records;

    public PLAdapter(Context context, List<JzylRecords> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.evaluate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null entries may appear in the list; for them no view in the row is touched.
        final JzylRecords memberBean = records.get(position);
        if (null != memberBean) {

            // The view with id head is passed to ViewUtils.hide on every bind, whatever the record
            // holds.
            ViewUtils.hide(holder.img);

            if (!TextUtils.isEmpty(memberBean.getAppraiserName())){
                holder.name.setText(memberBean.getAppraiserName());
            }else {
                holder.name.setText("未知用户");
            }

            // The score is cast to int before matching, so 4.9 becomes 4. Only 1, 3 and 5 map to
            // the bad, medium and good labels; any other value leaves the label and icon as they
            // were.
            int score = (int) memberBean.getScore();
            switch (score) {
                case 1:
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.cha_icon), null, null, null);
                    holder.start_tv.setText("差评");
                    break;
                case 3:
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.zong_icon), null, null, null);
                    holder.start_tv.setText("中评");
                    break;
                case 5:
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.good_icon), null, null, null);
                    holder.start_tv.setText("好评");
                    break;
            }

            if (!TextUtils.isEmpty(memberBean.getContent())) {
                holder.content.setText(memberBean.getContent());
            } else {
                // An empty or null content shows the default positive-review text instead of a
                // blank line.
                holder.content.setText("系统默认好评");
            }

            // Only positive timestamps are formatted with the pattern below. Zero or negative
            // clears the field, so a recycled row shows no earlier time.
            if (memberBean.getCreatedTime() > 0) {
                String date = EditTextUtils.getDateToString(memberBean.getCreatedTime(), "yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(date)) {
                    holder.time_tv.setText(date);
                }
            } else {
                holder.time_tv.setText("");
            }
        }
    }

    /**
     * 加载图标并设置其边界，供 setCompoundDrawables 使用
     */
    private Drawable setImageText(int src) {
        Drawable drawable = context.getResources().getDrawable(src);
        // setCompoundDrawables draws a drawable only within its bounds and does not set them
        // itself, so the drawable's minimum size is applied here; without this the icon would not
        // appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return records == null ? 0 : records.size();
    }

    /**
     * Looks up the row's views once per holder so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, start_tv, content, time_tv;
        private ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            start_tv = itemView.findViewById(R.id.start_tv);
            content = itemView.findViewById(R.id.content);
            time_tv = itemView.findViewById(R.id.time_tv);
            img = itemView.findViewById(R.id.head);
        }
    }
}
