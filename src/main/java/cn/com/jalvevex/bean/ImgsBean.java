/*
 * Describes one grid cell of the me page: an id, a local icon resource, a title and an optional
 * Integer text that replaces the icon.
 */
package cn.com.jalvevex.bean;

/**
 * “我的”页面宫格条目；text 不为 null 时显示文字而不显示图标
 */
public class ImgsBean {
    private int id;
    /** 本地图标资源 id */
    private int localImg;
    /**
     * Null means the cell shows its icon; any number, including 0, is shown as text instead.
     */
    private Integer text;
    private String title;

    /**
     * Leaves text null, which gives an icon cell.
     */
    public ImgsBean(String title, int localImg, int id) {
        this.title = title;
        this.localImg = localImg;
        this.id = id;
    }

    public ImgsBean(String title, int localImg, int id, Integer text) {
        this.title = title;
        this.localImg = localImg;
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }

    public Integer getText() {
        return text;
    }

    public void setText(Integer text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
