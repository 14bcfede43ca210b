/*
 * Holds a tab's title, drawable resource id and associated class in public fields set by the
 * constructor.
 */
package cn.com.jalvevex.Base;

@SuppressWarnings("all")
public class MainTabInfo {
    public MainTabInfo(String title, int drawResID,Class clz) {
        this.title=title;
        this.drawResID=drawResID;
        this.clz=clz;
    }
    public String title;
    public int drawResID;
    public Class clz;
}
