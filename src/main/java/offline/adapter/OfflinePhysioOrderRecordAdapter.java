/*
 * Lists physiotherapy write-off records, one row per record, showing patient name, item name,
 * write-off amount, the employee's name and the formatted creation time. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the list the fragment passes in and later
 * refills.
 */
package offline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.EditTextUtils;

import java.util.List;

import offline.bean.OfflineWriteOffRecordRsp;

public class OfflinePhysioOrderRecordAdapter
        extends RecyclerView.Adapter<OfflinePhysioOrderRecordAdapter.ViewHolder> {

    //订单核销记录
    private List<OfflineWriteOffRecordRsp> records;

    private Context context;

    public OfflinePhysioOrderRecordAdapter(Context context, List<OfflineWriteOffRecordRsp> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Looks each text view up once when the holder is created, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView patient_name_tv,physio_item_name_tv,write_off_amount_tv,physio_doctor_name_tv,time_tv;

        public ViewHolder(View view){
            super(view);
            patient_name_tv =  view.findViewById(R.id.patient_name_tv);
            physio_item_name_tv =  view.findViewById(R.id.physio_item_name_tv);
            write_off_amount_tv =  view.findViewById(R.id.write_off_amount_tv);
            physio_doctor_name_tv =  view.findViewById(R.id.physio_doctor_name_tv);
            time_tv =  view.findViewById(R.id.time_tv);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.offline_physio_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfflineWriteOffRecordRsp dto = this.records.get(position);
        // A null entry is skipped, and the holder keeps the text from its earlier bind.
        if (dto == null) {
            return;
        }
        holder.patient_name_tv.setText(dto.getPatientName());
        holder.physio_item_name_tv.setText(dto.getResourceItemName());
        //时间格式化
        String time = EditTextUtils.getDateToString(dto.getCreateTime().longValue(), "yyyy年MM月dd日 " + "HH时mm分ss秒");
        // When formatting yields an empty string the view is left untouched, so it keeps the text
        // it held before this bind.
        if (!TextUtils.isEmpty(time)) {
            holder.time_tv.setText(time);
        }
        holder.physio_doctor_name_tv.setText(dto.getEmployeeName());
        // Concatenating with the empty string turns the amount into text for setText.
        holder.write_off_amount_tv.setText(""+dto.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0:records.size();
    }
}
