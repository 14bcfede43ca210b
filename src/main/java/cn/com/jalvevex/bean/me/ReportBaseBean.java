/*
 * Pairs a read-permission flag, held as an int, with a list of ReportFileList entries. Both are
 * plain fields that are stored and returned as is, so the list is shared by reference with whoever
 * set it.
 */
package cn.com.jalvevex.bean.me;

import java.util.List;

public class ReportBaseBean {

    /**
     * 是否可以读取病例资料
     */
    private int reportCanRead;

    private List<ReportFileList> reportFileList;

    public int getReportCanRead() {
        return reportCanRead;
    }

    public void setReportCanRead(int reportCanRead) {
        this.reportCanRead = reportCanRead;
    }

    public List<ReportFileList> getReportFileList() {
        return reportFileList;
    }

    public void setReportFileList(List<ReportFileList> reportFileList) {
        this.reportFileList = reportFileList;
    }

}
