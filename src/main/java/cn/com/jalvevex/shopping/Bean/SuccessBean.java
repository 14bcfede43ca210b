/*
 * Models a plain reply with a numeric code, a message and a data string, and exposes getters only.
 */
package cn.com.jalvevex.shopping.Bean;

public class SuccessBean {
    private Integer code;
    private String message;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
