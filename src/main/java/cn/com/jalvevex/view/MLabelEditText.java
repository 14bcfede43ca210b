/*
 * Builds one horizontal row in code: an EditText that takes all spare width, and a TextView label
 * at its right. A click on the label is forwarded to whatever IRightClickListener is set when the
 * click happens. getText, setEditText and setEditHint only read or write the EditText.
 * setViewGandV shows or hides the label.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入行：左边输入框，右边“获取验证码”按钮（点击回调 IRightClickListener.onRightClick）。
 * setViewGandV(true) hides the right button (account/password mode), false shows it (SMS mode).
 * Child views are built in code.
 */
public class MLabelEditText extends LinearLayout {

    private EditText mEditText;
    private TextView mRightView;
    private IRightClickListener mRightClickListener;

    public interface IRightClickListener {
        void onRightClick();
    }

    public MLabelEditText(Context context) {
        super(context);
        init(context);
    }

    public MLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        // With no background the field draws no box or underline of its own, and with zero padding
        // its text lines up with the row.
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        mEditText.setPadding(0, 0, 0, 0);
        // Width 0 with weight 1 makes the field fill whatever width the label leaves over.
        addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mRightView = new TextView(context);
        mRightView.setText("获取验证码");
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(Color.parseColor("#C3A971"));
        mRightView.setGravity(Gravity.CENTER);
        // 8dp in pixels, truncated; at density 3 this is 24px. The right padding is 0, so the
        // label's text reaches the row's right edge.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mRightView.setPadding(padding, padding, 0, padding);
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRightView.setOnClickListener(v -> {
            // The listener is read on each click, so it can be set or replaced after construction;
            // with none set, a click does nothing.
            if (mRightClickListener != null) {
                mRightClickListener.onRightClick();
            }
        });
    }

    public void setRightClickListener(IRightClickListener listener) {
        this.mRightClickListener = listener;
    }

    /**
     * 输入框内容
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
    }

    public void setEditHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * true: 隐藏右侧按钮; false: 显示
     */
    public void setViewGandV(boolean gone) {
        // GONE rather than INVISIBLE frees the label's space, so the weighted field widens to the
        // full row.
        mRightView.setVisibility(gone ? GONE : VISIBLE);
    }
}
