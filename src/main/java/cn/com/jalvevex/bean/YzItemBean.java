/*
 * Pairs an int item type with a payload of any type T, and the only constructor sets both. The
 * nested DoctorBean extends its parent without adding members.
 */
package cn.com.jalvevex.bean;

public class YzItemBean<T> {
    private int itemType;
    private T map;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }

    /**
     * Declaring this constructor removes Java's implicit no-arg one, so code that creates
     * instances through a no-arg constructor cannot build this class.
     */
    public YzItemBean(int itemType, T map) {
        this.itemType = itemType;
        this.map = map;
    }

    /** 首页推荐医生；字段同 bean.doctor.DoctorBean，YzOneAdapter 按 DoctorBean 读取 */
    public static class DoctorBean extends cn.com.jalvevex.bean.doctor.DoctorBean {
    }
}
