/*
 * Keeps a CalendarPicker's current month and its month label in step with scrolling of the month
 * list. On each scroll it takes a visible adapter position and adds that many months to the start
 * month of the calendar constraints. It stores the result as the picker's current month, formats
 * it as a localized month-and-year label in UTC, and reports the month offset back to the picker.
 */
package app.core;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** Updates the shown month and its label when the month list scrolls. */
public final class MonthScrollListener extends ScrollListener {

  public final CalendarPicker picker;
  public final com.google.android.material.datepicker.OooO0OO calendarStore;

  public MonthScrollListener(CalendarPicker picker,
      com.google.android.material.datepicker.OooO0OO calendarStore) {
    this.picker = picker;
    this.calendarStore = calendarStore;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int visiblePosition;
    // With negative dx, the position comes from the child that o0000 returns across all attached
    // children; otherwise it is the last visible position. With no such child, the position is -1.
    if (dx < 0) {
      LinearLayoutManager layoutManager =
          (LinearLayoutManager) picker.recyclerView.getLayoutManager();
      View firstChild = layoutManager.o0000(0, layoutManager.getChildCount(), false);
      if (firstChild == null) {
        visiblePosition = -1;
      } else {
        visiblePosition = LayoutManagerBase.positionOf(firstChild);
      }
    } else {
      visiblePosition =
          ((LinearLayoutManager) picker.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }
    CalendarRange calendar = calendarStore.calendarConstraints;
    Calendar firstOfMonth =
        CalendarUtils.copy(calendar.startMonth.monthCalendar);
    // The position counts months from the start month: with a January 2020 start, position 14
    // gives March 2021, and -1 gives December 2019.
    firstOfMonth.add(Calendar.MONTH, visiblePosition);
    picker.currentMonth = new CalendarMonth(firstOfMonth);

    final Calendar current = CalendarUtils.copy(calendar.startMonth.monthCalendar);
    current.add(Calendar.MONTH, visiblePosition);
    current.set(Calendar.DAY_OF_MONTH, 1);
    final Calendar monthCal = CalendarUtils.copy(current);

    int month = monthCal.get(Calendar.MONTH);
    int year = monthCal.get(Calendar.YEAR);
    int maxDays = monthCal.getMaximum(Calendar.DAY_OF_WEEK);
    int daysInMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
    monthCal.getTimeInMillis();

    long timeInMillis = monthCal.getTimeInMillis();
    Locale locale = Locale.getDefault();
    AtomicReference reference = CalendarUtils.sharedReference;
    // The skeleton yMMMM gives the full month name and the year, in the default locale's order,
    // capitalized for standalone display.
    DateFormat monthFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale);
    monthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    monthFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    String msg = monthFormat.format(new Date(timeInMillis));

    picker.monthLabel.setText(msg);
    // The picker is told how many months the new current month lies after the start month.
    picker.onMonthChanged(calendar.startMonth.monthsUntil(picker.currentMonth));
  }
}
