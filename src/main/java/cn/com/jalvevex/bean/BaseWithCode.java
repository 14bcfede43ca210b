/*
 * Carries the single string code found in that response's data.
 */
package cn.com.jalvevex.bean;

/**
 * 接口 getJoinOrgToken 返回的 data
 */
public class BaseWithCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
