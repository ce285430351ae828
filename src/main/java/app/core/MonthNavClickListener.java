/*
 * Click handler that moves a calendar picker to a month worked out from its RecyclerView's scroll
 * position. Item positions are counted as months from the first month of the constraints' start,
 * and the chosen position is added to that month. Mode 0 uses the last visible position minus one;
 * any other mode uses the first visible position plus one.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavClickListener implements View.OnClickListener {
    public final int mode;
    public final CalendarPicker picker;
    public final com.google.android.material.datepicker.OooO0OO month;

    public MonthNavClickListener(CalendarPicker calendarPicker, com.google.android.material.datepicker.OooO0OO monthSource, int i) {
        this.mode = i;
        this.picker = calendarPicker;
        this.month = monthSource;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CalendarPicker calendarPicker = this.picker;
                // Example: with a January start and last visible position 5, the offset is 4 and
                // the picker moves to May.
                int offset = ((LinearLayoutManager) calendarPicker.recyclerView.getLayoutManager()).findLastVisibleItemPosition() - 1;
                Calendar calendar = CalendarUtils.newCalendar(this.month.calendarConstraints.start.firstOfMonth);
                // The offset counts months from the source month.
                calendar.add(Calendar.MONTH, offset);
                calendarPicker.setCurrentMonth(new CalendarMonth(calendar));
                return;
            default:
                CalendarPicker calendarPicker2 = this.picker;
                LinearLayoutManager layoutManager = (LinearLayoutManager) calendarPicker2.recyclerView.getLayoutManager();
                View firstView = layoutManager.o0000(0, layoutManager.getChildCount(), false);
                // With no visible view the position is -1, so the step below adds 0 months and the
                // picker shows the start month. Position 2 with a January start gives April.
                int position = firstView == null ? -1 : RecyclerLayouts.getPosition(firstView);
                Calendar calendar2 = CalendarUtils.newCalendar(this.month.calendarConstraints.start.firstOfMonth);
                calendar2.add(Calendar.MONTH, position + 1);
                calendarPicker2.setCurrentMonth(new CalendarMonth(calendar2));
                return;
        }
    }
}
