/*
 * Base RecyclerView adapter over a list of T. onCreateViewHolder inflates the subclass's
 * getLayoutId layout into a BaseViewHolder, and onBindViewHolder passes each position straight to
 * the subclass's bindData. The list is held by reference and replaced as a whole by updata. The
 * click listener is only stored here, so a subclass must call it from bindData for row buttons to
 * report anything.
 */
package cn.com.jalvevex.news;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 搜索记录等简单列表的适配器：子类给出行布局（getLayoutId）并绑定数据（bindData），
 * updata 换成新数据并刷新；行内按钮通过 RvItemOnclickListener 报告位置。
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter<T>.BaseViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up on the next
     * bind but are not announced to RecyclerView.
     */
    protected List<T> datas;
    protected Context context;
    protected RvItemOnclickListener mRvItemOnclickListener;

    public BaseRecycleAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built and attached before any data
        // arrives.
        return datas == null ? 0 : datas.size();
    }

    public void updata(List<T> datas) {
        this.datas = datas;
        // Redraws every row, because the new list may differ from the old one in size and order.
        notifyDataSetChanged();
    }

    public void setRvItemOnclickListener(RvItemOnclickListener listener) {
        this.mRvItemOnclickListener = listener;
    }

    protected abstract void bindData(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each found view by id, so a recycled holder skips findViewById on later binds; an
         * id the row lacks yields null and is looked up again next time.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }

    /**
     * Reports only the adapter position; the subclass decides which view inside the row fires it.
     */
    public interface RvItemOnclickListener {
        void RvItemOnclick(int position);
    }
}
