/*
 * Binds a list of ReplayInfoBean replays into RecyclerView rows showing a thumbnail, duration and
 * title, and marks at most one row as selected by showing its center_ll view. The selection lives
 * in a Vector of flags built once in the constructor, one per list entry, with lastPosition
 * pointing at the one set flag. changeState moves the mark and redraws every row. A tap on a row's
 * top_ll only forwards the bean and its position to the registered listener.
 */
package cn.com.jalvevex.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.live.ReplayInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;
import java.util.Vector;

public class LiveHFAdapter extends RecyclerView.Adapter<LiveHFAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is marked; the constructor sets it only when its index argument lies inside
     * the list.
     */
    private int lastPosition = -1; //记录上次点击的位置
    private List<ReplayInfoBean> replayInfo;
    /**
     * Selection flag per row, indexed like replayInfo and sized to the list as it was at
     * construction.
     */
    private Vector<Boolean> vector = new Vector<>();

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(ReplayInfoBean replayInfoBean,int position);

    }

    /**
     * i is the row to start selected; an index outside 0..size-1, such as -1, leaves every flag
     * false and lastPosition at -1.
     */
    public LiveHFAdapter(Context context, List<ReplayInfoBean> replayInfo, int i) {
        //初始化数据
        this.context = context;
        this.replayInfo = replayInfo;
        for (int j = 0; j < replayInfo.size(); j++) {
            if (j == i) {
                vector.add(true);
                lastPosition = i;
            } else {
                vector.add(false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.live_hf_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ReplayInfoBean bean = replayInfo.get(position);
        if (bean == null) {
            return;
        }
        //前一次点击为true时进行设置
        if (vector.get(position)) {
            ViewUtils.show(holder.center_ll);
        } else {
            ViewUtils.hide(holder.center_ll);
        }


        // The thumbnail path is passed through EditTextUtils.setUrlisOk and prefixed with the
        // image host constant.
        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg());
        ImageLoader.load(context, url, holder.image);

        holder.time_tv.setText(bean.getDuration());
        holder.title_tv.setText(bean.getTitle());


        //点击事件
        holder.top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnItemClickListener.onItemClick(bean,position);

            }
        });

    }

    @Override
    public int getItemCount() {
        //返回数据的大小
        return replayInfo == null ? 0 : replayInfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout top_ll;
        private TextView time_tv, title_tv;
        private LinearLayout center_ll;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            image = itemView.findViewById(R.id.image);
            center_ll = itemView.findViewById(R.id.center_ll);
            top_ll = itemView.findViewById(R.id.top_ll);

        }
    }

    /**
     * Clears the old flag before setting the new one so only pos stays marked; e.g. with row 2
     * marked, changeState(5) sets flag 2 false, flag 5 true and lastPosition 5, then rebinds all
     * rows so both affected views update.
     */
    public void changeState(int pos) {
        if (lastPosition != -1) {
            //将之前的变为false
            vector.setElementAt(false,lastPosition);
        }

        //改变当前点击的状态
        vector.setElementAt(true,pos);
        lastPosition = pos;
        //刷新适配器
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
