/*
 * Asks the user to confirm before leaving an invoice screen that has unsaved input. It is built on
 * BaseDialog, and init assembles a fixed title, a fixed message and cancel/confirm buttons. No
 * method changes any text after init, so the caller's only setup is the optional listener. A tap
 * on either button goes through onClick, which closes the dialog through the overridden dismiss()
 * and then reports the choice. The caller therefore decides in onConfirm whether to close the
 * page.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 发票页返回时的确认弹窗：发票信息未保存，确认后离开（由调用方关闭页面），取消则留在本页。
 * Views are built in code.
 */
public class InvoiceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as fields so that onClick can tell the two buttons apart by identity.
     */
    private TextView dialog_custom_tv_cancel;
    private TextView dialog_custom_tv_confirm;

    /**
     * Null until setInvoiceDialogListener is called; every use checks for null first.
     */
    private InvoiceDialogListener dialogCustomListener;

    public InvoiceDialog(Activity activity) {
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
        // Padding of the card; below the title, the tip and the button row add top margins of 12dp
        // and 18dp.
        ll_root.setPadding(dp(16), dp(18), dp(16), dp(16));

        TextView tv_title = new TextView(activity);
        tv_title.setText("提示");
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        ll_root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_tip = new TextView(activity);
        tv_tip.setText("发票信息尚未保存，确定要离开吗？");
        tv_tip.setTextColor(Color.parseColor("#666666"));
        tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_tip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(12);
        ll_root.addView(tv_tip, tipParams);

        LinearLayout ll_btn = new LinearLayout(activity);
        ll_btn.setOrientation(LinearLayout.HORIZONTAL);
        dialog_custom_tv_cancel = createButton(activity, "取消", Color.parseColor("#666666"), Color.parseColor("#F0F0F0"));
        dialog_custom_tv_confirm = createButton(activity, "确定", Color.WHITE, Color.parseColor("#C3A971"));
        // Equal weights split the row evenly, and the two 6dp margins leave a 12dp gap between the
        // buttons.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        cancelParams.rightMargin = dp(6);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        confirmParams.leftMargin = dp(6);
        ll_btn.addView(dialog_custom_tv_cancel, cancelParams);
        ll_btn.addView(dialog_custom_tv_confirm, confirmParams);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = dp(18);
        ll_root.addView(ll_btn, btnParams);

        dialog_custom_tv_cancel.setOnClickListener(this);
        dialog_custom_tv_confirm.setOnClickListener(this);
        setContentView(ll_root);
        paddingLeft(dp(30));
        paddingRight(dp(30));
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
     * Adds 0.5 before the int cast to round to the nearest pixel: dp(18) at density 2.75 is 49.5 +
     * 0.5 = 50.0, giving 50.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns this so show() can be chained. Without a listener the buttons only close the dialog.
     */
    public InvoiceDialog setInvoiceDialogListener(InvoiceDialogListener listener) {
        // Replaces any earlier listener; null turns reporting off.
        this.dialogCustomListener = listener;
        return this;
    }

    /**
     * On a button tap onDismiss comes first, then onCancel or onConfirm. When dismiss() is called
     * directly, onDismiss comes alone.
     */
    public interface InvoiceDialogListener {
        void onConfirm(View view, InvoiceDialog dialog);

        void onCancel(View view, InvoiceDialog dialog);

        void onDismiss(InvoiceDialog dialog);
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
        // Any exception from super.dismiss() or onDismiss is caught. onDismiss runs only if
        // super.dismiss() returned normally.
        try {
            super.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
