/*
 * Holds a response describing tabs: an int fag, an int maxwh and a list of tab definitions. Each
 * definition has an id, a name, an image path and an optional icon resource. Getters and setters
 * only copy values. The two toString methods give a readable dump for logging.
 */
package cn.com.jalvevex.news;

import java.util.List;

public class HomeTabDataBean {
    /**
     * fag and maxwh are primitive ints, so they default to 0 when absent.
     */
    private int fag;
    private List<DeftypesBean> deftypes;
    private int maxwh;

    public int getFag() {
        return fag;
    }

    public void setFag(int fag) {
        this.fag = fag;
    }

    public int getMaxwh() {
        return maxwh;
    }

    public void setMaxwh(int maxwh) {
        this.maxwh = maxwh;
    }

    public List<DeftypesBean> getDeftypes() {
        return deftypes;
    }

    public void setDeftypes(List<DeftypesBean> deftypes) {
        this.deftypes = deftypes;
    }

    /**
     * The output leaves out maxwh. Each deftypes entry is printed through DeftypesBean.toString.
     */
    @Override
    public String toString() {
        return "HomeTabDataBean{" +
                "fag=" + fag +
                ", deftypes=" + deftypes +
                '}';
    }

    public static class DeftypesBean {

        private int id;
        private String tabname;
        private String tabimgpath;
        /**
         * The boxed Integer can stay null when no icon is given, unlike the primitive id, which
         * defaults to 0.
         */
        private Integer icon;

        public Integer getIcon() {
            return icon;
        }

        public void setIcon(Integer icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTabname() {
            return tabname;
        }

        public void setTabname(String tabname) {
            this.tabname = tabname;
        }

        public String getTabimgpath() {
            return tabimgpath;
        }

        public void setTabimgpath(String tabimgpath) {
            this.tabimgpath = tabimgpath;
        }

        @Override
        public String toString() {
            // The output leaves out icon.
            return "DeftypesBean{" +
                    "id=" + id +
                    ", tabname='" + tabname + '\'' +
                    ", tabimgpath='" + tabimgpath + '\'' +
                    '}';
        }
    }
}
