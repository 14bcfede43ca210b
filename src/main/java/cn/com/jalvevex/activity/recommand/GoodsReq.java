/*
 * Request for one page of goods. The page number starts at 1, the page size is fixed at 10 because
 * the field is final, and id stays null until set.
 */
package cn.com.jalvevex.activity.recommand;

import java.util.List;

public class GoodsReq implements SmartRequest {

    public Page page = new Page();

    public Integer id;

    public static class Page {
        public int current = 1;
        public final int size = 10;

        private List<String> asc;
        private List<String> ascs;
        private List<String> desc;
        private List<String> descs;
        private boolean optimizeCountSql;
        private int pages;
        private List<Object> records;
        private boolean searchCount;
        private int total;
    }
}
