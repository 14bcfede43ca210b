/*
 * Shows a news feed of PressBean items in one of four row layouts chosen by each item's titleType.
 * getItemViewType maps the type to a layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills its title, author, time and images with Glide. Tapping a row opens
 * NewsVideoActivity for type 4, or PressDetailsActivity for any other type, and passes the item's
 * fields as extras. For a logged-in user, the tap also sends a browsing record request on a new
 * thread.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This empty list is replaced by whatever the constructor receives, including null.
     */
    private List<PressBean> pressBeans = new ArrayList<>();
    private LayoutInflater inflater;

    private ExoUserPlayer userPlayer;

    /**
     * These values match titleType 1 to 3 directly. Every other titleType falls into
     * VIEW_TYPE_FOUR.
     */
    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;
    private static final int VIEW_TYPE_THREE = 3;
    private static final int VIEW_TYPE_FOUR = 4;


    public NewsAdapter(List<PressBean> pressBeans, Context context) {
        this.pressBeans = pressBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * The fallback makes any titleType other than 1, 2 or 3 use the fourth layout. For example, 0
     * or 7 both give VIEW_TYPE_FOUR.
     */
    @Override
    public int getItemViewType(int position) {
        //判断我们当前新闻是哪一种状态
        if (pressBeans.get(position).getTitleType() == 1) {
            return VIEW_TYPE_ONE;
        } else if (pressBeans.get(position).getTitleType() == 2) {
            return VIEW_TYPE_TWO;
        } else if (pressBeans.get(position).getTitleType() == 3) {
            return VIEW_TYPE_THREE;
        } else {
            return VIEW_TYPE_FOUR;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 1 to 4, so one of the branches below always assigns a
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_ONE) {
            viewHolder = new ViewHolderOne(inflater.inflate(R.layout.press_item_type_01, parent, false));
        } else if (viewType == VIEW_TYPE_TWO) {
            viewHolder = new ViewHolderTwo(inflater.inflate(R.layout.press_item_type_02, parent, false));
        } else if (viewType == VIEW_TYPE_THREE) {
            viewHolder = new ViewHolderThree(inflater.inflate(R.layout.press_item_type_03, parent, false));
        } else if (viewType == VIEW_TYPE_FOUR) {
            viewHolder = new ViewHolderFour(inflater.inflate(R.layout.press_item_type_04, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PressBean data;
        // The type is derived again from the item, so each cast below matches the holder that
        // onCreateViewHolder built for this type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ONE:
                data = pressBeans.get(position);
                ViewHolderOne holderOne = (ViewHolderOne) (holder);
                holderOne.title.setText(data.getHeadline());
                holderOne.author.setText(data.getName());
                holderOne.time.setText(data.getDatatime());
                Glide.with(context).load(data.getThumbnail()).into(holderOne.img);
                break;
            case VIEW_TYPE_TWO:
                data = pressBeans.get(position);
                ViewHolderTwo holderTwo = (ViewHolderTwo) (holder);
                holderTwo.title2.setText(data.getHeadline());
                holderTwo.author2.setText(data.getName());
                holderTwo.time2.setText(data.getDatatime());
                // For this layout the thumbnail field holds several URLs joined by commas.
                // 'a.jpg,b.jpg,c.jpg' splits into three and fills all three images. 'a.jpg,b.jpg'
                // gives length 2 and falls to the else branch.
                String two = data.getThumbnail();
                String[] imgUrl2 = two.split(",");
                if (imgUrl2.length == 3) {
                    Glide.with(context).load(imgUrl2[0]).into(holderTwo.img21);
                    Glide.with(context).load(imgUrl2[1]).into(holderTwo.img22);
                    Glide.with(context).load(imgUrl2[2]).into(holderTwo.img23);
                } else {
                    // Clearing matters because holders are recycled. Without it, a row whose URL
                    // count is not exactly three would keep showing the previous row's images.
                    Glide.with(context).clear(holderTwo.img21);
                    Glide.with(context).clear(holderTwo.img22);
                    Glide.with(context).clear(holderTwo.img23);
                }
                break;
            case VIEW_TYPE_THREE:
                data = pressBeans.get(position);
                ViewHolderThree holderThree = (ViewHolderThree) (holder);
                holderThree.title3.setText(data.getHeadline());
                holderThree.author3.setText(data.getName());
                holderThree.time3.setText(data.getDatatime());
                Glide.with(context).load(data.getThumbnail()).into(holderThree.img3);
                break;
            case VIEW_TYPE_FOUR:
                data = pressBeans.get(position);
                ViewHolderFour holderFour = (ViewHolderFour) (holder);
                holderFour.title4.setText(data.getHeadline());
                holderFour.author4.setText(data.getName());
                holderFour.time4.setText(data.getDatatime());
                Glide.with(context).load(data.getThumbnail()).into(holderFour.videoImg);
                break;
        }

        // The listener reads the item at the position captured at bind time when the tap happens,
        // not when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PressBean data = pressBeans.get(position);
                String price;
                // A missing tuxiang becomes an empty string, so the 'price' extra is always a
                // String and never null.
                if (data.getTuxiang() == null) {
                    price = "";
                } else {
                    price = data.getTuxiang().toString();
                }
                // This compares the raw titleType with 4. A titleType such as 7 is drawn with the
                // video layout, but it opens PressDetailsActivity because it is not exactly 4.
                if (data.getTitleType() == VIEW_TYPE_FOUR) {
                    Intent intent = new Intent(context, NewsVideoActivity.class);

                    intent.putExtra("title", data.getHeadline());
                    intent.putExtra("author", data.getName());
                    intent.putExtra("time", data.getDatatime());

                    intent.putExtra("price", price);

                    // The video screen gets the item id as 'nid', the user id as 'enterid', and
                    // the content as 'comment'.
                    intent.putExtra("nid", data.getId());
                    intent.putExtra("enterid", data.getUserId());
                    intent.putExtra("thumbnail", data.getThumbnail());
                    intent.putExtra("comment", data.getContent());

                    // The context may not be an Activity, so the new-task flag is needed to start
                    // an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PressDetailsActivity.class);

                    // 'code' is the fixed value 119. The detail screen gets the user id as
                    // 'user_enterid' and the content as 'cont' instead of the video keys.
                    intent.putExtra("code", 119);
                    intent.putExtra("title", data.getHeadline());
                    intent.putExtra("author", data.getName());
                    intent.putExtra("time", data.getDatatime());

                    intent.putExtra("user_enterid", data.getUserId());
                    intent.putExtra("cont", data.getContent());
                    intent.putExtra("price", price);
                    intent.putExtra("nid", data.getId());
                    intent.putExtra("browse", data.getBrowsesum());

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                // Record the view for logged-in users in the background
                if (CustomApplication.USERLOGIN) {
                    // Every tap while logged in starts a separate thread, even when the same item
                    // is tapped again.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The query sends the current user's id, a fixed currenttype of 2 and
                            // the tapped item's id as countid.
                            String addBrowsing = "http://www.news-app.example/userEnter/addBrowsing?currentuid=" + CustomApplication.userInfo.getId() + "&currenttype=" + 2 + "&countid=" + data.getId();
                            OkGoNetRequest<String> okGoNetDowFile = new OkGoNetRequest<>(context);
                            okGoNetDowFile.getCommonString(addBrowsing);
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        if (pressBeans == null || pressBeans.size() == 0) {
            return 0;
        } else {
            return pressBeans.size();
        }

    }

    /**
     * Each holder caches its views once at creation, so binding only sets text and images. The
     * four holder classes match press_item_type_01 to 04 in order.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView title;
        Context context;
        TextView time;
        TextView author;
        ImageView img;

        public ViewHolderOne(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tx_news_simple_time);
            title = itemView.findViewById(R.id.tx_news_simple_title);
            img = itemView.findViewById(R.id.tx_news_simple_img);
            author = itemView.findViewById(R.id.img_news_simple_author);
        }
    }

    /**
     * It has three image views because the type-2 layout shows exactly three thumbnails split from
     * one comma-separated string.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        TextView title2;
        TextView time2;
        TextView author2;
        ImageView img21;
        ImageView img22;
        ImageView img23;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            time2 = itemView.findViewById(R.id.tx_news_three_time);
            title2 = itemView.findViewById(R.id.tx_news_three_titles);
            img21 = itemView.findViewById(R.id.img_news_three_img1);
            img22 = itemView.findViewById(R.id.img_news_three_img2);
            img23 = itemView.findViewById(R.id.img_news_three_img3);
            author2 = itemView.findViewById(R.id.img_news_three_author);

        }
    }

    static class ViewHolderThree extends RecyclerView.ViewHolder {
        TextView title3;
        TextView time3;
        ImageView img3;
        TextView author3;

        public ViewHolderThree(View itemView) {
            super(itemView);

            time3 = itemView.findViewById(R.id.tx_news_big_time);
            title3 = itemView.findViewById(R.id.tx_news_big_titles);
            img3 = itemView.findViewById(R.id.tx_news_big_img);
            author3 = itemView.findViewById(R.id.img_news_big_author);
        }
    }

    /**
     * videoImg shows only the thumbnail image. Playback happens in NewsVideoActivity after a tap.
     */
    static class ViewHolderFour extends RecyclerView.ViewHolder {
        TextView time4;
        TextView title4;
        ImageView videoImg;
        TextView author4;

        public ViewHolderFour(View itemView) {
            super(itemView);

            time4 = itemView.findViewById(R.id.tx_news_video_time);
            title4 = itemView.findViewById(R.id.tx_news_video_titles);
            videoImg = itemView.findViewById(R.id.videoImg);
            author4 = itemView.findViewById(R.id.img_news_video_author);

        }
    }

}
