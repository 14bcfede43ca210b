/*
 * One entry made of text and a time, both strings, so the time stays as text and is not parsed
 * here.
 */
package cn.com.jalvevex.bean.express;

public class ExpressDataBean {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
