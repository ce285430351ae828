/*
 * Models one calendar month, anchored at its first day, with its year, zero-based month, day count
 * and start instant read once at construction. Both factories build a calendar from
 * CalendarUtils.newCalendar(null) and pass it to the constructor, which resets the day of month to
 * 1 before reading any field. The month's display label is built lazily and cached. Equality and
 * hashing use year and month, while ordering follows the calendar instants. Only year and month
 * are written to a Parcel.
 */
package app.core;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class CalendarMonth
        implements Comparable, Parcelable {
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new ParcelableCreator2(19);
    /**
     * Stays null until getFormattedLabel first runs, then holds the cached text for later calls.
     */
    public String formattedLabel;
    public final Calendar calendar;
    public final int maxWeekday;
    public final int month;
    public final int daysInMonth;
    public final long startMillis;
    public final int year;

    public CalendarMonth(Calendar calendar) {
        // The caller's calendar is changed so that startMillis is the first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarUtils.copy(calendar);
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        // Field 7 is Calendar.DAY_OF_WEEK, and getMaximum gives the largest value the field can
        // take in any month, not a value for this month.
        this.maxWeekday = this.calendar.getMaximum(7);
        // Field 5 is Calendar.DAY_OF_MONTH, and getActualMaximum gives this month's real length:
        // 31 for a month like January, and 28 or 29 for February depending on the year.
        this.daysInMonth = this.calendar.getActualMaximum(5);
        // Only the day of month was reset, so this instant keeps the hour and smaller fields of
        // the input calendar.
        this.startMillis = this.calendar.getTimeInMillis();
    }

    /**
     * month is the zero-based Calendar.MONTH value, so 0 is January; the day is set to 1 in the
     * constructor before any field is read, so a current day such as 31 cannot push February into
     * March.
     */
    public static CalendarMonth ofYearMonth(int year, int month) {
        Calendar tempCal = CalendarUtils.newCalendar(null);
        tempCal.set(Calendar.YEAR, year);
        tempCal.set(Calendar.MONTH, month);
        return new CalendarMonth(tempCal);
    }

    /**
     * Gives the month that contains the given instant, as seen in the zone of the calendar from
     * newCalendar.
     */
    public static CalendarMonth ofMillis(long timeInMillis) {
        long millis = timeInMillis;
        Calendar tempCal = CalendarUtils.newCalendar(null);
        tempCal.setTimeInMillis(millis);
        return new CalendarMonth(tempCal);
    }

    /**
     * Formats with the skeleton "yMMMM" (full month name and year) in the locale current at the
     * first call, in UTC, capitalized for standalone use; later locale changes do not alter the
     * cached label.
     */
    public final String getFormattedLabel() {
        long timeInMillis;
        Locale locale;
        if (this.formattedLabel == null) {
            timeInMillis = this.calendar.getTimeInMillis();
            locale = Locale.getDefault();
            AtomicReference reference = CalendarUtils.sharedReference;
            DateFormat format = DateFormat.getInstanceForSkeleton("yMMMM", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            this.formattedLabel = format.format(new Date(timeInMillis));
        }
        return this.formattedLabel;
    }

    /**
     * Counts whole months from this month to other, negative when other is earlier; for this in
     * year Y, month 10 and other in year Y+1, month 1: 1*12 + 1 - 10 = 3.
     */
    public final int monthsUntil(CalendarMonth other) {
        Calendar current = this.calendar;
        if (!(current instanceof GregorianCalendar)) {
            throw new IllegalArgumentException("Only Gregorian calendars are supported.");
        } else {
            return (other.year - this.year) * 12 + other.month - this.month;
        }
    }

    @Override
    public final int compareTo(Object other) {
        CalendarMonth that = (CalendarMonth)other;
        // Calendar.compareTo orders by each calendar's time in milliseconds.
        return this.calendar.compareTo(that.calendar);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalendarMonth)) {
            return false;
        } else {
            CalendarMonth that = (CalendarMonth)other;
            // Only month and year count, so two instances for the same month are equal whatever
            // their calendars' other fields hold.
            return this.month == that.month && this.year == that.year;
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        // Year comes first, then month, so a reader must take the two ints back in that order.
        p.writeInt(this.year);
        p.writeInt(this.month);
    }
}
