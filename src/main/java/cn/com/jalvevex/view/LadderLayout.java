/*
 * Paints the view's colour as a trapezoid instead of a full rectangle. The colour comes from
 * setBackgroundColor, or from a plain colour background in the layout that the constructors take
 * over. The colour is stored in ladderColor and the real background is removed, so the framework
 * never paints the rectangle. onDraw then fills a path built from the current size.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 梯形标签背景：setBackgroundColor 的颜色画成上窄下宽的梯形（标签页头），而不是整块矩形。
 * A plain colour background from the layout file is taken over the same way.
 */
public class LadderLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int ladderColor = Color.TRANSPARENT;

    public LadderLayout(Context context) {
        super(context);
        init();
    }

    public LadderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LadderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A FrameLayout normally skips onDraw when it has no background, and init removes the
        // background, so onDraw would never run without this.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        // This runs after the super constructor has applied the layout's background, so a colour
        // drawable is moved into ladderColor and cleared; any other drawable is left in place.
        if (getBackground() instanceof ColorDrawable) {
            ladderColor = ((ColorDrawable) getBackground()).getColor();
            setBackground(null);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Super is not called, so no rectangular drawable is ever set.
        ladderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // This also covers the default transparent colour before any colour is set.
        if (width == 0 || height == 0 || Color.alpha(ladderColor) == 0) {
            return;
        }
        // Each side leans in by half the height, at most a quarter of the width.
        float slant = Math.min(height / 2f, width / 4f);
        // For example, width 200 and height 40 give a slant of min(20, 50) = 20, so the top edge
        // runs from x=20 to x=180; width 60 and height 40 give a slant of 15.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(slant, 0);
        path.lineTo(width - slant, 0);
        path.lineTo(width, height);
        path.close();
        paint.setColor(ladderColor);
        canvas.drawPath(path, paint);
    }
}
