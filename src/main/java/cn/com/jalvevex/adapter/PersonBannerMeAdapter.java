/*
 * Binds grid_person_me cells for ImgsBean items through CommonAdapter's convert hook. Each cell
 * shows a title plus either the item's text or its local image, never both at once.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.base.adapter.ViewHolder;
import cn.com.jalvevex.bean.ImgsBean;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

/**
 * Description:  轮播图
 */
public class PersonBannerMeAdapter extends CommonAdapter<ImgsBean> {

    public PersonBannerMeAdapter(Context context, List<ImgsBean> datas ) {
        super(context, R.layout.grid_person_me, datas);
    }


    @Override
    protected void convert(ViewHolder viewHolder, ImgsBean meItem, int position) {
        ImageView imageView = viewHolder.getView(R.id.set_me_img);
        TextView textView = viewHolder.getView(R.id.set_me_tit);
        TextView textView1 = viewHolder.getView(R.id.set_me_text);
        // Any non-null text, even an empty one, takes the place of the image. The +"" only turns
        // the value into a String for setText.
        if (meItem.getText() != null) {
            textView1.setText(meItem.getText()+"");
            ViewUtils.show(textView1);
            ViewUtils.hide(imageView);
        } else {
            ViewUtils.hide(textView1);
            ViewUtils.show(imageView);
        }

        // The title colour is fixed for every cell, and the image resource is set in both
        // branches, including when the image view is hidden.
        textView.setTextColor(Color.parseColor("#ff666666"));
        imageView.setImageResource(meItem.getLocalImg());
        textView.setText(meItem.getTitle());
    }
}
