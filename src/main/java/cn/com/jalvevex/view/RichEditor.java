package cn.com.jalvevex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * 图文编辑器（发布图文的正文）：基于 EditText 的富文本，支持粗体、斜体、下划线，内容以 HTML 读写。
 * setBold/setItalic/setUnderline toggle the style of the selected text, or, with no selection, of
 * the text typed next. The listener hears the styles at the cursor whenever it moves. The editor
 * holds text only; content images are picked apart and put in by replaceImage.
 */
public class RichEditor extends AppCompatEditText {

    public enum Type {
        BOLD,
        ITALIC,
        UNDERLINE
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private OnDecorationStateListener decorationStateListener;
    /**
     * Styles given to the text typed next. Null while the EditText constructor is still running.
     */
    private EnumSet<Type> typingTypes;
    private boolean textChanging = false;
    private boolean settingHtml = false;
    private int insertStart;
    private int insertEnd;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        typingTypes = EnumSet.noneOf(Type.class);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textChanging = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                insertStart = start;
                insertEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Newly typed text gets exactly the current typing styles.
                if (!settingHtml && insertEnd > insertStart) {
                    for (Type type : Type.values()) {
                        removeStyle(s, type, insertStart, insertEnd);
                    }
                    for (Type type : typingTypes) {
                        s.setSpan(newSpan(type), insertStart, insertEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                insertStart = insertEnd = 0;
                textChanging = false;
            }
        });
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        this.decorationStateListener = listener;
    }

    /**
     * HTML as written by getHtml (b, i, u, paragraphs); null or "" shows an empty editor. The
     * styles of the HTML are kept (the watcher leaves text set here alone).
     */
    public void setHtml(String html) {
        typingTypes.clear();
        settingHtml = true;
        try {
            if (TextUtils.isEmpty(html)) {
                setText("");
            } else {
                // LEGACY pairs with getHtml's PARAGRAPH_LINES_CONSECUTIVE ("<br>" = one line break,
                // a new paragraph = a blank line); only the trailing paragraph breaks are dropped.
                Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
                int end = spanned.length();
                while (end > 0 && spanned.charAt(end - 1) == '\n') {
                    end--;
                }
                setText(spanned.subSequence(0, end));
            }
        } finally {
            settingHtml = false;
        }
    }

    /**
     * The content as HTML; null while the editor is empty.
     */
    public String getHtml() {
        Editable editable = getText();
        if (editable == null || editable.length() == 0) {
            return null;
        }
        return HtmlCompat.toHtml(editable, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /**
     * The editor's HTML (empty text gives "") followed by one image per path, in list order.
     */
    public String replaceImage(List<String> filePathList) {
        String html = getHtml();
        StringBuilder builder = new StringBuilder(html == null ? "" : html);
        for (String path : filePathList) {
            builder.append("<img src=\"").append(TextUtils.htmlEncode(path)).append("\" style=\"max-width:100%;\"/><br/>");
        }
        return builder.toString();
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void focusEditor() {
        requestFocus();
    }

    public void setBold() {
        toggle(Type.BOLD);
    }

    public void setItalic() {
        toggle(Type.ITALIC);
    }

    public void setUnderline() {
        toggle(Type.UNDERLINE);
    }

    private void toggle(Type type) {
        Editable editable = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (editable != null && start >= 0 && start < end) {
            if (hasStyle(editable, type, start, end)) {
                removeStyle(editable, type, start, end);
            } else {
                removeStyle(editable, type, start, end);
                editable.setSpan(newSpan(type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            typingTypes = stylesAt(editable, start, end);
        } else if (typingTypes.contains(type)) {
            typingTypes.remove(type);
        } else {
            typingTypes.add(type);
        }
        notifyDecoration(new ArrayList<>(typingTypes));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skipped during the constructor and while typed text is being inserted (its styles are
        // applied only in afterTextChanged).
        if (typingTypes == null || textChanging) {
            return;
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        if (selStart < selEnd) {
            typingTypes = stylesAt(editable, selStart, selEnd);
        } else if (selStart > 0) {
            // Typing continues in the style of the character before the cursor.
            typingTypes = stylesAt(editable, selStart - 1, selStart);
        } else {
            typingTypes = EnumSet.noneOf(Type.class);
        }
        notifyDecoration(new ArrayList<>(typingTypes));
    }

    private void notifyDecoration(List<Type> types) {
        if (decorationStateListener != null) {
            decorationStateListener.onStateChangeListener(getHtml(), types);
        }
    }

    private static CharacterStyle newSpan(Type type) {
        switch (type) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            default:
                return new UnderlineSpan();
        }
    }

    private static boolean isType(Object span, Type type) {
        switch (type) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            default:
                return span instanceof UnderlineSpan;
        }
    }

    /**
     * True when spans of the type together cover the whole range.
     */
    private static boolean hasStyle(Spanned text, Type type, int start, int end) {
        CharacterStyle[] spans = text.getSpans(start, end, CharacterStyle.class);
        int covered = start;
        boolean grew = true;
        while (covered < end && grew) {
            grew = false;
            for (CharacterStyle span : spans) {
                if (isType(span, type) && text.getSpanStart(span) <= covered && text.getSpanEnd(span) > covered) {
                    covered = text.getSpanEnd(span);
                    grew = true;
                }
            }
        }
        return covered >= end;
    }

    private static EnumSet<Type> stylesAt(Spanned text, int start, int end) {
        EnumSet<Type> types = EnumSet.noneOf(Type.class);
        for (Type type : Type.values()) {
            if (hasStyle(text, type, start, end)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Removes the type from [start, end); parts of a span outside the range keep the style.
     */
    private static void removeStyle(Editable text, Type type, int start, int end) {
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            if (!isType(span, type)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(newSpan(type), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(newSpan(type), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
