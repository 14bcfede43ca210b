package cn.com.jalvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose user scrolling can be switched off (setScrollingEnabled(false)), e.g. a
 * paid article stays locked at its top part until it is bought. Touch drags, flings, key
 * scrolling and nested scrolls from children are all refused while locked; scrollTo from code
 * still works.
 */
public class LockableNestedScrollView extends NestedScrollView {

    private boolean scrollable = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return scrollable && super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return scrollable && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return scrollable && super.executeKeyEvent(event);
    }
}
