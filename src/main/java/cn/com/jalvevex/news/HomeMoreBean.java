/*
 * Holds one group of a two-level category list: a top-level name and a list of child entries. Each
 * child has an id, a display name and the id of its parent level. HomeMoreHoder and
 * HomeMoreRecyAdapter both read bigSortName as the row heading and the child names as label chips.
 */
package cn.com.jalvevex.news;

import java.util.List;

public class HomeMoreBean {

    private String bigSortName;
    private List<SmallsublistBean> smallsublist;

    public String getBigSortName() {
        return bigSortName;
    }

    public void setBigSortName(String bigSortName) {
        this.bigSortName = bigSortName;
    }

    public List<SmallsublistBean> getSmallsublist() {
        return smallsublist;
    }

    public void setSmallsublist(List<SmallsublistBean> smallsublist) {
        this.smallsublist = smallsublist;
    }

    public static class SmallsublistBean {

        private int id;
        private String name;
        /**
         * This is a primitive int, so it reads 0 when never set. Nothing here checks that it
         * matches the group the child sits in.
         */
        private int parentlevelId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentlevelId() {
            return parentlevelId;
        }

        public void setParentlevelId(int parentlevelId) {
            this.parentlevelId = parentlevelId;
        }
    }
}
