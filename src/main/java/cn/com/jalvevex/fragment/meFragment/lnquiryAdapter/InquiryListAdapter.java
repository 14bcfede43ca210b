/*
 * Binds consultation-order beans to cards showing the doctor's avatar, name, organization and
 * title, the user's message, a coloured status label, a consultation-type label and the creation
 * time. For message-type consultations, a button opens ChatActivity with the doctor as the chat
 * partner, and IS_FROM_NOTICE is true only for status 17. Tapping a card's top area passes the
 * order id and user message to the OnItemClickListener that the host sets through
 * setOnItemClickListener. That listener has to be set before any tap.
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.meconsuit.MeConsuitListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.constant.StringConstant;
import cn.com.jalvevex.im.chat.ChatActivity;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.ViewHolder> {
    private List<MeConsuitListBean> list;
    private Context context;

    /**
     * Called from each card's top_ll click with the order's id and user message.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InquiryListAdapter(Context context, List<MeConsuitListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String message);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.imquiry_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final MeConsuitListBean bean = list.get(position);

        // The background is rebuilt on every bind, using white for both fill and stroke.
        ViewUtils.setBackground(holder.rl_content_all, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 8));

        // The button is hidden first so a recycled card does not keep it from an earlier order;
        // only the message-consultation branch shows it again.
        ViewUtils.hide(holder.next_but);

        if (bean != null) {
            // Uses the server picture when one exists, otherwise the bundled up_head image, so a
            // recycled avatar is always replaced.
            if (!TextUtils.isEmpty(bean.getPicture())) {
                String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture());
                ImageLoader.loadRound(context, imageUrl, holder.head);
            } else {
                ImageLoader.loadRound(context, R.mipmap.up_head, holder.head);
            }

            if (!TextUtils.isEmpty(bean.getDoctorName())) {
                holder.name.setText(bean.getDoctorName());
            } else {
                holder.name.setText("");
            }

            // The title joins organization and doctor title with two spaces. For example,
            // organization "A" and title "B" give "A  B", and organization alone gives "A  ".
            String title = "";
            if (!TextUtils.isEmpty(bean.getOrganizationName())) {
                title = bean.getOrganizationName();
            }
            title = title + "  ";

            if (!TextUtils.isEmpty(bean.getDoctorTitle())) {
                title = title + bean.getDoctorTitle();
            }

            if (!TextUtils.isEmpty(title)) {
                holder.job_title.setText(title);
            } else {
                holder.job_title.setText("");
            }

            if (!TextUtils.isEmpty(bean.getUserMessage())) {
                holder.content_tv.setText(bean.getUserMessage());
            } else {
                holder.content_tv.setText("");
            }

            // Status codes map to text and colour: 0 and 16 and 21 are red, 15 and 17 are green,
            // and 18 to 20 are grey. Any other code leaves the status text as previously bound.
            switch (bean.getOrderStatus()) {
                case 0:
                    holder.type.setText("未付款");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.red));
                    break;

                case 15:
                    holder.type.setText("待处理");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                    break;

                case 16:
                    holder.type.setText("医生拒绝订单");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.red));
                    break;

                case 17:
                    holder.type.setText("医生正在处理该订单");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.color_4EC332));
                    break;

                case 18:
                    holder.type.setText("咨询订单完成");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                    break;

                case 19:
                    holder.type.setText("待评价");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                    break;

                case 20:
                    holder.type.setText("订单完成");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
                    break;

                case 21:
                    holder.type.setText("超长时间未提供服务,自动退款");
                    holder.type.setTextColor(ThemeHelper.getColor(R.color.red));
                    break;
            }

            // Codes map to labels: yywz is voice, spwz is video, twwz and lywz are message, and
            // xxwz is offline. An empty or unknown code leaves type_wz unchanged.
            if (!TextUtils.isEmpty(bean.getConsultCode())) {
                switch (bean.getConsultCode()) {
                    case "yywz":
                        holder.type_wz.setText("语音咨询");
                        break;
                    case "spwz":
                        holder.type_wz.setText("视频咨询");
                        break;

                    case "twwz":
                    case "lywz":
                        holder.type_wz.setText("留言咨询");
                        // Status 17 opens the chat with IS_FROM_NOTICE true, status 0 keeps the
                        // button hidden, and every other status opens the chat with IS_FROM_NOTICE
                        // false.
                        if (bean.getOrderStatus() == 17) {
                            ViewUtils.show(holder.next_but);
                            holder.next_but.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The chat target is the doctor: the doctor's name is the chat
                                    // title, and doctorId converted to a string is the chat id.
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setChatName(bean.getDoctorName());
                                    chatInfo.setId(String.valueOf(bean.getDoctorId()));
                                    chatInfo.setTopChat(true);
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    intent.putExtra(StringConstant.IS_FROM_NOTICE, true);
                                    intent.putExtra("chatInfo", chatInfo);
                                    // InquiryPendingFragment creates this adapter with the
                                    // application context, and Android requires
                                    // FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                                    // non-Activity context.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });
                        } else if (bean.getOrderStatus() == 0) {
                            ViewUtils.hide(holder.next_but);
                        } else {
                            ViewUtils.show(holder.next_but);
                            holder.next_but.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setChatName(bean.getDoctorName());
                                    chatInfo.setId(String.valueOf(bean.getDoctorId()));
                                    chatInfo.setTopChat(true);
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    intent.putExtra(StringConstant.IS_FROM_NOTICE, false);
                                    intent.putExtra("chatInfo", chatInfo);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });
                        }
                        break;

                    case "xxwz":
                        holder.type_wz.setText("线下咨询");
                        break;
                }
            }

            // Unlike the other text fields, the time is set even when the formatted string is
            // empty, so a recycled card never keeps an earlier order's time.
            String strTime = EditTextUtils.getDateToString(bean.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
            holder.time_tv.setText(strTime);

            // The click listener captures the final bean, so each card reports its own order even
            // after the list changes.
            holder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(bean.getId(), bean.getUserMessage());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every card view once, when the card is inflated; each bind then reuses these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView job_title;
        private TextView type;
        private TextView type_wz;
        private TextView time_tv;
        private ImageView head;
        private TextView content_tv;
        private LinearLayout top_ll;

        private RelativeLayout rl_content_all;

        private Button next_but;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            job_title = itemView.findViewById(R.id.job_title);
            type = itemView.findViewById(R.id.type);
            type_wz = itemView.findViewById(R.id.type_wz);
            time_tv = itemView.findViewById(R.id.time_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            top_ll = itemView.findViewById(R.id.top_ll);

            rl_content_all = itemView.findViewById(R.id.rl_content_all);

            next_but = itemView.findViewById(R.id.next_but);
        }
    }
}
