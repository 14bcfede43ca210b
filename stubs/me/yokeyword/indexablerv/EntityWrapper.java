/* Stand-in for IndexableRecyclerView's EntityWrapper (me.yokeyword.indexablerv, not served): one row of
 * the list, a section title (index letter and its title) or an item with its place in the given list. */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    private final String index;
    private final String indexTitle;
    private final T data;
    private final int originalPosition;

    EntityWrapper(String index, String indexTitle, T data, int originalPosition) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public boolean isTitle() {
        return data == null;
    }
}
