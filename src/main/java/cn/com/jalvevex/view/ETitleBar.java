/*
 * Builds a title bar entirely in code: a 48dp back button on the start side, a single-line centred
 * title, and a horizontal row on the end side that holds two text views followed by two icon
 * buttons. The back button finishes the hosting Activity until a caller replaces its listener.
 * Background and title colours go through fields, so setmMainBgColor and setTitleColor survive
 * later updateTheme() calls, which reapply those fields. Every setter acts directly on one of the
 * child views created in init(), so all of them rely on init() having run from the constructor.
 */
package cn.com.jalvevex.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏（每个 BaseActivity 布局里的 e_title）：左边返回按钮（默认关闭当前页面），中间标题，
 * 右边依次为 rightLeft 文字、right 文字和两个图标按钮。Child views are built in code, no layout
 * file. The right icon buttons stay hidden until their icon is set. Colours set through
 * setmMainBgColor / setTitleColor are kept and applied again by updateTheme().
 */
public class ETitleBar extends RelativeLayout {

    /**
     * These defaults seed the kept colour fields. The back arrow and both right-hand texts also
     * use DEFAULT_TEXT_COLOR, so setTitleColor does not recolour them.
     */
    private static final int DEFAULT_BG_COLOR = Color.WHITE;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private ImageView mLeftImageView;
    private TextView mTitleView;
    private TextView mRightLeftTextView;
    private TextView mRightTextView;
    private ImageView mRightBtn1;
    private ImageView mRightBtn2;

    /**
     * Read by updateTheme(). Only setmMainBgColor and setTitleColor write these two fields.
     */
    private int mMainBgColor = DEFAULT_BG_COLOR;
    private int mTitleColor = DEFAULT_TEXT_COLOR;

    public ETitleBar(Context context) {
        super(context);
        init(context);
    }

    public ETitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ETitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));

        mLeftImageView = new ImageView(context);
        // The arrow drawable has no intrinsic size, so the ImageView stretches it to its content
        // area: 48dp minus 14dp padding on each side leaves a 20dp square.
        mLeftImageView.setImageDrawable(new BackArrowDrawable(DEFAULT_TEXT_COLOR, dp(2)));
        mLeftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftImageView.setPadding(dp(14), dp(14), dp(14), dp(14));
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImageView, leftParams);
        // 默认关闭当前页面
        mLeftImageView.setOnClickListener(v -> {
            // The view's context may be a ContextWrapper around the Activity rather than the
            // Activity itself, so the chain is unwrapped. If no Activity is found, the click does
            // nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextColor(mTitleColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 90dp margins on both sides keep a long title from running under the 48dp back button
        // or the right-hand row. Because they are equal, the title stays centred, and the ellipsis
        // cuts it at the end.
        titleParams.leftMargin = dp(90);
        titleParams.rightMargin = dp(90);
        addView(mTitleView, titleParams);

        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, dp(6), 0);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightParams);

        // The order of these addView calls sets the on-screen order from left to right: rightLeft
        // text, right text, button 1, button 2.
        mRightLeftTextView = createRightText(context);
        rightLayout.addView(mRightLeftTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightTextView = createRightText(context);
        rightLayout.addView(mRightTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightBtn1 = createRightButton(context);
        rightLayout.addView(mRightBtn1, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mRightBtn2 = createRightButton(context);
        rightLayout.addView(mRightBtn2, new LinearLayout.LayoutParams(dp(40), dp(40)));

        // Applies the starting colours, so a new bar shows a white background and a #333333 title
        // before any setter runs.
        updateTheme();
    }

    private TextView createRightText(Context context) {
        TextView textView = new TextView(context);
        // Right-hand texts get the fixed default colour, not mTitleColor; only setRightTextColor
        // changes the right text afterwards.
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setPadding(dp(8), 0, dp(8), 0);
        return textView;
    }

    private ImageView createRightButton(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(dp(9), dp(9), dp(9), dp(9));
        // Hidden buttons take no room in the row, so the texts sit flush to the end until an icon
        // is set.
        imageView.setVisibility(GONE);
        return imageView;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 9dp at density 2.75 is 24.75, which becomes
        // 25.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until it finds an Activity. It returns null as soon as a context is
        // not a wrapper, such as an Application's base context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Applies the kept background and title colours again (BaseActivity calls this in onResume,
     * before the screen's own updateTheme).
     */
    public void updateTheme() {
        // Reapplies the kept fields, so any colour set directly on the child views or the bar by
        // other means is overwritten here.
        setBackgroundColor(mMainBgColor);
        mTitleView.setTextColor(mTitleColor);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        // Stored as well as applied, so the next updateTheme() keeps this colour instead of
        // restoring the default.
        mTitleColor = color;
        mTitleView.setTextColor(color);
    }

    public void setmMainBgColor(int color) {
        mMainBgColor = color;
        setBackgroundColor(color);
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public void setBackBtnVisible(boolean visible) {
        mLeftImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces the default action (closing the screen).
     */
    public void setBackBtnClickListener(OnClickListener listener) {
        // The new listener replaces the default one, so the screen no longer finishes on its own.
        // A null listener leaves the button with no action.
        mLeftImageView.setOnClickListener(listener);
    }

    /**
     * Same as setBackBtnClickListener.
     */
    public void setLeftClickListener(OnClickListener listener) {
        // Sets the same view's listener as setBackBtnClickListener, so whichever of the two is
        // called last wins.
        mLeftImageView.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setRightTextSize(float size) {
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * GONE frees the text's room in the row, so the items after it shift towards the start.
     */
    public void setmRightTextvisiable(boolean visible) {
        mRightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public void setRightLeftText(String text) {
        mRightLeftTextView.setText(text);
    }

    public String getRightLeftText() {
        return mRightLeftTextView.getText().toString();
    }

    public void setRightLeftTextSize(float size) {
        mRightLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightLeftTextClickListener(OnClickListener listener) {
        mRightLeftTextView.setOnClickListener(listener);
    }

    public void setRightBtn1Icon(int resId) {
        // Setting an icon is the only way these buttons become visible. Setting a click listener
        // alone leaves them GONE.
        mRightBtn1.setImageResource(resId);
        mRightBtn1.setVisibility(VISIBLE);
    }

    public void setRightBtn1ClickListener(OnClickListener listener) {
        mRightBtn1.setOnClickListener(listener);
    }

    public void setRightBtn2Icon(int resId) {
        mRightBtn2.setImageResource(resId);
        mRightBtn2.setVisibility(VISIBLE);
    }

    public void setRightBtn2ClickListener(OnClickListener listener) {
        mRightBtn2.setOnClickListener(listener);
    }

    /**
     * The default back icon, a "<" drawn in code so the bar needs no image resource.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrowDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // The points are fractions of the bounds. For 20×20 bounds at the origin, the stroke
            // runs from (13,3) to (6,10) to (13,17), which gives a "<" slightly left of centre.
            Rect b = getBounds();
            float h = b.height();
            float w = b.width();
            // The path object is reused on every draw, so the previous segments must be cleared
            // first.
            path.reset();
            path.moveTo(b.left + w * 0.65f, b.top + h * 0.15f);
            path.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.65f, b.top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the thin stroke covers pixels and the rest stays transparent, so the drawable
            // reports itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
