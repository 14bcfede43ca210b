package cn.com.jalvevex.im.signature;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 在客户端生成腾讯云 IM / TRTC 的测试用 UserSig。
 * <p>
 * The signature: HMAC-SHA256 (key SECRETKEY) over the lines "TLS.identifier:", "TLS.sdkappid:",
 * "TLS.time:" and "TLS.expire:", each ended by "\n"; that base64 HMAC goes into a JSON object
 * with the same four fields and "TLS.ver" "2.0", which is zlib-compressed, base64-encoded and made
 * URL-safe ('+' to '*', '/' to '-', '=' to '_').
 * <p>
 * 注意：密钥放在客户端只适合调试。正式环境的 UserSig 应由服务端签发（见 getUserImToken）。
 */
public class GenerateTestUserSig {

    /**
     * 腾讯云 IM 应用的 SDKAppID。
     * PLACEHOLDER: not the app's real SDKAppID; fill in from the IM console for a real test account.
     */
    public static final int SDKAPPID = 0;

    /**
     * 签名有效期（秒），默认 7 天
     */
    public static final int EXPIRETIME = 604800;

    /**
     * 计算签名用的密钥。
     * PLACEHOLDER KEY: not a real secret. Signatures made with it are rejected by Tencent's
     * servers; replace it only in a private debug build, never commit a real key.
     */
    public static final String SECRETKEY = "PLACEHOLDER-SECRET-KEY-NOT-A-REAL-KEY";

    /**
     * 生成用户 userId 的 UserSig，有效期 EXPIRETIME 秒
     */
    public static String genTestUserSig(String userId) {
        return genTLSSignature(SDKAPPID, userId, EXPIRETIME, SECRETKEY);
    }

    private static String genTLSSignature(long sdkappid, String userId, long expire, String priKeyContent) {
        long currTime = System.currentTimeMillis() / 1000;
        String sig = hmacsha256(sdkappid, userId, currTime, expire, priKeyContent);
        if (sig.length() == 0) {
            return "";
        }
        String json;
        try {
            JSONObject sigDoc = new JSONObject();
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", sdkappid);
            sigDoc.put("TLS.expire", expire);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", sig);
            json = sigDoc.toString();
        } catch (JSONException e) {
            return "";
        }
        byte[] compressed = deflate(json.getBytes(StandardCharsets.UTF_8));
        return base64UrlEncode(compressed);
    }

    private static String hmacsha256(long sdkappid, String identifier, long currTime, long expire, String priKeyContent) {
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n"
                + "TLS.sdkappid:" + sdkappid + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            byte[] byteKey = priKeyContent.getBytes(StandardCharsets.UTF_8);
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(byteKey, "HmacSHA256"));
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(byteSig, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    // zlib 压缩
    private static byte[] deflate(byte[] input) {
        Deflater compressor = new Deflater();
        compressor.setInput(input);
        compressor.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
        byte[] buffer = new byte[1024];
        while (!compressor.finished()) {
            int n = compressor.deflate(buffer);
            out.write(buffer, 0, n);
        }
        compressor.end();
        return out.toByteArray();
    }

    // base64 后替换 URL 中不安全的字符
    private static String base64UrlEncode(byte[] input) {
        String base64 = Base64.encodeToString(input, Base64.NO_WRAP);
        return base64.replace('+', '*').replace('/', '-').replace('=', '_');
    }
}
