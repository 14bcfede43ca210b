package cn.com.jalvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame that holds the video player inside the floating window (float_video_view of
 * view_floating_window). It keeps all touches from the player, so a tap on the small window goes
 * to the frame's own click listener (FloatViewManager reopens the detail page) and a drag can move
 * the window.
 */
public class FloatWindowFrame extends FrameLayout {

    public FloatWindowFrame(Context context) {
        super(context);
    }

    public FloatWindowFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatWindowFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
