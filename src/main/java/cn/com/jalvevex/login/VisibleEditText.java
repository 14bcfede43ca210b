/*
 * A password field with a fixed eye icon on the right. A touch released over the icon flips
 * visible, applies the matching input type again and moves the cursor to the end. visible starts
 * false, so the text begins hidden.
 */
package cn.com.jalvevex.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 密码输入框：开始时密码隐藏，点按右侧的眼睛图标在显示与隐藏之间切换
 */
public class VisibleEditText extends AppCompatEditText {

    private boolean visible;

    public VisibleEditText(Context context) {
        this(context, null);
    }

    public VisibleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VisibleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable eye = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        eye.setBounds(0, 0, eye.getIntrinsicWidth(), eye.getIntrinsicHeight());
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], eye, d[3]);
        applyVisibility();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the same icon-area test as in ClearEditText. No drawable check is needed because
        // the eye icon is always set.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            visible = !visible;
            applyVisibility();
            // Puts the cursor after the last character once the input type has changed.
            setSelection(length());
        }
        return super.onTouchEvent(event);
    }

    private void applyVisibility() {
        // The variation only takes effect together with TYPE_CLASS_TEXT; it is not an input class
        // by itself.
        setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }
}
