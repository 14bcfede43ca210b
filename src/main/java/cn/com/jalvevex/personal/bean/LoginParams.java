/*
 * Login response shape: a code, a message and a nested DataBean holding a token and its expiry
 * time string. data may be null, so check it before reading the token.
 */
package cn.com.jalvevex.personal.bean;

public class LoginParams {
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String expires_time;

        public String getToken() {
            return token;
        }

        public String getExpires_time() {
            return expires_time;
        }
    }
}
