/*
 * Binds hot-doctor records to rows with avatar, name, title, department, service labels, follower
 * count, years of practice and a follow button. The follow button's look comes from each record's
 * follow flag. Five tap targets per row send their record, and for two of them the row position,
 * to a single listener set through setOnItemClickListener. A separate Boolean vector, filled by
 * setVector and flipped by changeState, is kept apart from the record list. changeState also
 * redraws the whole list.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.LineGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 主页热门医生
 */

public class HomeDoctorAdapter extends RecyclerView.Adapter<HomeDoctorAdapter.ViewHolder> {
    private Context context;
    private List<HomeRecordsBean> list;
    private HomeDoctorAdapter.OnItemClickListener onItemClickListener;

    public HomeDoctorAdapter(Context context, List<HomeRecordsBean> list) {
        this.context = context;
        this.list = list;


    }

    /**
     * Holds one flag per position once setVector has run; nothing in the adapter fills it
     * automatically.
     */
    private Vector<Boolean> vector = new Vector<Boolean>();

    /**
     * Appends length false entries to what is already there, so calling it twice with 5 gives 10
     * entries.
     */
    public void setVector(int length) {
        for (int i = 0; i < length; i++) {
            vector.add(false);
        }
    }

    private int lastPosition = -1;

    @Override
    public HomeDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_doctor_item, parent, false);
        return new HomeDoctorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeDoctorAdapter.ViewHolder holder, final int position) {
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
            } else {
                // The name is cleared when empty, so a recycled row never shows an earlier
                // doctor's name.
                holder.name.setText("");
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getDoctorTitle())) {//医生的职称
                // The organization is shown only with a title, joined by four spaces; with no
                // title the line is cleared.
                if (!TextUtils.isEmpty(homeRecordsBean.getOrganizationName())) {
                    holder.job_title.setText(homeRecordsBean.getOrganizationName() + "    " + homeRecordsBean.getDoctorTitle());
                } else {
                    holder.job_title.setText(homeRecordsBean.getDoctorTitle());
                }
            } else {
                holder.job_title.setText("");
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getDoctorInfo())) {//科室
                // The category name is shown only when doctorInfo is also non-empty; if either is
                // empty the field is cleared.
                if (!TextUtils.isEmpty(homeRecordsBean.getCategoryName())) {
                    holder.tv_rl_content.setText(homeRecordsBean.getCategoryName());
                } else {
                    holder.tv_rl_content.setText("");
                }
            } else {
                holder.tv_rl_content.setText("");
            }
            if (!TextUtils.isEmpty(homeRecordsBean.getServiceScope())) {//服务标签
                List<String> listString = new ArrayList<>();
                // Each comma-separated part becomes one label, so "a,b" gives two; trailing empty
                // parts are dropped by String.split.
                String[] split = homeRecordsBean.getServiceScope().split(",");
                listString = Arrays.asList(split);
                HomeDoctorAdapter.LableAdapter lableAdapter = new HomeDoctorAdapter.LableAdapter(context, listString);
                holder.lineGridView.setAdapter(lableAdapter);
            } else {
                // An empty scope gets an empty adapter, which removes labels left from the row's
                // previous record.
                List<String> listString = new ArrayList<>();
                HomeDoctorAdapter.LableAdapter lableAdapter = new HomeDoctorAdapter.LableAdapter(context, listString);
                holder.lineGridView.setAdapter(lableAdapter);
            }
            // Numbers are joined straight into the text, so 5 years gives "从业年限5年".
            holder.followed.setText(homeRecordsBean.getFollowersNumber() + "关注");
            holder.year_tv.setText("从业年限" + homeRecordsBean.getExperienceYear() + "年");
            // A followed doctor gets grey text and a grey stroke on white; otherwise the text and
            // stroke use color_c3a971. The corner size is 5 in both cases.
            if (homeRecordsBean.isGuanzhu()) {
                holder.attention.setText("已关注");
                holder.attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                //给控件设置背景 圆角，设置边框
                ViewUtils.setBackground(holder.attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
            } else {
                holder.attention.setText("关注");
                holder.attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                //给控件设置背景 圆角，设置边框
                ViewUtils.setBackground(holder.attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
            }

            // All five listeners read onItemClickListener at tap time, so it must be set before
            // any row is tapped.
            holder.attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, and the TextView
                    // passed is the follow button of this row.
                    onItemClickListener.onItemClickAttention(homeRecordsBean, holder.attention, position);
                }
            });
            holder.reservation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickReservation(homeRecordsBean);
                }
            });
            holder.online.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickOnline(homeRecordsBean);
                }
            });
            holder.hire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickHire(homeRecordsBean, position);
                }
            });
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
        private ImageView verified;//认证
        private TextView name;//名字
        private TextView is_ok;//状态
        private TextView job_title;//职业称号
        private TextView tv_rl_content;//科室
        private TextView attention;//关注
        private TextView hire;//聘用
        private LineGridView lineGridView;//标签
        private TextView reservation;//预约
        private TextView online;//在线咨询
        private RelativeLayout rl_content_all;//整体
        private TextView year_tv;//从业年限
        private TextView followed;
        private LinearLayout rl_label;//没有标签

        public ViewHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.head);
            verified = (ImageView) view.findViewById(R.id.verified);
            hire = (TextView) view.findViewById(R.id.hire);
            name = (TextView) view.findViewById(R.id.name);
            is_ok = (TextView) view.findViewById(R.id.is_ok);
            tv_rl_content = (TextView) view.findViewById(R.id.tv_rl_content);
            job_title = (TextView) view.findViewById(R.id.job_title);
            attention = (TextView) view.findViewById(R.id.attention);
            followed = (TextView) view.findViewById(R.id.followed);
            lineGridView = (LineGridView) view.findViewById(R.id.line);
            reservation = (TextView) view.findViewById(R.id.reservation);
            online = (TextView) view.findViewById(R.id.online);
            rl_content_all = (RelativeLayout) view.findViewById(R.id.rl_content_all);
            year_tv = (TextView) view.findViewById(R.id.year_tv);
            rl_label = (LinearLayout) view.findViewById(R.id.rl_label);

        }

    }

    /**
     * Uses CommonAdapter with the grid_lable_item layout; convert always sets the text, so an
     * empty label shows blank.
     */
    public class LableAdapter extends CommonAdapter<String> {

        /**
         * @param context        上下文
         * @param mDatas         数据源
         */
        public LableAdapter(Context context, List<String> mDatas) {
            super(context, R.layout.grid_lable_item, mDatas);
        }

        @Override
        protected void convert(cn.com.jalvevex.base.adapter.ViewHolder holder, final String item, final int position) {
            TextView viewById = (TextView) holder.getView(R.id.lable_item_tv);
            viewById.setText(item);
        }
    }

    /**
     * Replaces any earlier listener; bound rows use the new one, because the field is read at tap
     * time.
     */
    public void setOnItemClickListener(HomeDoctorAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //关注、预约、在线咨询、聘用、详情
        void onItemClick(HomeRecordsBean homeRecordsBean);

        /**
         * Receives the record, the row's follow TextView and the position captured at bind time.
         */
        void onItemClickAttention(HomeRecordsBean homeRecordsBean, TextView textView, int position);

        void onItemClickReservation(HomeRecordsBean homeRecordsBean);

        void onItemClickOnline(HomeRecordsBean homeRecordsBean);

        /**
         * Also receives the position captured at bind time.
         */
        void onItemClickHire(HomeRecordsBean homeRecordsBean, int position);
    }

    /**
     * Flips the flag at position, records it as lastPosition and redraws every row. setVector must
     * already have added more than position entries, or elementAt throws
     * ArrayIndexOutOfBoundsException.
     */
    public void changeState(int position) {
        vector.setElementAt(!vector.elementAt(position), position);
        lastPosition = position;
        notifyDataSetChanged();
    }
}
