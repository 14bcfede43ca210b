/*
 * Binds ConsuitListBean entries into cards showing a rounded thumbnail, title, description and
 * price. Cards whose active value is 0 get a tinted background. Tapping a card hands its bean to
 * the listener. No selection state is kept.
 */
package cn.com.jalvevex.view.popu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.consuit.ConsuitListBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class ConsuitationAdapter extends RecyclerView.Adapter<ConsuitationAdapter.ViewHolder>{
    private OnItemClickListener onItemClickListener;
    /**
     * May be null, in which case getItemCount reports 0 items.
     */
    private List<ConsuitListBean> list;
    private Context context;

    public ConsuitationAdapter(Context context, List<ConsuitListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ConsuitationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.popu_adapter_cons,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConsuitationAdapter.ViewHolder holder, final int position) {
        final ConsuitListBean bean = list.get(position);

        // Logs each bound name at error level.
        Log.e("onBindViewHolder", "bean.getName():" + bean.getName());
        if (null != bean) {
            // The image URL is the NetConstant.IMAGE_HOME_UR prefix followed by the thumbnail path
            // passed through EditTextUtils.setUrlisOk. Without a thumbnail the sp_icon placeholder
            // is shown.
            if (!TextUtils.isEmpty(bean.getThumbImg())) {
                String ip= NetConstant.IMAGE_HOME_UR;
                String imgUrl = ip + EditTextUtils.setUrlisOk(bean.getThumbImg());
                ImageLoader.loadRound(context, imgUrl, holder.img);
            } else {
                holder.img.setImageResource(R.mipmap.sp_icon);
            }

            // Empty fields are set to "" explicitly so a recycled holder does not keep the
            // previous entry's text.
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.title.setText(bean.getName());
            } else {
                holder.title.setText("");
            }
            if (!TextUtils.isEmpty(bean.getDescription())) {
                holder.content.setText(bean.getDescription());
            } else {
                holder.content.setText("");
            }
            // The price is stored in hundredths and shown through plain double concatenation. 1999
            // shows as "19.99", and 2000 shows as "20.0".
            if (bean.getPrice() != null) {
                double money = bean.getPrice() / 100d;
                holder.money.setText("" + money);
            } else {
                holder.money.setText("");
            }
            // Only an active value of exactly 0 selects the color_10000000 background; any other
            // value gets white. Both branches set a color because holders are reused.
            if (bean.getActive() == 0) {
                holder.sp_cons.setBackgroundColor(context.getResources().getColor(R.color.color_10000000));
            } else {
                holder.sp_cons.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The whole card is tappable and reports the bean, not its position.
            holder.sp_cons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Views come from popu_adapter_cons; the thumbnail uses the id img_con.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private LinearLayout sp_cons;
        private ImageView img;
        private TextView title;
        private TextView money;
        private TextView content;
        public ViewHolder(View view) {
            super(view);
            sp_cons = view.findViewById(R.id.sp_cons);
            img = (ImageView) view.findViewById(R.id.img_con);
            title = (TextView) view.findViewById(R.id.title);
            money = (TextView) view.findViewById(R.id.money);
            content = (TextView) view.findViewById(R.id.content);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped entry only; callers needing its index must look it up.
     */
    public interface OnItemClickListener {
        void onItemClick(ConsuitListBean consuitListBean);
    }
}
