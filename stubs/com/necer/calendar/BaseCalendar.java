/*
 * Stand-in for the NCalendar library (not served): a month calendar view. A header shows the
 * month with ‹ › to page, then a Sunday-first grid of 6 weeks. One date is always checked
 * (CheckModel.SINGLE_DEFAULT_CHECKED, today at first): a tap checks a day (a day of the next or
 * previous month pages there), paging checks the same day of the new month. Each change is
 * reported to both listeners. The InnerPainter adds dots and texts under the days.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calendar view with a month header and a six-week grid that always keeps one date checked.
 * Colours and week start are fixed in code.
 */
public class BaseCalendar extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int CHECKED_COLOR = 0xFFE53935;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int LUNAR_COLOR = 0xFF999999;

    private final InnerPainter painter;
    private final TextView title;
    private final DayCell[] cells = new DayCell[42];
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate pageMonth;
    private LocalDate checkedDate;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only goes to LinearLayout; unlike NCalendar, no calendar attributes such as
     * colours or first day of week are read from it.
     */
    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        painter = new InnerPainter(this);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        TextView prev = headerText("‹");
        title = headerText("");
        TextView next = headerText("›");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toMonth(pageMonth.minusMonths(1));
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toMonth(pageMonth.plusMonths(1));
            }
        });
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(title, new LayoutParams(0, dp(44), 1f));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(LUNAR_COLOR);
            week.addView(tv, new LayoutParams(0, dp(30), 1f));
        }
        addView(week);

        // The grid always has six weeks, while NCalendar by default shows five rows for a month
        // that fits in five.
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final DayCell cell = new DayCell(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(cell.date);
                    }
                });
                cells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, dp(48), 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        checkedDate = new LocalDate();
        pageMonth = checkedDate.withDayOfMonth(1);
        refresh();
    }

    /**
     * The mode is stored but never read, so this stub always keeps exactly one date checked,
     * whereas NCalendar also supports unchecked and multiple-selection modes.
     */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkedDate == null) {
            checkedDate = pageMonth;
        }
        refresh();
    }

    /** Shows and checks the date given as yyyy-MM-dd. */
    public void setInitializeDate(String formatDate) {
        LocalDate date = LocalDate.parse(formatDate);
        pageMonth = date.withDayOfMonth(1);
        checkedDate = date;
        refresh();
        notifyChanged(DateChangeBehavior.API);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        this.onCalendarMultipleChangedListener = listener;
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    private void onDayClick(LocalDate date) {
        checkedDate = date;
        pageMonth = date.withDayOfMonth(1);
        refresh();
        notifyChanged(DateChangeBehavior.CLICK);
    }

    private void toMonth(LocalDate firstOfMonth) {
        pageMonth = firstOfMonth;
        if (checkedDate != null) {
            int day = Math.min(checkedDate.getDayOfMonth(), firstOfMonth.dayOfMonth().getMaximumValue());
            checkedDate = firstOfMonth.withDayOfMonth(day);
        }
        refresh();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        int year = pageMonth.getYear();
        int month = pageMonth.getMonthOfYear();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, year, month, checkedDate, behavior);
        }
        if (onCalendarMultipleChangedListener != null) {
            List<LocalDate> total = checkedDate == null ? new ArrayList<LocalDate>() : Collections.singletonList(checkedDate);
            List<LocalDate> page = new ArrayList<>();
            for (LocalDate d : total) {
                if (d.getYear() == year && d.getMonthOfYear() == month) {
                    page.add(d);
                }
            }
            onCalendarMultipleChangedListener.onCalendarChange(this, year, month, page, new ArrayList<>(total), behavior);
        }
    }

    /** Redraws the month, e.g. after the painter's data changed. */
    public void refresh() {
        title.setText(pageMonth.getYear() + "年" + pageMonth.getMonthOfYear() + "月");
        // getDayOfWeek: Monday 1 ... Sunday 7; the grid starts on Sunday.
        LocalDate first = pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
        LocalDate today = new LocalDate();
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = first.plusDays(i);
            boolean inMonth = date.getMonthOfYear() == pageMonth.getMonthOfYear();
            boolean checked = date.equals(checkedDate);
            DayCell cell = cells[i];
            cell.date = date;
            cell.checked = checked;
            cell.point = painter.hasPoint(date);

            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(date.getDayOfMonth()));
            String lunar = painter.getLunarText(date);
            if (lunar.length() > 0) {
                int start = text.length();
                text.append('\n').append(lunar);
                int color = checked ? Color.WHITE : painter.getLunarColor(date, LUNAR_COLOR);
                text.setSpan(new RelativeSizeSpan(0.6f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            if (checked) {
                cell.setTextColor(Color.WHITE);
            } else if (!inMonth) {
                cell.setTextColor(OTHER_MONTH_COLOR);
            } else if (date.equals(today)) {
                cell.setTextColor(CHECKED_COLOR);
            } else {
                cell.setTextColor(TEXT_COLOR);
            }
            cell.invalidate();
        }
    }

    private TextView headerText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(TEXT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One day of the grid: a filled circle when checked, a dot at the bottom when marked. */
    private static class DayCell extends TextView {
        LocalDate date;
        boolean checked;
        boolean point;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayCell(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            setIncludeFontPadding(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            if (checked) {
                paint.setColor(CHECKED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 2f - 2, paint);
            }
            super.onDraw(canvas);
            if (point) {
                paint.setColor(checked ? Color.WHITE : CHECKED_COLOR);
                float r = getResources().getDisplayMetrics().density * 2;
                canvas.drawCircle(cx, getHeight() - r * 2, r, paint);
            }
        }
    }
}
