/*
 * Renders appointments from a list supplied by its owner, one mypatient_item_layout row each.
 * Tapping a row's record link opens the appointment detail screen. The list is held by reference,
 * not copied, so the owner's changes show once it notifies the adapter.
 */
package cn.com.jalvevex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.AppointDetailActivity;
import cn.com.jalvevex.bean.appoint.Appointment;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display an {@link Appointment}.
 */
public class PatientItemViewAdapter extends RecyclerView.Adapter<PatientItemViewAdapter.ViewHolder> {

    /**
     * The owner's list itself; getItemCount and onBindViewHolder read it directly.
     */
    private final List<Appointment> mValues;
    private final Activity activity;

    public PatientItemViewAdapter(List<Appointment> items, Activity activity) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mypatient_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Appointment appointment = mValues.get(position);

        int gender = appointment.getGender();

        // Gender 0, 1 and 2 map to the unknown, male and female labels. Any other value leaves the
        // label empty, so the row reads like "/35岁".
        String sex_age_text = "";
        switch (gender){
            case 0:
                sex_age_text = "未知";
                break;
            case 1:
                sex_age_text = "男";
                break;
            case 2:
                sex_age_text = "女";
                break;
        }

        // A non-empty picture path is appended to the image base URL; an empty or null one falls
        // back to the local default head image.
        if (!TextUtils.isEmpty(appointment.getPicture())) {
            ImageLoader.loadRound(activity, NetConstant.IMAGE_HOME_UR + appointment.getPicture(), holder.head_img);
        } else {
            ImageLoader.loadRound(activity, R.mipmap.me_bg_head, holder.head_img);
        }
        holder.name.setText(appointment.getRealName());
        holder.sex_age_text.setText(sex_age_text + "/" + appointment.getAge() + "岁");

        holder.last_appoint_text.setText(appointment.getUserDescription());
        // Formats the reservation time with a year-month-day pattern written in Chinese
        // characters.
        String dateToString = EditTextUtils.getDateToString(appointment.getReserveTime(), "yyyy年MM月dd日");
        holder.appoint_time.setText(dateToString);

        // The listener is set on every bind, so a recycled row always opens the order of the
        // appointment it currently shows. The order number travels as the "order_no" extra.
        holder.appoint_record.setOnClickListener(v -> {

            Intent intent = new Intent(activity, AppointDetailActivity.class);
            intent.putExtra("order_no", appointment.getOrderNo());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's six widgets once per inflated row, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;//姓名
        public ImageView head_img;//头像

        private TextView  sex_age_text;//性别和年龄
        private TextView last_appoint_text;//上次预约记录
        private TextView appoint_time;//预约时间
        private TextView appoint_record;//预约记录

        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            head_img = view.findViewById(R.id.head_img);
            sex_age_text = view.findViewById(R.id.sex_age_text);
            last_appoint_text = view.findViewById(R.id.last_appoint_text);
            appoint_time = view.findViewById(R.id.appoint_time);
            appoint_record = view.findViewById(R.id.appoint_record);

        }
    }
}
