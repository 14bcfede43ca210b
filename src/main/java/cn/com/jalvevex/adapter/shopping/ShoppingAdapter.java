/*
 * Adapts the cart list to the cartlayout library's CartAdapter by supplying holder types and
 * layouts for normal, group and child rows. Binding casts each entry by holder kind: child rows
 * read a ShoppingCarBean, group rows a CartCommodityInfoBean. The child holder made here answers
 * quantity changes by calling the inherited onCheckChangeListener with onCalculateChanged(null),
 * so the owning screen can recompute totals. Tapping a child row's name passes its commodity id to
 * the OnItemClickListener, which is called without a null check and so must be set through
 * setOnItemClickListener before rows can be clicked.
 */
package cn.com.jalvevex.adapter.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.shopping.viewholder.ChildViewHolder;
import cn.com.jalvevex.adapter.shopping.viewholder.GroupViewHolder;
import cn.com.jalvevex.adapter.shopping.viewholder.NormalViewHolder;
import cn.com.jalvevex.bean.shopping.CartCommodityInfoBean;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.List;

public class ShoppingAdapter extends CartAdapter<CartViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ShoppingAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected CartViewHolder getNormalViewHolder(View view) {
        // Normal rows pass -1 as the checkbox id, while group and child rows pass R.id.checkbox.
        return new NormalViewHolder(view, -1);
    }



    @Override
    protected CartViewHolder getGroupViewHolder(View view) {
        return new GroupViewHolder(view, R.id.checkbox);
    }

    @Override
    protected CartViewHolder getChildViewHolder(View view) {
        // Anonymous subclass fills in ChildViewHolder's abstract onNeedCalculate, which the holder
        // calls after a quantity change.
        return new ChildViewHolder(view, R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                // onCheckChangeListener is inherited from CartAdapter; when none is set, a
                // quantity change triggers no recalculation.
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCalculateChanged(null);
                }
            }
        };
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.activity_main_item_child;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected int getNormalItemLayout() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, final int position) {
        // CartAdapter binds its own state first; the branches below only fill in the text and
        // image views.
        super.onBindViewHolder(holder, position);

        // Each cast assumes the entry at this position matches the holder kind the base adapter
        // created for it.
        if (holder instanceof ChildViewHolder) {
            ((ChildViewHolder) holder).textView.setText(((ShoppingCarBean)mData.get(position)).getCartCommodityInfo().getName());
            // The subtotal is cut to an int and then divided by 100.0, so 1999 becomes 19.99
            // before the rmb_X string formats it.
            double v = ((ShoppingCarBean)mData.get(position)).getCartCommodityInfo().getSubPrice().intValue() / 100.0;
            ((ChildViewHolder) holder).textViewPrice.setText(mContext.getString(R.string.rmb_X, v));
            ((ChildViewHolder) holder).textViewNum.setText(String.valueOf(((ShoppingCarBean)mData.get(position)).getCartNumber()));
            ((ChildViewHolder) holder).tv_type.setText(String.valueOf(((ShoppingCarBean)mData.get(position)).getSnapshotVo().getSubName()));
            // The image request is skipped entirely when the thumbnail path is empty.
            if (!TextUtils.isEmpty(((ShoppingCarBean)mData.get(position)).getCartCommodityInfo().getThumbImg())){
                // The thumbnail path goes through setUrlisOk and is then prefixed with
                // IMAGE_HOME_UR to form the full address.
                String str= NetConstant.IMAGE_HOME_UR+EditTextUtils.setUrlisOk(((ShoppingCarBean)mData.get(position)).getCartCommodityInfo().getThumbImg());
                ImageLoader.loadFillet20(mContext,str, ((ChildViewHolder) holder).draw_goods);//商品图
            }
            ((ChildViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the click reads whichever entry sits
                    // at that index when it fires.
                    onItemClickListener.onItemClick(((ShoppingCarBean)mData.get(position)).getCommodityId());
                }
            });
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).textView.setText(((CartCommodityInfoBean)mData.get(position)).getName());
        } else if (holder instanceof NormalViewHolder) {

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the commodity id of the child row whose name was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(Integer commodityId);
    }
}
