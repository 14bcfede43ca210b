/*
 * Wraps one page of TeamBean entries together with the paging figures total, size, current and
 * pages, plus memberNum. All of these are Strings that callers must parse before doing arithmetic.
 * setRecords stores the given list itself, so later changes to that list show through getRecords.
 */
package cn.com.jalvevex.bean.me.team;

import java.util.List;

public class TeamRecordsBean {

    private String total;
    private String size;
    private String current;
    /**
     * The only boolean field, and it stays false unless set.
     */
    private boolean searchCount;
    private String pages;
    private String memberNum;

    private List<TeamBean> records;

    public void setRecords(List<TeamBean> records) {
        this.records = records;
    }

    public List<TeamBean> getRecords() {
        return records;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrent() {
        return current;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPages() {
        return pages;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }
}
