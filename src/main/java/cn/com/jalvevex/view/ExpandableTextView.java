/*
 * Keeps the expanded state in one field, which its own click listener flips. The listener switches
 * the line limit between Integer.MAX_VALUE and three. This class sets no ellipsis itself. A later
 * setOnClickListener from outside replaces the toggle, leaving the text at whatever limit it had.
 */
package cn.com.jalvevex.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的简介文字：收起时最多显示 3 行，点按在展开与收起之间切换
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
