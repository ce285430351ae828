package app.core;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date field that is filled from a date picker: releasing a touch on it opens the picker
 * (titled title, starting at today) and the picked date is written into the field in the given
 * pattern. Mode 2 (BlockCardForm's fraud date) takes no date after today.
 */
public final class DateFieldTouchListener implements View.OnTouchListener {
    public final EditText field;
    public final String title;
    public final String pattern;
    public final Activity activity;
    public final int mode;

    public DateFieldTouchListener(EditText field, String title, String pattern, Activity activity, int mode) {
        this.field = field;
        this.title = title;
        this.pattern = pattern;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(activity, (datePicker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            field.setText(new SimpleDateFormat(pattern, Locale.ENGLISH).format(picked.getTime()));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (mode == 2) {
            picker.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        picker.setTitle(title);
        picker.show();
        return true;
    }
}
