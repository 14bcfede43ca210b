/*
 * Binds one news item to the large-image row layout, loading the thumbnail into a single image
 * view with Glide. Tapping the row opens PressDetailsActivity with the item's fields and code 119.
 * For a logged-in user, a browse record is also sent from a background thread.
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

public class ViewHoder3 extends BaseViewHolder<PressBean> {

    private TextView time;
    private TextView title;
    private ImageView img;
    private TextView author;
    private Context context;
    private Typeface typeface;

    /**
     * Both constructors store context, which setData and the click handler need for Glide and
     * startActivity.
     */
    public ViewHoder3(ViewGroup parent,Context context,Typeface typeface) {
        super(parent, R.layout.press_item_type_03);
        this.context=context;
        this.typeface=typeface;
    }

    public ViewHoder3(ViewGroup parent,Context context) {
        super(parent, R.layout.press_item_type_03);
        this.context=context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        time=findViewById(R.id.tx_news_big_time);
        title=findViewById(R.id.tx_news_big_titles);
        img=findViewById(R.id.tx_news_big_img);
        author=findViewById(R.id.img_news_big_author);

    }
    @Override
    public void setData(PressBean data) {
        super.setData(data);
        title.setText(data.getHeadline());
        author.setText(data.getName());
        time.setText(data.getDatatime());
        // The whole thumbnail string is loaded as one source, unlike the three-image row, which
        // splits it on commas.
        Glide.with(context).load(data.getThumbnail()).into(img);

    }

    @Override
    public void onItemViewClick(final PressBean data) {
        super.onItemViewClick(data);
        // A null tuxiang becomes an empty "price" extra rather than being left out.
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
        // The new-task flag allows the detail screen to start from a context that is not an
        // Activity.
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(inte);
        if(CustomApplication.USERLOGIN){
            // The browse report runs on a new thread so the network request does not block the
            // click handler.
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
