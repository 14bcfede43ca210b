package cn.com.jalvevex.constant;

/**
 * Intent extra 的 key
 */
public class StringConstant {

    /**
     * 发布页面的来源（int）
     */
    public static final String IS_FROM = "is_from";

    /**
     * 聊天页面是否从通知/问诊入口打开（boolean）
     */
    public static final String IS_FROM_NOTICE = "is_from_notice";
}
