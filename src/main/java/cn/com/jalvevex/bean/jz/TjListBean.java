/*
 * A Serializable holder for one name String, which stays null until setName is called.
 */
package cn.com.jalvevex.bean.jz;

import java.io.Serializable;

/**
 * 接口 queryPreciseInfoHelpPrice 返回的 data
 */
public class TjListBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
