/*
 * Binds a list of doctor records to rows that show an avatar, a name, a title line, service labels
 * and an intro. Each row that has a record sends taps on the whole row to the listener set through
 * setOnItemClickListener. The service scope text is split on commas into an inner LableAdapter,
 * laid out by a FlowLayoutManager inside the row's own RecyclerView.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FlowLayoutManager;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoctorPavilionAdapter extends RecyclerView.Adapter<DoctorPavilionAdapter.ViewHolder> {

    private Context context;
    /**
     * Used as given and not copied, so changes made by the caller show after a notify call; a null
     * list shows no rows.
     */
    private List<HomeRecordsBean> list;
    private DoctorPavilionAdapter.OnItemClickListener onItemClickListener;

    public DoctorPavilionAdapter(Context context, List<HomeRecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DoctorPavilionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mingyi_doctor_item, parent, false);
        return new DoctorPavilionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DoctorPavilionAdapter.ViewHolder holder, final int position) {

        // A null entry still takes a row but is left unbound. For other entries, the name is
        // set only when non-empty, so a recycled row keeps the name it showed before; title,
        // labels and intro are cleared when their value is empty.
        final HomeRecordsBean homeRecordsBean = list.get(position);
        if (null != homeRecordsBean) {
            if (!TextUtils.isEmpty(homeRecordsBean.getPicture())) {
                //加载网络头像
                String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(homeRecordsBean.getPicture());
                ImageLoader.loadRound(context, url, holder.head);
            } else {
                ImageLoader.loadRound(context, R.mipmap.up_head, holder.head);
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getRealName())) {
                holder.name.setText(homeRecordsBean.getRealName());//医生名字
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getDoctorTitle())) {//医生的职称
                // The organization appears only next to a title, separated by four spaces, as in
                // "Org    Chief"; an organization with no title leaves the line blank.
                if (!TextUtils.isEmpty(homeRecordsBean.getOrganizationName())) {
                    holder.job_title.setText(homeRecordsBean.getOrganizationName() + "    " + homeRecordsBean.getDoctorTitle());
                } else {
                    holder.job_title.setText(homeRecordsBean.getDoctorTitle());
                }
            } else {
                holder.job_title.setText("");
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getServiceScope())) {//服务标签
                List<String> listString = new ArrayList<>();
                // A fresh adapter and layout manager are made on every bind. "a,b,c" gives three
                // labels, while "a,,b" gives an empty middle entry. String.split drops trailing
                // empty parts, so "a,b," gives two. The list from Arrays.asList is fixed-size.
                String[] split = homeRecordsBean.getServiceScope().split(",");
                listString = Arrays.asList(split);
                LableAdapter lableAdapter = new LableAdapter(listString, context);
                holder.lineGridView.setLayoutManager(new FlowLayoutManager());
                holder.lineGridView.setAdapter(lableAdapter);
            } else {
                // Without an adapter the label strip shows no labels, so a recycled row does not
                // keep the labels of its previous record.
                holder.lineGridView.setAdapter(null);
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getSpecialTitle())) {
                holder.top_jang.setText(homeRecordsBean.getSpecialTitle());//详细介绍
            } else {
                holder.top_jang.setText("");
            }
            // The listener is read at tap time, so it must be set before any row is tapped.
            holder.rl_content_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(homeRecordsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return null == list ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;//头像
        private TextView name;//名字
        private TextView job_title;//职业称号
        private RelativeLayout rl_content_all;//整体
        private RecyclerView lineGridView;//标签
        private TextView top_jang;//简介


        public ViewHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.head);
            name = (TextView) view.findViewById(R.id.name);
            job_title = (TextView) view.findViewById(R.id.job_title);
            rl_content_all = (RelativeLayout) view.findViewById(R.id.rl_content_all);
            // The labels use the view with id line.
            lineGridView = (RecyclerView) view.findViewById(R.id.line);
            top_jang = (TextView) view.findViewById(R.id.top_jang);
        }

    }

    public class LableAdapter extends RecyclerView.Adapter<LableAdapter.ViewHolder> {
        private Context context;
        private List<String> list;

        public LableAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public LableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.grid_lable_item, parent, false);
            return new LableAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LableAdapter.ViewHolder holder, int position) {
            // Empty labels are not set, so a recycled label cell keeps its old text.
            if (!TextUtils.isEmpty(list.get(position))) {
                holder.lable_item_tv.setText(list.get(position));
            }
        }


        @Override
        public int getItemCount() {
            return null == list ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView lable_item_tv;

            public ViewHolder(View view) {
                super(view);
                lable_item_tv = (TextView) view.findViewById(R.id.lable_item_tv);

            }

        }
    }

    /**
     * Replaces any earlier listener; rows already bound use the new one, because they read the
     * field when tapped.
     */
    public void setOnItemClickListener(DoctorPavilionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeRecordsBean homeRecordsBean);
    }
}
