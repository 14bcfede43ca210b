/*
 * Shows an agreement prompt on top of BaseDialog. init builds, in code, a rounded white card with
 * a fixed title, a WebView and a two-button row. The caller takes the WebView from getWebview() to
 * load content, sets the optional listener and shows the dialog. Both buttons go through onClick,
 * which closes the dialog through the overridden dismiss() and then reports which button was
 * tapped. dismiss() reports onDismiss on each close that succeeds.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 启动时的用户协议与隐私政策弹窗。内容是一个 WebView，由调用方通过 getWebview() 设置并加载地址；
 * 下方“不同意”/“同意”两个按钮。Views are built in code, no layout file.
 */
public class HomeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Created once in init and never replaced, so getWebview() returns the same instance for the
     * whole life of the dialog.
     */
    private WebView webView;
    private TextView tv_cancel;
    private TextView tv_confirm;

    private HomeDialogListener dialogListener;

    public HomeDialog(Activity activity) {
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

        TextView tv_title = new TextView(activity);
        tv_title.setText("用户协议与隐私政策");
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        // The root card has no padding, so the title padding, the WebView margins and the
        // button-row padding provide all the spacing.
        tv_title.setPadding(0, dp(16), 0, dp(10));
        ll_root.addView(tv_title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        webView = new WebView(activity);
        // A fixed share of the screen height, so long protocol pages scroll inside the dialog.
        int webHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5f);
        // For example, a screen 2400 px tall gives a WebView 1200 px tall, whatever the length of
        // the loaded page.
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webHeight);
        webParams.leftMargin = dp(12);
        webParams.rightMargin = dp(12);
        ll_root.addView(webView, webParams);

        LinearLayout ll_btn = new LinearLayout(activity);
        ll_btn.setOrientation(LinearLayout.HORIZONTAL);
        ll_btn.setPadding(dp(12), dp(14), dp(12), dp(14));
        tv_cancel = createButton(activity, "不同意", Color.parseColor("#666666"), Color.parseColor("#F0F0F0"));
        tv_confirm = createButton(activity, "同意", Color.WHITE, Color.parseColor("#C3A971"));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        cancelParams.rightMargin = dp(6);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        confirmParams.leftMargin = dp(6);
        ll_btn.addView(tv_cancel, cancelParams);
        ll_btn.addView(tv_confirm, confirmParams);
        ll_root.addView(ll_btn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        setContentView(ll_root);
    }

    /**
     * Centred text on a solid background with a 4dp corner; cancel and confirm differ only in
     * their colours.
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
     * Rounds to the nearest pixel by adding 0.5 before truncating: dp(12) at density 3 is 36.5,
     * giving 36.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 协议内容的 WebView，调用方自行设置并 loadUrl
     */
    public WebView getWebview() {
        // Never null once the dialog is constructed, since init always creates it.
        return webView;
    }

    /**
     * Returns this so show() can be chained. Without a listener the buttons only close the dialog.
     */
    public HomeDialog setHomeDialogListener(HomeDialogListener listener) {
        // Replaces any earlier listener; passing null turns reporting off.
        this.dialogListener = listener;
        return this;
    }

    /**
     * onDismiss arrives on each dismiss() that succeeds, so a button tap reports twice: onDismiss,
     * then onCancel or onConfirm.
     */
    public interface HomeDialogListener {
        void onConfirm(View view, HomeDialog dialog);

        void onCancel(View view, HomeDialog dialog);

        void onDismiss(HomeDialog dialog);
    }

    /**
     * Taps on any other view fall through both branches and are ignored.
     */
    @Override
    public void onClick(View v) {
        // Closed first, so the listener gets onDismiss before onCancel or onConfirm.
        if (v == tv_cancel) {
            this.dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel(v, this);
            }
        } else if (v == tv_confirm) {
            this.dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm(v, this);
            }
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss() or from onDismiss are caught and dropped; when
        // super.dismiss() throws, onDismiss is not called.
        try {
            super.dismiss();
            if (dialogListener != null) {
                dialogListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
