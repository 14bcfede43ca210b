/*
 * Binds a list of TeamBean records into rows inflated from team_list_item, each with a round
 * avatar, user name, phone number, creation time and a VIP section. ViewHolder looks up the row's
 * views once, and onBindViewHolder fills them from the bean at the given position each time a row
 * is shown or reused. The list is kept by reference, so later changes to it appear only after the
 * RecyclerView is notified.
 */
package cn.com.jalvevex.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.me.team.TeamBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
    private List<TeamBean> teamBeans;
    private Context context;

    public TeamAdapter(Context context, List<TeamBean> teamBeans) {
        this.context = context;
        this.teamBeans = teamBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final TeamBean bean = teamBeans.get(i);
        // A non-empty picture path is run through EditTextUtils.setUrlisOk and prefixed with
        // NetConstant.IMAGE_HOME_UR. Otherwise the bundled up_head image is loaded, so a reused
        // row never keeps the previous user's avatar.
        if (!TextUtils.isEmpty(bean.getPicture())) {
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture());
            ImageLoader.loadRound(context,imgUrl,viewHolder.head);
        } else {
            ImageLoader.loadRound(context,R.mipmap.up_head,viewHolder.head);
        }

        viewHolder.name.setText(bean.getUserName());
        // Only the exact string "0" hides both VIP views, and any other value shows them. Both
        // branches run on every bind because rows are reused.
        if (bean.getIsMember().equals("0")) {
            ViewUtils.hide(viewHolder.vip_img);
            ViewUtils.hide(viewHolder.vip_ll);
        } else {
            ViewUtils.show(viewHolder.vip_img);
            ViewUtils.show(viewHolder.vip_ll);
        }

        viewHolder.content.setText(bean.getTelephoneNumber());

        // The creation time string is parsed as a long and formatted as yyyy-MM-dd HH:mm. An empty
        // result still writes "", which clears old text from a reused row.
        String time = EditTextUtils.getDateToString(Long.parseLong(bean.getCreateTime()), "yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(time)) {
            viewHolder.time.setText(time);
        } else {
            viewHolder.time.setText("");
        }
        // The membership start time takes the same parse-and-format path, but it is parsed only
        // when non-empty. Every path that yields no date sets the field to "".
        if (!TextUtils.isEmpty(bean.getMemberShipBeginTime())) {
            String vipTime = EditTextUtils.getDateToString(Long.parseLong(bean.getMemberShipBeginTime()), "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(vipTime)) {
                viewHolder.time_vip.setText(vipTime);
            } else {
                viewHolder.time_vip.setText("");
            }
        } else {
            viewHolder.time_vip.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return teamBeans == null ? 0 : teamBeans.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private TextView name;
        private TextView content;
        private TextView time;
        private ImageView vip_img;
        private TextView time_vip;
        private LinearLayout vip_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.head);
            name = (TextView) itemView.findViewById(R.id.name);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
            vip_img = (ImageView) itemView.findViewById(R.id.vip_img);
            time_vip = (TextView) itemView.findViewById(R.id.time_vip);
            vip_ll = (LinearLayout) itemView.findViewById(R.id.vip_ll);
        }
    }


}
