/*
 * Pairs a protocol version with a type string for one entry; the constructor sets both at once,
 * and neither is validated, so null passes through.
 */
package cn.com.jalvevex.bean;

/**
 * 同意协议请求中的一项：协议版本和协议类型（pp、up、dp、op）
 */
public class ProtocolItem {
    /**
     * A boxed Integer, so an unset version stays null rather than 0.
     */
    private Integer protocolVersion;
    private String type;

    public ProtocolItem(Integer protocolVersion, String type) {
        this.protocolVersion = protocolVersion;
        this.type = type;
    }

    public Integer getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(Integer protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
