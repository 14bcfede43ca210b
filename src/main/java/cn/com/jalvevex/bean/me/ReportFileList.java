/*
 * Describes one report file by name, check date and file path, all kept as strings; the date is
 * text, so ordering or date math needs parsing first.
 */
package cn.com.jalvevex.bean.me;

public class ReportFileList {
    private String checkDate;
    private String filePath;
    private String name;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
