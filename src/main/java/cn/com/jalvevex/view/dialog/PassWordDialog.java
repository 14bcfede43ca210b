/*
 * Collects a withdrawal password on top of BaseDialog. init builds a card with a fixed title, a
 * message set by the caller, a CodeEditText switched to password mode and cancel/confirm buttons,
 * then focuses the field and asks for the keyboard. The caller sets the message with
 * setCustomText, sets the optional listener and shows the dialog. A button tap goes through
 * onClick, which closes the dialog through the overridden dismiss() and then reports the choice.
 * The password is not passed to the listener; the listener reads it through getEt_sms_code().
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.view.CodeEditText;

/**
 * 提现密码输入弹窗：标题、提示文字（如本次提款金额）、6 位密码框（圆点显示）、取消/确定。
 * 确定时弹窗先关闭，再由监听读取 getEt_sms_code() 中输入的密码。Views are built in code.
 */
public class PassWordDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Unlike the tip in the general prompt dialog, it is never hidden, even when empty;
     * setCustomText only sets its text.
     */
    private TextView dialog_custom_tv_tip;
    /**
     * The single CodeEditText instance, created in init and handed out by getEt_sms_code().
     */
    private CodeEditText et_sms_code;
    private TextView dialog_custom_tv_cancel;
    private TextView dialog_custom_tv_confirm;

    /**
     * Its type is the nested interface below, not InvoiceDialog's interface with the same simple
     * name.
     */
    private InvoiceDialogListener dialogCustomListener;

    public PassWordDialog(Activity activity) {
        super(activity);
        init(activity);
    }

    private void init(Activity activity) {
        LinearLayout ll_root = new LinearLayout(activity);
        ll_root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        ll_root.setBackground(bg);
        ll_root.setPadding(dp(16), dp(18), dp(16), dp(16));

        TextView tv_title = new TextView(activity);
        tv_title.setText("请输入提现密码");
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        ll_root.addView(tv_title, matchWrap(0));

        dialog_custom_tv_tip = new TextView(activity);
        dialog_custom_tv_tip.setTextColor(Color.parseColor("#666666"));
        dialog_custom_tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dialog_custom_tv_tip.setGravity(Gravity.CENTER);
        ll_root.addView(dialog_custom_tv_tip, matchWrap(dp(10)));

        et_sms_code = new CodeEditText(activity);
        et_sms_code.setPwd();
        ll_root.addView(et_sms_code, matchWrap(dp(16)));

        LinearLayout ll_btn = new LinearLayout(activity);
        ll_btn.setOrientation(LinearLayout.HORIZONTAL);
        dialog_custom_tv_cancel = createButton(activity, "取消", Color.parseColor("#666666"), Color.parseColor("#F0F0F0"));
        dialog_custom_tv_confirm = createButton(activity, "确定", Color.WHITE, Color.parseColor("#C3A971"));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        cancelParams.rightMargin = dp(6);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        confirmParams.leftMargin = dp(6);
        ll_btn.addView(dialog_custom_tv_cancel, cancelParams);
        ll_btn.addView(dialog_custom_tv_confirm, confirmParams);
        ll_root.addView(ll_btn, matchWrap(dp(18)));

        dialog_custom_tv_cancel.setOnClickListener(this);
        dialog_custom_tv_confirm.setOnClickListener(this);
        setContentView(ll_root);
        paddingLeft(dp(30));
        paddingRight(dp(30));
        Window window = getWindow();
        if (window != null) {
            // The keyboard opens with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Focus on the code field, together with the always-visible soft-input state, opens the
        // keyboard on it when the dialog is shown.
        et_sms_code.requestFocus();
    }

    /**
     * Full width and wrap height, with a top margin in pixels taken from dp().
     */
    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private TextView createButton(Activity activity, String text, int textColor, int bgColor) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: dp(16) at density 2.625 is 42.0 + 0.5 = 42.5, giving 42.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public PassWordDialog setCustomText(String string) {
        // Null or empty text leaves an empty but visible line, because the view is not hidden.
        dialog_custom_tv_tip.setText(string);
        return this;
    }

    /**
     * 密码输入框
     */
    public CodeEditText getEt_sms_code() {
        // Returns the live field, so the listener reads what is typed at the moment it calls this.
        return et_sms_code;
    }

    /**
     * Returns this so show() can be chained. Without a listener the buttons only close the dialog.
     */
    public PassWordDialog setInvoiceDialogListener(InvoiceDialogListener listener) {
        // Replaces any earlier listener; null turns reporting off.
        this.dialogCustomListener = listener;
        return this;
    }

    /**
     * A nested type separate from InvoiceDialog.InvoiceDialogListener despite the shared simple
     * name; callers implement PassWordDialog.InvoiceDialogListener.
     */
    public interface InvoiceDialogListener {
        void onConfirm(View v, PassWordDialog dialog);

        void onCancel(View v, PassWordDialog dialog);

        void onDismiss(PassWordDialog dialog);
    }

    /**
     * Taps on any other view fall through both branches and are ignored.
     */
    @Override
    public void onClick(View v) {
        // Closed first, so the listener gets onDismiss before onCancel or onConfirm.
        if (v == dialog_custom_tv_cancel) {
            this.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onCancel(v, this);
            }
        } else if (v == dialog_custom_tv_confirm) {
            this.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onConfirm(v, this);
            }
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss() or onDismiss are caught. onDismiss runs only when
        // super.dismiss() returns normally.
        try {
            super.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
