/*
 * A city list item for the indexable list library. The index field is the city name, and the
 * pinyin the library supplies is stored through setFieldPinyinIndexBy.
 */
package cn.com.jalvevex.thydActivity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市列表的一项：按城市名建索引
 */
public class CityEntity implements IndexableEntity {

    private String name;
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Setting the index field replaces the name itself, because the index and the name are the
        // same field.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
