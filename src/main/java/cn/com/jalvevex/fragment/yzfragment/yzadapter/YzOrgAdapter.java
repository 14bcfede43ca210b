/*
 * Lists institutions in a RecyclerView: each row shows a Records entry's name, address, phone and
 * logo, a three-column grid of its doctors, and its distance from the saved device location.
 * Binding builds a fresh ItemDocAdapter for the row's doctors and gives it a listener that opens
 * HomeDoctorInfoActivity with the tapped doctor's id. Tapping the row's top area opens
 * OrgDocInfoActivity with the institution id. MapLocation reads the stored device coordinates from
 * SP_System_Util and measures the straight-line distance with CoordinateConverter. The list and
 * context given to the constructor are kept by reference and used for every inflation, image load
 * and activity start.
 */
package cn.com.jalvevex.fragment.yzfragment.yzadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.org.OrgDocInfoActivity;
import cn.com.jalvevex.bean.mingyuan.Doctors;
import cn.com.jalvevex.bean.mingyuan.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ViewUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.util.List;

/**
 * 功能   机构中间适配器
 */
public class YzOrgAdapter extends RecyclerView.Adapter<YzOrgAdapter.ViewHolder> {
    private Context context;
    private List<Records> list;

    public YzOrgAdapter(List<Records> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.yz_org_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Records bean = list.get(position);
        // A null entry skips all binding, so none of the views or listeners below are reset for
        // that row.
        if (bean != null) {
            holder.org_name.setText(bean.getHospitalName());
            holder.org_adderss.setText(bean.getDetailAddress());
            holder.org_phone.setText(bean.getTelephoneNumber());


            // A null or empty picture path falls back to the bundled up_head image; otherwise the
            // path is passed through EditTextUtils.setUrlisOk and appended to the IMAGE_HOME_UR
            // prefix.
            if (!TextUtils.isEmpty(bean.getBrandPicture())) {
                String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getBrandPicture());
                ImageLoader.load(context, img, holder.org_logo);
            } else {
                ImageLoader.load(context, R.mipmap.up_head, holder.org_logo);
            }



            List<Doctors> doctors = bean.getDoctors();
            // Rows without doctors hide the nested grid. Holders are reused, so this explicit hide
            // keeps a row that earlier showed doctors from keeping its grid visible.
            if (doctors != null && doctors.size() > 0) {
                ViewUtils.show(holder.item_rv);
                // A new adapter and a three-column GridLayoutManager are made on every bind, so
                // the grid always shows this row's doctor list.
                ItemDocAdapter adapter = new ItemDocAdapter(doctors, context);
                GridLayoutManager layoutManagers = new GridLayoutManager(context,3);
                holder.item_rv.setLayoutManager(layoutManagers);
                holder.item_rv.setAdapter(adapter);
                // The listener is attached right after setAdapter, before any tap can reach
                // ItemDocAdapter. The Integer id is unboxed into the int extra DOCTOR_ID.
                adapter.setOnItemNextClickListener(new ItemDocAdapter.OnItemNextClickListener() {
                    @Override
                    public void onItemClick(Integer doctorId) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DOCTOR_ID",doctorId);
                        Intent intent = new Intent(context, HomeDoctorInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                ViewUtils.hide(holder.item_rv);
            }

            // Only the top_ll area opens the institution screen. The id goes out as the long extra
            // ORG_ID, unlike the int DOCTOR_ID used for doctors.
            holder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORG_ID", bean.getId());
                    Intent intent = new Intent(context, OrgDocInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            //显示机构距离
                if(!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())){
                    // Both coordinate strings must be non-empty here. Double.valueOf parses them,
                    // so text that is not a decimal number throws NumberFormatException.
                    DPoint dPoint = new DPoint(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
                    MapLocation(holder.juli,dPoint);
                } else {
                    // Clearing the label keeps a recycled row from showing another institution's
                    // distance.
                    holder.juli.setText("");
                }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once, so binding can set them without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView org_name;
        private TextView org_adderss;
        private TextView org_phone;
        private ImageView org_logo;
        private RecyclerView item_rv;
        private LinearLayout top_ll;
        private TextView juli;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            org_name = (TextView) itemView.findViewById(R.id.org_name);
            org_adderss = (TextView) itemView.findViewById(R.id.org_adderss);
            org_phone = (TextView) itemView.findViewById(R.id.org_phone);
            org_logo = (ImageView) itemView.findViewById(R.id.org_logo);
            item_rv = (RecyclerView) itemView.findViewById(R.id.item_rv);
            top_ll = (LinearLayout) itemView.findViewById(R.id.top_ll);
            juli = (TextView) itemView.findViewById(R.id.juli);
        }
    }

    /**
     * Binds one institution's doctors as cells showing photo, name and title. It reports a tapped
     * doctor's id to the listener set through setOnItemNextClickListener.
     */
    static class ItemDocAdapter extends RecyclerView.Adapter<ItemDocAdapter.ViewHolder> {
        private Context context;
        private List<Doctors> doctors;

        public ItemDocAdapter(List<Doctors> doctors, Context context) {
            this.doctors = doctors;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.yz_holder_org_doc_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Doctors bean = doctors.get(position);
            if (bean != null) {
                //显示图片
                if (!TextUtils.isEmpty(bean.getPicture())) {
                    // Uses the same picture rule as the institution logo: the prefix plus the
                    // setUrlisOk path, or up_head when the path is empty.
                    String doctorUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getPicture());
                    ImageLoader.load(context, doctorUrl, holder.head);
                } else {
                    ImageLoader.load(context, R.mipmap.up_head, holder.head);
                }
                holder.name.setText(bean.getRealName());
                holder.zhiwei.setText(bean.getDoctorTitle());

                holder.item_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read when the tap happens, not when the cell is
                        // bound, so it must be set by then. The id is cast to int before it is
                        // boxed into the Integer parameter.
                        onItemNextClickListener.onItemClick((int) bean.getId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null doctor list counts as empty.
            return doctors == null ? 0 : doctors.size();
        }

        private OnItemNextClickListener onItemNextClickListener;

        public void setOnItemNextClickListener(OnItemNextClickListener onItemNextClickListener) {
            this.onItemNextClickListener = onItemNextClickListener;
        }

        public interface OnItemNextClickListener {
            void onItemClick(Integer doctorId);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView head;
            private TextView name;
            private TextView zhiwei;
            private RelativeLayout item_rl;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                head = (ImageView) itemView.findViewById(R.id.head);
                name = (TextView) itemView.findViewById(R.id.name);
                zhiwei = (TextView) itemView.findViewById(R.id.zhiwei);
                item_rl = itemView.findViewById(R.id.item_rl);
            }
        }

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick( long id);
    }

    /**
     * 测量机构距离
     */
    public void MapLocation(TextView tvdw, DPoint dPoint) {

        // Without a saved device location there is no origin, so the label is cleared instead of
        // showing a distance.
        if(TextUtils.isEmpty(SP_System_Util.getLatitude()) || TextUtils.isEmpty(SP_System_Util.getLongitude())){
            tvdw.setText("");
        }else{
            // The origin is the saved device location; the destination is the institution point
            // built in onBindViewHolder.
            DPoint formDPoint = new DPoint(Double.valueOf(SP_System_Util.getLatitude()), Double.valueOf(SP_System_Util.getLongitude()));
            double juli = CoordinateConverter.calculateLineDistance(formDPoint, dPoint);
            // The measured distance is truncated toward zero before formatting. For example,
            // 2345.8 becomes 2345, and that integer goes to EditTextUtils.getDoubleJw with "km"
            // appended.
            int juli1 = (int) juli;
            tvdw.setText(EditTextUtils.getDoubleJw(juli1)+"km");
        }
    }
}
