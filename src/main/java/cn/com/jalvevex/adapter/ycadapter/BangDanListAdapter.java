/*
 * Renders a ranked list of YcBaseBean.SpBean items in bang_dan_list_adapter rows. Each row has a
 * display name, a thumbnail and, for the first three positions, a ranking badge. Tapping a row
 * passes the item's Long id to the listener set through setOnItemClickListener.
 */
package cn.com.jalvevex.adapter.ycadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class BangDanListAdapter extends RecyclerView.Adapter<BangDanListAdapter.ViewHolder> {
    private List<YcBaseBean.SpBean> spBeanslist;
    private Context context;
    private int type;

    public BangDanListAdapter(Context context, List<YcBaseBean.SpBean> spBeanslist,int type) {
        this.context = context;
        this.spBeanslist = spBeanslist;
        this.type=type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.bang_dan_list_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final YcBaseBean.SpBean spBean = spBeanslist.get(i);

        // The short name is preferred, and an empty or null short name falls back to the full
        // name.
        if(TextUtils.isEmpty(spBean.getShortName())){
            viewHolder.bd_name.setText(spBean.getName());
        }else{
            viewHolder.bd_name.setText(spBean.getShortName());
        }


        // The rank comes from the adapter position, not from the bean. Position 0 gets top_1, 1
        // gets top_2 and 2 gets top_3. From position 3 on, the drawable is cleared so a reused row
        // does not keep its medal.
        if (i == 0) {
            viewHolder.bd_top_numb.setImageResource(R.mipmap.top_1);
        } else if (i == 1) {
            viewHolder.bd_top_numb.setImageResource(R.mipmap.top_2);
        } else if (i == 2) {
            viewHolder.bd_top_numb.setImageResource(R.mipmap.top_3);
        } else {
            viewHolder.bd_top_numb.setImageDrawable(null);
        }

        // With no thumbnail path, Glide.clear cancels any pending load into the view and removes
        // the image a reused row was showing.
        if(!TextUtils.isEmpty(spBean.getThumbImg())) {
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(spBean.getThumbImg());
            ImageLoader.load(context,imgUrl,viewHolder.bd_img);
        } else {
            Glide.with(context).clear(viewHolder.bd_img);
        }

        // A fresh listener is attached on each bind, so a click reports the id of the bean bound
        // now, not the bean the row first showed.
        viewHolder.ll_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(spBean.getId());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(Long SpBeanId);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return spBeanslist == null ? 0 : spBeanslist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_bd;
        private TextView bd_name;
        private ImageView bd_img;
        private ImageView bd_top_numb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_bd = (LinearLayout) itemView.findViewById(R.id.ll_bd);
            bd_name = (TextView) itemView.findViewById(R.id.bd_name);
            bd_img = (ImageView) itemView.findViewById(R.id.bd_img);
            bd_top_numb = (ImageView) itemView.findViewById(R.id.bd_top_numb);
        }
    }

}
