/*
 * Derives withdrawal password check strings from salted SHA-512 and SHA-1 digests, each returned
 * as lowercase hex. Both public entry points hash the password with the user id through
 * generatePasswordHashForAndroid and then generatePasswordHashForBack, wrap that result in
 * caller-given strings and hash again. One variant passes its final digest to
 * RsaUtils.encryptByPublicKey.
 */
package cn.com.jalvevex.utils;

import android.util.Log;

import java.security.MessageDigest;

/**
 * 前端hash加密
 */
public class HashKitTerminal {
    //generate hash function & check hash
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();


    /**
     * 不经过AES和RSA加密后字符串 提现时使用
     *
     * @param userId   用户id
     * @param paypass  密码
     * @param suffix   前缀
     * @param suffix1  后缀
     * @param payNonce payNonce
     */
    public static String generatePayCheckStringWithoutRSA(Long userId, String paypass, String suffix, String suffix1, String payNonce) {
        String password2 = HashKitTerminal.generatePasswordHashForAndroid(userId, paypass);
        String password3 = HashKitTerminal.generatePasswordHashForBack(userId, password2);
        // The 40-character SHA-1 hex from step two sits between suffix and suffix1, and suffix1 is
        // reused as the salt of the next SHA-512.
        String salt = suffix + password3 + suffix1;
        //第三次处理
        String result = HashKitTerminal.sha512(salt, suffix1);
        // Here payNonce is the hashed input and the SHA-512 hex is the salt, so the 40-character
        // result depends on the nonce.
        return HashKitTerminal.sha1(payNonce, result);
    }


    /**
     * 加密 提现时使用
     *
     * @param userId  用户id
     * @param paypass 密码
     * @param prefix  前缀
     * @param suffix  后缀
     */
    public static String generatePayCheckStringWithRSA(Long userId, String paypass, String prefix, String suffix) {
        String password2 = generatePasswordHashForAndroid(userId, paypass);
        String password3 = generatePasswordHashForBack(userId, password2);
        String salt = prefix + userId.toString() + password3 + suffix;
        String result = sha512(salt, prefix);
        result = sha1(result, suffix);
        return RsaUtils.encryptByPublicKey(result);

    }

    /**
     * hash密码一次处理为了传输
     */
    public static String generatePasswordHashForAndroid(Long userId, String paypass) {
        // sha512(paypass,userId)
        Log.e("提现密码", "准备加密:   " + "用户id：" + userId);
        return HashKitTerminal.sha512(paypass, userId.toString());
    }

    public static String generatePasswordHashForBack(Long userId, String paypass) {
        // sha1(sha512(paypass,userIdString,4),userIdString)
        String userIdString = userId.toString();
        // Four SHA-512 rounds salted once with the user id, then one SHA-1 salted with the user
        // id, giving 40 hex characters.
        return HashKitTerminal.sha1(HashKitTerminal.sha512(paypass, userIdString, 4), userIdString);
    }


    public static String sha1(final String paypass, final String salt) {
        return sha1(paypass, salt, 1);
    }

    public static String sha1(final String paypass, final String salt, final int iterations) {
        return hash("SHA-1", paypass, salt, iterations);
    }

    public static String sha512(final String paypass, final String salt) {
        return sha512(paypass, salt, 1);
    }

    public static String sha512(final String paypass, final String salt, final int iterations) {
        return hash("SHA-512", paypass, salt, iterations);
    }

    public static String hash(final String algorithm, final String paypass, final String salt, final int iterations) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(algorithm);

            // Salt bytes go in before the input; with a null salt only the input is digested.
            if (salt != null) {
                digest.reset();
                digest.update(salt.getBytes("utf-8"));
            }

            byte[] hash = digest.digest(paypass.getBytes("utf-8"));
            // Extra rounds rehash the previous raw bytes, not their hex, and an iterations value
            // of 1, 0 or below gives one round.
            for (int i = 1; i < iterations; i++) {
                digest.reset();
                hash = digest.digest(hash);
            }
            return toHex(hash);
        } catch (Exception e) {
            // An unknown algorithm name or a null input is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public static String toHex(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are sign-extended to int, so the mask keeps one nibble; byte 0xAF gives "a"
            // then "f".
            sb.append(HEX_DIGITS[(bytes[i] >>> 4) & 0xf]);
            sb.append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return sb.toString();
    }

}
