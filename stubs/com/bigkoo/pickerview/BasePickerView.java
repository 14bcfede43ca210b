/*
 * Stand-in for Android-PickerView 3.x (not served): the shared overlay of the pickers. It is laid
 * over the activity's content (or over the decor view given to the builder), with the picker panel
 * at the bottom; a tap on the dimmed area outside the panel closes it.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasePickerView {

    protected final Context context;
    protected ViewGroup decorView;
    protected final FrameLayout rootView;
    protected final FrameLayout contentContainer;

    protected BasePickerView(Context context, ViewGroup decorView) {
        this.context = context;
        this.decorView = decorView;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        // The panel consumes its own taps, so only the dimmed area closes the picker.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = decorView;
        if (parent == null && context instanceof Activity) {
            parent = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /** Default top bar: 取消 on the left closes, 确定 on the right runs onConfirm and closes. */
    protected View createTopBar(final Runnable onConfirm) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = barButton("确定");
        confirm.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.run();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1f));
        return bar;
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
