package cn.com.jalvevex.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import cn.com.jalvevex.bean.BaseResponseBean;

/**
 * Gson 工具：请求体序列化，接口返回的统一结构解析，本地缓存 JSON 读取。
 * 解析失败时抛出异常，由 HttpUtils 转到回调的 onError。
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
    }

    /**
     * 对象转 JSON 字符串（null 字段不输出）
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON 字符串转对象
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * 解析接口返回，data 按 cls 解析。
     * T is taken from the caller's declared type, not tied to cls: prize BindTicketActivity parses
     * a failed bind again with String.class into its BaseResponseBean&lt;BindResp&gt;.
     */
    public static <T> BaseResponseBean<T> GsonToNetObject(String json, Class<?> cls) {
        Type type = TypeToken.getParameterized(BaseResponseBean.class, cls).getType();
        return parseNet(json, type);
    }

    /**
     * 解析接口返回，按完整类型解析，例如
     * new TypeToken&lt;BaseResponseBean&lt;Page&lt;X&gt;&gt;&gt;(){}.getType()
     */
    public static <T> T GsonToNetObject(String json, Type type) {
        return parseNet(json, type);
    }

    /**
     * 解析接口返回，data 为 cls 的数组
     */
    public static <T> BaseResponseBean<List<T>> GsonToNetList(String json, Class<T> cls) {
        Type listType = TypeToken.getParameterized(List.class, cls).getType();
        Type type = TypeToken.getParameterized(BaseResponseBean.class, listType).getType();
        return parseNet(json, type);
    }

    /**
     * Gson returns null for an empty or blank text and for the literal null; a response that parses
     * to nothing is an error, not an empty success.
     */
    private static <T> T parseNet(String json, Type type) {
        T result = gson.fromJson(json, type);
        if (result == null) {
            throw new JsonParseException("The server return content is empty or null: " + json);
        }
        return result;
    }
}
