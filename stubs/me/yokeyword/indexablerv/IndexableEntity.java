/* Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv, not served): an item
 * that names the text it is indexed and sorted by, and is told that text's pinyin when sorted. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
