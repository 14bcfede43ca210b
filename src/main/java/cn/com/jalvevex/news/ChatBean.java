/*
 * Read-only holder for one chat message: user name, text and time, all as plain strings.
 */
package cn.com.jalvevex.news;

public class ChatBean {
    private String uname;
    private String context;
    private String cTime;

    public String getUname() {
        return uname;
    }

    public String getContext() {
        return context;
    }

    public String getCTime() {
        return cTime;
    }
}
