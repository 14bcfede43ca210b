/*
 * One list item with an image, a title and a type, all strings stored as given with no validation;
 * a missing field stays null.
 */
package cn.com.jalvevex.bean.home;

/**
 * 接口 queryDicDataByCode / selectPreciseConfigListByIndex 返回的 data
 */
public class HomeListBean {
    private String img;
    private String title;
    private String type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
