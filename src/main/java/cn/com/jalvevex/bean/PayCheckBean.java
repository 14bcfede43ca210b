/*
 * Carries two strings for a payment check, a check string and a query target, which are stored and
 * returned unchanged.
 */
package cn.com.jalvevex.bean;

public class PayCheckBean {
    private String checkString;//微信所需要的合并订单号
    private String target;//查询目标

    public String getCheckString() {
        return checkString;
    }

    public void setCheckString(String checkString) {
        this.checkString = checkString;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
