/*
 * Holds one sub-entry of an order as mutable fields behind getters and setters, with defaults
 * assigned at construction so most fields can be read before anything sets them.
 */
package cn.com.jalvevex.bean.order;

/**
 * 订单数据子包
 */
public class UnifiedOrderSubInfo {
    /**
     * Strings start as empty text and numeric ids start at 0, but preciseLeaderDepartment and
     * mediaId have no initializer and read as null until set, so on a fresh instance only those
     * two need a null check.
     */
    private String subName = "";
    /**
     * count starts at 1, not 0, so an instance whose count was never set reads as a single unit;
     * setCount accepts any int, including 0 or negative values.
     */
    private int count = 1;
    private String doctorTitle = "";
    private String organizationName = "";
    private String userAsk = "";
    private long id = 0;
    private long commodityEntryId = 0;
    private long commodityEntitySubId = 0;
    private String preciseLeaderDepartment;
    /**
     * type defaults to 0 and, like doctorId, is a plain number with no check against the other
     * fields.
     */
    private int type = 0;
    private long doctorId = 0;
    private String mediaId;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getUserAsk() {
        return userAsk;
    }

    public void setUserAsk(String userAsk) {
        this.userAsk = userAsk;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommodityEntryId() {
        return commodityEntryId;
    }

    public void setCommodityEntryId(long commodityEntryId) {
        this.commodityEntryId = commodityEntryId;
    }

    public long getCommodityEntitySubId() {
        return commodityEntitySubId;
    }

    public void setCommodityEntitySubId(long commodityEntitySubId) {
        this.commodityEntitySubId = commodityEntitySubId;
    }

    public String getPreciseLeaderDepartment() {
        return preciseLeaderDepartment;
    }

    public void setPreciseLeaderDepartment(String preciseLeaderDepartment) {
        this.preciseLeaderDepartment = preciseLeaderDepartment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
