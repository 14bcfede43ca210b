/*
 * Draws a track and a thumb from the checked flag. Every state change goes through setChecked,
 * which ignores the current value and otherwise redraws and notifies the listener. toggle, and
 * through it performClick, route into setChecked. Measuring asks for 48x28dp plus padding.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：圆角轨道加白色圆形滑块，点击切换。Like CompoundButton, the listener hears every change
 * of the state, from a tap or from setChecked, but not a setChecked to the state it already has.
 * Without an exact size it measures 48x28dp.
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#C3A971");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Being clickable makes View's touch handling call performClick when the view is tapped.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggled here, so a click listener set from outside does not stop the switch.
        toggle();
        // Super runs after the toggle, so an outside OnClickListener already sees the new state
        // through isChecked.
        return super.performClick();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.5, 48dp is 72.5 and becomes 72, and 28dp is
        // 42.5 and becomes 42.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the same value neither redraws nor calls the listener.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact spec win, takes the smaller of the wanted size and the limit
        // under AT_MOST, and takes the wanted size when the spec is unspecified.
        setMeasuredDimension(resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (right <= left || height <= 0) {
            return;
        }
        // A radius of half the height gives the track fully round ends; for example, height 84px
        // gives radius 42.
        float radius = height / 2f;
        trackRect.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float inset = dp(2);
        // The thumb is 2dp smaller than an end cap and shares its centre. At density 3 the inset
        // is 6px, so with radius 42 the thumb radius is 36.
        float thumbRadius = radius - inset;
        // The thumb jumps straight to the other end, with no animation.
        float cx = checked ? right - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
