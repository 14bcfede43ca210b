/*
 * Names each order type three ways, as an integer id, a string code and a description, and can
 * look up a type from either the id or the code. The fields are final, so these mappings can't
 * change at run time.
 */
package cn.com.jalvevex.enumation;

/**
 * 订单类型枚举
 */
public enum OrderTypeEnum {
    consult(1, "consult", "问诊订单"),
    exchange(2, "exchange", "兑换订单"),
    prize(3, "prize", "抽奖订单"),
    guidance(4, "guidance", "导诊订单"),
    meeting(5, "meeting", "讲坛订单"),
    commodity(6, "commodity", "商品/服务订单"),
    precise(7, "precise", "精准医疗订单"),
    article(8, "article", "文章订单"),
    knowledge(9, "knowledge", "专栏订单"),
    audio(10, "audio", "音频订单"),
    video(11, "video", "视频订单"),
    service(12, "service", "本地养生");

    private final int id;
    private final String code;
    private final String desc;

    private OrderTypeEnum(int id, String code, String desc) {
        this.id = id;
        this.code = code;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static OrderTypeEnum toType(String code) {
        for (OrderTypeEnum ote : values()) {
            // Matching is exact and case-sensitive: toType("audio") returns audio, while "Audio"
            // or a null code returns null.
            if (ote.code.equals(code)) {
                return ote;
            }
        }
        return null;
    }

    public static OrderTypeEnum toType(int id) {
        for (OrderTypeEnum ote : values()) {
            // toType(10) returns audio, and any id outside 1 to 12 returns null.
            if (ote.id == id) {
                return ote;
            }
        }
        return null;
    }

}
