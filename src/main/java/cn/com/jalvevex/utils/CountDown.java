/*
 * Drives a TextView as a countdown button on top of CountDownTimer. Each tick disables the view,
 * optionally recolours it, and shows the whole seconds left. onFinish re-enables it, restores the
 * colour captured at construction, and shows the finish text. Restarting the same instance reuses
 * that captured colour.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复可点并显示结束文字。
 * 同一个实例可以反复 start。
 */
public class CountDown extends CountDownTimer {

    private final Context context;
    private final TextView textView;
    private final int tickColorRes;
    private final int tickTextRes;
    private final int finishTextRes;
    private int normalColor;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param textView          显示倒计时的按钮
     * @param tickColorRes      计时中的文字颜色资源，0 表示不改颜色
     * @param tickTextRes       计时中的文字，可带一个 %d（剩余秒数），没有时秒数加在前面
     * @param finishTextRes     结束后的文字
     */
    public CountDown(Context context, long millisInFuture, long countDownInterval, TextView textView,
                     int tickColorRes, int tickTextRes, int finishTextRes) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.tickColorRes = tickColorRes;
        this.tickTextRes = tickTextRes;
        this.finishTextRes = finishTextRes;
        // Captured once here, before any tick recolours the view, so that onFinish can restore it.
        this.normalColor = textView.getCurrentTextColor();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        if (tickColorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(context, tickColorRes));
        }
        // Integer division rounds down, so 59,800 ms left shows as 59.
        long seconds = millisUntilFinished / 1000;
        String text = context.getString(tickTextRes);
        // If the text has a placeholder, the seconds fill it, so "Resend in %ds" becomes "Resend
        // in 59s". Without a placeholder the seconds go in front, so "s" becomes "59s". Any "%"
        // triggers formatting, so a literal percent sign must be written as %%.
        textView.setText(text.contains("%") ? String.format(text, seconds) : seconds + text);
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        if (tickColorRes != 0) {
            // Restored only when a tick colour was applied, matching the check in onTick.
            textView.setTextColor(normalColor);
        }
        textView.setText(finishTextRes);
    }
}
