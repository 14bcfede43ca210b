/*
 * Records finger strokes as Paths. onTouchEvent grows currentPath from down to up or cancel, then
 * moves it into strokes. undo moves the last stroke onto undone and redo moves it back, and each
 * finished stroke empties undone. onDraw and getBitmap draw the same strokes list with the one
 * shared paint, so the exported image matches the screen apart from the white background.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 签字板：手指书写的笔画逐笔保存，可撤销（undo）和重做（redo）。getBitmap() 把当前笔画画到一张
 * 白底、与视图同尺寸的图片上；还没有笔画时返回 null。A new stroke clears the redo list.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    /**
     * Used as a stack: the last element is the most recently undone stroke, so redo restores
     * strokes in the reverse order they were undone.
     */
    private final List<Path> undone = new ArrayList<>();
    /**
     * This is non-null only while a finger is down. It is drawn on screen but is not in strokes,
     * so undo and getBitmap ignore it.
     */
    private Path currentPath;
    private float lastX;
    private float lastY;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // At density 3 the stroke is 12px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the stroke away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A dot: a tap alone still leaves a mark.
                currentPath.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive without a preceding down are ignored.
                if (currentPath != null) {
                    // The previous touch point is used as the control point and the curve ends
                    // halfway to the new point. For example, last (0,0) and now (10,4) give a
                    // curve to (5,2) that bends toward (0,0), so the line passes near the raw
                    // points and does not form corners.
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the stroke just like a lift does.
                if (currentPath != null) {
                    // This closes the gap between the last midpoint and the final finger position.
                    currentPath.lineTo(x, y);
                    strokes.add(currentPath);
                    undone.clear();
                    currentPath = null;
                    invalidate();
                }
                return true;
        }
        // Any other action, such as a second finger, goes to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    /**
     * 撤销上一笔
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * 恢复上一次撤销的笔画
     */
    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * 签名图片；没有笔画（或视图还没有尺寸）时为 null
     */
    public Bitmap getBitmap() {
        // Null is returned when the view has no size yet, or when every stroke has been undone,
        // even though redo could restore them.
        if (strokes.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes in first, so the parts of the ARGB bitmap without ink come out white
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }
}
