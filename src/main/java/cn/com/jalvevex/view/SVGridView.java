/*
 * A GridView that measures itself tall enough for all of its rows, reporting its full content
 * height instead of scrolling internally.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SVGridView extends GridView {

    public SVGridView(Context context) {
        super(context);
    }

    public SVGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measure-spec sizes must fit in 30 bits next to the mode bits, so Integer.MAX_VALUE >> 2
     * (536870911) works as an effectively unlimited AT_MOST bound.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
