/*
 * Plain mutable holder pairing a boolean flag with an int count; the fields are package-private,
 * so code in the same package can bypass the getters and setters.
 */
package cn.com.jalvevex.bean.servicenum;

/**
 * 服务上限的
 */

public class ServiceNum {
    boolean add;
    int morningNumber;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getMorningNumber() {
        return morningNumber;
    }

    public void setMorningNumber(int morningNumber) {
        this.morningNumber = morningNumber;
    }

}
