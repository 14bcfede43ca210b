/*
 * Shows report files as RecyclerView rows, each with a check date and a name taken from a
 * ReportFileList entry. When a row's top layout is clicked, the adapter passes the entry's file
 * path through EditTextUtils.setUrlisOk and prefixes it with NetConstant.ROOT_TEXT_URL. It hands
 * that string to the registered OnItemClickListener, which must be set before any click.
 */
package cn.com.jalvevex.adapter.biochemistry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.me.ReportFileList;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;

import java.util.List;

public class BiochemistryAdapter extends RecyclerView.Adapter<BiochemistryAdapter.ViewHolder> {

    private List<ReportFileList> lists;
    private Context mContext;

    public BiochemistryAdapter(List<ReportFileList> content, Context context) {
        this.lists = content;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.biochemistry_adapter_item, parent, false);
        return new BiochemistryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A null entry gets no text and no click handler.
        final ReportFileList bean = lists.get(position);
        if (bean != null) {
            viewHolder.time_tv.setText(bean.getCheckDate());
            viewHolder.name.setText(bean.getName());
            viewHolder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives only the root constant followed by the processed path,
                    // not the entry itself.
                    mOnItemClickListener.onItemClick(NetConstant.ROOT_TEXT_URL + EditTextUtils.setUrlisOk(bean.getFilePath()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time_tv;
        private LinearLayout top_ll;
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            time_tv = view.findViewById(R.id.time_tv);
            top_ll = view.findViewById(R.id.top_ll);
            name = view.findViewById(R.id.name);
        }
    }
    /**
     * Starts null. setOnItemClickListener assigns it, and each row click reads it.
     */
    private OnItemClickListener mOnItemClickListener; // 声明接口变量

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener; // 赋值
    }

    /**
     * 声明点击事件监听接口
     */
    public interface OnItemClickListener {

        void onItemClick(String file);

    }
}
