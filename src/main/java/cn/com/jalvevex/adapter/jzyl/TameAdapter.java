/*
 * Lists ListTameBean teams in a RecyclerView. Each row shows the leader's avatar, the title, the
 * leader's hospital and department, and the member count. Clicks are not handled here: the join
 * text and the whole row each pass the bound bean and position to a different method of the
 * OnItemClickListener given through setOnItemClickListener.
 */
package cn.com.jalvevex.adapter.jzyl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.jz.ListTameBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * Describe: 寻找团队
 */
public class TameAdapter extends RecyclerView.Adapter<TameAdapter.ViewHolder> {

    private Context context;
    private List<ListTameBean> list;

    public TameAdapter(Context context, List<ListTameBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tame_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ListTameBean bean = list.get(position);
        // The avatar address is NetConstant.IMAGE_HOME_UR followed by the leader avatar passed
        // through EditTextUtils.setUrlisOk; it is then loaded as a rounded image.
        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getLeaderAvatar());
        ImageLoader.loadRound(context, url, holder.head_img);

        holder.name_tv.setText(bean.getTitle());

        // Hospital and department are joined with two spaces into one line.
        holder.address_tv.setText(bean.getLeaderHospital() + "  " + bean.getLeaderDepartment());
        // Concatenating with an empty string hands setText a CharSequence, so a numeric count is
        // not taken as a string resource id by setText(int).
        holder.numb_tv.setText(bean.getMembersSize() + "");

        // New listeners are set on every bind, replacing those of a recycled row, so the captured
        // bean and position always belong to the row now shown.
        holder.get_team_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join text reports through onItemClick, while a tap anywhere on the row
                // container reports through onItemClickLL.
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLL(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv, address_tv, numb_tv, get_team_tv;
        private ImageView head_img;
        private LinearLayout item_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            numb_tv = itemView.findViewById(R.id.numb_tv);
            get_team_tv = itemView.findViewById(R.id.get_team_tv);
            head_img = itemView.findViewById(R.id.head_img);
            item_ll = itemView.findViewById(R.id.item_ll);
        }
    }

    /**
     * Receives both kinds of click; it stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ListTameBean bean, int position);

        void onItemClickLL(ListTameBean bean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
