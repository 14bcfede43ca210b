/*
 * Lists feedback entries. Each row shows the submitted message, a remark, the reply (or a fixed
 * in-progress text when there is no reply yet) and, when present, a row of attached pictures. The
 * pictures arrive as one comma-separated string of paths. Each bind splits that string, prefixes
 * each part with the image host constant and wraps it in a LocalMedia, then hands the list to a
 * nested ImageAdapter laid out by FlowLayoutManager. A tap on a thumbnail goes from ImageAdapter's
 * position-only callback back to this adapter's listener along with the whole picture list, so the
 * receiver gets both the full list and the tapped index.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.noun.NounBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FlowLayoutManager;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NounAdapter extends RecyclerView.Adapter<NounAdapter.ViewHolder> {
    private Context context;
    private List<NounBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the list reference directly; the adapter reads it on every bind and count.
     */
    public NounAdapter(Context context, List<NounBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.noun_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NounBean item = list.get(position);
        // The white fill and white stroke with corner radius 6 are applied on every bind, before
        // the null check, so even a row for a null entry gets the rounded background.
        ViewUtils.setBackground(holder.top_ll_noun, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.white), 6));
        if (item != null) {
            if (!TextUtils.isEmpty(item.getMessage())) {
                holder.et_noun.setText(item.getMessage());
            } else {
                holder.et_noun.setText("");
            }
            if (!TextUtils.isEmpty(item.getRemark())) {
                holder.et_phone.setText(item.getRemark());
            } else {
                holder.et_phone.setText("");
            }
            if (!TextUtils.isEmpty(item.getReplyMessage())) {
                holder.huifu.setText(item.getReplyMessage());
            } else {
                // Without a reply the field shows the fixed in-progress text "正在处理中" rather than
                // staying blank.
                holder.huifu.setText("正在处理中");
            }
            // The picture block is shown only for a non-empty string. A null or empty string hides
            // img_ll, so a recycled row does not show pictures from another entry.
            if (!TextUtils.isEmpty(item.getPictureUrlList())) {
                ViewUtils.show(holder.img_ll);

                List<LocalMedia> tempList = new ArrayList<>();
                // For example, "a.jpg,b.jpg" splits into two parts and gives two LocalMedia.
                // String.split drops trailing empty parts, so a trailing comma adds nothing, but a
                // leading comma keeps an empty first part.
                List<String> urls = Arrays.asList(item.getPictureUrlList().split(","));
                for (int i = 0; i < urls.size(); i++) {
                    LocalMedia medias = new LocalMedia();
                    // Each path is the fixed NetConstant.IMAGE_HOME_UR prefix followed by what
                    // EditTextUtils.setUrlisOk returns for that part.
                    medias.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(urls.get(i)));
                    tempList.add(medias);
                }
                // A new layout manager and image adapter are created on each bind, so the nested
                // list always matches this entry's pictures.
                holder.recyclerView.setLayoutManager(new FlowLayoutManager());
                ImageAdapter imageAdapter = new ImageAdapter(context, tempList);
                holder.recyclerView.setAdapter(imageAdapter);
                // The lambda captures this bind's tempList, so the outer listener receives exactly
                // the list the tapped thumbnail came from, plus its index in that list.
                imageAdapter.setOnItemClickListener(postion -> {
                    onItemClickListener.onItemClick(tempList, postion);
                });
            } else {
                ViewUtils.hide(holder.img_ll);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<LocalMedia> mediaList, int position);
    }


    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView et_noun;
        private TextView et_phone;
        private TextView huifu;
        private RecyclerView recyclerView;
        private LinearLayout img_ll;
        private LinearLayout top_ll_noun;

        public ViewHolder(View itemView) {
            super(itemView);
            et_noun = itemView.findViewById(R.id.et_noun);
            et_phone = itemView.findViewById(R.id.et_phone);
            huifu = itemView.findViewById(R.id.huifu);
            recyclerView = itemView.findViewById(R.id.recycler);
            img_ll = itemView.findViewById(R.id.img_ll);
            top_ll_noun = itemView.findViewById(R.id.top_ll_noun);
        }
    }


    /**
     * Nested adapter that loads each LocalMedia path into a rounded image and reports taps by
     * position only.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private Context context;
        private List<LocalMedia> selectList;
        private OnItemClickListener onItemClickListener;

        public ImageAdapter(Context context, List<LocalMedia> list) {
            this.context = context;
            this.selectList = list;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.evaluate_image_item, parent, false);
            return new ImageAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ImageAdapter.ViewHolder holder, final int position) {
            LocalMedia item = selectList.get(position);
            // A null LocalMedia hides the image instead of loading one. The other branch calls
            // show first because a recycled holder may have been hidden earlier.
            if (item != null) {
                ViewUtils.show(holder.item_img);
                ImageLoader.loadFillet20(context, item.getPath(), holder.item_img);
                holder.item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position);
                    }
                });

            } else {
                ViewUtils.hide(holder.item_img);
            }
        }


        @Override
        public int getItemCount() {
            // A null list gives zero thumbnails.
            if (selectList == null) {
                return 0;
            }
            return selectList.size();
        }

        public interface OnItemClickListener {
            void onItemClick(int postion);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView item_img;

            public ViewHolder(View itemView) {
                super(itemView);
                item_img = itemView.findViewById(R.id.item_img);
            }
        }

    }
}
