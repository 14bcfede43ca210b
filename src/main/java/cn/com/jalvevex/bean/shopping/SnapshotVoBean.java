/*
 * Serializable holder for a single subName string, null until setSubName is called.
 */
package cn.com.jalvevex.bean.shopping;

import java.io.Serializable;

/**
 * 购物车快照
 */
public class SnapshotVoBean implements Serializable {
    private String subName;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
