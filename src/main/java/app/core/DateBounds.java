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
        // Both bound calendars come from CalendarUtils. The range runs from month 0 of 1900 to
        // month 11 of 2100.
        Calendar startCalendar = CalendarUtils.newCalendar(null);
        startCalendar.setTimeInMillis(start.startMillis);
        CalendarUtils.copy(startCalendar).getTimeInMillis();
        CalendarMonth end = CalendarMonth.ofYearMonth(2100, 11);
        Calendar endCalendar = CalendarUtils.newCalendar(null);
        endCalendar.setTimeInMillis(end.startMillis);
        CalendarUtils.copy(endCalendar).getTimeInMillis();
    }
}
