/*
 * Holds one evaluation: its text, a star count kept as a bare int with no range check, and a
 * creation time as a raw long.
 */
package cn.com.jalvevex.bean.meconsuit;

public class EvaluateUseBean {
    private String context;
    private long createTime;
    private int star;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
