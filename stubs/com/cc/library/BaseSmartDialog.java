/* Stand-in for SmartDialog's BaseSmartDialog (com.cc.library, not served): a plain Dialog showing one
 * layout, placed and sized as SmartDialog asks, that tells a listener of touches outside it. */
package com.cc.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows one content view in a title-less Dialog whose gravity and size setUp sets, a width or
 * height of zero or less becoming match-parent or wrap-content, and reports each touch-down
 * outside the decor view to the listener.
 */
public class BaseSmartDialog extends Dialog {

    private OutsideClickListener outsideClickListener;
    private boolean cancelableOutside;

    BaseSmartDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void setUp(View content, boolean background, int gravity, int width, int height, boolean cancelableOutside,
               OutsideClickListener outsideClickListener) {
        setContentView(content);
        this.cancelableOutside = cancelableOutside;
        this.outsideClickListener = outsideClickListener;
        setCanceledOnTouchOutside(cancelableOutside);
        Window window = getWindow();
        if (window != null) {
            if (!background) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && outsideClickListener != null && isOutside(event)) {
            outsideClickListener.outsideClick(cancelableOutside, this);
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        Window window = getWindow();
        if (window == null) {
            return false;
        }
        View decor = window.getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x < 0 || y < 0 || x > decor.getWidth() || y > decor.getHeight()
                || event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
