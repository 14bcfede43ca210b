/*
 * Stand-in for the SmartTable library (not served): a table view of a list of beans. The columns
 * are the bean's fields marked @SmartColumn (ordered by id, titled by name), or all its instance
 * fields when none is marked; the title row shows the class's @SmartTable name. Rows are laid out
 * as text cells: optional title, optional column letters (A, B, ...), the column titles, then one
 * row per bean with an optional row number in front.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.annotation.SmartColumn;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays a list of beans out as a grid of bordered TextView cells: setData stores the list and
 * rebuilds every row, and the TableConfig made in the constructor reruns that same rebuild
 * whenever one of its flags changes. In this stub the table is a vertical LinearLayout of child
 * views, unlike the SmartTable library, whose table is a single View that draws its cells on a
 * canvas.
 */
public class SmartTable<T> extends LinearLayout {

    private static final int LINE_COLOR = 0xFFE0E0E0;
    private static final int HEADER_BG = 0xFFF5F5F5;

    private final TableConfig config;
    private List<T> data;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        config = new TableConfig(new Runnable() {
            @Override
            public void run() {
                layoutTable();
            }
        });
    }

    public void setData(List<T> data) {
        this.data = data;
        layoutTable();
    }

    public TableConfig getConfig() {
        return config;
    }

    private void layoutTable() {
        removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        Class<?> type = data.get(0).getClass();
        List<Field> columns = columnsOf(type);

        if (config.isShowTableTitle()) {
            com.bin.david.form.annotation.SmartTable table =
                    type.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            TextView title = cell(table != null && table.name().length() > 0 ? table.name() : type.getSimpleName(), HEADER_BG);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (config.isShowXSequence()) {
            List<String> letters = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                letters.add(columnLetter(i));
            }
            addRow(config.isShowYSequence() ? "" : null, letters, HEADER_BG);
        }
        List<String> titles = new ArrayList<>();
        for (Field f : columns) {
            SmartColumn column = f.getAnnotation(SmartColumn.class);
            titles.add(column != null && column.name().length() > 0 ? column.name() : f.getName());
        }
        addRow(config.isShowYSequence() ? "" : null, titles, HEADER_BG);
        for (int r = 0; r < data.size(); r++) {
            List<String> values = new ArrayList<>();
            for (Field f : columns) {
                values.add(format(read(f, data.get(r))));
            }
            addRow(config.isShowYSequence() ? String.valueOf(r + 1) : null, values, Color.WHITE);
        }
    }

    private void addRow(String sequence, List<String> texts, int background) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        if (sequence != null) {
            row.addView(cell(sequence, HEADER_BG), new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f));
        }
        for (String text : texts) {
            row.addView(cell(text, background), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView cell(String text, int background) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(background);
        bg.setStroke(1, LINE_COLOR);
        tv.setBackground(bg);
        return tv;
    }

    private static List<Field> columnsOf(Class<?> type) {
        List<Field> all = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                    all.add(f);
                }
            }
        }
        List<Field> marked = new ArrayList<>();
        for (Field f : all) {
            if (f.isAnnotationPresent(SmartColumn.class)) {
                marked.add(f);
            }
        }
        if (marked.isEmpty()) {
            return all;
        }
        // A stable sort keeps the declaration order among equal ids.
        Collections.sort(marked, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id());
            }
        });
        return marked;
    }

    private static Object read(Field f, Object bean) {
        try {
            f.setAccessible(true);
            return f.get(bean);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static String format(Object value) {
        if (value == null) {
            return "";
        }
        if ((value instanceof Double || value instanceof Float)
                && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())
                && !Double.isInfinite(((Number) value).doubleValue())) {
            return String.valueOf(((Number) value).longValue());
        }
        return String.valueOf(value);
    }

    private static String columnLetter(int index) {
        StringBuilder sb = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }
}
