/*
 * Paged commodity list response: data holds a boxed total and a list of ListBean entries, each
 * with an id, name, price, sales count, ship-from address and thumbnail.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class Commodity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is stored separately and is not derived from the list size here.
         */
        private Integer total;
        /**
         * list may be null when absent, so check it before iterating.
         */
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Same fields as personal.bean.CommodityListBean, but a separate type, so values do not
         * convert between the two automatically.
         */
        public static class ListBean {
            private Integer id;
            private String commodityName;
            private Double price;
            private Integer sales;
            private String deliverAddress;
            private String thumbnail;

            public Integer getId() {
                return id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public Double getPrice() {
                return price;
            }

            public Integer getSales() {
                return sales;
            }

            public String getDeliverAddress() {
                return deliverAddress;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
