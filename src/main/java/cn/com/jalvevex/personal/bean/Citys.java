/*
 * Read-only holder for a single city name string.
 */
package cn.com.jalvevex.personal.bean;

public class Citys {
    private String cityname;

    public String getCityname() {
        return cityname;
    }
}
