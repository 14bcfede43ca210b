/*
 * Binds a list of PatientBean records into rows of the doc_next_item layout, showing age, gender
 * text and icon, phone number and name. The host supplies the list at construction and registers
 * an OnItemClickListener. Each bound row forwards taps on its top area and on its update area to
 * that listener, passing the row's bean. The list is kept by reference, so a caller that changes
 * it must notify the adapter itself.
 */
package cn.com.jalvevex.activity.doctorln.adapter;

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
import cn.com.jalvevex.bean.doctor.PatientBean;

import java.util.List;

public class DocNextAdapter extends RecyclerView.Adapter<DocNextAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored as given, not copied; a null list is allowed and yields zero rows through
     * getItemCount.
     */
    private List<PatientBean> list;
    /**
     * Read only inside the row click handlers, so it has to be registered before a user can tap a
     * row.
     */
    private OnItemClickListener onItemClickListener;

    public DocNextAdapter(Context context, List<PatientBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.doc_next_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientBean bean = list.get(position);
        // A null entry still counts as a row, but its views keep whatever a recycled holder last
        // showed.
        if (bean != null) {
            // Age is shown with the 岁 suffix; for example, an age of 30 becomes 30岁.
            holder.age_tv.setText(bean.getAge() + "岁");
            // Gender code "0" shows 未知 and "1" shows 男, both with the male icon; any other value
            // shows 女 with the female icon.
            if (bean.getGender().equals("0")) {
                holder.gender_tv.setText("未知");
                holder.gender_im.setImageResource(R.mipmap.man_nan);
            } else if (bean.getGender().equals("1")) {
                holder.gender_tv.setText("男");
                holder.gender_im.setImageResource(R.mipmap.man_nan);
            } else {
                holder.gender_tv.setText("女");
                holder.gender_im.setImageResource(R.mipmap.woman);
            }
            holder.phone_num_tv.setText(bean.getTelephoneNumber());
            holder.name_tv.setText(bean.getPatientName());
            // Listeners are set again on every bind, so a recycled holder reports the bean at its
            // current position rather than an earlier one.
            holder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(bean);
                }
            });
            holder.updata_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemUpdateClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout top_ll, updata_ll;
        private TextView phone_num_tv, name_tv, gender_tv, age_tv;
        private ImageView gender_im;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            top_ll = (LinearLayout) itemView.findViewById(R.id.top_ll);
            phone_num_tv = (TextView) itemView.findViewById(R.id.phone_num_tv);
            gender_im = (ImageView) itemView.findViewById(R.id.gender_im);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            gender_tv = (TextView) itemView.findViewById(R.id.gender_tv);
            age_tv = (TextView) itemView.findViewById(R.id.age_tv);
            updata_ll = (LinearLayout) itemView.findViewById(R.id.updata_ll);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two tappable areas of a row; each receives the bean bound at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(PatientBean patientBean);

        void onItemUpdateClick(PatientBean patientBean);
    }
}
