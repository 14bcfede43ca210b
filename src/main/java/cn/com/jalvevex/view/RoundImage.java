/*
 * Clips everything the ImageView draws to a rounded rectangle the size of the view. Each onDraw
 * rebuilds the path from the current size, clips the canvas, lets the ImageView draw, and then
 * restores the canvas.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with 8dp rounded corners (list cover images).
 */
public class RoundImage extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImage(Context context) {
        super(context);
        init();
    }

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The radius is computed once; at density 2 it is 16px.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows any change in size.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from applying to anything drawn on this
        // canvas after onDraw returns.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
