/*
 * Holds a wallet's cash and integral values as text, so any numeric use must parse them, for
 * example with Double.parseDouble.
 */
package cn.com.jalvevex.bean;

public class WalletBean {

    private String cash;
    private String integral;

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCash() {
        return cash;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
