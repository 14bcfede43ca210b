/*
 * Stand-in for the LikeButton library (not served): a heart icon that a tap toggles between liked
 * and not liked, reporting the new state to the OnLikeListener. setLiked changes the state without
 * reporting. Icons: the layout attributes app:like_drawable / app:unlike_drawable when given,
 * otherwise a drawn heart (filled red when liked, grey outline when not).
 */
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {

    private boolean liked;
    private OnLikeListener onLikeListener;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icons may come from the layout attributes like_drawable / unlike_drawable (any namespace).
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res == 0) {
                continue;
            }
            if ("like_drawable".equals(name)) {
                likeDrawable = context.getResources().getDrawable(res, context.getTheme());
            } else if ("unlike_drawable".equals(name)) {
                unlikeDrawable = context.getResources().getDrawable(res, context.getTheme());
            }
        }
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (isEnabled()) {
            // A tap here only flips the state and redraws; the LikeButton library also plays its
            // burst animation when a tap likes the button, which this stub leaves out.
            liked = !liked;
            invalidate();
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        }
        return super.performClick();
    }

    /** Sets the state without calling the listener. */
    public void setLiked(Boolean status) {
        liked = status != null && status;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.onLikeListener = likeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int w = getWidth() - left - getPaddingRight();
        int h = getHeight() - top - getPaddingBottom();
        int side = Math.min(w, h);
        if (side <= 0) {
            return;
        }
        int x = left + (w - side) / 2;
        int y = top + (h - side) / 2;
        Drawable icon = liked ? likeDrawable : unlikeDrawable;
        if (icon != null) {
            icon.setBounds(x, y, x + side, y + side);
            icon.draw(canvas);
            return;
        }
        heart.reset();
        heart.moveTo(x + side / 2f, y + side * 0.9f);
        heart.cubicTo(x - side * 0.1f, y + side * 0.45f, x + side * 0.2f, y - side * 0.05f, x + side / 2f, y + side * 0.28f);
        heart.cubicTo(x + side * 0.8f, y - side * 0.05f, x + side * 1.1f, y + side * 0.45f, x + side / 2f, y + side * 0.9f);
        heart.close();
        if (liked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE53935);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, side / 12f));
            paint.setColor(0xFF9E9E9E);
        }
        canvas.drawPath(heart, paint);
    }
}
