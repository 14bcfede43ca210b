/* Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv, not served): makes and
 * binds the title and item rows; setDatas gives each item the pinyin of its getFieldIndexBy() (the
 * platform's ICU Han-Latin transliteration), sorts the items into A-Z sections by its initial, others
 * under "#", and reports the rows. */
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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
        // Transliteration, sorting, the change observer and the callback all run synchronously on
        // the caller's thread before setDatas returns; in the library the layout sorts on a
        // background thread and delivers the result later on the main thread.
        rows.clear();
        if (datas != null) {
            Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            final List<String> pinyins = new ArrayList<>();
            List<EntityWrapper<T>> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String text = entity.getFieldIndexBy();
                String pinyin = text == null ? "" : toPinyin.transliterate(text);
                entity.setFieldPinyinIndexBy(pinyin);
                pinyins.add(pinyin);
                String letter = pinyin.isEmpty() || pinyin.charAt(0) < 'a' || pinyin.charAt(0) > 'z'
                        ? "#" : String.valueOf(Character.toUpperCase(pinyin.charAt(0)));
                items.add(new EntityWrapper<>(letter, letter, entity, i));
            }
            Collections.sort(items, new Comparator<EntityWrapper<T>>() {
                @Override
                public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                    int byLetter = letterOrder(a.getIndex()) - letterOrder(b.getIndex());
                    if (byLetter != 0 || !fullSort) {
                        return byLetter;
                    }
                    return pinyins.get(a.getOriginalPosition()).compareTo(pinyins.get(b.getOriginalPosition()));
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
