/*
 * Puts a caller's view into an overlay window through the WindowManager, wrapped in a DragFrame
 * root. showFloatingWindowView detaches the view, picks the size, places the window and adds it.
 * From then on, the DragFrame edits the shared layoutParams x/y on each drag and pushes them
 * through updateViewLayout. A press that never passes the touch slop ends in onClick(). dismiss()
 * takes the window down and drops the container.
 */
package cn.com.jalvevex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗：把一个视图放进系统悬浮窗（需要悬浮窗权限，由 FloatViewManager 先检查），可拖动，
 * 点击（未拖动）时回调 onClick()。The window is added through the application context, because
 * the activity that opens it finishes right afterwards. Its size comes from the view's layout
 * params, or 200x112dp without them; it starts near the bottom right.
 */
public abstract class FloatingWindow {

    /**
     * Set in showFloatingWindowView and read by DragFrame, so dragging depends on show having run
     * first.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Becomes null after dismiss(), which makes a second dismiss() a no-op.
     */
    private DragFrame container;

    /**
     * 点击悬浮窗（没有拖动）
     */
    public abstract void onClick();

    public void showFloatingWindowView(Activity activity, View view) {
        // The window is tied to the application context, so the window stays alive after the
        // calling Activity finishes.
        Context appContext = activity.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();

        // The view may still sit in the layout it was inflated in.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        // Only positive pixel sizes are taken from the view's params; MATCH_PARENT and
        // WRAP_CONTENT are negative, so they fall back to the default. At density 3, the default
        // is 600×336px.
        int width = viewParams != null && viewParams.width > 0 ? viewParams.width : (int) (200 * metrics.density);
        int height = viewParams != null && viewParams.height > 0 ? viewParams.height : (int) (112 * metrics.density);

        container = new DragFrame(appContext);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layoutParams = new WindowManager.LayoutParams();
        // API 26 and later only allow the application-overlay type for windows like this; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Touches outside the small window, and the keyboard, stay with the app below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With top-start gravity, x and y are plain pixel offsets from the top-left of the screen,
        // which the drag code adds deltas to.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = width;
        layoutParams.height = height;
        int margin = (int) (12 * metrics.density);
        // Example on a 1080×2340 screen at density 3: x = 1080 − 600 − 36 = 444, and y = 1638 −
        // 336 = 1302. The window's bottom edge then sits at 70% of the screen height. Both values
        // are clamped at 0 on small screens.
        layoutParams.x = Math.max(0, metrics.widthPixels - width - margin);
        layoutParams.y = Math.max(0, (int) (metrics.heightPixels * 0.7f) - height);
        windowManager.addView(container, layoutParams);
    }

    /**
     * Removes the window; calling it again, or before show, does nothing.
     */
    public void dismiss() {
        // getParent() is checked so that a container already removed is not removed again.
        if (windowManager != null && container != null && container.getParent() != null) {
            windowManager.removeView(container);
        }
        container = null;
    }

    /**
     * Root of the window: moves the window while dragged, reports a tap that did not move.
     */
    private class DragFrame extends FrameLayout {
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        DragFrame(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * Raw screen coordinates are used because the window moves under the finger, so
         * coordinates relative to the view would shift as the drag proceeds.
         */
        private void start(MotionEvent ev) {
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
            downX = layoutParams.x;
            downY = layoutParams.y;
            dragging = false;
        }

        private boolean movedPastSlop(MotionEvent ev) {
            return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
        }

        /**
         * A press stays with the child views until the finger passes the slop. After that,
         * interception sends the remaining events to onTouchEvent and the children receive a
         * cancel.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger moves, the drag is taken from the children.
                    if (movedPastSlop(ev)) {
                        dragging = true;
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning true on a down event means this frame keeps receiving the gesture whenever
            // no child consumed it.
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The slop is checked again because, when no child took the press, the drag
                    // starts here without passing through interception.
                    if (dragging || movedPastSlop(ev)) {
                        dragging = true;
                        // The new position is the window's start position plus the finger's
                        // travel. For example, starting at x 444 with a −100px move gives x 344.
                        layoutParams.x = downX + (int) (ev.getRawX() - downRawX);
                        layoutParams.y = downY + (int) (ev.getRawY() - downRawY);
                        // Skips the update once the window has been removed, such as after
                        // dismiss() during a gesture.
                        if (windowManager != null && getParent() != null) {
                            windowManager.updateViewLayout(this, layoutParams);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // This only runs when the frame itself received the press; a tap that a child
                    // consumes ends there without onClick().
                    if (!dragging) {
                        FloatingWindow.this.onClick();
                    }
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    return true;
            }
            // Other actions, such as extra pointers, fall to FrameLayout's own handling.
            return super.onTouchEvent(ev);
        }
    }
}
