/*
 * Binds each Appointment in the fragment's shared list to a row with avatar, name, consultation
 * type, status and date, and routes row buttons back to the owning AppointItemFragment. The start
 * button depends on the type code: voice and video types launch a TRTC call to the patient, the
 * message type opens a chat screen, and the offline type hides the button. Each launch also sends
 * a reply through replayOrder. The reject button feeds a reason dialog into rejecteOrder, and the
 * reply button sends text with replayOrder, then asks for confirmation before completeOrder. The
 * adapter only reads the list; the fragment refills it and triggers notifyDataSetChanged.
 */
package cn.com.jalvevex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.appoint.Appointment;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.constant.StringConstant;
import cn.com.jalvevex.im.chat.ChatActivity;
import cn.com.jalvevex.im.signature.GenerateTestUserSig;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.view.dialog.RefuseReasonDialog;
import cn.com.jalvevex.view.dialog.ReplayDialog;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.ui.TRTCAudioCallActivity;
import com.tencent.liteav.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays {@link Appointment} items.
 */
public class AppointItemViewAdapter extends RecyclerView.Adapter<AppointItemViewAdapter.ViewHolder> {

    /**
     * The same list object the fragment fills, so getItemCount and setData always read its latest
     * contents.
     */
    private final List<Appointment> mValues;
    /**
     * The owning fragment; rows call its network methods and use its getActivity() for image
     * loading and for launching call or chat screens.
     */
    private final AppointItemFragment activity;
    /**
     * Cast to Activity when the confirmation dialog is built, so it must be an Activity context.
     */
    private Context context;

    public AppointItemViewAdapter(Context context,AppointItemFragment activity, List<Appointment> items) {
        this.activity = activity;
        mValues = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_appoint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All binding is done in the holder, which reads mValues and the fragment through this
        // outer adapter instance.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        //备注
        public final TextView remarks;
        //预约类型
        private final TextView appoint_type;
        //头像
        private final ImageView head_img;
        //预约人姓名
        private final TextView name_appoint;
        //预约时间
        public final TextView appoint_time;
        //拒绝按钮
        private final TextView refuse_btn;
        //预约状态
        private final TextView appoint_status;
        //拒绝原因
        private final TextView refuse_reason;
        //创建时间
        private final TextView create_time;
        //完成回复
        private final Button complete_btn;
        //开始服务按钮
        private final Button start_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            remarks = (TextView) view.findViewById(R.id.remarks);
            appoint_type = (TextView) view.findViewById(R.id.appoint_type);
            head_img = (ImageView) view.findViewById(R.id.head_img);
            name_appoint = (TextView) view.findViewById(R.id.name_appoint);
            appoint_time = (TextView) view.findViewById(R.id.appoint_time);
            refuse_btn = (TextView) view.findViewById(R.id.refuse_btn);
            appoint_status = (TextView) view.findViewById(R.id.appoint_status);
            refuse_reason = (TextView) view.findViewById(R.id.refuse_reason);
            create_time = (TextView) view.findViewById(R.id.create_time);
            // The finish-and-reply button is looked up under R.id.replay_btn.
            complete_btn = (Button) view.findViewById(R.id.replay_btn);
            start_btn = (Button) view.findViewById(R.id.start_btn);
        }

        /**
         * Recycled holders are rebound here, so text, visibility and listeners are set again on
         * each call rather than once per view.
         */
        void setData(int position){
            Appointment appointment = mValues.get(position);
            // An empty or null picture path falls back to the bundled head placeholder; otherwise,
            // the path is appended to the image base URL.
            if (!TextUtils.isEmpty(appointment.getPicture())) {
                ImageLoader.loadRound(activity.getActivity(), NetConstant.IMAGE_HOME_UR + appointment.getPicture(), head_img);
            } else {
                ImageLoader.loadRound(activity.getActivity(), R.mipmap.me_bg_head, head_img);
            }
            name_appoint.setText(appointment.getRealName()+"的咨询预约");
            // Visibility is reset first because a recycled row may have been hidden by an earlier
            // offline appointment.
            start_btn.setVisibility(View.VISIBLE);
            // The type must be non-null, because a switch on a null String throws
            // NullPointerException; codes map to voice, video, offline and message consultation
            // labels.
            switch (appointment.getType()) {
                case "yywz":
                    appoint_type.setText("类型：语音咨询");
                    start_btn.setText("发起语音咨询");
                    start_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a single-callee list from the patient's phone, avatar URL,
                            // numeric user id as a string, real name and a userSig generated from
                            // that id.
                            List<UserModel> callingUserList = new ArrayList<>();
                            UserModel model = new UserModel();
                            model.phone = appointment.getTelephoneNumber();
                            model.userAvatar =NetConstant.IMAGE_HOME_UR+appointment.getPicture();
                            model.userId = String.valueOf(appointment.getUserId());
                            model.userName =  appointment.getRealName();
                        model.userSig = GenerateTestUserSig.genTestUserSig( String.valueOf(appointment.getUserId()));
                            callingUserList.add(model);
                            TRTCAudioCallActivity.startCallSomeone(activity.getActivity(), callingUserList);
                            // Right after the call screen opens, a reply with the fixed text
                            // "医生发起咨询" (doctor started the consultation) is posted for this order.
                            activity.replayOrder(appointment.getOrderNo(), "医生发起咨询");
                        }
                    });
                    break;
                case "spwz":
                    appoint_type.setText("类型：视频咨询");
                    start_btn.setText("发起视频咨询");
                    start_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<UserModel> callingUserList = new ArrayList<>();
                            UserModel model = new UserModel();
                            model.phone = appointment.getTelephoneNumber();
                            model.userAvatar =NetConstant.IMAGE_HOME_UR+appointment.getPicture();
                            model.userId = String.valueOf(appointment.getUserId());
                            model.userName =  appointment.getRealName();
                            model.userSig = GenerateTestUserSig.genTestUserSig(String.valueOf(appointment.getUserId()));
                            callingUserList.add(model);
                            TRTCVideoCallActivity.startCallSomeone(activity.getActivity(), callingUserList);
                            activity.replayOrder(appointment.getOrderNo(), "医生发起咨询");
                        }
                    });
                    break;
                case "xxwz":
                    appoint_type.setText("类型：线下咨询");
                    // Offline appointments have no remote start action, so the button is hidden
                    // and no listener is set.
                    start_btn.setVisibility(View.GONE);
                    break;
                case "lywz":
                    appoint_type.setText("类型：留言咨询");
                    start_btn.setText("发起文字咨询");
                    start_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // startConversation finishes the host activity, so the replayOrder
                            // that follows runs after the fragment's activity has started
                            // finishing.
                            startConversation(appointment);
                            activity.replayOrder(appointment.getOrderNo(), "医生发起咨询");
                        }
                    });
            }
            // A null description clears the text, so that a recycled row does not keep the
            // previous patient's remark.
            if (appointment.getUserDescription()!=null){              remarks.setText("备注："+appointment.getUserDescription());
            } else {
                remarks.setText("");
            }
            // Only the exact status "served" shows green "服务中" (in service); any other value shows
            // red "已完成" (finished), and a null status would throw here.
            if (appointment.getStatus().equals("served")){
                appoint_status.setTextColor(Color.GREEN);
                appoint_status.setText("服务中");
            }else {
                appoint_status.setTextColor(Color.RED);
                appoint_status.setText("已完成");
            }
            // The same formatted reserve date fills both the date label and the "时间：" line.
            String appointTime = EditTextUtils.getDateToString(appointment.getReserveTime(), "yyyy年MM月dd");
            create_time.setText(appointTime);
            appoint_time.setText("时间："+appointTime);
            // The reject dialog hands back the entered reason, which goes straight to rejecteOrder
            // with this row's order number.
            refuse_btn.setOnClickListener(v->{
                new RefuseReasonDialog(activity,reason -> {
                   activity.rejecteOrder(appointment.getOrderNo(),reason);
                }).show();
            });
           complete_btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   new ReplayDialog(activity, new ReplayDialog.OnReplayLitsener() {
                       @Override
                       public void OnReplay(String content) {
                           // An empty reply is refused with a toast, and neither the reply nor the
                           // confirmation dialog follows.
                           if (TextUtils.isEmpty(content)){
                               MyToast.showToast("请输入回复内容");
                                return;
                           }
                           // The reply is posted before confirmation; confirming sends
                           // completeOrder with the same text as the conclusion, while cancel or
                           // dismiss do nothing further.
                           activity.replayOrder(appointment.getOrderNo(),content);
                           // Ask for confirmation before finishing the consultation
                           ShoppingDialog dialog = new ShoppingDialog((Activity) context);
                           dialog.setCustomTopText("结束咨询");
                           dialog.setCustomText("请确认是否已经和患者沟通？\n例如语音，视频，文字，线下");
                           dialog.setCustomTextSize(16);
                           dialog.setConfirmText("确认");
                           dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                               @Override
                               public void onConfirm(View v, ShoppingDialog dialog) {
                                 activity.completeOrder(appointment.getOrderNo(),content);
                               }

                               @Override
                               public void onCancel(View v, ShoppingDialog dialog) {

                               }

                               @Override
                               public void onDismiss(ShoppingDialog dialog) {

                               }
                           }).show();
                       }
                   }).show();
               }
           });

        }

        // 聊天
        public void startConversation(Appointment appointment) {
            // The contact bean is used to derive the chat name: remark if set, else nickname, else
            // the id; remark is never set here, so an empty real name falls back to the user id.
            ContactItemBean bean=new ContactItemBean();
            bean.setAvatarurl(NetConstant.IMAGE_HOME_UR+appointment.getPicture());
            bean.setFriend(true);
            bean.setNickname(appointment.getRealName());
            bean.setId(appointment.getUserId()+"");
            ChatInfo info=new ChatInfo();
            // one-to-one conversation
            info.setType(1);
            info.setId(bean.getId());
            String name =bean.getId();
            if(!TextUtils.isEmpty(bean.getRemark())){
                name=bean.getRemark();
            }else if(!TextUtils.isEmpty(bean.getNickname())){
                name=bean.getNickname();
            }
            info.setChatName(name);
            Intent chatIntent = new Intent(activity.getActivity(), ChatActivity.class);
            chatIntent.putExtra("chatInfo", info);
            chatIntent.putExtra(StringConstant.IS_FROM_NOTICE,true);
            // A new-task flag is added to the chat launch intent, which starts ChatActivity from
            // the host activity.
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getActivity().startActivity(chatIntent);
            // The host activity finishes right after the chat screen is started, so it leaves the
            // back stack.
            activity.getActivity().finish();
        }
    }
}
