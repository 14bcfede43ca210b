/*
 * Describes one server entry: an id, a server type id that points into a server type table, a
 * domain, a remark, and creation and modification times, all stored and returned unchanged.
 */
package cn.com.jalvevex.bean;

public class ServerBean {

    /**
     * 主键
     */

    private int id;

    /**
     * 服务器类型(服务器类型表的id)
     */

    private int serverTypeId;

    /**
     * 服务器地址
     */

    private String serverDomain;

    /**
     * 备注
     */

    private String remark;

    /**
     * 创建时间
     */

    private int createTime;

    /**
     * 修改时间
     */

    private int modifyTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setServerTypeId(int serverTypeId) {
        this.serverTypeId = serverTypeId;
    }

    public int getServerTypeId() {
        return serverTypeId;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Unlike the long times in PrivacyBean and TxRecords, both times here are int, so the largest
     * value they hold is 2147483647. A millisecond timestamp is far above that and would need a
     * narrowing cast that wraps it.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getModifyTime() {
        return modifyTime;
    }
}
