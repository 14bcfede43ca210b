/*
 * Builds each comment row from the record at its position. The avatar path is joined to the image
 * host, a missing name or time gets a fallback, and the message text is set as it is. Holders look
 * up their four views once and are refilled on every bind.
 */
package cn.com.jalvevex.adapter.comment;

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
import cn.com.jalvevex.bean.comment.RecordsBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * Comment rows under an article, video, audio or column: avatar, name, time and text. The list is
 * kept by reference; the detail screens clear/append it and notify.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Read at each bind; a null list shows no rows.
     */
    private List<RecordsBean> list;

    public CommentAdapter(Context context, List<RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordsBean bean = list.get(position);
        // The picture is a path relative to the image host, passed through setUrlisOk before
        // joining; an empty one shows the bundled head.
        if (!TextUtils.isEmpty(bean.getPicture())) {
            String headImage = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture());
            ImageLoader.loadRound(context, headImage, holder.comment_head);
        } else {
            ImageLoader.loadRound(context, R.mipmap.up_head, holder.comment_head);
        }
        if (!TextUtils.isEmpty(bean.getUserName())) {
            holder.comment_name.setText(bean.getUserName());
        } else {
            // Both branches set the name, so a recycled row never shows a previous commenter's
            // name.
            holder.comment_name.setText("未知用户");
        }
        // A createTime of zero or below counts as absent.
        if (bean.getCreateTime() > 0) {
            // The pattern gives year, month, day, hour and minute, with no seconds.
            holder.comment_time.setText(EditTextUtils.getDateToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        } else {
            // Cleared rather than left alone, since the holder may still carry a time from an
            // earlier row.
            holder.comment_time.setText("");
        }
        holder.comment_content.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView comment_head;
        TextView comment_name, comment_time, comment_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            comment_head = view.findViewById(R.id.comment_head);
            comment_name = view.findViewById(R.id.comment_name);
            comment_time = view.findViewById(R.id.comment_time);
            comment_content = view.findViewById(R.id.comment_content);
        }
    }
}
