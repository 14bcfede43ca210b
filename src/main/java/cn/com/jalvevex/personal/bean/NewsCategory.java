/*
 * Read-only holder for one category name, kept as a plain string.
 */
package cn.com.jalvevex.personal.bean;

public class NewsCategory {
    private String name;

    public String getName() {
        return name;
    }
}
