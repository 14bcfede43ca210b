/*
 * Models one order's details: ids, payment type and price, creation time, recipient name, phone
 * and address, delivery name and id, a status block and the list of cart entries. The status and
 * cart bean shapes match those in Order and OrderConfirm but are declared separately here. They
 * are therefore distinct types and cannot be passed for one another.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class OrderDetails {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Integer id;
        /**
         * A string order number, separate from the numeric id above.
         */
        private String orderId;
        private Integer payType;
        /**
         * Boxed Double, which is null when absent, so check it before doing arithmetic.
         */
        private Double payPrice;
        /**
         * Boxed Long, so passing a null value to DateUtils.getDateString(long) throws
         * NullPointerException during unboxing.
         */
        private Long addTime;
        private String realName;
        private String userPhone;
        private String userAddress;
        private String deliveryName;
        private String deliveryId;
        private StatusdtoBean statusdto;
        /**
         * The list itself may be null as well as empty, because nothing here initialises it.
         */
        private List<CartsBean> carts;

        public Integer getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public Integer getPayType() {
            return payType;
        }

        public Double getPayPrice() {
            return payPrice;
        }

        public Long getAddTime() {
            return addTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public StatusdtoBean getStatusdto() {
            return statusdto;
        }

        public List<CartsBean> getCarts() {
            return carts;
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

        public static class CartsBean {
            private Integer id;
            private Integer cartNum;
            private CommodityCart.DataBean.ValidBean.CommodityBean commodity;
            private CommodityCart.DataBean.ValidBean.AttrValueBean attrValue;

            public Integer getId() {
                return id;
            }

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
