/*
 * Holds one list item's title, number text, time text, image resource id and an item type that is
 * limited at compile time to PING, TXT or IMG.
 */
package cn.com.jalvevex.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeOneItemBean {
    /**
     * The values 1 to 3 leave 0 free, and 0 is what itemType reads before setItemType is called.
     */
    public static final int PING = 1;
    public static final int TXT = 2;
    public static final int IMG = 3;
    public int getItemType() {
        return itemType;
    }

    public HomeOneItemBean() {
    }

    public HomeOneItemBean(String titer) {
        this.titer = titer;
    }

    public String getTiter() {
        return titer;
    }

    public void setTiter(String titer) {
        this.titer = titer;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    @MessageType
    private int itemType;

    public int getResimgid() {
        return resimgid;
    }

    public void setResimgid(int resimgid) {
        this.resimgid = resimgid;
    }
    private int resimgid;

    public String getTiternumb() {
        return titernumb;
    }

    public void setTiternumb(String titernumb) {
        this.titernumb = titernumb;
    }
    private  String titernumb;

    private String titer;

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    private String itemTime;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PING, TXT, IMG})
    public @interface MessageType {
    }
}
