/*
 * Stand-in for the NCalendar library (not served): what the calendar draws under each day. Dates
 * in the point list get a dot; the replace maps put a text (and its colour) under a day. Keys are
 * dates as yyyy-MM-dd; keys that are not dates are ignored. Each setter redraws the calendar.
 */
package com.necer.painter;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InnerPainter {

    private final BaseCalendar calendar;
    private final Set<LocalDate> points = new HashSet<>();
    private final Map<LocalDate, String> replaceLunarStr = new HashMap<>();
    private final Map<LocalDate, Integer> replaceLunarColor = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    public void setPointList(List<String> list) {
        points.clear();
        if (list != null) {
            for (String s : list) {
                LocalDate d = parse(s);
                if (d != null) {
                    points.add(d);
                }
            }
        }
        calendar.refresh();
    }

    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceLunarStr.clear();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                LocalDate d = parse(e.getKey());
                if (d != null) {
                    replaceLunarStr.put(d, e.getValue());
                }
            }
        }
        calendar.refresh();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceLunarColor.clear();
        if (map != null) {
            for (Map.Entry<String, Integer> e : map.entrySet()) {
                LocalDate d = parse(e.getKey());
                if (d != null && e.getValue() != null) {
                    replaceLunarColor.put(d, e.getValue());
                }
            }
        }
        calendar.refresh();
    }

    public boolean hasPoint(LocalDate date) {
        return points.contains(date);
    }

    /** The text under the day, or "" when none was given. */
    public String getLunarText(LocalDate date) {
        String s = replaceLunarStr.get(date);
        return s == null ? "" : s;
    }

    public int getLunarColor(LocalDate date, int defaultColor) {
        Integer c = replaceLunarColor.get(date);
        return c == null ? defaultColor : c;
    }

    private static LocalDate parse(String s) {
        if (s == null) {
            return null;
        }
        try {
            return LocalDate.parse(s.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
