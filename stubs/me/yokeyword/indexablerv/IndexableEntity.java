/* Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv, not served): an item
 * that names the text it is indexed and sorted by. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
