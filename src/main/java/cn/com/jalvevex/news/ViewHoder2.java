/*
 * Binds one news item to the three-image row layout: the headline, author and time go into text
 * views, and the comma-separated thumbnail field is split across three image views. A tap opens
 * PressDetailsActivity with the same extras and code 119 as the other row holders. For a logged-in
 * user, the view is also reported to the server from a background thread.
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

public class ViewHoder2 extends BaseViewHolder<PressBean> {

    private TextView time;
    private TextView title;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private TextView author;
    private Context context;
    private Typeface typeface;
    /**
     * Unlike the single-image holder, this one has no constructor without a context, so every
     * instance can load images and start activities.
     */
    public ViewHoder2(ViewGroup parent,Context context,Typeface typeface) {
        super(parent, R.layout.press_item_type_02);
        this.context=context;
        this.typeface=typeface;
    }
    public ViewHoder2(ViewGroup parent,Context context) {
        super(parent, R.layout.press_item_type_02);
        this.context=context;
    }
    @Override
    public void onInitializeView() {
        super.onInitializeView();
        time=findViewById(R.id.tx_news_three_time);
        title=findViewById(R.id.tx_news_three_titles);
        img1=findViewById(R.id.img_news_three_img1);
        img2=findViewById(R.id.img_news_three_img2);
        img3=findViewById(R.id.img_news_three_img3);
        author=findViewById(R.id.img_news_three_author);

    }
    @Override
    public void setData(PressBean data) {
        super.setData(data);
        title.setText(data.getHeadline());
        author.setText(data.getName());
        time.setText(data.getDatatime());
        // Images load only when the thumbnail splits into exactly three parts, as "a,b,c" does.
        // With two or four parts the three images are cleared, so a recycled row shows no old images.
        String[] tminage=data.getThumbnail().split(",");
        if(tminage.length==3){
            Glide.with(context).load(tminage[0]).into(img1);
            Glide.with(context).load(tminage[1]).into(img2);
            Glide.with(context).load(tminage[2]).into(img3);
        }else{
            Glide.with(context).load((String) null).into(img1);
            Glide.with(context).load((String) null).into(img2);
            Glide.with(context).load((String) null).into(img3);
        }

    }
    @Override
    public void onItemViewClick(final PressBean data) {
        super.onItemViewClick(data);
        // An absent tuxiang value is passed on as an empty string in the "price" extra.
        String Txpath=data.getTuxiang()!=null?data.getTuxiang().toString():"";
        Intent inte=new Intent(context,PressDetailsActivity.class);
        inte.putExtra("code",119);
        inte.putExtra("title",data.getHeadline());
        inte.putExtra("author",data.getName());
        inte.putExtra("time",data.getDatatime());
        inte.putExtra("user_enterid",data.getUserId());
        inte.putExtra("cont",data.getContent());
        inte.putExtra("price",Txpath);
        inte.putExtra("nid",data.getId());
        inte.putExtra("browse",data.getBrowsesum());
        // Lets the detail screen start even when context is not an Activity.
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inte);
        // Skipped when logged out, because the request carries CustomApplication.userInfo's id.
        // currenttype=2 is sent with it, and countid takes the same id that is sent as "nid".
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
