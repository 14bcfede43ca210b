/*
 * Holds one int price; an unset price reads as 0.
 */
package cn.com.jalvevex.bean.commodity;

public class PriceBean {
    private int price;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
