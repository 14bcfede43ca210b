/*
 * Lists the media items of a subscribed column as numbered rows and decides, per row, whether to
 * show a paid-lock icon, a free label or neither. The decision uses two MediaListBean fields: a
 * price, where null, zero or below means free, and an isBuy flag, where 1 means bought. Clicking
 * either the row container or the title computes whether the item may be opened. The adapter then
 * passes the row, its position, the item and that flag to the registered listener.
 */
package cn.com.jalvevex.adapter.columu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.column.MediaListBean;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

/**
 * 名称：ColumuItemAdapter
 * 描述：订阅详情适配器
 */
public class ColumuItemAdapter extends RecyclerView.Adapter<ColumuItemAdapter.ViewHolder> {
    private Context context;
    private List<MediaListBean> list;
    public ColumuItemAdapter(Context context, List<MediaListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.columu_item_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MediaListBean mediaListBean = list.get(position);

        // Numbers rows from 1, so position 0 shows "1.".
        holder.position_tv.setText((position+1)+".");
        holder.title_tv.setText(mediaListBean.getTitle());

        //先判断是不是付费的
        //在判断有没有购买   付费了没有免费标记。只有显示没付费是 并且没看过才会有 免费
        if (mediaListBean.getPrice()!=null&&mediaListBean.getPrice().intValue()>0){
            //付费了
            ViewUtils.show(holder.toll_img);
            // For a paid item the lock shows and the free label hides, and if isBuy is 1 both are
            // then hidden. For example, price 990 with isBuy 0 shows the lock, while price 990
            // with isBuy 1 shows neither.
            ViewUtils.hide(holder.free_tv);
            //看过好了  没收费
            if (mediaListBean.getIsBuy().intValue()==1){
                ViewUtils.hide(holder.toll_img);
                ViewUtils.hide( holder.free_tv);
            }
        }else {
            //没付过费
            if (mediaListBean.getIsBuy().intValue()==0){
                // A free item shows the free label only while isBuy is 0. Any other isBuy value
                // hides both views.
                ViewUtils.show( holder.free_tv);
                ViewUtils.hide(holder.toll_img);
            }else {
                ViewUtils.hide(holder.toll_img);
                ViewUtils.hide( holder.free_tv);
            }
        }

        holder.ll_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isBuy;

                // isBuy is false only for a positive price with isBuy not equal to 1. Price 990
                // with isBuy 0 gives false, while a null or zero price gives true whatever isBuy
                // holds.
                if (mediaListBean.getPrice()!=null&&mediaListBean.getPrice().intValue()>0&&mediaListBean.getIsBuy().intValue()!=1){
                    //付费了且没购买
                    isBuy = false;
                }else {
                  isBuy = true;
                }

                //点击了去看视频  或者去付费
                mOnItemClickListener.onItemClick(holder.itemView,position,mediaListBean,isBuy);
            }
        });

        // Repeats the container's click logic, so a tap on the title behaves the same way. Both
        // handlers report holder.itemView, not the tapped view.
        holder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isBuy;

                if (mediaListBean.getPrice()!=null&&mediaListBean.getPrice().intValue()>0&&mediaListBean.getIsBuy().intValue()!=1){
                    //付费了且没购买
                    isBuy = false;
                }else {
                    isBuy = true;
                }

                //点击了去看视频  或者去付费
                mOnItemClickListener.onItemClick(holder.itemView,position,mediaListBean,isBuy);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * 自定义适配器内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView position_tv;
        private TextView title_tv;
        private TextView free_tv;
        private ImageView toll_img;
        private RelativeLayout ll_go;


        public ViewHolder(View itemView) {
            super(itemView);
            position_tv = itemView.findViewById(R.id.position_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            free_tv = itemView.findViewById(R.id.free_tv);
            toll_img = itemView.findViewById(R.id.toll_img);
            ll_go = itemView.findViewById(R.id.ll_go);
        }
    }



    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, MediaListBean mediaListBean, boolean isBuy);
    }

}
