/* Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv, not served): makes and
 * binds the title and item rows; setDatas sorts the items into A-Z sections by the pinyin (or Latin)
 * initial of getFieldIndexBy(), others under "#", using the platform's ICU, and reports the rows. */
package me.yokeyword.indexablerv;

import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    private final List<EntityWrapper<T>> rows = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private OnItemTitleClickListener titleClickListener;
    private Runnable changeObserver;
    boolean fullSort = false;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        rows.clear();
        if (datas != null) {
            final AlphabeticIndex.ImmutableIndex<Object> index = new AlphabeticIndex<Object>(Locale.CHINA).buildImmutableIndex();
            final Collator collator = Collator.getInstance(Locale.CHINA);
            List<EntityWrapper<T>> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String letter = letterOf(index, entity.getFieldIndexBy());
                items.add(new EntityWrapper<>(letter, letter, entity, i));
            }
            Collections.sort(items, new Comparator<EntityWrapper<T>>() {
                @Override
                public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                    int byLetter = letterOrder(a.getIndex()) - letterOrder(b.getIndex());
                    if (byLetter != 0 || !fullSort) {
                        return byLetter;
                    }
                    return collator.compare(String.valueOf(a.getData().getFieldIndexBy()), String.valueOf(b.getData().getFieldIndexBy()));
                }
            });
            String current = null;
            for (EntityWrapper<T> item : items) {
                if (!item.getIndex().equals(current)) {
                    current = item.getIndex();
                    rows.add(new EntityWrapper<T>(current, current, null, -1));
                }
                rows.add(item);
            }
        }
        if (changeObserver != null) {
            changeObserver.run();
        }
        if (callback != null) {
            callback.onFinished(new ArrayList<>(rows));
        }
    }

    private static String letterOf(AlphabeticIndex.ImmutableIndex<Object> index, String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        String label = index.getBucket(index.getBucketIndex(text)).getLabel();
        return label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z' ? label : "#";
    }

    private static int letterOrder(String letter) {
        return "#".equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        titleClickListener = listener;
    }

    List<EntityWrapper<T>> rows() {
        return rows;
    }

    OnItemContentClickListener<T> contentClickListener() {
        return contentClickListener;
    }

    OnItemTitleClickListener titleClickListener() {
        return titleClickListener;
    }

    void setChangeObserver(Runnable observer) {
        changeObserver = observer;
    }
}
