/*
 * Turns each chat message in the shared list into a row. onCreateViewHolder inflates the item
 * layout, the holder looks up its three views once, and onBindViewHolder fills them from the
 * message at that position. The list is read at bind time, so a change shows only after its owner
 * notifies the adapter.
 */
package cn.com.jalvevex.activity.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.live.ChatMsgBean;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * Messages of a live meeting's group chat: sender avatar, nickname and text. The list is kept by
 * reference; LiveImFragment adds to it and notifies.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ViewHolder> {

    private Context context;
    /**
     * The owner's list itself; a null list is treated as empty by getItemCount.
     */
    private List<ChatMsgBean> list;

    public ChatMsgAdapter(Context context, List<ChatMsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_msg_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMsgBean bean = list.get(position);
        // The IM profile avatar is a full url; without one the bundled head is shown.
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            ImageLoader.loadRound(context, bean.getHeadImg(), holder.chat_head);
        } else {
            ImageLoader.loadRound(context, R.mipmap.up_head, holder.chat_head);
        }
        // An empty or null nickname falls back to the fixed anonymous label.
        holder.chat_name.setText(TextUtils.isEmpty(bean.getNickname()) ? "匿名用户" : bean.getNickname());
        // Set on every bind, so a recycled row never keeps an earlier message's text.
        holder.chat_content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView chat_head;
        TextView chat_name, chat_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            chat_head = view.findViewById(R.id.chat_head);
            chat_name = view.findViewById(R.id.chat_name);
            chat_content = view.findViewById(R.id.chat_content);
        }
    }
}
