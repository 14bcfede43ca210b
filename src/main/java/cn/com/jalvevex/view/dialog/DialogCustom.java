/*
 * Builds a reusable prompt card in code on top of BaseDialog. init assembles a title, a tip, a
 * frame for an optional caller view and a two-button row. The chainable setters change texts,
 * colours, visibility and content before show(). Both buttons go through onClick, which closes the
 * dialog through the overridden dismiss() and then tells the optional DialogCustomListener which
 * button was tapped. dismiss() itself reports onDismiss, so a close started from code also reaches
 * the listener.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示弹窗（版本更新等）：标题、提示文字、可选的自定义内容、取消/确认按钮。
 * An empty text hides its view: an empty title hides the title, an empty cancel or confirm text
 * hides that button (for example no cancel on a forced update). Views are built in code.
 */
public class DialogCustom extends BaseDialog implements View.OnClickListener {

    /**
     * The title starts visible with a default text; the tip and the custom frame start hidden
     * until they are set.
     */
    private TextView dialog_custom_tv_title;
    private TextView dialog_custom_tv_tip;
    /**
     * Holds at most one caller view at a time; see setCustomView.
     */
    private FrameLayout dialog_custom_fl_view;
    private TextView dialog_custom_tv_cancel;
    private TextView dialog_custom_tv_confirm;

    private DialogCustomListener dialogCustomListener;

    public DialogCustom(Activity activity) {
        super(activity);
        init(activity);
    }

    private void init(Activity activity) {
        LinearLayout ll_root = new LinearLayout(activity);
        ll_root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // dp() rounds to the nearest pixel, e.g. dp(8) at density 2.625 is 21.0 + 0.5 = 21.5,
        // truncated to 21.
        bg.setCornerRadius(dp(8));
        ll_root.setBackground(bg);
        ll_root.setPadding(dp(16), dp(18), dp(16), dp(16));

        dialog_custom_tv_title = new TextView(activity);
        dialog_custom_tv_title.setText("提示");
        dialog_custom_tv_title.setTextColor(Color.parseColor("#333333"));
        dialog_custom_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        dialog_custom_tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        dialog_custom_tv_title.setGravity(Gravity.CENTER);
        ll_root.addView(dialog_custom_tv_title, matchWrap(0));

        dialog_custom_tv_tip = new TextView(activity);
        dialog_custom_tv_tip.setTextColor(Color.parseColor("#666666"));
        dialog_custom_tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dialog_custom_tv_tip.setGravity(Gravity.CENTER);
        dialog_custom_tv_tip.setVisibility(View.GONE);
        ll_root.addView(dialog_custom_tv_tip, matchWrap(dp(12)));

        dialog_custom_fl_view = new FrameLayout(activity);
        dialog_custom_fl_view.setVisibility(View.GONE);
        ll_root.addView(dialog_custom_fl_view, matchWrap(dp(12)));

        LinearLayout ll_btn = new LinearLayout(activity);
        ll_btn.setOrientation(LinearLayout.HORIZONTAL);
        dialog_custom_tv_cancel = createButton(activity, "取消", Color.parseColor("#666666"), Color.parseColor("#F0F0F0"));
        dialog_custom_tv_confirm = createButton(activity, "确定", Color.WHITE, Color.parseColor("#C3A971"));
        // Both buttons take weight 1 of the row width, so they are equal. If an empty text hides
        // one of them, the other fills the row.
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
    }

    /**
     * Full-width, wrap-height params with the given top margin in pixels; callers pass dp()
     * values.
     */
    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * A button is a centred TextView on a solid rounded background; cancel and confirm differ only
     * in their colours.
     */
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
     * Adds 0.5 before the int cast so positive values round to the nearest pixel instead of down:
     * dp(30) at density 2.625 is 78.75 + 0.5 = 79.25, giving 79.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space; any other text shows it.
     * The text is set in both cases.
     */
    private static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The text setters all return this for chaining and go through setTextOrHide, so passing null
     * or "" removes that view from the card.
     */
    public DialogCustom setTextTitle(String text) {
        setTextOrHide(dialog_custom_tv_title, text);
        return this;
    }

    public DialogCustom setTextTip(String text) {
        setTextOrHide(dialog_custom_tv_tip, text);
        return this;
    }

    public DialogCustom setTextConfirm(String text) {
        setTextOrHide(dialog_custom_tv_confirm, text);
        return this;
    }

    public DialogCustom setTextCancel(String text) {
        setTextOrHide(dialog_custom_tv_cancel, text);
        return this;
    }

    /**
     * The colour setters change only the text colour and leave visibility as it is.
     */
    public DialogCustom setTextColorTitle(int color) {
        dialog_custom_tv_title.setTextColor(color);
        return this;
    }

    public DialogCustom setTextColorTips(int color) {
        dialog_custom_tv_tip.setTextColor(color);
        return this;
    }

    public DialogCustom setTextColorConfirm(int color) {
        dialog_custom_tv_confirm.setTextColor(color);
        return this;
    }

    public DialogCustom setTextColorCancel(int color) {
        dialog_custom_tv_cancel.setTextColor(color);
        return this;
    }

    /**
     * Shown between the tip and the buttons (e.g. the download progress bar).
     */
    public DialogCustom setCustomView(View view) {
        // Replaces any earlier view, so the frame holds exactly one child.
        dialog_custom_fl_view.removeAllViews();
        // A view may have only one parent, and addView throws if it already has one, so the view
        // is detached first. view must not be null, because getParent() is called on it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog_custom_fl_view.addView(view);
        // Nothing in this class hides the frame again once it is shown.
        dialog_custom_fl_view.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Optional; without a listener the buttons only close the dialog.
     */
    public DialogCustom setDialogCustomListener(DialogCustomListener listener) {
        // Replaces any earlier listener; null turns reporting off.
        this.dialogCustomListener = listener;
        return this;
    }

    /**
     * onDismiss fires on every dismiss() that succeeds, including those started by onClick, so a
     * button tap brings two calls.
     */
    public interface DialogCustomListener {
        void onConfirm(View v, DialogCustom dialog);

        void onCancel(View v, DialogCustom dialog);

        void onDismiss(DialogCustom dialog);
    }

    /**
     * Taps on any view other than the two buttons fall through both branches and do nothing.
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
        // If super.dismiss() throws, the exception is caught here and onDismiss is skipped. An
        // exception thrown by onDismiss is caught as well, so neither reaches the caller.
        try {
            super.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
