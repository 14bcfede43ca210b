/*
 * Four fields, set one by one, make up the QR payload; correctData tidies the three String fields
 * in place and leaves type as it is.
 */
package cn.com.jalvevex.bean.qr;

/**
 * 本地服务订单二维码内容，经 GsonString 转成 JSON
 */
public class QrCodebean {
    private String id;
    /**
     * type is a primitive int, so it always has a value (0 when never set) and correctData does
     * not touch it; for example an id of " 42 " becomes "42" while type stays 0.
     */
    private int type;
    private String userId;
    private String code;

    public QrCodebean() {
    }

    /**
     * 生成二维码前调用：去掉各字段首尾空白，null 改为空串，扫码端总能读到每个键
     */
    public void correctData() {
        id = id == null ? "" : id.trim();
        userId = userId == null ? "" : userId.trim();
        code = code == null ? "" : code.trim();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
