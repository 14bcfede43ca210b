/* Stand-in for SmartDialog (com.cc.library, not served): builds a BaseSmartDialog from a layout, lets
 * the BindViewListener fill it, and shows it with the asked gravity, width and height. Animations are
 * not played (animEnable/animDuration are taken and ignored); item orientation and the cancel item only
 * matter for the library's item lists, which the callers do not use. */
package com.cc.library;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class SmartDialog {

    private Context context;
    private int layoutRes;
    private boolean backgroundResEnable = true;
    private boolean cancelableOutside = true;
    private int gravity = Gravity.CENTER;
    private int dialogWidth;
    private int dialogHeight;
    private BindViewListener bindViewListener;
    private OutsideClickListener outsideClickListener;
    private BaseSmartDialog dialog;

    public SmartDialog init(Context context) {
        this.context = context;
        return this;
    }

    public SmartDialog layoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public SmartDialog backgroundResEnable(boolean enable) {
        backgroundResEnable = enable;
        return this;
    }

    public SmartDialog animEnable(boolean enable) {
        return this;
    }

    public SmartDialog animDuration(long duration) {
        return this;
    }

    public SmartDialog cancelVisible(boolean visible) {
        return this;
    }

    public SmartDialog itemOrientation(int orientation) {
        return this;
    }

    public SmartDialog cancelableOutside(boolean cancelable) {
        cancelableOutside = cancelable;
        return this;
    }

    public SmartDialog gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SmartDialog dialogWidth(int width) {
        dialogWidth = width;
        return this;
    }

    public SmartDialog dialogHeight(int height) {
        dialogHeight = height;
        return this;
    }

    public SmartDialog bindViewListener(BindViewListener listener) {
        bindViewListener = listener;
        return this;
    }

    public SmartDialog onOutsideClick(OutsideClickListener listener) {
        outsideClickListener = listener;
        return this;
    }

    public SmartDialog display() {
        dialog = new BaseSmartDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setUp(view, backgroundResEnable, gravity, dialogWidth, dialogHeight, cancelableOutside, outsideClickListener);
        if (bindViewListener != null) {
            bindViewListener.bind(view, dialog);
        }
        dialog.show();
        return this;
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
