/*
 * Holds a coin count and its price as boxed Integers given to the constructor; either may be null,
 * and the setters replace them freely.
 */
package cn.com.jalvevex.bean.test;

public class RechargeBean {
    private Integer edb;//儿童币数量
    private Integer edbMoney;//儿童币价格

    public RechargeBean(Integer edb, Integer edbMoney) {
        this.edb = edb;
        this.edbMoney = edbMoney;
    }

    public Integer getEdb() {
        return edb;
    }

    public void setEdb(Integer edb) {
        this.edb = edb;
    }

    public Integer getEdbMoney() {
        return edbMoney;
    }

    public void setEdbMoney(Integer edbMoney) {
        this.edbMoney = edbMoney;
    }
}
