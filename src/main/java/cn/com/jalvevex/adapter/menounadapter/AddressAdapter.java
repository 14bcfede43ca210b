/*
 * Binds ShippingAddressBean entries into address rows with receiver name, masked phone number,
 * full address and a default-address marker. Empty fields are written as empty text so recycled
 * rows never show another entry's text. Each row offers two taps, the whole row and its updata_ll
 * area, reported through the two callbacks of OnItemClickListener.
 */
package cn.com.jalvevex.adapter.menounadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference: the adapter reads the caller's list directly on every bind and count.
     */
    List<ShippingAddressBean> list;

    private OnItemClickListener mOnItemClickListener;

    public AddressAdapter(Context context, List<ShippingAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShippingAddressBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        //姓名
        if (!TextUtils.isEmpty(bean.getReceiverName())) {
            holder.name_address.setText(bean.getReceiverName());
        } else {
            holder.name_address.setText("");
        }

        //电话
        if (!TextUtils.isEmpty(bean.getTelephoneNumber())) {
            // Only 11-character numbers are masked: characters at indexes 3–6 become "****", so
            // 12345678901 shows as 123****8901; other lengths show unchanged.
            if (bean.getTelephoneNumber().length() == 11) {
                StringBuilder abc = new StringBuilder(bean.getTelephoneNumber());
                abc.replace(3,7,"****");
                String substring =abc.substring(7,11);
                holder.phone_address.setText(abc.toString());
            } else {
                holder.phone_address.setText(bean.getTelephoneNumber());
            }
        } else {
            holder.phone_address.setText("");
        }


        //地址
        if (!TextUtils.isEmpty(bean.getDetailAddress())) {
            holder.address_all.setText(bean.getDetailAddress());
        } else {
            holder.address_all.setText("");
        }

        //是否默认地址 1表示默认，0表示不默认
        switch (bean.getIsDefault()) {
            case 1:
                ViewUtils.show(holder.moren);
                break;
            case 0:
                ViewUtils.hide(holder.moren);
                break;
        }


        // Tapping the row reports the bound bean through onItemClick.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(bean);
            }
        });

        // The updata_ll area reports the same bean through onItemClickItem, letting the listener
        // tell the two actions apart.
        holder.updata_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClickItem(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_address, phone_address, address_all;
        private Button moren;
        private LinearLayout ll_click,updata_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            name_address = itemView.findViewById(R.id.name_address);
            phone_address = itemView.findViewById(R.id.phone_address);
            address_all = itemView.findViewById(R.id.address_all);
            moren = itemView.findViewById(R.id.moren);
            ll_click = itemView.findViewById(R.id.ll_click);
            updata_ll = itemView.findViewById(R.id.updata_ll);

        }
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(ShippingAddressBean itembean);
        void onItemClickItem(ShippingAddressBean itembean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
