/*
 * Holds a cashOutItem string and a list of BankTypes entries. setBankTypes keeps the caller's list
 * reference without copying it, so later changes to that list show up through getBankTypes.
 */
package cn.com.jalvevex.bean.me;

import java.util.List;

public class BankAllBean {
    private String cashOutItem;
    private List<BankTypes> bankTypes;

    public List<BankTypes> getBankTypes() {
        return bankTypes;
    }

    public void setBankTypes(List<BankTypes> typeList) {
        bankTypes = typeList;
    }

    public String getCashOutItem() {
        return cashOutItem;
    }

    public void setCashOutItem(String cashOutItem) {
        this.cashOutItem = cashOutItem;
    }
}
