/*
 * Starts folded at three lines ending in an ellipsis, and keeps the state in one boolean. Its own
 * click listener flips the boolean and applies it through setMaxLines alone.
 */
package cn.com.jalvevex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠文本（简介）：默认最多显示 3 行，超出部分以省略号结尾；点击展开全部，再次点击收起。
 */
public class FoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    private boolean expanded = false;

    public FoldTextView(Context context) {
        super(context);
        init();
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLD_LINES);
        // This is the view's only click listener. A later setOnClickListener replaces it, and the
        // text then stays at whatever line limit it had.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
        });
    }
}
