/*
 * Holds the one knowledge-column id that a smart-recommendation request sends, with a plain getter
 * and setter.
 */
package cn.com.jalvevex.activity.recommand;

/**
 * 智能推荐请求：知识专栏 id
 */
public class KCReq implements SmartRequest {
    private long id;

    public KCReq(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
