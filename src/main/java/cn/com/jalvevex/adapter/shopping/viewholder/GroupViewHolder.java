/*
 * Holds a group header row in the cart list and exposes its single text view for the adapter to
 * fill with the group name.
 */
package cn.com.jalvevex.adapter.shopping.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.com.jalvevex.R;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class GroupViewHolder extends CartViewHolder {

    public TextView textView;
    public GroupViewHolder(View itemView, int checkboxId) {
        super(itemView, checkboxId);
        textView = (TextView) itemView.findViewById(R.id.tv);
    }
}
