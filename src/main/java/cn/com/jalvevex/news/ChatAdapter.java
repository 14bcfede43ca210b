/*
 * Shows a list of ChatBean entries in a RecyclerView, one row per entry, each inflated from
 * press_item_details_list. The adapter holds the caller's list by reference, so a caller that
 * changes the list must notify the adapter itself. Each row shows the author, content and time,
 * with an anonymous label when the author name is null.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private List<ChatBean> mList;
    private Context context;

    public ChatAdapter(List<ChatBean> list, Context ctx) {
        this.mList = list;
        this.context = ctx;
    }


    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.press_item_details_list, parent, false);
        return new ViewHolder(view);
    }

    // 给ViewHolder设置元素
    @Override
    public void onBindViewHolder(ChatAdapter.ViewHolder holder, final int position) {

        ChatBean bean = mList.get(position);
        // A null name falls back to the fixed anonymous-user label; any non-null name, even an
        // empty one, is shown as given.
        if (bean.getUname() == null) {
            holder.chat_author.setText("匿名用户");
        } else {
            holder.chat_author.setText(bean.getUname());
        }
        holder.chat_content.setText(bean.getContext());
        // The time appears in its toString form, so its format is whatever that type produces.
        holder.chat_time.setText(bean.getCTime().toString());


    }

    // 决定元素的数量
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data exists
        // and RecyclerView asks it for no rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        } else {
            return mList.size();
        }
    }

    // 重写的自定义ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView chat_author;
        TextView chat_content, chat_time;

        public ViewHolder(View view) {
            super(view);

            // These ids must exist in press_item_details_list, or findViewById returns null and
            // binding the row fails.
            chat_author = (TextView) view.findViewById(R.id.chat_author);
            chat_content = (TextView) view.findViewById(R.id.chat_content);
            chat_time = (TextView) view.findViewById(R.id.chat_time);

        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int first, int second);
    }


    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
