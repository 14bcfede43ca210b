/*
 * Binds a list of content records to a RecyclerView and picks one of five row layouts for each
 * record from its show type. getItemViewType maps each record to a type code, onCreateViewHolder
 * inflates the matching layout into a holder, and onBindViewHolder casts the holder back by the
 * same code and fills in title, tags, view count and pictures. Image URLs are built by putting
 * NetConstant.IMAGE_HOME_UR in front of the record's picture path after EditTextUtils.setUrlisOk.
 * Row clicks go to one shared OnItemClickListener, which must be set before rows are bound to take
 * effect.
 */
package cn.com.jalvevex.fragment.homefragment.homeadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.base.adapter.ViewHolder;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.LineGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabOneDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, since the constructor assigns the reference, so changes the
     * caller makes to that list show up here once the adapter is notified.
     */
    private List<Records> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    boolean isLogin;
    /**
     * Read at bind time, not at click time, so rows bound before setOnItemClickListener is called
     * get no click handler until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * The returned code drives both onCreateViewHolder and onBindViewHolder, so every code
     * returned here needs a matching case in both switches.
     */
    @Override
    public int getItemViewType(int position) {
        // A record with no show type is drawn as type 1, the large-picture row.
        if (data.get(position).getShowType() != null) {
            return data.get(position).getShowType();
        } else {
            return 1;
        }
    }

    public TabOneDocAdapter(List<Records> data, Context mContext, boolean isLogin) {
        this.data = data;
        this.mContext = mContext;
        this.isLogin = isLogin;
        // The inflater is built once from the given context and reused for every row this adapter
        // creates.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 0 and 1 share the large-picture layout and ViewHolderOne, and 5 and 6 map to
        // ViewHolderFour and ViewHolderFive, so the holder class number does not match the type
        // number.
        switch (viewType) {
            case 1:
                holder = new ViewHolderOne(inflater.inflate(R.layout.tab_big_item, parent, false));
                break;
            case 0:
                holder = new ViewHolderOne(inflater.inflate(R.layout.tab_big_item, parent, false));
                break;
            case 2:
                holder = new ViewHolderTwo(inflater.inflate(R.layout.tab_small_item, parent, false));
                break;
            case 3:
                holder = new ViewHolderThree(inflater.inflate(R.layout.tab_duotu_item, parent, false));
                break;
            case 5:
                holder = new ViewHolderFour(inflater.inflate(R.layout.tab_video_doc_item, parent, false));
                break;
            case 6:
                holder = new ViewHolderFive(inflater.inflate(R.layout.tab_audio_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry in the list leaves the recycled holder as it was and binds nothing.
        final Records records = data.get(position);
        if (records == null) {
            return;
        }
        // The type is read again here rather than taken from the holder, so the casts below are
        // correct only while the record's show type matches the type the holder was created for.
        int type = getItemViewType(position);
        switch (type) {
            case 1://--大图
                // Empty title or tags clear the text, so the view shows nothing from an earlier
                // bind.
                if (!TextUtils.isEmpty(records.getTitle())) {
                    ((ViewHolderOne) holder).item_tito.setText(records.getTitle());
                } else {
                    ((ViewHolderOne) holder).item_tito.setText("");
                }
                if (!TextUtils.isEmpty(records.getKeywordTags())) {
                    ((ViewHolderOne) holder).item_time.setText(records.getKeywordTags());
                } else {
                    ((ViewHolderOne) holder).item_time.setText("");
                }

                final ViewHolderOne oneHolder = (ViewHolderOne) holder;
                // The view count is joined with a fixed suffix, so a count of 12 shows as "12浏览".
                oneHolder.item_numb.setText(records.getHitsTimes() + "浏览");
                // With no picture path the image load is skipped, so the ImageView keeps whatever
                // it showed before.
                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl());
                    ImageLoader.loadFillet20(mContext, imageUrl, oneHolder.item_image);
                }
                if (mOnItemClickListener != null) {
                    // The listener captures the position and record from this bind, so the click
                    // reports the values from the last time this row was bound.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClick(holder.itemView, position, records);
                        }
                    });

                }
                break;

            case 0:
                // Unlike type 1, empty fields here are not cleared, so a recycled view keeps the
                // title and tags from its earlier record.
                if (!TextUtils.isEmpty(records.getTitle())) {
                    ((ViewHolderOne) holder).item_tito.setText(records.getTitle());
                }
                if (!TextUtils.isEmpty(records.getKeywordTags())) {
                    ((ViewHolderOne) holder).item_time.setText(records.getKeywordTags());
                }

                final ViewHolderOne oneHolder1 = (ViewHolderOne) holder;
                oneHolder1.item_numb.setText(records.getHitsTimes() + "浏览");
                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl());
                    ImageLoader.loadFillet20(mContext, imageUrl, oneHolder1.item_image);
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
            case 2://---单图
                if (!TextUtils.isEmpty(records.getTitle())) {
                    ((ViewHolderTwo) holder).item_tito.setText(records.getTitle());
                }
                if (!TextUtils.isEmpty(records.getKeywordTags())) {
                    ((ViewHolderTwo) holder).item_time.setText(records.getKeywordTags());
                }

                final ViewHolderTwo twoHolder = (ViewHolderTwo) holder;
                twoHolder.item_numb.setText(records.getHitsTimes() + "浏览");
                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl());
                    // Small-picture rows load the cover with the same loadFillet20 call as the
                    // large rows, and only the layout differs.
                    ImageLoader.loadFillet20(mContext, imageUrl, twoHolder.item_image);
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
            case 5://--视频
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

                final ViewHolderFour fourHolder = (ViewHolderFour) holder;
                fourHolder.item_numb.setText(records.getHitsTimes() + "浏览");

                // The price badge needs both prices: member price 0 with price 0 hides it, member
                // price 0 with a non-zero price shows vip_no_1, member price above 0 with a
                // non-zero price shows fufei, and member price above 0 with price 0 hides it. A
                // negative member price leaves the badge as it was.
                if (records.getMemberPrice() == 0) {
                    // intValue drops any fraction, so a price of 0.5 counts as 0 and hides the
                    // badge.
                    if (records.getPrice().intValue() == 0) {//免费
                        ViewUtils.hide(fourHolder.vip_img);
                    } else {
                        fourHolder.vip_img.setImageResource(R.mipmap.vip_no_1);
                        fourHolder.vip_img.setVisibility(View.VISIBLE);
                    }
                } else if (records.getMemberPrice() > 0) {
                    if (records.getPrice().intValue() != 0) {
                        fourHolder.vip_img.setImageResource(R.mipmap.fufei);
                        fourHolder.vip_img.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.hide(fourHolder.vip_img);
                    }
                }

                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl());
                    // Video covers use plain load, not one of the loadFillet calls used by the
                    // other row types.
                    ImageLoader.load(mContext, imageUrl, fourHolder.item_image);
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
            case 6://--音频
                if (!TextUtils.isEmpty(records.getTitle())) {
                    // Audio titles are drawn by setTextImg with an icon in front; an empty title
                    // leaves the text unchanged.
                    setTextImg(((ViewHolderFive) holder).item_tito, records.getTitle());
                }
                if (!TextUtils.isEmpty(records.getKeywordTags())) {
                    ((ViewHolderFive) holder).item_time.setText(records.getKeywordTags());
                }

                final ViewHolderFive fiveHolder = (ViewHolderFive) holder;
                fiveHolder.item_numb.setText(records.getHitsTimes() + "浏览");
                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getPictureUrl());
                    // Audio covers use loadFillet rather than loadFillet20.
                    ImageLoader.loadFillet(mContext, imageUrl, fiveHolder.item_image);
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
            case 3://多图
                final ViewHolderThree threeHolder = (ViewHolderThree) holder;

                if (!TextUtils.isEmpty(records.getPictureUrl())) {
                    // The picture field holds several paths separated by commas. For
                    // "a.jpg,b.jpg,c.jpg" the grid gets three columns and three cells, one per
                    // path, all in a single row.
                    String[] urls = records.getPictureUrl().split(",");
                    List<String> urllist = Arrays.asList(urls);
                    threeHolder.list.setNumColumns(urllist.size());
                    // A new PictureAdapter is built on every bind, so the grid always shows this
                    // record's paths and never a recycled list.
                    PictureAdapter adapter = new PictureAdapter(mContext,urllist);
                    threeHolder.list.setAdapter(adapter);
                    threeHolder.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(holder.itemView, position, records);
                            }
                        }
                    });
                }

                if (!TextUtils.isEmpty(records.getTitle())) {
                    ((ViewHolderThree) holder).item_tito.setText(records.getTitle());
                }
                if (!TextUtils.isEmpty(records.getKeywordTags())) {
                    ((ViewHolderThree) holder).item_time.setText(records.getKeywordTags());
                }
                ((ViewHolderThree) holder).item_numb.setText(records.getHitsTimes() + "浏览");

                // The row-level handler covers taps outside the grid cells; a tap on a cell is
                // handled by the grid's item listener above instead.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClick(holder.itemView, position, records);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Large-picture row, used for types 0 and 1; the views are found once here so each bind only
     * sets their content.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        /**
         * 标题、标签、浏览数
         */
        TextView item_tito, item_time, item_numb;
        /**
         * 显示图片
         */
        ImageView item_image;

        public ViewHolderOne(View itemView) {
            super(itemView);
            item_tito = (TextView) itemView.findViewById(R.id.item_tito);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_numb = (TextView) itemView.findViewById(R.id.item_numb);
        }
    }

    /**
     * Small-picture row for type 2, with the same four views as the large row but a different
     * layout.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * 标题、标签、浏览数
         */
        TextView item_tito, item_time, item_numb;
        /**
         * 显示图片
         */
        ImageView item_image;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_tito = (TextView) itemView.findViewById(R.id.item_tito);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_numb = (TextView) itemView.findViewById(R.id.item_numb);
        }
    }

    /**
     * Multi-picture row for type 3; pictures are shown by the LineGridView list and not by
     * item_image.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        /**
         * 标题、标签、浏览数
         */
        TextView item_tito, item_time, item_numb;
        /**
         * 显示图片
         */
        ImageView item_image;
        LineGridView list;

        public ViewHolderThree(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_tito = (TextView) itemView.findViewById(R.id.item_tito);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_numb = (TextView) itemView.findViewById(R.id.item_numb);
            list = (LineGridView) itemView.findViewById(R.id.list);
        }
    }

    /**
     * Video row for type 5, with an extra vip_img badge whose image and visibility follow the
     * price rules in onBindViewHolder.
     */
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        /**
         * 标题、标签、浏览数
         */
        TextView item_tito, item_time, item_numb;
        /**
         * 显示图片
         */
        ImageView item_image, vip_img;

        public ViewHolderFour(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_tito = (TextView) itemView.findViewById(R.id.item_tito);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_numb = (TextView) itemView.findViewById(R.id.item_numb);
            vip_img = (ImageView) itemView.findViewById(R.id.vip_img);
        }
    }


    /**
     * Audio row for type 6, whose title gets an icon prefix through setTextImg.
     */
    public static class ViewHolderFive extends RecyclerView.ViewHolder {
        /**
         * 标题、标签、浏览数
         */
        TextView item_tito, item_time, item_numb;
        /**
         * 显示图片
         */
        ImageView item_image;

        public ViewHolderFive(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_tito = (TextView) itemView.findViewById(R.id.item_tito);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_numb = (TextView) itemView.findViewById(R.id.item_numb);
        }
    }

    public interface OnItemClickListener {
        /**
         * The view is always the whole row item. The position is the row's adapter position,
         * except for clicks on grid cells of type 3 rows, where it is the picture's index.
         */
        void onItemClick(View view, int position,  Records records);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * An inner class, not static, so it can use the outer adapter's mContext when loading each
     * cell image.
     */
    public class PictureAdapter extends CommonAdapter<String> {
        public PictureAdapter(Context context, List<String> datas) {
            super(context, R.layout.grid_duotu_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            // Each grid cell loads one comma-separated path from the record, with the same URL
            // prefix used by the single-picture rows.
            ImageView imageView = (ImageView) holder.getView(R.id.set_me_img);
            String imageUrl = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(s);
            ImageLoader.loadFillet20(mContext, imageUrl, imageView);
        }
    }

    /**
     * 设置标题 图标
     */
    private void setTextImg(TextView textView, String title) {
        // Two leading spaces are added; the first is replaced by the icon span below and the
        // second stays as a gap between icon and title.
        SpannableString spanString = new SpannableString("  " + title);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.audio_same);
        // An ImageSpan takes its size from the drawable's bounds, so they are set to its minimum
        // width and height here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ImageSpan imgSpan = new VerticalImageSpan(drawable);
        // EXCLUSIVE_EXCLUSIVE keeps the span on the first character only, so text put in before or
        // after it is not covered by the icon.
        spanString.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * Draws the drawable centered on the text's height rather than on the baseline, so the icon
     * lines up with the middle of the title.
     */
    public class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable) {
            super(drawable);
        }

        public VerticalImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text's midpoint is the average of y + ascent and y + descent, and half the
            // drawable's height is subtracted from it. With y 100, ascent -40, descent 10 and a
            // bottom of 30, this gives (110 + 60) / 2 - 15 = 70, so the icon fills 70 to 100.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

            // The canvas state is saved and restored around the translate so the shift does not
            // move text drawn after the icon.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
    }
}
