/*
 * Binds a publisher's videos into grid cells, each showing a member or public badge, a title and a
 * cover image. Tapping a cell opens VideoBfActivity with that video's fields, plus the publisher
 * id and picture given to the constructor. For a logged-in user the tap also sends a browse record
 * on a background thread. The list is the same object GerenzxActivity fills and clears before
 * calling notifyDataSetChanged.
 */
package cn.com.jalvevex.videos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

public class GerenzxRecyAdapter extends RecyclerView.Adapter<GerenzxRecyAdapter.ProductViewHoder> {
    private Typeface typeface;

    private Context mContext;
    private List<Videobean> videobeans;
    private String p;
    private Integer id;

    /**
     * p and id are forwarded unchanged as the "p" and "enterid" extras of every click intent;
     * GerenzxActivity passes its picture and id here.
     */
    public GerenzxRecyAdapter(Context context, List<Videobean> videobean, String p, Integer id) {
        mContext = context;
        videobeans = videobean;
        this.p = p;
        this.id = id;

        this.typeface = typeface;
    }

    class ProductViewHoder extends RecyclerView.ViewHolder {

        public ImageView mImg;
        public TextView title;
        public SlantedTextView type;

        public ProductViewHoder(View view) {
            super(view);
            mImg = view.findViewById(R.id.img_view1);
            title = view.findViewById(R.id.product_title1);
            type = view.findViewById(R.id.type);
        }
    }

    @Override
    public ProductViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item's XML layout params are not applied to the
        // cell.
        View view = View.inflate(mContext, R.layout.gerenzx_recy_item, null);
        return new ProductViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHoder holder, int position) {
        setNewsData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        if (videobeans != null && videobeans.size() != 0) {
            return videobeans.size();
        }
        return 0;
    }

    private void setNewsData(ProductViewHoder holder, final int position) {
        final Videobean videobean = videobeans.get(position);
        // isFree 1 labels a member video, any other number a public one, and null shows an unknown
        // label.
        if (videobean.getIsFree() != null) {
            if (videobean.getIsFree() == 1) {
                holder.type.setText("会员视频");
            } else {
                holder.type.setText("公共视频");
            }
        } else {
            holder.type.setText("未知");
        }
        holder.title.setText(videobean.getHeadline());
        Glide.with(mContext).load(videobean.getImg()).into(holder.mImg);
        // 每次绑定都重设监听，避免复用的条目打开旧位置的视频
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras re-read the list at the bound position at tap time, while the browse
                // record below uses the videobean captured at bind.
                Intent intent = new Intent(mContext, VideoBfActivity.class);
                intent.putExtra("videopath", videobeans.get(position).getVideoAddress());
                intent.putExtra("title", videobeans.get(position).getHeadline());
                intent.putExtra("img", videobeans.get(position).getImg());
                intent.putExtra("docname", videobeans.get(position).getName());
                intent.putExtra("times", videobeans.get(position).getDatatime());
                intent.putExtra("id", videobeans.get(position).getId());
                intent.putExtra("isfree", videobeans.get(position).getIsFree());
                intent.putExtra("enterid", id);
                intent.putExtra("p", p);
                // NEW_TASK is required because mContext can be a non-Activity context;
                // GerenzxActivity passes the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                if (CustomApplication.USERLOGIN) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // userInfo is read on the worker thread, and the request's result is
                            // ignored.
                            String s = "http://www.media-portal.example/userEnter/addBrowsing?currentuid=" + CustomApplication.userInfo.getId() + "&currenttype=1&countid=" + videobean.getId();
                            OkGoNetRequest<String> stringOkGoNetRequest = new OkGoNetRequest<String>(mContext);
                            stringOkGoNetRequest.getCommonString(s);
                        }
                    }).start();
                }
            }
        });

    }
}
