/*
 * One attribute value with a boxed check flag.
 */
package cn.com.jalvevex.bean.commodityNew;

/**
 * 商品规格的一个属性值；check 为选中状态
 */
public class AttributeList {
    private String attr;
    private Boolean check;

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    /**
     * Returns a Boolean, so the result may be null; using it directly in an if unboxes it and
     * throws on null.
     */
    public Boolean isCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
