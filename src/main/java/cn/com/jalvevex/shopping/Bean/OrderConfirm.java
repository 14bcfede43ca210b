/*
 * Models the order-confirmation response: a code, plus data holding an order key, the delivery
 * address, a price group and the cart entries being ordered. Cart entries reuse CommodityCart's
 * nested commodity and attribute types. Every field is a boxed value or a reference and has only a
 * getter, so any of them can be null when it is not filled.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class OrderConfirm {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderKey;
        private AddressInfoBean addressInfo;
        /**
         * The price group carries only a cost price.
         */
        private PriceGroupBean priceGroup;
        private List<CartInfoBean> cartInfo;

        public String getOrderKey() {
            return orderKey;
        }

        public AddressInfoBean getAddressInfo() {
            return addressInfo;
        }

        public PriceGroupBean getPriceGroup() {
            return priceGroup;
        }

        public List<CartInfoBean> getCartInfo() {
            return cartInfo;
        }

        /**
         * The address is kept in separate parts: province, city, district and detail. Nothing in
         * this file joins them into one line.
         */
        public static class AddressInfoBean {
            private Integer id;
            private String realName;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String detail;

            public Integer getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class PriceGroupBean {
            private Double costPrice;

            public Double getCostPrice() {
                return costPrice;
            }
        }

        /**
         * Has the same fields as OrderDetails.DataBean.CartsBean, which is
         * Order.DataBean.CommodityCartBean plus an id. They are still separate classes and cannot
         * be passed for one another.
         */
        public static class CartInfoBean {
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
