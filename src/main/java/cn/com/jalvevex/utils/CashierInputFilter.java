/*
 * InputFilter for money amounts. It allows digits and one decimal point with at most two decimals,
 * no leading point, no digit after a lone leading 0, and a value no greater than
 * Integer.MAX_VALUE. Returning "" rejects an insertion, returning the replaced span of dest leaves
 * the text unchanged, and returning source accepts it.
 */
package cn.com.jalvevex.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    // 只允许数字和小数点
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    private static final String POINTER = ".";

    private static final String ZERO = "0";

    //最大值
    private static final int MAX_VALUE = 2147483647 ;
    //小数点后的数字的位数
    private static final int POINTER_LENGTH =2;
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if(TextUtils.isEmpty(sourceText)) {
            // Empty source means a deletion. Returning "" lets it proceed, since the replacement
            // is empty anyway.
            return "";
        }

        //非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);

        if(destText.contains(POINTER)) {  //已经输入小数点的情况下，只能输入数字
            if(!matcher.matches()) {
                return "";
            } else {
                if(POINTER.equals(source.toString())) {  //已经存在小数点的情况下，不能再输入小数点
                    return "";
                }
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // Counts the decimal digits the edit would leave. Example: dest "12.3" with the cursor
            // at the end and source "45" gives 4 - 2 - 0 + 2 - 1 = 3, which is rejected; source
            // "4" gives 2, which is accepted.
            int length = destText.length() - index - (dend - dstart) + sourceText.length() - 1;  //有效字符的位数
            if(dstart > index && length > POINTER_LENGTH) { //小数点后只能输入两位，超过两位则截取字符串
                return dest.subSequence(dstart, dend);
            }
        } else {
            //未输入小数点的情况
            if(!matcher.matches()) {
                return "";
            } else {
                if(POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //首位输入小数点号
                    return "";
                }
                // After a lone "0" only "." may follow, so "05" is blocked while "0." is allowed.
                if(!POINTER.equals(source.toString()) && ZERO.equals(destText)) { //首位数字为0，此时不能输入其他数字
                    return "";
                }
            }
        }

        //成功输入输入后的数字
        double sumText;
        try {
            // Parses the full text the edit would produce. An edit that leaves something
            // non-numeric is rejected.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return "";
        }
        // Over the limit, the replaced text is returned unchanged, so the edit has no effect.
        if(sumText > MAX_VALUE) { //数字大小超限
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
