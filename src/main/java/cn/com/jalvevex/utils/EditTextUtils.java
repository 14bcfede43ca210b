/*
 * Static helpers for input views and the soft keyboard, plus text formatting of money, distances
 * and timestamps, image path and bitmap encoding, random strings and SHA-1 hashing. The only
 * shared state is one SecureRandom used for random strings. Both String-timestamp overloads route
 * through getDateToHString into the long overload, so all date output goes through the same
 * SimpleDateFormat path. The keyboard helpers work as a pair: isShouldHideKeyBord decides from a
 * touch whether the user left the input, and hideSoftInput closes the keyboard for a window token.
 */
package cn.com.jalvevex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 输入框、键盘、格式化（金额、时间、距离）、图片地址、加密等常用方法
 */
public class EditTextUtils {

    /**
     * Alphabet for getRandomString: 62 characters, each picked with equal chance.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Created once with the class and shared by every getRandomString call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private EditTextUtils() {
    }

    /**
     * 图片路径规范化：保证以一个 "/" 开头，拼在 NetConstant.IMAGE_HOME_UR 之后。
     * null 与空串返回 ""。
     */
    public static String setUrlisOk(String url) {
        if (url == null) {
            return "";
        }
        // Trimming first means "  img/a.png " becomes "/img/a.png" and a blank string returns "".
        url = url.trim();
        if (url.isEmpty()) {
            return "";
        }
        // Only one slash is added; a path already starting with "/" is returned as is, so "//x"
        // keeps both slashes.
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        return url;
    }

    /**
     * 金额：分转元，保留两位小数，例如 1999 -> "19.99"
     */
    public static String getDoubleMoney(int money) {
        return PriceUtils.getPriceTxt(money);
    }

    /**
     * 数值保留两位小数，例如 12.345 -> "12.35"
     */
    public static String format3(double value) {
        // String.format without a Locale uses the default locale, so the decimal separator follows
        // the device setting.
        return String.format("%.2f", value);
    }

    /**
     * 距离：米转公里，保留两位小数，例如 1234 -> "1.23"
     */
    public static String getDoubleJw(int meters) {
        // Dividing by 1000d forces floating-point division: 1234 gives 1.234 and prints "1.23",
        // while 999 gives 0.999 and rounds to "1.00".
        return String.format("%.2f", meters / 1000d);
    }

    /**
     * 时间戳（毫秒）按 pattern 格式化
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milliseconds));
    }

    /**
     * 字符串形式的时间戳（毫秒）按 pattern 格式化；null、空串或非数字返回 ""
     */
    public static String getDateToString(String milliseconds, String pattern) {
        return getDateToHString(milliseconds, pattern);
    }

    /**
     * 字符串形式的时间戳（毫秒）按 pattern 格式化；null、空串或非数字返回 ""
     */
    public static String getDateToHString(String milliseconds, String pattern) {
        if (milliseconds == null) {
            return "";
        }
        try {
            // Trimming lets " 123 " parse; any non-digit text such as "12a" throws
            // NumberFormatException and yields "".
            return getDateToString(Long.parseLong(milliseconds.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 按 pattern 解析时间文字，返回毫秒时间戳；解析失败返回 0
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // threads.
            return new SimpleDateFormat(pattern).parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 is also the epoch instant, so callers cannot tell a failed parse from that value.
            return 0;
        }
    }

    /**
     * 订单号：时间戳 + 订单 id + 序号
     */
    public static String orderString(String timeStamp, String number, String id) {
        // The id is placed before number, unlike the parameter order, and the parts are joined
        // with no separator.
        return timeStamp + id + number;
    }

    /**
     * 指定长度的随机字符串（大小写字母和数字）
     */
    public static String getRandomString(int length) {
        // A negative length makes the StringBuilder constructor throw; a length of 0 returns "".
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 密码加密：SHA-1，UTF-8 编码，小写十六进制
     */
    public static String shaEncode(String inStr) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        // Hashing the UTF-8 bytes gives the same digest whatever the device default charset is.
        byte[] digest = sha.digest(inStr.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff turns a negative byte such as -1 into 255 so it prints as "ff";
            // the 20 digest bytes give 40 hex characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * 图片压缩：JPEG 质量逐步降低，直到不大于 100KB（最低质量 10）
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer KB division keeps the loop running while the JPEG is 101KB or more; e.g. 350KB
        // at quality 100 retries at 90, 80 and so on, stopping at 10 even if still larger.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            // Clearing the previous attempt makes the size check see only the newest encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded from the final JPEG bytes and is a new bitmap separate from the
        // input.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 图片转 Base64（JPEG，android.util.Base64.DEFAULT）
     */
    public static String getBitmapStrBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The DEFAULT flag wraps long output into lines ending with newline characters.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 是否应该收起键盘：v 是输入框且触摸点在它之外
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            // getLocationInWindow fills leftTop with the view's window coordinates, which are then
            // compared with the event coordinates.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons treat a touch exactly on the border as outside; e.g. for a view
            // at left 0 and width 100, a touch at x 100 asks to hide.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Any other view type, including null, never asks to hide.
        return false;
    }

    /**
     * 收起键盘
     */
    public static void hideSoftInput(Context context, IBinder token) {
        // A null token, e.g. from a view with no window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入框获取焦点并弹出键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The focusable flags are set first because requestFocus fails on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard for the now-focused input.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
