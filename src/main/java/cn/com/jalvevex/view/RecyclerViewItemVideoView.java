/*
 * A RelativeLayout that claims every touch gesture for itself, so its children never receive
 * touches and events go to this layout's own onTouchEvent. A click listener set on it therefore
 * fires wherever inside it the user taps, including over child views.
 */
package cn.com.jalvevex.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RecyclerViewItemVideoView extends RelativeLayout {

    public RecyclerViewItemVideoView(Context context) {
        super(context);
    }

    public RecyclerViewItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewItemVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This four-argument superclass constructor exists only from API 21, which is why the
     * annotation is needed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewItemVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //拦截所有触摸事件，子视图不再接收
        return true;
    }
}
