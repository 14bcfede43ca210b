/*
 * Reversibly scrambles byte arrays and wraps the result as Base64 text. encrypt prepends two
 * randomly chosen header bytes, a key index and a pattern index. It then runs xor, changePosition
 * and changePosition2 in that order, and decrypt runs them in reverse and drops the header. No
 * step alters the header bytes, so decrypt reads back the same indices that encrypt chose. Private
 * helpers load text or image files and write long strings to a file and the console.
 */
package cn.com.jalvevex.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Scanner;

/**
 * @description: 加解密处理 方法列表
 */
public class ThydEncrypt {

    /**
     * Repeating XOR keys chosen by header byte 0, which xor uses directly as an index into this
     * table.
     */
    private static final byte[][] keys = {
            "KEY_PLACEHOLDER_1".getBytes(StandardCharsets.UTF_8),
            "KEY_PLACEHOLDER_2".getBytes(StandardCharsets.UTF_8),
            "KEY_PLACEHOLDER_3".getBytes(StandardCharsets.UTF_8),
            "KEY_PLACEHOLDER_4".getBytes(StandardCharsets.UTF_8),
            "KEY_PLACEHOLDER_5".getBytes(StandardCharsets.UTF_8),
    };

    // 生成数据之排列方案
    private static final int[][] algorithms = {
            {13, 17, 19, 11, 23, 27, 31, 7, 15, 20, 23, 11},
            {29, 24, 19, 15, 36, 25, 20, 30, 36, 28, 33, 34, 19, 13, 24, 11, 24, 16, 21, 18},
            {20, 30, 12, 20, 30, 14, 14, 23, 31, 15, 24, 25, 13, 14, 14, 14, 13, 10, 25, 18, 10},
            {28, 13, 27, 33, 37, 15, 25, 16, 32, 11, 33, 24, 15, 23, 10, 35, 26, 13, 19, 26, 23, 29},
     };

    /**
     * With five keys and four patterns, encrypt's random kid falls in 0..4 and aid in 0..3. Each
     * pattern row lists the block lengths that changePosition swaps in pairs.
     */
    private static final int keySize = keys.length;
    private static final int algorithmSize = algorithms.length;


    /**
     * Returns null, not an empty string, for null or empty input. Android's Base64.DEFAULT wraps
     * its output into lines, and the DEFAULT decode in decryptFromBase64String accepts that.
     */
    public static String encryptToBase64String(byte[] raw) {
        if (raw == null || raw.length < 1) {
            return null;
        }

        return new String(Base64.encodeToString(encrypt(raw), Base64.DEFAULT));
    }

    public static byte[] decryptFromBase64String(String base64) {
        if (base64 == null || base64.length() < 1) {
            return null;
        }

        return decrypt(Base64.decode(base64, Base64.DEFAULT));
    }


    /**
     * encrypt 加密
     * @param raw
     */
    public static byte[] encrypt(byte[] raw) {
        if (raw == null || raw.length < 1) {
            return null;
        }

            Random random = new Random();
            // nextInt(999)+111 lies in 111..1109 and nextInt(917)+97 in 97..1013, so the modulo
            // maps them onto valid table indices.
            int kid     = Math.abs(random.nextInt(999) + 111) % keySize;
            int aid     = Math.abs(random.nextInt(917) + 97) % algorithmSize;
            // Header layout is byte 0 = key index, byte 1 = pattern index, then the payload. For
            // example, a 5-byte payload becomes 7 bytes before scrambling.
            byte[] new_raw = new byte[raw.length + 2];
            new_raw[0] = (byte)kid;
            new_raw[1] = (byte)aid;
            System.arraycopy(raw, 0, new_raw, 2, raw.length);
            return encryptWithPrefix(new_raw);
    }

    public static byte[] decrypt(byte[] raw){
        if (raw == null || raw.length < 1) {
            return null;
        }

        byte[] new_raw = decryptWithPrefix( raw );
        // decryptWithPrefix keeps the length and both header bytes, so copying from offset 2
        // recovers exactly the payload.
        byte[] value = new byte[raw.length-2];
        System.arraycopy(new_raw, 2, value, 0, value.length);
        return value;
    }

    public static byte[] encryptWithPrefix(byte[] raw) {
        // Order matters because xor aligns the key to offsets counted from byte 2. The block swap
        // must therefore be undone before the XOR, as decryptWithPrefix does.
        raw = xor(raw);
        raw = changePosition(raw);
        raw = changePosition2( raw, true );
        return raw;
    }

    private static byte[] decryptWithPrefix(byte[] raw) {
        raw = changePosition2( raw, false );
        raw = changePosition( raw );
        return xor(raw);
    }

    /**
     *  xor算法:
     *      1> 读取raw的第一个字节作为kid（密钥id），取对应密钥key；
     *      2> 输出结果output的前两个字节保持不变，其余字节与密钥key循环异或
     *
     * @param raw
     * @return 异或后的数据
     */
    private static byte[] xor(byte[] raw) {

            // Precondition: raw holds at least two bytes and raw[0] is a valid keys index.
            byte kid = raw[0];

            byte[] key = keys[kid];

            byte[] output = new byte[raw.length];
            output[0] = raw[0];
            output[1] = raw[1];
            int start = 2;
            // Payload byte j is XORed with key[j % key.length]. For example, a 4-byte key over 10
            // payload bytes is applied in chunks of 4, 4 and 2.
            while (start < raw.length){
                int count = (start+key.length <= raw.length) ? key.length : raw.length-start;
                for (int i = 0; i < count; i++) {
                    output[start+i] = (byte) (raw[start+i]^key[i]);
                }
                start = start + count;
            }

            return output;
    }


    /**
     *  changePos算法:
     *      1> 读取raw的第二个字节作为排列方案id，取对应排列方案；
     *      2> 输出结果output的前两个字节保持不变，其余数据按方案中的长度两两交换相邻块，
     *         剩余不足两块的数据原样保留
     *
     * @param raw
     * @return 重新排列后的数据
     */
    private static byte[] changePosition(byte[] raw) {
            byte kid = raw[1];

            int[] pattern = algorithms[kid];

            byte[] output = new byte[raw.length];
            output[0] = raw[0];
            output[1] = raw[1];
            int index;
            int start = 2;
            // If the pattern runs out before the data does, the outer loop starts it again at its
            // first length.
            while (start < raw.length){
                for (int i = 0; i < pattern.length; i++) {
                    index = pattern[i];
                    // If two blocks of the current length don't fit, the rest is copied unchanged
                    // and processing stops. With pattern 0 and 32 bytes, [2,15) and [15,28) swap,
                    // then 34 bytes won't fit in the 4 left, so bytes 28..31 stay put. The break
                    // points depend only on length and pattern, so a second pass swaps the same
                    // blocks back.
                    if (start+index*2 > raw.length) {
                        System.arraycopy(raw, start, output, start, raw.length-start);
                        start = raw.length;
                        break;
                    }
                    System.arraycopy(raw, start+index, output, start, index);
                    System.arraycopy(raw, start, output, start+index, index);
                    start = start + index*2;
                }
            }

            return output;
    }


    /**
     * Returns its input unchanged in both directions, so it adds nothing to either pipeline.
     */
    private static byte[] changePosition2(byte[] raw, boolean encrpt) {
        return raw;
    }

    /***
     * 读取文本内容
     * @param filePath
     * @return
     */
    private static String loadTextFile(String filePath) {
        // Returns an empty string if the file can't be read. nextLine drops line terminators, so
        // the lines are joined with no separator.
        String text = "";
        Scanner s = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            s = new Scanner(fis);
            StringBuilder sb = new StringBuilder(1048576);
            while(s.hasNextLine()){
                sb.append(s.nextLine());
            }
            // Scanner records read errors instead of throwing them. Rethrowing the recorded one
            // sends it to the catch block rather than returning partial text.
            if (s.ioException()!=null) {
                throw s.ioException();
            }
            text = sb.toString();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (s != null) {
                s.close();
            }
        }
        return text;
    }

    /****
     * 读取图片内容
     * @param filePath
     * @return
     */
    private static byte[] loadImgData(String filePath) {
        // Returns null if the file is missing or any read fails. Otherwise readFully fills an
        // array sized to the file length.
        byte[] raw=null;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return null;
            }
            raw = new byte [(int)f.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(f));
            in.readFully(raw);
            in.close();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return raw;
    }


    /***
     * 打印过大的字符串
     * @param text
     * @param filePath
     * @param isConsole
     */
    private static void printLargeString(String text, String filePath, boolean isConsole) {
        try{
            // getBytes uses the platform default charset. A failed write is only logged, so the
            // console printing below still runs.
            DataOutputStream out = new DataOutputStream(new FileOutputStream(filePath));
            out.write(text.getBytes());
            out.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (isConsole) {
            final int len = 3072;
            int start = 0;
            // Prints in 3072-character slices. For example, 7000 characters print as 0..3072,
            // 3072..6144 and 6144..7000.
            while(start < text.length()){
                int maxLen = text.length()-start;
                if (maxLen>len) {
                    maxLen = len;
                }
                String buffer = text.substring(start, maxLen + start);
                System.out.print(buffer);
                start += len;
            }
        }
    }


}
