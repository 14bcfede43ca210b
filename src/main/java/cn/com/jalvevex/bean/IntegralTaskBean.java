/*
 * Holds one points task as ScoreAdapter reads it: name and description are shown, integral becomes
 * the "+N积分" label and code is handed to the button listener.
 */
package cn.com.jalvevex.bean;

/**
 * 积分任务；code 为分享时带上的动作码（如 register）
 */
public class IntegralTaskBean {
    private long id;
    private String name;
    private String description;
    private String code;
    /** 完成任务可得积分 */
    private Integer integral;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * May return null; ScoreAdapter shows that as 0.
     */
    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
