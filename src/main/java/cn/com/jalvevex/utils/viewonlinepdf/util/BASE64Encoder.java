/*
 * Returns the bytes as a Base64 string, using the JDK's shared encoder.
 */
package cn.com.jalvevex.utils.viewonlinepdf.util;

import java.util.Base64;

/**
 * Base64 编码（标准字母表，带填充，不换行）
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
