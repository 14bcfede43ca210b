/*
 * Holds a child cart row with minus and plus buttons that change the item's quantity on the server
 * through ApiOne.changeCartNum. The current count is read from textViewNum's text, so that view
 * must hold an integer. Only on response code 0 does the holder update the shown count and the
 * bound ShoppingCarBean's cartNumber and call onNeedCalculate; other codes go to
 * NetCodeUtils.handleCode. The class is abstract so that the adapter creating it supplies
 * onNeedCalculate.
 */
package cn.com.jalvevex.adapter.shopping.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.HashMap;

import okhttp3.Call;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {

    /**
     * Public so the adapter can fill these views during binding.
     */
    public TextView textView,textViewPrice,textViewReduce,textViewNum,textViewAdd,tv_type;
    public ImageView draw_goods;

    public ChildViewHolder(View itemView, int checkboxId) {
        super(itemView, checkboxId);
        textView = (TextView) itemView.findViewById(R.id.tv);
        textViewPrice = (TextView) itemView.findViewById(R.id.tv_price);
        textViewReduce = (TextView) itemView.findViewById(R.id.tv_reduce);
        textViewNum = (TextView) itemView.findViewById(R.id.tv_num);
        textViewAdd = (TextView) itemView.findViewById(R.id.tv_add);
        tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        draw_goods = (ImageView) itemView.findViewById(R.id.draw_goods);

        // The holder itself handles clicks on both buttons, dispatching on the view id.
        textViewReduce.setOnClickListener(this);
        textViewAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                // Minus only acts when the shown count is above 1, so "1" does nothing and the
                // count never drops below 1 here.
                if (Integer.valueOf(textViewNum.getText().toString())>1){
                    changeCartNum(((ShoppingCarBean)mICartItem).getId(),1);
                }
                break;
            case R.id.tv_add:
                changeCartNum(((ShoppingCarBean)mICartItem).getId(),2);
                // Plus requests a recalculation at once, before the server answers, and again when
                // it succeeds.
                onNeedCalculate();
                break;
            default:
                break;
        }
    }

    public abstract void onNeedCalculate();

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(Integer commodityId);
    }

    private void changeCartNum(Integer id, int t){

        // Integer.valueOf throws NumberFormatException if the text is not an integer.
        int finalNumb=Integer.valueOf(textViewNum.getText().toString());
        switch (t){
            case 1://减
                finalNumb--;
                break;
            case 2://加 1
                finalNumb++;
                break;
        }
        // The request carries the new absolute count, not a delta: shown "3" plus sends cartNumber
        // 4.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("cartNumber",finalNumb);
        // Effectively final copy so the callback can capture the computed count.
        int finalNumb1 = finalNumb;
        // The item bound at click time is captured, so the response updates that bean even if the
        // holder is rebound meanwhile.
        ShoppingCarBean item = (ShoppingCarBean) mICartItem;
        ApiOne.changeCartNum("", hashMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                // Parses the raw response text into a BaseResponseBean.
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                int code = response.getCode();
                if (code == 0) {
                    switch (t){
                        case 1://减
                            // The text is only changed if the holder still shows the same item,
                            // since recycling may have bound it to another row; the bean is
                            // updated either way.
                            if (mICartItem == item) {
                                textViewNum.setText(String.valueOf(finalNumb1));
                            }
                            item.setCartNumber(finalNumb1);
                            onNeedCalculate();
                            break;
                        case 2://加 1
                            if (mICartItem == item) {
                                textViewNum.setText(String.valueOf(finalNumb1));
                            }
                            item.setCartNumber(finalNumb1);
                            onNeedCalculate();
                            break;
                    }
                }else {
                    NetCodeUtils.handleCode(response);
                }
            }

            // On failure nothing changes: the text and the bean keep the old count.
            @Override
            public void onError(Call call, Exception exception) {
            }
        });

    }
}
