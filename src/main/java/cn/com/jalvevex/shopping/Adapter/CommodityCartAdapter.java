/*
 * Binds cart entries to rows that show the thumbnail, name, postage text, quantity, unit price and
 * variant text. The checkbox state is read from the shared CustomApplication.itemSelected
 * collection of id strings, and toggles are passed to the listener. The minus and plus buttons
 * change the shown count, write it into CustomApplication.commodityCartValidList at the same
 * position, send the new count to the server, and then recompute the total in orderPrice. That
 * write relies on commodityCartValidList having the same order as mList. changePrice sums only the
 * selected ids, so the caller keeps itemSelected current.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityCart;
import cn.com.jalvevex.shopping.Bean.SuccessBean;
import cn.com.jalvevex.thydUtils.BigDecimalUtils;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommodityCartAdapter extends RecyclerView.Adapter<CommodityCartAdapter.ViewHolder> {

    /**
     * Receives checkbox toggles; while null, toggles change only the box itself. The field is read
     * when the click happens, so a listener set after binding still applies to rows already bound.
     */
    private OnItemClickListener listener; //定义接口
    private List<CommodityCart.DataBean.ValidBean> mList = new ArrayList<>();
    private Context context;
    /**
     * The caller's TextView; changePrice overwrites its text with the selected total after each
     * quantity change.
     */
    private TextView orderPrice;//消费

    public CommodityCartAdapter(List<CommodityCart.DataBean.ValidBean> list, Context context, TextView orderPrice) {
        mList = list;
        this.context = context;
        this.orderPrice = orderPrice;
    }

    @NonNull
    @Override //取得一个ViewHolder，创建出所需要的View
    public CommodityCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_cart_list, parent, false);
        return new CommodityCartAdapter.ViewHolder(v);
    }

    @Override//填入数据在各个item上
    public void onBindViewHolder(@NonNull final CommodityCartAdapter.ViewHolder viewHolder, final int position) {
        //一次在条目上写的数据
        final CommodityCart.DataBean.ValidBean goods = mList.get(position);

        //商品图片
        if (goods.getCommodity().getThumbnail() != null) {
            // Glide loads asynchronously into the row's ImageView.
            Glide.with(context).load(goods.getCommodity().getThumbnail()).into(viewHolder.goodsThumbnail);
        }
        //商品名字
        viewHolder.commodityName.setText(goods.getCommodity().getCommodityName() + "");
        //是否包邮
        viewHolder.postage.setText(goods.getCommodity().getIsPostage() == 0 ? "快递：包邮" : "快递：不包邮");
        //数量
        viewHolder.cartNumber.setText(goods.getCartNum() + "");
        //价格
        viewHolder.price.setText("￥" +
                (goods.getAttrValue() == null ? goods.getCommodity().getPrice() : goods.getAttrValue().getPrice())
                + " / " + goods.getCommodity().getUnitName());

        //属性
        viewHolder.isAttrValue.setText(goods.getAttrValue() == null ? "" : goods.getAttrValue().getSuk());

        //选则商品
        viewHolder.checkBox_id.setOnCheckedChangeListener(null);
        // The listener was removed just above so that this setChecked, which only restores state
        // on a recycled row, is not reported as a user toggle. A row is checked only when
        // itemSelected exists and contains the entry id as a string.
        viewHolder.checkBox_id.setChecked(CustomApplication.itemSelected != null
                && CustomApplication.itemSelected.contains(String.valueOf(goods.getId())));
        viewHolder.checkBox_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null) {
                    // Passes the position captured at bind time, the new checked state and the box
                    // itself.
                    listener.onClick(position, b, compoundButton);
                }
            }
        });

        //减少
        viewHolder.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the TextView, so the shown text is the working
                // value; Integer.valueOf throws if it is not a plain integer.
                int count = Integer.valueOf(viewHolder.cartNumber.getText().toString());
                // Quantity never drops below 1: at 1 the tap does nothing and no request is sent.
                if (count <= 1) {
                    return;
                }
                count -= 1;
                viewHolder.cartNumber.setText(String.valueOf(count));
                // Keeps the shared list in step with the display so that changePrice reads the new
                // count.
                CustomApplication.commodityCartValidList.get(position).setCartNum(count);
                updateCartNum(goods.getId(), count);
                // Runs after the shared list was updated; before it, the total would use the old
                // count.
                changePrice();
            }
        });

        //增加
        viewHolder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(viewHolder.cartNumber.getText().toString()); //购买商品数量
                // The stock cap applies only to entries with a variant. With stock 5 and count 5
                // the tap shows a toast and changes nothing; entries without a variant have no
                // upper limit here.
                if (goods.getAttrValue() != null && count >= goods.getAttrValue().getStock()) {
                    Toast.makeText(context, "数量超出范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                count += 1;
                viewHolder.cartNumber.setText(String.valueOf(count));
                CustomApplication.commodityCartValidList.get(position).setCartNum(count);
                updateCartNum(goods.getId(), count);
                changePrice();
            }
        });

    }

    /**********************************价格修改*********************************************/
    private void changePrice() {
        // An empty selection returns early and leaves the previously shown total as it was.
        if (CustomApplication.itemSelected != null && CustomApplication.itemSelected.size() < 1) {
            return; //如果未选择，直接返回
        }
        BigDecimal totelPrice = BigDecimal.ZERO;
        //循环选择的id，计算价格
        for (String s : CustomApplication.itemSelected) {
            // Selected ids are stored as strings and parsed back. The inner loop adds the first
            // matching entry, using the variant price when present and otherwise the commodity
            // price, times cartNum. For example, price 12.5 with cartNum 3 adds 37.5. Ids with no
            // matching entry add nothing.
            Integer id = Integer.valueOf(s);
            BigDecimal price = BigDecimal.ZERO;
            //在validBeans找出对应的Id;
            for (int i = 0; i < CustomApplication.commodityCartValidList.size(); i++) {
                if (id.intValue() == CustomApplication.commodityCartValidList.get(i).getId()) {
                    //有属性值的价格为属性值，否则为商品价格
                    price = CustomApplication.commodityCartValidList.get(i).getAttrValue() != null ?
                            BigDecimalUtils.mul(CustomApplication.commodityCartValidList.get(i).getAttrValue().getPrice() + "", CustomApplication.commodityCartValidList.get(i).getCartNum() + "", 2) :
                            BigDecimalUtils.mul(CustomApplication.commodityCartValidList.get(i).getCommodity().getPrice() + "", CustomApplication.commodityCartValidList.get(i).getCartNum() + "", 2);
                    // The running total goes through strings into BigDecimalUtils.add, with 2
                    // passed as the last argument, the same as for mul.
                    totelPrice = BigDecimalUtils.add(totelPrice.toString(), price.toString(), 2);
                    break;
                }
            }
        }
        // Shows the sum with a yuan sign, for example 37.5 plus 20 gives ￥57.5.
        orderPrice.setText("￥" + totelPrice);
    }

    /******************************更新购物车数量********************************************/
    private void updateCartNum(Integer id, int count) {
        // Sends the entry id and new count as a GET query. The result callback is empty, so the
        // local count and total have already changed whatever the server answers.
        new OkGoNetRequest<SuccessBean>(context)
                .getStringData("http://shop.example/commodityCart/updateNum?id=" + id + "&cartNum=" + count
                        , SuccessBean.class,
                        new OkGoNetRequest.OnResultListener<SuccessBean>() {
                            @Override
                            public void onResult(SuccessBean result) {

                            }
                        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsThumbnail;
        TextView commodityName; //商品名称
        TextView price; //价格
        TextView postage; //是否包邮
        TextView cartNumber; //数量
        CheckBox checkBox_id; //是否选择
        TextView isAttrValue;//属性

        Button btnDecrease;//减少数量
        Button btnIncrease;//增加数量

        public ViewHolder(View itemView) {
            super(itemView);
            goodsThumbnail = itemView.findViewById(R.id.goodsThumbnail);
            commodityName = itemView.findViewById(R.id.commodityName);
            price = itemView.findViewById(R.id.price);
            postage = itemView.findViewById(R.id.postage);
            cartNumber = itemView.findViewById(R.id.cartNumber);
            checkBox_id = itemView.findViewById(R.id.checkBox_id);
            isAttrValue = itemView.findViewById(R.id.isAttrValue);
            btnDecrease = itemView.findViewById(R.id.btnDecrease);
            btnIncrease = itemView.findViewById(R.id.btnIncrease);

        }

    }

    /**
     * Replaces the single toggle listener. Every row reads this field on each click.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the row position, the new checked state and the CheckBox that changed.
     */
    public interface OnItemClickListener {
        void onClick(int position, boolean isCheck, CompoundButton SenderView);
    }


}
