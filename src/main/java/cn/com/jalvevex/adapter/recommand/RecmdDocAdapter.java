/*
 * Binds a list of MediaRecmdBean.Doctors to rows inflated from recmd_doc_item, one row per list
 * entry. Each ViewHolder finds the avatar, name and title views once, and onBindViewHolder fills
 * them for the doctor at that position and installs a fresh click listener. The one Activity
 * passed in is shared by inflation, image loading and the launch of the doctor page, so the
 * adapter should be used only while that Activity is alive.
 */
package cn.com.jalvevex.adapter.recommand;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.bean.recemmand.MediaRecmdBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

/**
 * Horizontal "recommended doctors" strip of the recommendation block: avatar, name and title. A
 * tap opens that doctor's page (HomeDoctorInfoActivity reads DOCTOR_ID).
 */
public class RecmdDocAdapter extends RecyclerView.Adapter<RecmdDocAdapter.ViewHolder> {

    /**
     * Used as the inflater context, the image loader's context and the starter of the doctor page.
     */
    private Activity activity;
    /**
     * Held by reference, not copied; getItemCount treats null as an empty strip.
     */
    private List<MediaRecmdBean.Doctors> list;

    public RecmdDocAdapter(Activity activity, List<MediaRecmdBean.Doctors> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the row takes its layout params from parent, but RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.recmd_doc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below captures this doctor; since each bind sets a new
        // listener, a recycled row always opens the doctor it now shows.
        final MediaRecmdBean.Doctors doctor = list.get(position);
        // TextUtils.isEmpty is true for both null and "", so either one sends the row to the
        // placeholder.
        if (!TextUtils.isEmpty(doctor.getPicture())) {
            // The picture value goes through EditTextUtils.setUrlisOk and is then appended to the
            // image base URL; the joined string is the avatar address.
            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(doctor.getPicture());
            ImageLoader.loadRound(activity, url, holder.recmd_doc_head);
        } else {
            // Setting the placeholder on every bind without a picture keeps a recycled row from
            // showing the previous doctor's avatar.
            ImageLoader.loadRound(activity, R.mipmap.up_head, holder.recmd_doc_head);
        }
        holder.recmd_doc_name.setText(doctor.getRealName());
        holder.recmd_doc_title.setText(doctor.getDoctorTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HomeDoctorInfoActivity.class);
                intent.putExtra("DOCTOR_ID", doctor.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView recmd_doc_head;
        TextView recmd_doc_name, recmd_doc_title;

        public ViewHolder(@NonNull View view) {
            super(view);
            recmd_doc_head = view.findViewById(R.id.recmd_doc_head);
            recmd_doc_name = view.findViewById(R.id.recmd_doc_name);
            recmd_doc_title = view.findViewById(R.id.recmd_doc_title);
        }
    }
}
