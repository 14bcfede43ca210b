/* Stand-in for IndexableRecyclerView's SimpleHeaderAdapter (me.yokeyword.indexablerv, not served): a
 * section put above the A-Z list under its own index letter and title, its items shown with the main
 * adapter's title and item rows. */
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {

    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;
    private Runnable changeObserver;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Shows the section's items again, after they changed. */
    public void notifyDataSetChanged() {
        if (changeObserver != null) {
            changeObserver.run();
        }
    }

    void setChangeObserver(Runnable observer) {
        changeObserver = observer;
    }
}
