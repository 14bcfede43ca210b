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
        private String orderId;
        private Integer payType;
        private Double payPrice;
        private Long addTime;
        private String realName;
        private String userPhone;
        private String userAddress;
        private String deliveryName;
        private String deliveryId;
        private StatusdtoBean statusdto;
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
            private CommodityBean commodity;
            private AttrValueBean attrValue;

            public Integer getId() {
                return id;
            }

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
