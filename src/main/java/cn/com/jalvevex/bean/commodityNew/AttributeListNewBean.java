/*
 * Groups a named attribute with its list of AttributeList values. The list is stored and returned
 * by reference, so toggling a value's check flag through it also changes what this bean shows.
 */
package cn.com.jalvevex.bean.commodityNew;

import java.util.List;

public class AttributeListNewBean {
    private List<AttributeList> attributeList;
    private String name;

    public List<AttributeList> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeList> attributeList) {
        this.attributeList = attributeList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
