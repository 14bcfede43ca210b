/*
 * Category list shape: a list of entries, each with an id, name and image URL. Only name has a
 * setter, so an entry's label can be changed in place.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class CommodityCategory {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private Integer id;
        private String name;
        private String imgUrl;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
