package app.core;

import java.util.Calendar;

public final class DateBounds {
    public static final int firstMonthIndex;
    public Long selection;

    static {
        // firstMonthIndex is always 0.
        firstMonthIndex = 0;
        // The day values of the 1900 and 2100 bounds are computed but not kept.
        CalendarMonth start = CalendarMonth.ofYearMonth(1900, 0);
        // Both bound calendars come from UtcCalendars. The range runs from month 0 of 1900 to
        // month 11 of 2100.
        Calendar startCalendar = UtcCalendars.getUtcCalendarOf(null);
        startCalendar.setTimeInMillis(start.timeInMillis);
        UtcCalendars.getDayCopy(startCalendar).getTimeInMillis();
        CalendarMonth end = CalendarMonth.ofYearMonth(2100, 11);
        Calendar endCalendar = UtcCalendars.getUtcCalendarOf(null);
        endCalendar.setTimeInMillis(end.timeInMillis);
        UtcCalendars.getDayCopy(endCalendar).getTimeInMillis();
    }
}
