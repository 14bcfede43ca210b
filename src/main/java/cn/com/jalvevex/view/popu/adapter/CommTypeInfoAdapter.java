/*
 * Lists one attribute group's options as tappable labels. Flagged options get a white fill with a
 * colored stroke, the rest a grey fill. Flags sit in a Vector parallel to the list. Clicks are
 * only reported, so the owner must call changeState to move the highlight, as CommTypeAdapter
 * does. Whenever option 0 is bound while flagged, OnItemSub is called with it, so that listener
 * has to be set before the first bind of a non-empty list.
 */
package cn.com.jalvevex.view.popu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.commodityNew.AttributeList;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;
import java.util.Vector;

public class CommTypeInfoAdapter extends RecyclerView.Adapter<CommTypeInfoAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private OnItemSub onItemSub;
    private List<AttributeList> list;
    /**
     * Stays -1 only for an empty list; otherwise the constructor sets it to 0.
     */
    private int lastPosition = -1;
    //标记每个列表项选中状态
    private Vector<Boolean> vector = new Vector<>();
    private Context context;

    /**
     * The list must be non-null because its size is read to build the flags.
     */
    public CommTypeInfoAdapter(Context context, List<AttributeList> list) {
        this.context = context;
        this.list = list;
        // Index 0 always starts selected and becomes lastPosition, whatever its own isCheck()
        // says. The others start unselected. For example, isCheck of false, true, false gives flags
        // [true, false, false].
        for (int i = 0; i<list.size(); i++) {
            if (i == 0) {
                vector.add(true);
                lastPosition = 0;
            } else {
                vector.add(false);
            }
        }
    }


    @Override
    public CommTypeInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.comm_type_info_item,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommTypeInfoAdapter.ViewHolder holder, final int position) {
        final AttributeList attributeList = list.get(position);

        if (null != attributeList) {
            // An empty attr leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(attributeList.getAttr())) {
                holder.table_text.setText(attributeList.getAttr());
            }
            if (vector.get(position)) {
                ViewUtils.setBackground(holder.table_text, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 4));
                // Runs on every bind of a flagged option 0, including each rebind from
                // notifyDataSetChanged, so the same option can be reported many times.
                if (position ==0 ) {
                    onItemSub.onItemSub(attributeList, position);
                }
            } else {
                ViewUtils.setBackground(holder.table_text, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_d6d6d6), ThemeHelper.getColor(R.color.color_d6d6d6), 4));
            }
            // Reports the option and its index but leaves the flags alone.
            holder.table_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(attributeList, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView table_text;
        public ViewHolder(View view) {
            super(view);
            table_text = (TextView) view.findViewById(R.id.table_text);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSub(OnItemSub onItemSub) {
        this.onItemSub = onItemSub;
    }

    public interface OnItemClickListener {
        void onItemClick(AttributeList labelSubBean, int layerNode);
    }
    /**
     * Called from binding, not from a tap, to report that the first option is selected.
     */
    public interface OnItemSub {
        void onItemSub(AttributeList labelSubBean, int layerNode);
    }

    /**
     * Starting from flags [true, false, false] with lastPosition 0, changeState(2) gives [false,
     * false, true] and lastPosition 2. Option 0 is then unflagged, so binds stop calling
     * OnItemSub.
     */
    public void changeState(int position) {
        if (lastPosition != -1)
            vector.setElementAt(false, lastPosition);
        vector.setElementAt(!vector.elementAt(position), position);
        lastPosition = position;
        notifyDataSetChanged();
    }
}
