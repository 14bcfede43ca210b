/*
 * Generic envelope for every response; it exposes only getters, so its fields are filled directly
 * by the parser and not through setters.
 */
package cn.com.jalvevex.bean;

/**
 * 接口统一返回结构 {"code":0,"msg":"…","data":…}
 * code 0 表示成功，其他值交给 NetCodeUtils.handleCode 处理。
 */
public class BaseResponseBean<T> {

    /**
     * 返回码，0 为成功
     */
    private Integer code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 返回数据，类型由调用方解析时指定
     */
    private T data;

    /**
     * An Integer, so a response without a code yields null; compare it with 0 in a null-safe way.
     */
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through data's own toString.
        return "BaseResponseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
