/* Stand-in for SlantedTextView (com.haozhang.lib, not served): a label drawn in white on a slanted
 * coloured band. A TextView, so layouts whose same view other screens read as a TextView work too. */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SlantedTextView extends TextView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.parseColor("#FF5722"));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float slant = h / 2f;
        band.reset();
        band.moveTo(slant, 0);
        band.lineTo(w, 0);
        band.lineTo(w - slant, h);
        band.lineTo(0, h);
        band.close();
        canvas.drawPath(band, bandPaint);
        super.onDraw(canvas);
    }
}
