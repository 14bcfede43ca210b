/*
 * Stand-in for Android-PickerView 3.x (not served): an options picker with one wheel. It shows the
 * given list; returnData() reports the index at the centre of the wheel to the select listener.
 * With a custom layout the wheel is the first WheelView found in that layout, or one added below it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private WheelView wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context, null);
        this.optionsSelectListener = builder.optionsSelectListener;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            wheel = findWheel(custom);
            if (wheel == null) {
                panel.addView(custom);
            } else {
                contentContainer.addView(custom);
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            panel.addView(createTopBar(new Runnable() {
                @Override
                public void run() {
                    returnData();
                }
            }));
        }
        if (wheel == null) {
            wheel = new WheelView(context);
            wheel.setCyclic(false);
            panel.addView(wheel, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer.addView(panel);
        }
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows these items (their toString) on the wheel, the first one selected. */
    public void setPicker(List<?> options1Items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
    }

    /** Reports the current wheel position to the select listener (levels 2 and 3 are 0). */
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /** The layout replaces the default top bar; customListener gets it right after inflation. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
