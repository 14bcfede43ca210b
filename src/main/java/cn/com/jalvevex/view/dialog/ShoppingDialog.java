/*
 * Builds a two-button confirmation dialog from delete_shopping_dialog and gives the cancel button,
 * the confirm button and the root layout rounded, colored backgrounds. Callers chain the set*
 * methods to fill the title, tip and button texts and to attach an InvoiceDialogListener. A tap on
 * either button goes through onClick, which dismisses first. The overridden dismiss then reports
 * onDismiss, so a listener hears onDismiss before onCancel or onConfirm.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.view.CommonDrawableHelper;

/**
 * 自定义dialog
 */

public class ShoppingDialog extends BaseDialog implements View.OnClickListener {

    private TextView dialog_custom_tv_tip;
    private TextView dialog_custom_tv_cancel;
    private TextView dialog_custom_tv_confirm;
    private TextView dialog_custom_tv_title;
    LinearLayout ll_root;

    /**
     * Attaches to Utils.getTopActivity() instead of a passed Activity. Both constructors run init,
     * so every view field is set before any setter can be called.
     */
    public ShoppingDialog() {
        super(Utils.getTopActivity());
        init();
    }

    public ShoppingDialog(Activity activity) {
        super(activity);
        init();
    }

    /**
     * Set only through setInvoiceDialogListener and null until then.
     */
    private InvoiceDialogListener dialogCustomListener;

    protected void init() {
        setContentView(R.layout.delete_shopping_dialog);
        dialog_custom_tv_tip = findViewById(R.id.dialog_custom_tv_tip);
        dialog_custom_tv_cancel = findViewById(R.id.dialog_custom_tv_cancel);
        dialog_custom_tv_confirm = findViewById(R.id.dialog_custom_tv_confirm);
        dialog_custom_tv_title = findViewById(R.id.dialog_custom_tv_title);
        ll_root = findViewById(R.id.ll_root);
        dialog_custom_tv_cancel.setOnClickListener(this);
        dialog_custom_tv_confirm.setOnClickListener(this);
        // Each background gets eight equal corner values: the dp2px result of 4 for the buttons
        // and of 8 for the root layout.
        int roundRadius = DensityUtils.dp2px(getContext(), 4.0F);
        dialog_custom_tv_cancel.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#F0F0F0"), new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius}));
        dialog_custom_tv_confirm.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#C3A971"), new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius}));
        int roundRadius2 = DensityUtils.dp2px(getContext(), 8.0F);
        ll_root.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#FFFFFF"), new float[]{roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2}));
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * ShoppingDialog().setCustomText(msg).setConfirmText(ok).
     */
    public ShoppingDialog setCustomTopText(String string) {
        dialog_custom_tv_title.setText(string);
        return this;
    }

    public ShoppingDialog setCustomText(String string) {
        dialog_custom_tv_tip.setText(string);
        return this;
    }

    /**
     * TextView.setTextSize(float) treats f as scaled pixels (sp).
     */
    public ShoppingDialog setCustomTextSize(float f) {
        dialog_custom_tv_tip.setTextSize(f);
        return this;
    }

    public ShoppingDialog setConfirmText(String string) {
        dialog_custom_tv_confirm.setText(string);
        return this;
    }

    public ShoppingDialog setCancelText(String string) {
        dialog_custom_tv_cancel.setText(string);
        return this;
    }

    /**
     * May be null, since every callback site checks for null first.
     */
    public ShoppingDialog setInvoiceDialogListener(InvoiceDialogListener dialogCustomListener) {
        this.dialogCustomListener = dialogCustomListener;
        return this;
    }

    public interface InvoiceDialogListener {
        void onConfirm(View view, ShoppingDialog dialog);

        void onCancel(View view, ShoppingDialog dialog);

        void onDismiss(ShoppingDialog dialog);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view match no case and do nothing.
        switch (v.getId()) {
            case R.id.dialog_custom_tv_cancel:
                this.dismiss();
                if (dialogCustomListener != null) {
                    dialogCustomListener.onCancel(v, this);
                }
                break;
            case R.id.dialog_custom_tv_confirm:
                this.dismiss();
                if (dialogCustomListener != null) {
                    dialogCustomListener.onConfirm(v, this);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss or from the listener's onDismiss is caught and
        // dropped; if super.dismiss throws, onDismiss is not called.
        try {
            super.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
