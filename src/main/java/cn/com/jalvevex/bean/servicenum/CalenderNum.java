/*
 * Pairs a dateName with a number, both kept as Strings; number must be parsed before any
 * arithmetic, and either reads null until set.
 */
package cn.com.jalvevex.bean.servicenum;

/**
 * NetConstant.QUERY_RESERVE_NUMBER 返回的 data
 */
public class CalenderNum {
    private String dateName;
    private String number;

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
