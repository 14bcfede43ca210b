/*
 * Holds the single token string from the reply; it reads null until setToken runs, and nothing
 * here checks its form.
 */
package cn.com.jalvevex.bean.userloginregistered;

/**
 * NetConstant.LOGIN_URL / NetConstant.REGISTER_YZM_URL / NetConstant.LOGINTELEPHONEPASSWORD_URL 返回的 data
 */
public class VerifyCodeBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
