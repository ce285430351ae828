package app.core;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** UTC calendars for the date picker. sharedReference may hold a fixed "now" in milliseconds. */
public abstract class CalendarUtils {
    public static final AtomicReference sharedReference = new AtomicReference();

    /** A new UTC calendar with all fields cleared. */
    public static Calendar newCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }

    /** A UTC calendar on the same day as the given one, at midnight; now when it is null. */
    public static Calendar newCalendar(Calendar source) {
        Calendar calendar = newCalendar();
        if (source == null) {
            Object now = sharedReference.get();
            calendar.setTimeInMillis(now instanceof Long ? (Long) now : System.currentTimeMillis());
            source = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            source.setTimeInMillis(calendar.getTimeInMillis());
            calendar.clear();
        }
        calendar.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** An exact UTC copy of the given calendar. */
    public static Calendar copy(Calendar source) {
        Calendar calendar = newCalendar();
        calendar.setTimeInMillis(source.getTimeInMillis());
        return calendar;
    }

    /** Today in UTC, at midnight. */
    public static Calendar getTodayCalendar() {
        return newCalendar(null);
    }
}
