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
            private CommodityBean commodity;
            private AttrValueBean attrValue;

            public Integer getCartNum() {
                return cartNum;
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
            }

            public static class AttrValueBean {
                private Double price;
                private String suk;

                public Double getPrice() {
                    return price;
                }

                public String getSuk() {
                    return suk;
                }
            }
        }
    }
}
