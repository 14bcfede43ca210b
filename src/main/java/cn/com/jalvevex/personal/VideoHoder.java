/*
 * Binds one VideoListBean into a list row for the cn.lemon BaseViewHolder adapter framework.
 * onInitializeView looks up the row's views once, setData fills in the label, title and cover
 * image, and a click on the row opens PersonalVideoActivity with the item's details as extras. The
 * two constructors use different layouts, so both layouts must contain the img_view1, type and
 * product_title1 ids.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.VideoListBean;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;

public class VideoHoder extends BaseViewHolder<VideoListBean> {
    private ImageView img_view1;
    private TextView type;
    private TextView product_title1;
    private Context context;

    /**
     * Uses the product_recy_item layout; the typeface parameter is accepted alongside the context.
     */
    public VideoHoder(ViewGroup parent, Context context, Typeface commonViewInitTypeface) {
        super(parent, R.layout.product_recy_item);
        this.context = context;
    }

    /**
     * Uses the gerenzx_recy_item layout.
     */
    public VideoHoder(ViewGroup parent, Context context) {
        super(parent, R.layout.gerenzx_recy_item);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        // The views are looked up here rather than in the constructor; setData relies on these
        // fields already being set.
        img_view1 = (ImageView) findViewById(R.id.img_view1);
        type = (TextView) findViewById(R.id.type);
        product_title1 = (TextView) findViewById(R.id.product_title1);
    }

    @Override
    public void setData(VideoListBean data) {
        super.setData(data);
        // An isFree of 1 shows the member label, 0 shows the public label, and any other value
        // shows "未知".
        if (data.getIsFree() == 1) {
            type.setText("优质会员视频");
        } else if(data.getIsFree() == 0){
            type.setText("优质公共视频");
        }else{
            type.setText("未知");
        }
        product_title1.setText(data.getHeadline());
        // Glide loads the cover image URL asynchronously into the row's image view, using the
        // context passed to the constructor.
        Glide.with(context).load(data.getImg())
                .into(img_view1);

    }

    @Override
    public void onItemViewClick(VideoListBean data) {
        super.onItemViewClick(data);
        Intent intent = new Intent(context, PersonalVideoActivity.class);
        // The extra keys are the ones PersonalVideoActivity reads; VideoRecyAdapter sends the same
        // set of keys.
        intent.putExtra("videopath", data.getVideoAddress());
        intent.putExtra("title", data.getHeadline());
        intent.putExtra("img", data.getImg());
        intent.putExtra("docname", data.getName());
        intent.putExtra("times", data.getDatatime());
        intent.putExtra("videoid", data.getId());
        intent.putExtra("isfree", data.getIsFree());
        intent.putExtra("enterid", data.getUserId());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
