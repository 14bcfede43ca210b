/*
 * Models a list of orders, each with ids, a payment type, a price, a status block of three
 * strings, and the cart line it came from. The cart line reuses the commodity and attribute types
 * nested in CommodityCart, so changes to those types reach this class as well. Every class here
 * has only getters, and nothing in this file assigns the fields.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class Order {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Integer id;
        private Integer productId;
        private String unique;
        private Integer payType;
        /**
         * Boxed Double, so it is null when the value is absent, and unboxing it without a check
         * throws NullPointerException. The same holds for the Integer fields above.
         */
        private Double orderPrice;
        private StatusdtoBean statusdto;
        private CommodityCartBean commodityCart;

        public Integer getId() {
            return id;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getUnique() {
            return unique;
        }

        public Integer getPayType() {
            return payType;
        }

        public Double getOrderPrice() {
            return orderPrice;
        }

        public StatusdtoBean getStatusdto() {
            return statusdto;
        }

        public CommodityCartBean getCommodityCart() {
            return commodityCart;
        }

        public static class StatusdtoBean {
            private String type;
            private String title;
            private String msg;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class CommodityCartBean {
            private Integer cartNum;
            /**
             * Uses the same nested CommodityCart types that OrderConfirm.DataBean.CartInfoBean and
             * OrderDetails.DataBean.CartsBean hold.
             */
            private CommodityCart.DataBean.ValidBean.CommodityBean commodity;
            private CommodityCart.DataBean.ValidBean.AttrValueBean attrValue;

            public Integer getCartNum() {
                return cartNum;
            }

            public CommodityCart.DataBean.ValidBean.CommodityBean getCommodity() {
                return commodity;
            }

            public CommodityCart.DataBean.ValidBean.AttrValueBean getAttrValue() {
                return attrValue;
            }
        }
    }
}
