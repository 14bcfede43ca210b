/*
 * Encrypts a string with an RSA public key embedded as Base64 X.509 text, using PKCS#1 padding in
 * chunks of at most 117 bytes, and returns the joined ciphertext as Base64. encryptByPublicKey
 * decodes the key on each call, passes it to encrypt, and turns any exception into an empty
 * string.
 */
package cn.com.jalvevex.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    // 均等分割117 ，防止超出最大的加密长度
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * This is Base64 text of an X.509 public-key structure, which getPublicKey decodes.
     */
    private static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDD12YzM4jYLDRv9vEcRNOfLChy8jA86CID0bf7TJcW97xpALIGyk4KrjrHxcAussA8RGn76C+Ivh1yIgg180QOR83Aqw6Hpp+M5ZytV8lRw0Ll99185BcYN6vayxmZIylVi//e3G1iLCl20ATQh5/eu3NjV5HODxKrjI9Ift6lBQIDAQAB";

    /**
     * 用公钥加密 <br>
     * 每次加密的字节数，不能超过密钥的长度值减去11,117
     *
     * @param data
     *            需加密的字符串
     * @return Base64编码后的密文，失败时为空字符串
     */
    public static String encryptByPublicKey(String data) {
        try {
            return encrypt(data, getPublicKey(publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so an empty string marks failure.
        return "";
    }

    /**
     * 通过Base64编码的公钥字符串将公钥还原，适用于RSA算法
     *
     * @param keyBytes 公钥
     * @return 公钥对象
     * @throws Exception
     */
    public static PublicKey getPublicKey(String keyBytes) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Base64.DEFAULT accepts line breaks in the input.
        byte[] decode = Base64.decode(keyBytes.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decode);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * <p>
     * 公钥加密
     * </p>
     *
     * @param data
     * @param publicKey
     * @return Base64编码后的密文
     * @throws Exception
     */
    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        // Each chunk is encrypted independently by its own doFinal call on the same cipher.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // 加密时超过117字节就报错。为此采用分段加密的办法来加密
        byte[] dataBytes = data.getBytes();
        int inputLength = dataBytes.length;
        // 最大加密字节数，超出最大字节数需要分组加密
        int offSet = 0;
        byte[] cache;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Example: 250 input bytes give three passes, with lengths 117, 117 and 16. Each doFinal
        // yields one ciphertext block, and the blocks are written back to back.
        while (inputLength - offSet > 0) {
            if (inputLength - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data.getBytes(), offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data.getBytes(), offSet, inputLength - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // offSet advances by whole blocks: 0, then 117, then 234.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        // Base64.DEFAULT breaks the output into lines and ends it with a newline.
        byte[] encode = Base64.encode(encryptedData, Base64.DEFAULT);
        return new String(encode);
    }
}
