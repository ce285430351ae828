package app.core;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** UTC calendars for the date picker. sharedReference may hold a fixed "now" in milliseconds. */
public abstract class CalendarUtils {
    public static final AtomicReference sharedReference = new AtomicReference();

    /** A UTC calendar at the same instant as source, or with every field cleared when source is null. */
    public static Calendar newCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    /** A UTC calendar on the same day as source, at midnight. */
    public static Calendar copy(Calendar source) {
        Calendar day = newCalendar(source);
        Calendar calendar = newCalendar(null);
        calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** Today in UTC, at midnight. */
    public static Calendar getTodayCalendar() {
        Object now = sharedReference.get();
        Calendar calendar = newCalendar(null);
        calendar.setTimeInMillis(now instanceof Long ? (Long) now : System.currentTimeMillis());
        return copy(calendar);
    }
}
