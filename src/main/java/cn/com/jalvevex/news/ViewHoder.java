/*
 * Binds one news item to the single-image row layout and opens its detail screen when tapped.
 * setData fills in the headline, author and time and loads the thumbnail with Glide.
 * onItemViewClick forwards the item's fields as intent extras and, for a logged-in user, reports
 * the view to the server on a background thread.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;

public class ViewHoder extends BaseViewHolder<PressBean> {

    private TextView time;
    private TextView title;
    private ImageView img;
    private TextView author;
    private Context context;
    private Typeface typeface;
    /**
     * setData and onItemViewClick use context, so holders that get bound must be built with one of
     * the constructors that supply it.
     */
    public ViewHoder(ViewGroup parent,Context context,Typeface typeface) {
        super(parent, R.layout.press_item_type_01);
        this.context=context;
        this.typeface=typeface;
    }
    public ViewHoder(ViewGroup parent,Context context) {
        super(parent, R.layout.press_item_type_01);
        this.context=context;
    }
    public ViewHoder(ViewGroup parent) {
        super(parent, R.layout.press_item_type_01);

    }
    @Override
    public void onInitializeView() {
        super.onInitializeView();
        time=findViewById(R.id.tx_news_simple_time);
        title=findViewById(R.id.tx_news_simple_title);
        img=findViewById(R.id.tx_news_simple_img);
        author=findViewById(R.id.img_news_simple_author);

    }
    @Override
    public void setData(PressBean data) {
        super.setData(data);
        title.setText(data.getHeadline());
        author.setText(data.getName());
        time.setText(data.getDatatime());
        Glide.with(context).load(data.getThumbnail()).into(img);
    }
    //每条条目的点击事件
    @Override
    public void onItemViewClick(final PressBean data) {
        super.onItemViewClick(data);
        // The "price" extra carries the tuxiang value as a string, or an empty string when it is
        // null.
        String Txpath=data.getTuxiang()!=null?data.getTuxiang().toString():"";
        Intent inte=new Intent(context,PressDetailsActivity.class);
        inte.putExtra("code",119);
        inte.putExtra("title",data.getHeadline());
        inte.putExtra("author",data.getName());
        inte.putExtra("user_enterid",data.getUserId());
        inte.putExtra("time",data.getDatatime());
        inte.putExtra("cont",data.getContent());
        inte.putExtra("price",Txpath);
        inte.putExtra("nid",data.getId());
        inte.putExtra("browse",data.getBrowsesum());
        // Needed because context need not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inte);
        // The browse record is sent only when logged in, since the URL needs the current user's
        // id. It runs on its own thread so the network call stays off the main thread.
        if(CustomApplication.USERLOGIN){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url="http://www.newsportal.example/userEnter/addBrowsing?currentuid="+CustomApplication.userInfo.getId()+"&currenttype=2&countid="+data.getId();
                    new OkGoNetRequest<>(context).getCommonString(url);
                }
            }).start();
        }
    }

}
