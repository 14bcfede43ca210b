/*
 * Lists YcBaseBean.SpBean items in fragment_yc_member_item cards, each with a thumbnail, a name, a
 * member price and an original price. A tap on a card passes its Long id to the listener set with
 * setOnItemClickListener. Each bind restyles the card and price backgrounds and rewrites every
 * view, so reused cards carry no earlier content.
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
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

public class MemberPrivilegeAdapter extends RecyclerView.Adapter<MemberPrivilegeAdapter.ViewHolder> {
    private Context context;
    private List<YcBaseBean.SpBean> mMpList;

    public MemberPrivilegeAdapter(Context context, List<YcBaseBean.SpBean> mMpList) {
        this.context = context;
        this.mMpList = mMpList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_yc_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final YcBaseBean.SpBean spBean = mMpList.get(i);

        // Both backgrounds are rebuilt on each bind from CommonDrawableHelper. The inner container
        // uses white with 4 as the last argument, and the price label uses color_333333 with 100.
        ViewUtils.setBackground(viewHolder.item_l2,CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white),4));
        ViewUtils.setBackground(viewHolder.mPrice,CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_333333), ThemeHelper.getColor(R.color.color_333333),100));

        // Without a thumbnail path, Glide.clear cancels pending loads for the image view and
        // empties it, so a reused card shows no stale picture.
        if(!TextUtils.isEmpty(spBean.getThumbImg())){
            String imgUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(spBean.getThumbImg());
            ImageLoader.load(context,imgUrl,viewHolder.mImage);
        }else{
            Glide.with(context).clear(viewHolder.mImage);
        }

        // The short name is used when non-empty, and otherwise the full name is shown.
        if(TextUtils.isEmpty(spBean.getShortName())){
            viewHolder.mName.setText(spBean.getName());
        }else{
            viewHolder.mName.setText(spBean.getShortName());
        }

        // Both prices are formatted by EditTextUtils.getDoubleMoney and prefixed with a fixed
        // label and the ¥ sign, member price first and original price second.
        viewHolder.mPrice.setText("会员价¥" +EditTextUtils.getDoubleMoney(spBean.getMemberPrice()));

        viewHolder.item_price.setText("原价¥" +EditTextUtils.getDoubleMoney(spBean.getPrice()));

        // The listener is replaced on each bind and reads onItemClickListener at click time, so it
        // reports the id of the item bound now.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(spBean.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mMpList == null ? 0 : mMpList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(Long Id);
    }


    /**
     * Caches the card's views once: item_ll is the click target and item_l2 is the restyled inner
     * container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private LinearLayout item_l2;
        private ImageView mImage;
        private TextView mName;
        private TextView mPrice;
        private TextView item_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.item_ll);
            item_l2 = (LinearLayout) itemView.findViewById(R.id.item_l2);
            mImage = (ImageView) itemView.findViewById(R.id.item_image);
            mName = (TextView) itemView.findViewById(R.id.item_text_name);
            mPrice = (TextView) itemView.findViewById(R.id.item_text_price);
            item_price = (TextView) itemView.findViewById(R.id.item_price);
        }
    }
}
