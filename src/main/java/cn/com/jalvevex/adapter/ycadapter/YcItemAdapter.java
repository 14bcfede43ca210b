/*
 * Binds YcBaseBean.Ctype categories into grid_yc_item cells by passing the layout and data to the
 * project's CommonAdapter and overriding its convert hook. convert fills a round icon and a title
 * for the item. A tap on the cell passes the whole Ctype item to the listener set with
 * setOnItemClickListener.
 */
package cn.com.jalvevex.adapter.ycadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.base.adapter.ViewHolder;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import java.util.List;

public class YcItemAdapter extends CommonAdapter<YcBaseBean.Ctype> {

    public YcItemAdapter(Context context, List<YcBaseBean.Ctype> datas) {
        super(context, R.layout.grid_yc_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final YcBaseBean.Ctype item, int position) {
        // Views are fetched by id from the base ViewHolder on every convert call rather than
        // stored in fields here.
        ImageView set_me_img = holder.getView(R.id.set_me_img);
        TextView set_me_tit = holder.getView(R.id.set_me_tit);
        LinearLayout linear_top_id = holder.getView(R.id.top_id);
        set_me_tit.setText(item.getName());
        // A non-empty logo path is run through EditTextUtils.setUrlisOk and prefixed with
        // NetConstant.IMAGE_HOME_UR. Otherwise the bundled yc_img_one image is loaded round, so a
        // reused cell never keeps another category's icon.
        if(!TextUtils.isEmpty(item.getLogImage())) {
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(item.getLogImage());
            ImageLoader.loadRound(mContext,imgUrl,set_me_img);
        }else{
            ImageLoader.loadRound(mContext,R.mipmap.yc_img_one,set_me_img);
        }

        linear_top_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(item);

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(YcBaseBean.Ctype Id);
    }
}
