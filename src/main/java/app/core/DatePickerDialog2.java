/*
 * Dialog that lets the user pick a date and writes it into a shared TextView, formatted with the
 * first pattern in Constants.datePatterns. Much of its state is static: the picker ids, the three
 * NumberPickers found by bindPickers, the output dateText and the last selectedDate. All instances
 * share these, so they must be set before use. onClick sends the accept button to updateDate and
 * then dismiss, and the deny button to dismiss alone; exceptions on these paths are swallowed.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerDialog2
        extends Dialog
        implements View.OnClickListener {
    /**
     * Ids of the day, month and year NumberPickers inside a DatePicker; they start at 0 and must
     * be assigned before bindPickers can find the pickers.
     */
    public static int dayPickerId;
    public static int monthPickerId;
    public static int yearPickerId;
    /**
     * Static target for the formatted date; if it is null, updateDate's catch swallows the failure
     * and no date is shown.
     */
    public static TextView dateText;
    public TextView headerText;
    public static NumberPicker monthPicker;
    public static NumberPicker yearPicker;
    public static NumberPicker dayPicker;
    public DatePicker datePicker;
    public Calendar calendar;
    public static String selectedDate;
    public Button acceptButton;
    public Button denyButton;
    public DatePickerDialog2 instance;

    static {
        selectedDate = StringDecoder.decode(-43456263790273L);
        StringDecoder.decode(-43460558757569L);
    }

    public DatePickerDialog2(Context context) {
        super(context);
    }

    /**
     * tintPicker skips null pickers; any other exception stops the remaining lookups and is
     * swallowed.
     */
    public static void bindPickers(DatePicker datePicker) {
        try {
            dayPicker = datePicker.findViewById(dayPickerId);
            monthPicker = datePicker.findViewById(monthPickerId);
            yearPicker = datePicker.findViewById(yearPickerId);
            DatePickerDialog2.tintPicker(dayPicker);
            DatePickerDialog2.tintPicker(monthPicker);
            DatePickerDialog2.tintPicker(yearPicker);
        } catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Reflectively sets the field named by a StringDecoder key to a ColorDrawable of colorAccent,
     * then invalidates the picker so it redraws. The same assignment repeats once per child view,
     * so a picker with no children is left untouched.
     */
    public static void tintPicker(NumberPicker numberPicker) {
        if (numberPicker != null) {
            int count = numberPicker.getChildCount();
            for (int i = 0; i < count; ++i) {
                try {
                    Field field = numberPicker.getClass().getDeclaredField(StringDecoder.decode(-43378954378945L));
                    field.setAccessible(true);
                    field.set(numberPicker, new ColorDrawable(numberPicker.getResources().getColor(R.color.colorAccent)));
                    numberPicker.invalidate();
                    continue;
                } catch (Exception exception) {
                    // empty catch block
                }
            }
        }
    }

    /**
     * Empty on purpose: the back key does not close the dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    public final void updateDate() {
        try {
            this.calendar = Calendar.getInstance();
            // Copies the picker's year, month and day into a fresh Calendar; the month is
            // zero-based, as DatePicker reports it, and the time of day stays at the moment
            // getInstance ran.
            this.calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
            // Formats with Locale.ENGLISH, so month and day names do not follow the device
            // language.
            selectedDate = new SimpleDateFormat(Constants.datePatterns[0], Locale.ENGLISH).format(this.calendar.getTime());
            dateText.setText(selectedDate);
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.acceptBtn) {
                this.updateDate();
                this.dismiss();
            } else if (id == R.id.denyBtn) {
                this.dismiss();
            }
        } catch (Exception exception) {
            try {
                String s = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
