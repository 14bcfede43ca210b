/*
 * Feeds a RecyclerView with home-list records, choosing a row layout from each record's show type
 * and filling it with title, tag text, hit count and picture. getItemViewType supplies the type
 * that onCreateViewHolder uses to pick a holder, and onBindViewHolder asks for the same type again
 * to decide which holder cast and which fields to fill. Multi-picture rows split a comma-separated
 * picture field into a grid driven by the nested PictureAdapter. Audio rows put an icon before the
 * title through setTextImg and VerticalImageSpan. Every row reports clicks to one shared listener,
 * which must be registered before rows are bound, because click handlers are attached only at bind
 * time.
 */
package cn.com.jalvevex.fragment.homefragment.homeadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.base.adapter.ViewHolder;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.LineGridView;
import cn.com.jalvevex.view.RecyclerViewItemVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页列表
 */
public class TabOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that same list rather
     * than a copy.
     */
    private List<Records> data = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    boolean isLogin;

    /**
     * The inflater is created once here and reused for every row that onCreateViewHolder builds.
     */
    public TabOneAdapter(List<Records> data, Context mContext , boolean isLogin) {
        this.data = data;
        this.mContext = mContext;
        this.isLogin=isLogin;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Example: a showType of 3 gives the multi-picture layout, while a null showType falls back to
     * 1 and gives the big-picture layout.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (data.get(position).getShowType() != null) {
            viewType = data.get(position).getShowType();
        } else {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Only types 0, 1, 2, 3, 5 and 6 are mapped to their own layout; any other value gets the
     * big-picture layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types other than the listed ones still get a big-picture holder, but onBindViewHolder's
        // default branch writes nothing into it.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
            case 1:
                holder = new ViewHolderOne(inflater.inflate(R.layout.tab_big_item, parent, false));
                break;
            case 2:
                holder = new ViewHolderTwo(inflater.inflate(R.layout.tab_small_item, parent, false));
                break;
            case 3:
                holder = new ViewHolderThree(inflater.inflate(R.layout.tab_duotu_item, parent, false));
                break;
            case 5:
                holder = new ViewHolderFour(inflater.inflate(R.layout.tab_video_item, parent, false));
                break;
            case 6:
                holder = new ViewHolderFive(inflater.inflate(R.layout.tab_audio_item, parent, false));
                break;
            default:
                holder = new ViewHolderOne(inflater.inflate(R.layout.tab_big_item, parent, false));
                break;
        }
        return holder;
    }

    /**
     * The casts below depend on getItemViewType returning the same type here as when the holder
     * was created. Text and images are only written when the record has a value, so the row keeps
     * whatever its view already shows for an empty field; only the picture grid is emptied.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null record at this position leaves the recycled row exactly as its previous binding
        // left it.
        final Records records = data.get(position);
        if (records != null) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 0:
                case 1:
                    if (!TextUtils.isEmpty(records.getTitle())) {
                        ((ViewHolderOne) holder).item_tito.setText(records.getTitle());
                    }
                    if (!TextUtils.isEmpty(records.getKeywordTags())) {
                        ((ViewHolderOne) holder).item_time.setText(records.getKeywordTags());
                    }
                    ((ViewHolderOne) holder).item_numb.setText(records.getHitsTimes() + "浏览");
                    if (!TextUtils.isEmpty(records.getPictureUrl())) {
                        // The picture address is the base image constant followed by the record's
                        // picture path after EditTextUtils.setUrlisOk processes it.
                        ImageLoader.load(mContext,NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl()), ((ViewHolderOne) holder).item_image);
                    }
                    // The handler is attached only when a listener already exists at bind time,
                    // and it reports the position given to this bind together with the record
                    // captured here.
                    if (mOnItemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        });
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(records.getTitle())) {
                        ((ViewHolderTwo) holder).item_tito.setText(records.getTitle());
                    }
                    if (!TextUtils.isEmpty(records.getKeywordTags())) {
                        ((ViewHolderTwo) holder).item_time.setText(records.getKeywordTags());
                    }
                    ((ViewHolderTwo) holder).item_numb.setText(records.getHitsTimes() + "浏览");
                    if (!TextUtils.isEmpty(records.getPictureUrl())) {
                        ImageLoader.load(mContext,NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl()), ((ViewHolderTwo) holder).item_image);
                    }
                    if (mOnItemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        });
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(records.getPictureUrl())) {
                        // Example: "a.jpg,b.jpg,c.jpg" gives three entries, so the grid gets three
                        // columns and all pictures sit in one row; String.split drops trailing
                        // empty pieces, so "a.jpg," counts as one.
                        List<String> u = Arrays.asList(records.getPictureUrl().split(","));
                        ((ViewHolderThree) holder).list.setNumColumns(u.size());
                        // A new picture adapter is made on each bind, so a recycled grid never
                        // keeps the previous record's pictures.
                        PictureAdapter pictureAdapte = new PictureAdapter(mContext, u);
                        ((ViewHolderThree) holder).list.setAdapter(pictureAdapte);
                        ((ViewHolderThree) holder).list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // A tap inside the grid reports the picture index within the grid,
                                // not the row position, together with the row's record.
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(holder.itemView, i, records);
                                }
                            }
                        });
                    } else {
                        ((ViewHolderThree) holder).list.setAdapter(null);
                        ((ViewHolderThree) holder).list.setOnItemClickListener(null);
                    }
                    if (!TextUtils.isEmpty(records.getTitle())) {
                        ((ViewHolderThree) holder).item_tito.setText(records.getTitle());
                    }
                    if (!TextUtils.isEmpty(records.getKeywordTags())) {
                        ((ViewHolderThree) holder).item_time.setText(records.getKeywordTags());
                    }
                    ((ViewHolderThree) holder).item_numb.setText(records.getHitsTimes() + "浏览");
                    if (mOnItemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        });
                    }
                    break;
                case 5:
                    // Unlike the other row types, video rows clear the title and tag text when the
                    // record has none, so recycled rows do not show stale text.
                    if (!TextUtils.isEmpty(records.getTitle())) {
                        ((ViewHolderFour) holder).item_tito.setText(records.getTitle());
                    } else {
                        ((ViewHolderFour) holder).item_tito.setText("");
                    }
                    if (!TextUtils.isEmpty(records.getKeywordTags())) {
                        ((ViewHolderFour) holder).item_time.setText(records.getKeywordTags());
                    } else {
                        ((ViewHolderFour) holder).item_time.setText("");
                    }
                    ((ViewHolderFour) holder).item_numb.setText(records.getHitsTimes() + "浏览");
                    ((ViewHolderFour) holder).setId(records.getId());
                    // Badge rules: member price 0 with no or zero price hides the badge; member
                    // price 0 with a nonzero price shows vip_no_1; member price above 0 with a
                    // nonzero price shows fufei (for example member price 5 and price 10); member
                    // price above 0 with no or zero price hides it. A negative member price leaves
                    // the badge as the previous binding set it.
                    if (records.getMemberPrice() == 0) {
                        if (records.getPrice() == null || records.getPrice().intValue() == 0) {
                            ((ViewHolderFour) holder).vip_img.setImageResource(R.mipmap.mianfei);
                            ViewUtils.hide(((ViewHolderFour) holder).vip_img);
                        } else {
                            ViewUtils.show(((ViewHolderFour) holder).vip_img);
                            ((ViewHolderFour) holder).vip_img.setImageResource(R.mipmap.vip_no_1);
                        }
                    } else if (records.getMemberPrice() > 0) {
                        if (records.getPrice() != null && records.getPrice().intValue() != 0) {

                            ViewUtils.show(((ViewHolderFour) holder).vip_img);
                            ((ViewHolderFour) holder).vip_img.setImageResource(R.mipmap.fufei);
                        } else {
                            ViewUtils.hide(((ViewHolderFour) holder).vip_img);

                            ((ViewHolderFour) holder).vip_img.setImageResource(R.mipmap.mianfei);
                        }

                    }
                    if (!TextUtils.isEmpty(records.getPictureUrl())) {
                        ImageLoader.load(mContext,NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl()), ((ViewHolderFour) holder).item_image);
                    }
                    if (mOnItemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        });
                    }
                    break;
                case 6:
                    if (!TextUtils.isEmpty(records.getTitle())) {
                        // The title goes through setTextImg so an audio icon is drawn in front of
                        // it.
                        setTextImg(((ViewHolderFive) holder).item_tito, records.getTitle());
                    }
                    if (!TextUtils.isEmpty(records.getKeywordTags())) {
                        ((ViewHolderFive) holder).item_time.setText(records.getKeywordTags());
                    }
                    ((ViewHolderFive) holder).item_numb.setText(records.getHitsTimes() + "浏览");
                    if (!TextUtils.isEmpty(records.getPictureUrl())) {
                        ImageLoader.load(mContext,NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl()), ((ViewHolderFive) holder).item_image);
                    }
                    if (mOnItemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Rows already bound keep their old handlers; a listener set later reaches a row only after
     * that row is bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The view is always the row's itemView; the position is the row position, or the picture
     * index when the tap came from a multi-picture grid.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Records records);
    }

    /**
     * Holder for big-picture rows and for any unrecognized type; its child views are looked up
     * once, when the holder is created.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_tito;
        TextView item_time;
        TextView item_numb;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            item_image = itemView.findViewById(R.id.item_image);
            item_time = itemView.findViewById(R.id.item_time);
            item_numb = itemView.findViewById(R.id.item_numb);
        }
    }

    /**
     * Holder for small-picture rows, looking up the same four view ids as the big-picture holder
     * in a different layout.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_tito;
        TextView item_time;
        TextView item_numb;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            item_image = itemView.findViewById(R.id.item_image);
            item_time = itemView.findViewById(R.id.item_time);
            item_numb = itemView.findViewById(R.id.item_numb);
        }
    }

    /**
     * Holder for audio rows; its title view receives the icon-prefixed text from setTextImg.
     */
    public static class ViewHolderFive extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_tito;
        TextView item_time;
        TextView item_numb;

        public ViewHolderFive(@NonNull View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            item_image = itemView.findViewById(R.id.item_image);
            item_time = itemView.findViewById(R.id.item_time);
            item_numb = itemView.findViewById(R.id.item_numb);
        }
    }

    /**
     * Holder for video rows; beyond the common fields it has the price badge, the public video
     * container and player view that code outside the adapter can reach, and the record id stored
     * during binding.
     */
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_tito;
        TextView item_time;
        TextView item_numb;
        ImageView vip_img;
        public RecyclerViewItemVideoView rl_bg_video;
        public VideoPlayerView new_videoplayer;
        Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public ViewHolderFour(@NonNull View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            item_image = itemView.findViewById(R.id.item_image);
            item_time = itemView.findViewById(R.id.item_time);
            item_numb = itemView.findViewById(R.id.item_numb);
            vip_img = itemView.findViewById(R.id.vip_img);
            rl_bg_video = itemView.findViewById(R.id.rl_bg_video);
            new_videoplayer = itemView.findViewById(R.id.new_videoplayer);

        }
    }


    /**
     * Holder for multi-picture rows; the grid view holds one cell per comma-separated picture.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_tito;
        TextView item_time;
        TextView item_numb;
        LineGridView list;

        public ViewHolderThree(@NonNull View itemView) {
            super(itemView);
            item_tito = itemView.findViewById(R.id.item_tito);
            item_image = itemView.findViewById(R.id.item_image);
            item_time = itemView.findViewById(R.id.item_time);
            item_numb = itemView.findViewById(R.id.item_numb);
            list = itemView.findViewById(R.id.list);
        }
    }

    /**
     * An inner, non-static class, so it uses the outer adapter's mContext when it loads images.
     */
    public class PictureAdapter extends CommonAdapter<String> {

        public PictureAdapter(Context context, List<String> datas) {
            super(context, R.layout.grid_duotu_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {

            ImageView img = (ImageView) holder.getView(R.id.set_me_img);
            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(s);
            ImageLoader.load(mContext,url, img);
        }
    }


    /**
     * Example: "Title" becomes "  Title"; the icon takes character 0, the second space stays as a
     * gap, and the text starts at character 2.
     */
    private void setTextImg(TextView textView, String content) {
        SpannableString spanString = new SpannableString("  " + content);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.audio_same);
        // ImageSpan draws the drawable within its bounds, and a drawable's bounds start empty, so
        // without this line the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imgspan = new VerticalImageSpan(drawable);

        // the icon replaces the first leading space
        spanString.setSpan(imgspan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);

    }

    /**
     * Draws its drawable centered on the middle of the text line, instead of resting it on the
     * baseline as a plain ImageSpan does by default.
     */
    public class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable) {
            super(drawable);
        }

        public VerticalImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Example: with baseline y 100, ascent -30 and descent 8, the text middle is (108 +
            // 70) / 2 = 89; a drawable with bottom bound 20 is moved to 89 - 10 = 79, so it covers
            // 79 to 99 and is centered on 89.
            int transY = (y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2;
            // Save and restore keep the translation from shifting whatever is drawn on the canvas
            // after the icon.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }
}
