/*
 * Shows a two-option dialog from the capital_dialog layout. Tapping either row closes the dialog
 * and then reports the tap to an optional InvoiceDialogListener: one row calls onOne and the other
 * calls onTwo. The no-argument constructor attaches the dialog to the current top activity. The
 * two-argument one also shows the dialog at once through showViewBottom on the given view.
 */
package cn.com.jalvevex.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.jalvevex.R;
import cn.com.jalvevex.net.Utils;

public class CapitalDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout rl_zf;
    private RelativeLayout rl_zj;

    private InvoiceDialogListener dialogCustomListener;

    public CapitalDialog() {
        super(Utils.getTopActivity());
        init();
    }

    public CapitalDialog(Activity activity, View view) {
        super(activity);
        init();
        showViewBottom(view);
    }


    /**
     * Inflates the layout and makes this class the click handler for both rows, so it must run
     * before any tap can arrive.
     */
    protected void init() {
        setContentView(R.layout.capital_dialog);
        rl_zf = findViewById(R.id.rl_zf);
        rl_zj = findViewById(R.id.rl_zj);
        rl_zf.setOnClickListener(this);
        rl_zj.setOnClickListener(this);
    }


    /**
     * Returns this so it can be chained after construction; with no listener set, taps only close
     * the dialog.
     */
    public CapitalDialog setInvoiceDialogListener(InvoiceDialogListener listener) {
        this.dialogCustomListener = listener;
        return this;
    }

    public interface InvoiceDialogListener {
        void onOne(View view, CapitalDialog dialog);

        void onTwo(View view, CapitalDialog dialog);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_zf:
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog finds this one already closed.
                dismiss();
                if (dialogCustomListener != null) {
                    dialogCustomListener.onOne(view, CapitalDialog.this);
                }
                break;
            case R.id.rl_zj:
                dismiss();
                if (dialogCustomListener != null) {
                    dialogCustomListener.onTwo(view, CapitalDialog.this);
                }
                break;

        }
    }
}
