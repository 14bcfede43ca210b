/*
 * Builds a fixed two-button dialog from vip_dialog with rounded backgrounds on the cancel button,
 * the confirm button and the root layout, and reports taps to an optional InvoiceDialogListener.
 * onClick dismisses first, and the overridden dismiss notifies onDismiss, so the listener hears
 * onDismiss before onCancel or onConfirm. Unlike ShoppingDialog it has no text setters, so all
 * texts come from the layout.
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

public class VipDialog extends BaseDialog implements View.OnClickListener {

    private TextView dialog_custom_tv_cancel;
    private TextView dialog_custom_tv_confirm;
    LinearLayout ll_root;

    /**
     * Attaches to Utils.getTopActivity(); both constructors run init before returning.
     */
    public VipDialog() {
        super(Utils.getTopActivity());
        init();
    }

    public VipDialog(Activity activity) {
        super(activity);
        init();
    }

    /**
     * Null until setInvoiceDialogListener is called.
     */
    private InvoiceDialogListener dialogCustomListener;

    protected void init() {
        setContentView(R.layout.vip_dialog);
        dialog_custom_tv_cancel = findViewById(R.id.dialog_custom_tv_cancel);
        dialog_custom_tv_confirm = findViewById(R.id.dialog_custom_tv_confirm);
        ll_root = findViewById(R.id.ll_root);
        dialog_custom_tv_cancel.setOnClickListener(this);
        dialog_custom_tv_confirm.setOnClickListener(this);
        // The buttons use dp2px of 4 and the root uses dp2px of 8 as all eight corner values of
        // their backgrounds.
        int roundRadius = DensityUtils.dp2px(getContext(), 4.0F);
        dialog_custom_tv_cancel.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#F0F0F0"), new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius}));
        dialog_custom_tv_confirm.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#C3A971"), new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius}));
        int roundRadius2 = DensityUtils.dp2px(getContext(), 8.0F);
        ll_root.setBackground(CommonDrawableHelper.commonBgCustomColorCustomCorner(Color.parseColor("#FFFFFF"), new float[]{roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2, roundRadius2}));
    }


    /**
     * Returns this for chaining; a null listener is allowed because each call site checks it.
     */
    public VipDialog setInvoiceDialogListener(InvoiceDialogListener dialogCustomListener) {
        this.dialogCustomListener = dialogCustomListener;
        return this;
    }

    public interface InvoiceDialogListener {
        void onConfirm(View view, VipDialog dialog);

        void onCancel(View view, VipDialog dialog);

        void onDismiss(VipDialog dialog);
    }

    @Override
    public void onClick(View v) {
        // Other view ids match no case and do nothing.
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
        // Exceptions from super.dismiss or onDismiss are caught and dropped; if super.dismiss
        // throws, onDismiss is skipped.
        try {
            super.dismiss();
            if (dialogCustomListener != null) {
                dialogCustomListener.onDismiss(this);
            }
        } catch (Exception e) {
        }
    }
}
