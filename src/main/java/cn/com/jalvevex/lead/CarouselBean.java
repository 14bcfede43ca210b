/*
 * Data holder for the guide-page carousel settings: total display time, per-image interval, image
 * paths, image count and a change marker. The guide screen reads it from shared preferences and
 * also receives it from the server. When its fag differs from the cached copy, the cached copy is
 * replaced.
 */
package cn.com.jalvevex.lead;

import java.util.List;

public class CarouselBean {

    /**
     * 轮播图时间
     */
    private int carluseltotal;
    /**
     * 间隔时间
     */
    private int carluseltime;

    /**
     * 轮播图地址
     */
    private List<String> list;
    /**
     * 多少张图片
     */
    private int pathlength;
    /**
     * 标记
     */
    private int fag;

    public int getCarluseltotal() {
        return carluseltotal;
    }

    public void setCarluseltotal(int carluseltotal) {
        this.carluseltotal = carluseltotal;
    }

    public int getCarluseltime() {
        return carluseltime;
    }

    public void setCarluseltime(int carluseltime) {
        this.carluseltime = carluseltime;
    }


    /**
     * The guide screen uses pathlength, not list.size(), to decide how many cached images it
     * loads.
     */
    public int getPathlength() {
        return pathlength;
    }

    public void setPathlength(int pathlength) {
        this.pathlength = pathlength;
    }

    /**
     * The guide screen only compares fag for inequality against the cached copy. It gives the
     * value no other meaning.
     */
    public int getFag() {
        return fag;
    }

    public void setFag(int fag) {
        this.fag = fag;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "CarouselBean{" +
                "总时间=" + carluseltotal +
                ", 间隔时间=" + carluseltime +
                ", 图片个数=" + pathlength +
                ", 标记=" + fag +
                ", 图片地址=" + list +
                '}';
    }
}
