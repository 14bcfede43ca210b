/*
 * Stand-in for the PlayPauseView library (not served): a round button showing a play triangle or
 * pause bars. A click (when enabled) switches the state and reports it (play / pause) to the
 * listener; play() and pause() only switch the drawing.
 */
package com.freedom.lauzy.playpauseviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PlayPauseView extends View {

    private boolean playing;
    private PlayPauseListener playPauseListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (isEnabled()) {
            if (playing) {
                pause();
                if (playPauseListener != null) {
                    playPauseListener.pause();
                }
            } else {
                play();
                if (playPauseListener != null) {
                    playPauseListener.play();
                }
            }
        }
        return super.performClick();
    }

    /** Shows the playing state (pause bars). */
    public void play() {
        playing = true;
        invalidate();
    }

    /** Shows the paused state (play triangle). */
    public void pause() {
        playing = false;
        invalidate();
    }

    public void setPlayPauseListener(PlayPauseListener playPauseListener) {
        this.playPauseListener = playPauseListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2f;
        if (r <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Colours are fixed here; the library takes them from the view's attributes.
        paint.setColor(isEnabled() ? 0xFFC3A971 : 0xFFBDBDBD);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        float s = r * 0.45f;
        // The drawing switches at once here, where the library animates between the triangle and
        // the bars.
        if (playing) {
            float bar = s * 0.55f;
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.8f + bar, cy + s, paint);
            canvas.drawRect(cx + s * 0.8f - bar, cy - s, cx + s * 0.8f, cy + s, paint);
        } else {
            path.reset();
            path.moveTo(cx - s * 0.6f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public interface PlayPauseListener {
        void play();

        void pause();
    }
}
