/*
 * Minimal response shape with only a boxed result code and a message.
 */
package cn.com.jalvevex.personal.bean;

public class SuccessBean {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
