/*
 * Pairs two nullable Integer prices and gives the pair value equality.
 */
package cn.com.jalvevex.bean;

import java.util.Objects;

public class GuidancePrice {
    private Integer price;
    private Integer recommandPrice;
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getRecommandPrice() {
        return recommandPrice;
    }

    public void setRecommandPrice(Integer recommandPrice) {
        this.recommandPrice = recommandPrice;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // GuidancePrice.
        if (o == null || getClass() != o.getClass()) return false;
        GuidancePrice that = (GuidancePrice) o;
        // Objects.equals treats two nulls as equal, so two fresh instances compare equal.
        return Objects.equals(price, that.price) &&
                Objects.equals(recommandPrice, that.recommandPrice);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(price, recommandPrice);
    }
}
