/*
 * Shows SubBean names as grid labels. Flagged items get a white fill with a colored stroke, the
 * others a grey fill. All flags start false. A tap sends the bean and its position to the
 * listener. Flags change only when the owner calls changeState, which moves the single highlight
 * and rebinds every item.
 */
package cn.com.jalvevex.view.popu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.commodity.SubBean;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;
import java.util.Vector;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<SubBean> list;
    /**
     * -1 until the first changeState, so that call clears nothing.
     */
    private int lastPosition = -1;
    //标记每个列表项选中状态
    private Vector<Boolean> vector = new Vector<>();
    private Context context;

    /**
     * The list must be non-null; it seeds one false flag per item, and changeState positions must
     * stay below that count.
     */
    public CommodityAdapter(Context context,List<SubBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            vector.add(false);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.grid_popu_comm,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SubBean subBean = list.get(position);
        // The name is set on every bind, so a recycled holder never keeps an older label.
        holder.label_item_text.setText(subBean.getName());
        if (vector.get(position)) {
            ViewUtils.setBackground(holder.label_item_text, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 4));
        } else {
            ViewUtils.setBackground(holder.label_item_text, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_d6d6d6), ThemeHelper.getColor(R.color.color_d6d6d6), 4));
        }
        // Only reports the tap; the owner decides whether to call changeState.
        holder.label_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(subBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView label_item_text;
        public ViewHolder(View view) {
            super(view);
            label_item_text = (TextView) view.findViewById(R.id.label_item_text);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * layerNode receives the item's position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(SubBean subBean, int layerNode);
    }
    /**
     * From all-false flags, changeState(0) clears nothing and flags item 0. A later changeState(2)
     * unflags 0 and flags 2. Repeating changeState(2) clears and re-toggles it, so it stays
     * flagged.
     */
    public void changeState(int position) {
        if (lastPosition != -1)
            vector.setElementAt(false, lastPosition);
        vector.setElementAt(!vector.elementAt(position), position);
        lastPosition = position;
        notifyDataSetChanged();
    }
}
