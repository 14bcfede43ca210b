/*
 * Builds a small loading indicator on top of BaseDialog. init stacks a spinner above a fixed text
 * in a rounded card and sizes the window to fit the card. with() is a shorthand for the
 * constructor, so callers create, show and dismiss it like any other dialog.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：半透明黑色圆角底，转圈加“加载中...”。Shown and hidden by RefrushUtil.setLoading.
 * A tap outside does not close it; the back key does.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        init(activity);
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static LoadingDialog with(Activity activity) {
        return new LoadingDialog(activity);
    }

    private void init(Activity activity) {
        // Sizes are dp times density cast to int, so fractions are dropped: at density 2.625, 16dp
        // is 42.0, giving 42 px, and 36dp is 94.5, giving 94 px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout ll_root = new LinearLayout(activity);
        ll_root.setOrientation(LinearLayout.VERTICAL);
        ll_root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        ll_root.setPadding(padding, padding, padding, padding);
        // Keeps the card at least 100dp wide even though the text is short.
        ll_root.setMinimumWidth((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        ll_root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(activity);
        ll_root.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        TextView tv_message = new TextView(activity);
        tv_message.setText("加载中...");
        tv_message.setTextColor(Color.WHITE);
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        ll_root.addView(tv_message, textParams);

        setContentView(ll_root);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window wraps the card, so no full-width strip is shown.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A dim amount of zero leaves the screen behind unchanged while loading.
            window.setDimAmount(0f);
        }
    }
}
