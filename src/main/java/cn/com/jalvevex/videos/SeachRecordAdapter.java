/*
 * Lists saved search strings, one text per row. Each row's delete icon passes its position to the
 * registered item listener, and a row without a listener ignores the tap.
 */
package cn.com.jalvevex.videos;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.news.BaseRecycleAdapter;

import java.util.List;

public class SeachRecordAdapter extends BaseRecycleAdapter<String> {


    public SeachRecordAdapter(List<String> data, Context context) {
        super(data, context);
    }

    @Override
    protected void bindData(BaseRecycleAdapter<String>.BaseViewHolder holder, final int position) {
        TextView recordText = (TextView) holder.getView(R.id.video_tv_record);
        recordText.setText(datas.get(position));
        holder.getView(R.id.video_tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value bound to this row, so the listener receives the index as
                // it was when the row was last bound.
                if (mRvItemOnclickListener != null) {
                    //回调刷新
                    mRvItemOnclickListener.RvItemOnclick(position);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_item_search2;
    }
}
