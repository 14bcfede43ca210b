package cn.com.jalvevex.utils;

import android.text.TextUtils;

import cn.com.jalvevex.bean.BaseResponseBean;

/**
 * 接口返回码处理：code 不为 0 时把服务端的提示信息告诉用户。
 * 调用方在 else 分支里调用，本身不再做提示。
 */
public class NetCodeUtils {

    private NetCodeUtils() {
    }

    /**
     * A null response or code 0 shows nothing (some callers also pass a code-0 response whose data
     * is missing). Any other code shows msg; with no msg, the code itself is shown.
     */
    public static void handleCode(BaseResponseBean<?> response) {
        if (response == null) {
            return;
        }
        Integer code = response.getCode();
        if (code != null && code == 0) {
            return;
        }
        String msg = response.getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "请求失败(" + code + ")";
        }
        MyToast.showToast(msg);
    }
}
