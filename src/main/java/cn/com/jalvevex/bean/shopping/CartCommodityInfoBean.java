/*
 * Adds a name, a subPrice and a thumbImg to CartItemBean from the cart layout library and inherits
 * everything else from it; being Serializable, it can be placed in Intent extras.
 */
package cn.com.jalvevex.bean.shopping;

import com.ocnyang.cartlayout.bean.CartItemBean;
import java.io.Serializable;

/**
 * 购物车商品信息；也用作购物车列表的分组行（itemType 1）
 */
public class CartCommodityInfoBean extends CartItemBean implements Serializable {
    private String name;
    /**
     * subPrice is boxed, so it stays null until set and must be checked before unboxing.
     */
    private Integer subPrice;
    private String thumbImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(Integer subPrice) {
        this.subPrice = subPrice;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
