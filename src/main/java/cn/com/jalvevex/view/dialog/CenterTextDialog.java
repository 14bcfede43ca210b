/*
 * Shows a short-lived dialog built entirely in code, holding one centred, rounded text bubble that
 * closes on an outside touch or on its own after a delay.
 */
package cn.com.jalvevex.view.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.Timer;
import java.util.TimerTask;

public class CenterTextDialog extends BaseDialog {


    public CenterTextDialog(String content) {
        super(Utils.getTopActivity());
        init(content);
    }

    /**
     * Builds a vertical LinearLayout that wraps a wrap-content TextView, centred horizontally and
     * styled through ThemeHelper and CommonDrawableHelper.
     */
    private void init(String content) {

        LinearLayout root_ll = new LinearLayout(getContext());
        root_ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv_content = new TextView(getContext());
        tv_content.setTextColor(ThemeHelper.getTextColor());
        tv_content.setTextSize(16.0F);
        tv_content.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        tv_content.setPadding(10, 5, 10, 5);
        tv_content.setBackground(CommonDrawableHelper.commonBgWhiteCorner());
        tv_content.setText(content);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        root_ll.addView(tv_content, layoutParam);
        setContentView(root_ll);
        setCanceledOnTouchOutside(true);
        // close automatically after 4 seconds
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer task runs once, 4000 ms after construction, on the Timer's own thread,
                // whether or not the dialog was ever shown.
                dismiss();
            }
        }, 4000);

    }

}
