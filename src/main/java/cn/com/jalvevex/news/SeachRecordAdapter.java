/*
 * Binds each saved search string to a row that shows the text and a delete control; tapping delete
 * passes the row position to the inherited mRvItemOnclickListener.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvevex.R;

import java.util.List;

public class SeachRecordAdapter extends BaseRecycleAdapter<String> {

    public SeachRecordAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        TextView tv_record = (TextView) holder.getView(R.id.tv_record);
        tv_record.setText(datas.get(position));
        View tv_delete = holder.getView(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tapping delete does nothing if no listener has been registered.
               if(mRvItemOnclickListener!=null){
                   mRvItemOnclickListener.RvItemOnclick(position);
               }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.press_item_search2;
    }
}
