/*
 * Shows HomeListBean types as selectable items in a RecyclerView, keeping one selection flag per
 * item in vector. The constructor marks the items whose type equals type_jz and remembers the last
 * match in lastPosition. onBindViewHolder colors each row from its flag. A tap only forwards the
 * bean and position to the listener; the selection moves only when changeState is called.
 */
package cn.com.jalvevex.adapter.jzyl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.home.HomeListBean;

import java.util.List;
import java.util.Vector;

/**
 * Describe: 类型选择
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    private Context context;
    private List<HomeListBean> list;
    /**
     * -1 means no item is selected.
     */
    private int lastPosition = -1;
    /**
     * Parallel to list: index i tells whether item i is selected. It is filled only in the
     * constructor, so it matches the list as it was then.
     */
    private Vector<Boolean> vector = new Vector<>();
    private String type_jz;

    public TypeAdapter(Context context,List<HomeListBean> list,String type_jz){
        this.context = context;
        this.list = list;
        this.type_jz = type_jz;
        // Both list and type_jz must be non-null here, since size() and equals are called on them.
        for (int i = 0; i < list.size(); i++) {
            if (type_jz.equals(list.get(i).getType())){
                vector.add(true);
                lastPosition = i;
            }else{
                vector.add(false);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jz_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HomeListBean bean = list.get(position);
        // Both branches set the color and background, so a recycled row always takes the look of
        // its own flag.
        if(vector.get(position)){
            holder.type_item_tv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.type_item_tv.setBackgroundResource(R.drawable.jzyl_bg);

        }else {
            holder.type_item_tv.setTextColor(Color.parseColor("#954B10"));
            holder.type_item_tv.setBackgroundResource(R.drawable.jzyl_false_bg);
        }
        holder.type_item_tv.setText(bean.getTitle());

        holder.type_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not change the selection; only changeState does.
                mOnItemClickListener.onItemClick(bean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ?  0:list.size();
    }

    /**
     * 更改选中的position
     */
    public void changeState(int position) {
        // For example, with item 2 selected, changeState(4) clears 2, sets 4 and stores 4. Calling
        // changeState(4) again first clears 4, reads false and sets it back to true, so the same
        // position stays selected.
        if (lastPosition != -1) {
            vector.setElementAt(false, lastPosition);
        }
        boolean isSel = vector.elementAt(position);
        vector.setElementAt(!isSel, position);
        lastPosition = position;
        // Rebinds every row so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView type_item_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type_item_tv = itemView.findViewById(R.id.type_item_tv);
        }
    }

    private OnItemClickListener mOnItemClickListener ;
    public interface OnItemClickListener{
        void onItemClick(HomeListBean bean,int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener ;
    }
}
