/*
 * Write-only holder for a password string; nothing here reads it back.
 */
package cn.com.jalvevex.personal;

public class UserInfoBean {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
