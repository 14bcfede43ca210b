/*
 * Commodity detail response. data holds scalar fields, a list of attributes with their value
 * options, a String-keyed map of productValue variants and a list of evaluations. Every number is
 * boxed, so any field may be null. Each variant carries its own id, price, stock and image. The
 * map's key format is not defined in this class.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;
import java.util.Map;

public class CommodityDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Integer id;
        private String commodityName;
        private Double price;
        /**
         * stock and sales are boxed and may be null, so do not unbox them without a check.
         */
        private Integer stock;
        private Integer sales;
        private Integer isPostage;
        private String thumbnail;
        /**
         * slideshow and video are single strings; nothing here splits them into parts.
         */
        private String slideshow;
        private String video;
        private String unitName;
        private String deliverAddress;
        private String description;
        private List<ProductAttrBean> productAttr;
        /**
         * A key that is not in the map returns null, so check the variant before reading its price
         * or stock.
         */
        private Map<String,ProductValueBean> productValue;
        /**
         * evaluates may be null when absent from the data.
         */
        private List<EvaluatesBean> evaluates;

        public Integer getId() {
            return id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getStock() {
            return stock;
        }

        public Integer getSales() {
            return sales;
        }

        public Integer getIsPostage() {
            return isPostage;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSlideshow() {
            return slideshow;
        }

        public String getVideo() {
            return video;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getDeliverAddress() {
            return deliverAddress;
        }

        public String getDescription() {
            return description;
        }

        public List<ProductAttrBean> getProductAttr() {
            return productAttr;
        }

        public Map<String,ProductValueBean> getProductValue() {
            return productValue;
        }

        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public static class EvaluatesBean {
            private String userPicture;
            private String userNickname;
            /**
             * images is one string per evaluation, not a list.
             */
            private String images;
            private String context;
            private String addTime;
            /**
             * starDescribe is a string, not a number, so parse it before using it as a rating.
             */
            private String starDescribe;

            public String getUserPicture() {
                return userPicture;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getImages() {
                return images;
            }

            public String getContext() {
                return context;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getStarDescribe() {
                return starDescribe;
            }
        }

        public static class ProductAttrBean {
            private String attrName;
            /**
             * attrValueArr lists one attribute's value options as plain strings.
             */
            private List<String> attrValueArr;

            public String getAttrName() {
                return attrName;
            }

            public List<String> getAttrValueArr() {
                return attrValueArr;
            }

            /**
             * AttrValueBean has no fields, so it carries no data.
             */
            public static class AttrValueBean {
            }
        }

        public static class ProductValueBean {
            private Integer id;
            /**
             * A variant's price and stock sit beside the top-level price and stock, and this class
             * does not reconcile the two.
             */
            private Double price;
            private Integer stock;
            private String image;

            public Integer getId() {
                return id;
            }

            public Double getPrice() {
                return price;
            }

            public Integer getStock() {
                return stock;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
