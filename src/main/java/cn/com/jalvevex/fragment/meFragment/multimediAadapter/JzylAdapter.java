/*
 * Binds collected entries to RecyclerView rows, each with a round avatar, a title, the hospital
 * and department, and a member count. onBindViewHolder fills each row from the entry at its
 * position. It also sets a fresh tap listener that reports the entry's id, its title and the bound
 * position to the listener given by setOnItemClickListener. That listener must be set before any
 * row is tapped.
 */
package cn.com.jalvevex.fragment.meFragment.multimediAadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.collection.JzylCollectionBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class JzylAdapter extends RecyclerView.Adapter<JzylAdapter.ViewHolder> {

    private Context context;
    private List<JzylCollectionBean> records;
    private OnItemClickListener mOnItemClickListener;

    public JzylAdapter(Context context, List<JzylCollectionBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jzyi_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JzylCollectionBean item = records.get(position);
        // img is passed whole to setUrlisOk and appended to the image host prefix, with no empty
        // check and no splitting on commas.
        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(item.getImg());
        ImageLoader.loadRound(context, url, holder.head_img);
        holder.name_tv.setText(item.getTitle());
        // Hospital and department are joined with two spaces; through string concatenation, a null
        // part appears as the word "null".
        holder.address_tv.setText(item.getLeaderHospital() + "  " + item.getLeaderDepartment());
        // Prefixing "" turns the member count into a String, so setText receives text rather than
        // a number.
        holder.numb_tv.setText("" + item.getMembersSize());

        holder.item_ll.setOnClickListener(view -> {
            // position is the index captured by the lambda at bind time and is passed along with
            // the id and title.
            mOnItemClickListener.onItemClick(item.getId(), item.getTitle(), position);
        });

    }

    @Override
    public int getItemCount() {
        // A null records list gives zero rows.
        return records == null ? 0 : records.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;
        private TextView address_tv;
        private TextView numb_tv;
        private TextView get_team_tv;
        private ImageView head_img;
        private LinearLayout item_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            numb_tv = itemView.findViewById(R.id.numb_tv);
            get_team_tv = itemView.findViewById(R.id.get_team_tv);
            head_img = itemView.findViewById(R.id.head_img);
            item_ll = itemView.findViewById(R.id.item_ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String title, int position);
    }
}
