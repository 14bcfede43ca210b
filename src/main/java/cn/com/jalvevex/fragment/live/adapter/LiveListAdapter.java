/*
 * Turns a list of meeting records into RecyclerView rows and passes row taps back to the host
 * through two listener interfaces. For each row, onBindViewHolder picks the visible panel from the
 * record's status. It then loads the cover and sponsor images and fills in the start time, price
 * and living-status label. Finally it chooses between a free-look button and a sign-up count, and
 * sets the register button's state. The host owns the list and must notify the adapter after
 * changing it. Both listeners are called without a null check, so they must be set before a row,
 * the free-look button or the register button is tapped.
 */
package cn.com.jalvevex.fragment.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.live.LiveListInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.RoundImage;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {
    /**
     * Assigned directly from the constructor argument, so changes the caller makes to its list
     * show up here after a notify call.
     */
    private List<LiveListInfoBean> liveListInfoBeans;

    private Context context;

    public LiveListAdapter(List<LiveListInfoBean> liveListInfoBeans, Context context) {
        this.liveListInfoBeans = liveListInfoBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.live_list_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry binds nothing at all.
        final LiveListInfoBean bean = liveListInfoBeans.get(position);
        if (bean != null) {
            // Status 0 and 2 show the same panel, and so do 3 and 4; below_rl is shown only for
            // status 1. A value outside 0 to 5 matches no case and changes no panel visibility.
            switch (bean.getStatus()) {
                case 0://预告
                    ViewUtils.hide(holder.baoming_ll);
                    ViewUtils.hide(holder.below_rl);
                    ViewUtils.show(holder.yugao_ll);
                    ViewUtils.hide(holder.zhibo_ll);
                    ViewUtils.hide(holder.huifang_ll);
                    break;
                case 1://报名

                    ViewUtils.show(holder.baoming_ll);
                    ViewUtils.show(holder.below_rl);
                    ViewUtils.hide(holder.yugao_ll);
                    ViewUtils.hide(holder.zhibo_ll);
                    ViewUtils.hide(holder.huifang_ll);
                    break;
                case 2:
                    ViewUtils.hide(holder.baoming_ll);
                    ViewUtils.hide(holder.below_rl);
                    ViewUtils.show(holder.yugao_ll);
                    ViewUtils.hide(holder.zhibo_ll);
                    ViewUtils.hide(holder.huifang_ll);
                    break;
                case 3://直播
                case 4://直播
                    ViewUtils.hide(holder.baoming_ll);
                    ViewUtils.hide(holder.below_rl);
                    ViewUtils.hide(holder.yugao_ll);
                    ViewUtils.show(holder.zhibo_ll);
                    ViewUtils.hide(holder.huifang_ll);
                    break;
                case 5://回放
                    ViewUtils.hide(holder.baoming_ll);
                    ViewUtils.hide(holder.below_rl);
                    ViewUtils.hide(holder.yugao_ll);
                    ViewUtils.hide(holder.zhibo_ll);
                    ViewUtils.show(holder.huifang_ll);
                    break;
            }
            // The cover URL is NetConstant.IMAGE_HOME_UR followed by the thumbnail path after it
            // passes through EditTextUtils.setUrlisOk.
            String imageUr = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
            ImageLoader.load(context,imageUr,holder.image_top);
            // Status 2 shows a blank time. For every other status, getStartTimeStamp must hold a
            // numeric string, or Long.parseLong throws NumberFormatException during binding.
            if (bean.getStatus() != 2) {
                final String timeStart = EditTextUtils.getDateToString(Long.parseLong(bean.getStartTimeStamp()), "yyyy年MM月dd日 HH时mm分");
                holder.time_tv.setText(timeStart);
            } else {
                holder.time_tv.setText("");
            }
            // A null or empty sponsor picture falls back to the bundled head mipmap, loaded the
            // same round way.
            if (!TextUtils.isEmpty(bean.getSponsorPicture())){
                String sponsorPicture = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getSponsorPicture());
                ImageLoader.loadRound(context,sponsorPicture,holder.head);
            }else {
                ImageLoader.loadRound(context,R.mipmap.head,holder.head);
            }
            holder.name_tv.setText(bean.getSponsor());
            holder.title_tv.setText(bean.getName());
            holder.address_tv.setText(bean.getAddress());
            holder.money_tv.setText("¥" + EditTextUtils.getDoubleMoney(bean.getAdmitPrice()));
            // The free-look button replaces the sign-up count when the meeting type is 3 and the
            // living status is not 4, or when the type is 3 and the status is 5. For example, type
            // 3 with living status 4 and status 5 shows free-look, but type 3 with living status 4
            // and status 1 shows the count.
            if (bean.getMeetingType() == 3 && bean.getLivingStatus() != 4) {
                holder.free_look.setVisibility(View.VISIBLE);
                holder.numb_baoming_tv.setVisibility(View.GONE);
            } else {
                if (bean.getStatus() == 5 && bean.getMeetingType() == 3) {
                    holder.free_look.setVisibility(View.VISIBLE);
                    holder.numb_baoming_tv.setVisibility(View.GONE);
                } else {
                    holder.numb_baoming_tv.setVisibility(View.VISIBLE);
                    holder.numb_baoming_tv.setText(bean.getAdmittedNumber() + "人报名");
                    holder.free_look.setVisibility(View.GONE);
                }
            }
            // The label comes from getStatuTxt, so an unknown living status gives an empty label.
            holder.living_status.setText(getStatuTxt(bean.getLivingStatus()));
            // Tapping free-look reports the same id, status and meeting type as tapping the row's
            // top area.
            holder.free_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(bean.getId(), bean.getStatus(), bean.getMeetingType());
                }
            });
            // An isAdmit of 1 greys the register button and marks it not clickable; any other
            // value makes it active.
            if (bean.getIsAdmit() == 1) {
                holder.baoming_tv.setText("已报名");
                holder.baoming_tv.setClickable(false);
                holder.baoming_tv.setBackgroundResource(R.drawable.radio_huise_bg);
            } else {
                // The active label depends only on whether the meeting type is 3.
                holder.baoming_tv.setText(bean.getMeetingType() == 3 ? "观看直播" : "立即报名");/*观看直播和立即报名*/
                holder.baoming_tv.setClickable(true);
                holder.baoming_tv.setBackgroundResource(R.drawable.radio_e3766d_bg);
                // A new listener is made on every bind so it captures this row's bean and not a
                // recycled one. It reports only the id to the register listener.
                holder.baoming_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemClickBmListener.onItemBmClick(bean.getId());
                    }
                });
            }
            holder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnItemClickListener.onItemClick(bean.getId(), bean.getStatus(), bean.getMeetingType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before any data is supplied.
        if (liveListInfoBeans == null) {
            return 0;
        }
        return liveListInfoBeans.size();
    }

    /**
     * Looks up each child view once when a row is inflated, so binding does no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout top_ll;
        private LinearLayout baoming_ll, yugao_ll, zhibo_ll, huifang_ll;
        private RelativeLayout below_rl;
        private TextView time_tv, numb_baoming_tv, name_tv, address_tv, title_tv, money_tv, baoming_tv, living_status, free_look;
        private ImageView head;
        private RoundImage image_top;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_top = itemView.findViewById(R.id.image_top);
            baoming_ll = itemView.findViewById(R.id.baoming_ll);
            yugao_ll = itemView.findViewById(R.id.yugao_ll);
            zhibo_ll = itemView.findViewById(R.id.zhibo_ll);
            huifang_ll = itemView.findViewById(R.id.huifang_ll);

            below_rl = itemView.findViewById(R.id.below_rl);


            time_tv = itemView.findViewById(R.id.time_tv);
            numb_baoming_tv = itemView.findViewById(R.id.numb_baoming_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            baoming_tv = itemView.findViewById(R.id.baoming_tv);

            head = itemView.findViewById(R.id.head);

            top_ll = itemView.findViewById(R.id.top_ll);
            free_look = itemView.findViewById(R.id.free_look);
            living_status = itemView.findViewById(R.id.living_status);
        }
    }


    /**
     * Receives taps on a row's top area and its free-look button.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id, int liveStart, int meetingType);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Receives taps on the register button, with only the record id.
     */
    private OnItemClickBmListener onItemClickBmListener;

    public interface OnItemClickBmListener {
        void onItemBmClick(int id);
    }


    public void setOnItemClickBmListener(OnItemClickBmListener onItemClickBmListener) {
        this.onItemClickBmListener = onItemClickBmListener;
    }

    /**
     * 判断直播状态
     */
    private String getStatuTxt(int status) {
        // Returned as is for any living status outside 0 to 4.
        String statuTxt = "";
        switch (status) {
            case 0:
                statuTxt = "未开始";
                break;
            case 1:
                statuTxt = "暖场中";
                break;
            case 2:
                statuTxt = "直播中";
                break;
            case 3:
                statuTxt = "中途休息中";
                break;
            case 4:
                statuTxt = "直播结束";
                break;
        }
        return statuTxt;
    }

}
