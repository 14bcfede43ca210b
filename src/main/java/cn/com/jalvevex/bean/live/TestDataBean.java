/*
 * Holds one uri; its only constructor takes that value, so no no-argument constructor exists.
 */
package cn.com.jalvevex.bean.live;

/**
 * 播放地址条目
 */
public class TestDataBean {
    private String uri;

    public TestDataBean(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
