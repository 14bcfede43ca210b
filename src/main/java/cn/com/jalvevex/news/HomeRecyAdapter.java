/*
 * Connects PressBean items to the lemon RecyclerAdapter, creating a ViewHoder for every row with
 * the context given at construction.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.view.ViewGroup;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

public class HomeRecyAdapter extends RecyclerAdapter<PressBean> {

    private Context mContext;

    public HomeRecyAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public BaseViewHolder<PressBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoder(parent, mContext);
    }

}
