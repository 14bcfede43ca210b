/*
 * Binds a list of evaluation Records into RecyclerView rows that show an avatar, a user name, a
 * star label, the comment text, a time and a nested strip of pictures. For each row,
 * onBindViewHolder turns the record's comma-separated imgUrl into LocalMedia items and gives them
 * to a fresh nested ImageAdapter. Tapping a picture fires ImageAdapter's own listener, which calls
 * this adapter's OnItemClickListener with the row's whole picture list and the tapped index. Both
 * listeners are fields read only at click time, so the outer one has to be set through
 * setOnItemClickListener before any picture is tapped.
 */
package cn.com.jalvevex.adapter.evaluate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.evaluate.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.FlowLayoutManager;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, so the caller's later edits show up once the adapter is notified;
     * getItemCount treats null as empty.
     */
    private List<Records> records;

    public EvaluateAdapter(Context context, List<Records> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public EvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params of the row root are resolved.
        View contentView = LayoutInflater.from(context).inflate(R.layout.evaluate_item, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(EvaluateAdapter.ViewHolder holder, int position) {
        // A null entry binds nothing, so its holder keeps whatever a previous bind put into it.
        Records commentBean = records.get(position);
        if (commentBean != null) {
            // The avatar URL is NetConstant.IMAGE_HOME_UR followed by the result of
            // EditTextUtils.setUrlisOk on the stored picture; an empty picture falls back to the
            // bundled up_head image.
            if (!TextUtils.isEmpty(commentBean.getPicture())) {
                String headImage = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(commentBean.getPicture());
                ImageLoader.loadRound(context, headImage, holder.img);
            } else {
                ImageLoader.loadRound(context, R.mipmap.up_head, holder.img);
            }
            if (!TextUtils.isEmpty(commentBean.getUserName())) {
                holder.name.setText(commentBean.getUserName());
            } else {
                // Empty or null user names show a fixed placeholder name instead.
                holder.name.setText("未知用户");
            }
            // Only stars 1, 3 and 5 are matched; any other value sets neither icon nor text, so
            // the label keeps what the holder showed before.
            switch (commentBean.getStar()) {
                case 1:
                    // setImageText returns the icon with bounds already set, which
                    // setCompoundDrawables needs in order to draw it left of the text.
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.cha_icon), null, null, null);
                    holder.start_tv.setText("差评");
                    break;
                case 3:
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.zong_icon), null, null, null);
                    holder.start_tv.setText("中评");
                    break;
                case 5:
                    holder.start_tv.setCompoundDrawables(setImageText(R.mipmap.good_icon), null, null, null);
                    holder.start_tv.setText("好评");
                    break;

            }
            // An empty comment is replaced by a fixed default-praise text.
            if (!TextUtils.isEmpty(commentBean.getContext())) {
                holder.content.setText(commentBean.getContext());
            } else {
                holder.content.setText("系统默认好评");
            }

            // Only a positive timestamp is formatted; zero or negative clears the field, while an
            // empty formatted result leaves the old text in place.
            if (commentBean.getCreateTime() > 0) {
                String createTime = EditTextUtils.getDateToString(commentBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(createTime)) {
                    holder.time_tv.setText(createTime);
                }
            } else {
                holder.time_tv.setText("");
            }
            if (!TextUtils.isEmpty(commentBean.getImgUrl())) {
                List<LocalMedia> imageUrlList = new ArrayList<>();
                // Splitting on commas gives one entry per picture, e.g. "a.jpg,b.jpg" yields two
                // LocalMedia whose paths are the image prefix plus setUrlisOk of each name.
                List<String> image_url = Arrays.asList(commentBean.getImgUrl().split(","));
                for (int i = 0; i < image_url.size(); i++) {
                    LocalMedia localMedia=new LocalMedia();
                   localMedia.setPath(NetConstant.IMAGE_HOME_UR+EditTextUtils.setUrlisOk(image_url.get(i)));
                   imageUrlList.add(localMedia);
                }
                // A new layout manager and adapter are attached on every bind because each row has
                // its own picture list.
                holder.recyclerView.setLayoutManager(new FlowLayoutManager());
                ImageAdapter imageAdapter=new ImageAdapter(context,imageUrlList);
                holder.recyclerView.setAdapter(imageAdapter);
                // position1 is the index inside this row's pictures, not the row position; it is
                // forwarded together with the list it indexes.
                imageAdapter.setOnItemClickListener(position1 -> {
                    onItemClickListener.onItemClick(imageUrlList,position1);
                });
            } else {
                // Removing the adapter clears the pictures a recycled holder may still show from
                // an earlier row.
                holder.recyclerView.setAdapter(null);
            }
        }
    }

    /**
     * Loads the drawable and sets its bounds to its minimum size; setCompoundDrawables draws a
     * drawable only within its bounds, so without this the icon would not appear.
     */
    private Drawable setImageText(int imageResoure) {
        Drawable drawable = context.getResources().getDrawable(imageResoure);
        /**设置图片区域大小**/
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Looks up the row views once per inflated layout so binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView start_tv;
        private TextView content;
        private TextView time_tv;
        private ImageView img;
        private RecyclerView recyclerView;
        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            start_tv = view.findViewById(R.id.start_tv);
            content = view.findViewById(R.id.content);
            time_tv = view.findViewById(R.id.time_tv);
            img = view.findViewById(R.id.head);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    /*****
     * 适配器事件监听
     ******/
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the full picture list of the tapped row and the index within it, not just a single
     * path.
     */
    public interface OnItemClickListener {
        void onItemClick(List<LocalMedia> selectList, int position);
    }

    /**
     * Static, so it holds no reference to the outer adapter; clicks reach the outside only through
     * its own listener field.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private Context context;
        private List<LocalMedia> selectList;

        public ImageAdapter(Context context, List<LocalMedia> selectList) {
            this.context = context;
            this.selectList = selectList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.evaluate_image_item, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null entry hides the image view instead of loading anything.
            LocalMedia localMedia = selectList.get(position);
            if(localMedia!=null){
                ViewUtils.show(holder.item_img);
                ImageLoader.loadFillet20(context,localMedia.getPath(),holder.item_img);
                // The position is captured when the row is bound, and the listener field is read
                // only when the tap happens.
                holder.item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position);
                    }
                });
            }else {
                ViewUtils.hide(holder.item_img);
            }
        }

        @Override
        public int getItemCount() {
            return selectList == null ? 0 : selectList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView item_img;
            public ViewHolder(View view) {
                super(view);
                item_img = view.findViewById(R.id.item_img);
            }
        }
         /*****
         * 适配器事件监听
         ******/
        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Reports only the index within this adapter's list; the outer adapter adds the list.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
