/*
 * Shows a six-box digit entry on top of an ordinary EditText. init() removes the background, hides
 * the cursor and accepts at most six numeric characters. onSelectionChanged pins the caret to the
 * end of the text. onDraw paints a rounded box for each position, with the typed digit or, after
 * setPwd(), a dot inside it. When the parent leaves the height open, onMeasure derives the height
 * from the width, so the boxes can be laid out as squares.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码/支付密码输入框：6 个方框，每格一位数字。It is a plain EditText underneath, so getText()
 * holds what was typed; the cursor always stays at the end. setPwd() shows dots instead of digits.
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * Shared by the length filter, onMeasure and onDraw, so a change here alters the input limit
     * and the number of boxes together.
     */
    private static final int CODE_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    /**
     * Once set by setPwd() it is never cleared, so the view stays in dot mode for its lifetime.
     */
    private boolean isPwd = false;

    public CodeEditText(Context context) {
        super(context);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without a background, the EditText underline and padding drawable disappear, leaving
        // only the boxes painted in onDraw.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typing or pasting beyond six characters is cut to six, so onDraw never sees more
        // characters than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * 密码模式：每位显示为圆点
     */
    public void setPwd() {
        isPwd = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact height the boxes are square, at most 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            float gap = dp(8);
            // Example at density 2 with a 360px width: gap 16px, (360 − 5·16)/6 ≈ 46.7, which is
            // under dp(48)=96, so box = 46. The height then becomes max(46, 64) = 64px, because
            // the 32dp floor wins.
            int box = (int) Math.min((width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, dp(48));
            setMeasuredDimension(width, Math.max(box, (int) dp(32)));
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits can only be added or removed at the end.
        CharSequence text = getText();
        // getText() can be null during super construction, hence the check. Calling setSelection
        // fires this method again, but the caret is then at the end, so it does not recurse.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The EditText's own text is not drawn; each digit goes into its box.
        int width = getWidth();
        int height = getHeight();
        float gap = dp(8);
        // The box side is limited by both the width share and the view height, so all boxes stay
        // square and fit.
        float box = Math.min((width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, height);
        float totalWidth = box * CODE_LENGTH + gap * (CODE_LENGTH - 1);
        // Centres the row horizontally. The top offset on the next line centres it vertically when
        // the height exceeds the box side, as in the 64px example above.
        float left = (width - totalWidth) / 2f;
        float top = (height - box) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float boxLeft = left + i * (box + gap);
            boxRect.set(boxLeft, top, boxLeft + box, top + box);
            // The box that takes the next digit is highlighted.
            boxPaint.setColor(i == length && isFocused() ? Color.parseColor("#C3A971") : Color.parseColor("#D8D8D8"));
            canvas.drawRoundRect(boxRect, dp(4), dp(4), boxPaint);
            if (i < length) {
                float cx = boxRect.centerX();
                float cy = boxRect.centerY();
                if (isPwd) {
                    canvas.drawCircle(cx, cy, dp(5), textPaint);
                } else {
                    // The ascent is negative, so this moves the baseline down to centre the glyph.
                    // With ascent −40 and descent 10, the baseline is drawn at cy + 15.
                    canvas.drawText(String.valueOf(text.charAt(i)), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
                }
            }
        }
    }
}
