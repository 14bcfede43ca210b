/*
 * Cart response shape: a code and data, where data.valid lists the cart entries. Each entry has an
 * id, a quantity, the commodity's display data and the chosen attribute value with its own price,
 * spec text and stock. cartNum is the only field with a setter, so a quantity change is made on
 * the entry in place.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class CommodityCart {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * valid may be null when absent, so check it before iterating.
         */
        private List<ValidBean> valid;

        public List<ValidBean> getValid() {
            return valid;
        }

        public static class ValidBean {
            private Integer id;
            private Integer cartNum;
            private CommodityBean commodity;
            private AttrValueBean attrValue;

            public Integer getId() {
                return id;
            }

            public Integer getCartNum() {
                return cartNum;
            }

            /**
             * Stores the value as given: zero, negative or above attrValue stock are all accepted
             * here.
             */
            public void setCartNum(Integer cartNum) {
                this.cartNum = cartNum;
            }

            public CommodityBean getCommodity() {
                return commodity;
            }

            public AttrValueBean getAttrValue() {
                return attrValue;
            }

            public static class CommodityBean {
                private String thumbnail;
                private String commodityName;
                private Double price;
                private String unitName;
                /**
                 * isPostage is an Integer code, not a boolean, and may be null.
                 */
                private Integer isPostage;

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public Double getPrice() {
                    return price;
                }

                public String getUnitName() {
                    return unitName;
                }

                public Integer getIsPostage() {
                    return isPostage;
                }
            }

            public static class AttrValueBean {
                /**
                 * This is the chosen attribute value's own price and sits beside
                 * CommodityBean.price; this class does not say which one a line total uses.
                 */
                private Double price;
                private String suk;
                /**
                 * stock is boxed and may be null, so check it before comparing it with cartNum.
                 */
                private Integer stock;

                public Double getPrice() {
                    return price;
                }

                public String getSuk() {
                    return suk;
                }

                public Integer getStock() {
                    return stock;
                }
            }
        }
    }
}
