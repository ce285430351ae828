/*
 * A dialog around a DatePicker that, on accept, writes the chosen date into a text field and sets
 * that field's hint from the current date type. Most of its collaborators are static fields: the
 * target field and layout, the format, the spinner ids and spinners, and the date types. Every
 * instance shares them, and they must be assigned before setupPickers or updateDate runs. The
 * accept button fills in the date and then closes the dialog, the deny button only closes it, and
 * the back key is ignored.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerDialog3 extends Dialog implements View.OnClickListener
{
	public Activity activity;
    public Button acceptButton, denyButton;
    public DatePicker datePicker;
    /**
     * Static and not assigned in this class, so it must be set before updateDate formats a date.
     */
    public static SimpleDateFormat dateFormat;

    public static TextInputEditText dateField;
    public static TextInputLayout dateLayout;
    public Calendar calendar;
    /**
     * Ids used to find the day, month and year spinners inside the DatePicker, which setupPickers
     * needs set beforehand. As static ints they start at 0.
     */
    public static int dayPickerId, monthPickerId, yearPickerId;
    public static NumberPicker dayPicker, monthPicker, yearPicker;
    public TextView titleView;

    public static String defaultDateType, dateType;

    /**
     * Only defaultDateType and dateType keep a value. The other three StringDecoder calls run, but
     * their results are not stored.
     */
    static
    {
        StringDecoder.decode(-43340299673281L);
        StringDecoder.decode(-43344594640577L);
        defaultDateType = StringDecoder.decode(-43348889607873L);
        StringDecoder.decode(-43353184575169L);
        dateType = StringDecoder.decode(-43357479542465L);
    }

    public DatePickerDialog3(Context activityContext)
    {
        super(activityContext);
    }

    /**
     * Any failure while finding or tinting a spinner is caught and dropped, so the picker keeps
     * its default look. A spinner whose id matches nothing comes back null and is skipped by
     * tintPicker.
     */
    public static void setupPickers(DatePicker datePicker)
    {
        try
        {
            dayPicker = datePicker.findViewById(dayPickerId);
            monthPicker = datePicker.findViewById(monthPickerId);
            yearPicker = datePicker.findViewById(yearPickerId);

            tintPicker(dayPicker);
            tintPicker(monthPicker);
            tintPicker(yearPicker);
        }
        catch (Exception e){}
    }

    /**
     * Runs the same field lookup and assignment once per child view, with the same effect each
     * time. A picker with no children, or a null picker, is left untouched.
     */
    public static void tintPicker(NumberPicker picker)
    {
        if (picker != null)
        {
            final int count = picker.getChildCount();
            for(int i = 0; i < count; i++)
            {
                try
                {
                    // Replaces a private drawable field of the picker with the accent colour.
                    Field pickerField = picker.getClass().getDeclaredField(StringDecoder.decode(-43262990261953L));
                    pickerField.setAccessible(true);
                    pickerField.set(picker, new ColorDrawable(picker.getResources().getColor(R.color.colorAccent)));
                    picker.invalidate();
                }
                catch (Exception e){}
            }
        }
    }

    /**
     * Checks the session with SessionGuard, then copies year, zero-based month and day from the
     * picker into an English-locale Calendar and formats it into dateField. It compares dateType
     * case-insensitively with AppConstants.dateTypes and picks the hint: index 1 gives the
     * expiry-date hint and index 0 the birth-date hint. Any exception, including one from
     * SessionGuard.check, ends the method silently.
     */
    public final void updateDate()
    {
        try
        {
            SessionGuard.check(activity);

            String formatted = null;
            calendar = Calendar.getInstance(Locale.ENGLISH);
            // Only the date fields are set, so the time of day stays at the moment getInstance was
            // called.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            formatted = dateFormat.format(calendar.getTime());
            dateField.setText(formatted);
            activity.getDrawable(R.drawable.datepicker);

            if (dateLayout != null)
            {
                if (dateType.equalsIgnoreCase(AppConstants.dateTypes[1]))
                    dateLayout.setHint(activity.getResources().getString(R.string.expDate));

                if (dateType.equalsIgnoreCase(AppConstants.dateTypes[0]))
                    dateLayout.setHint(activity.getResources().getString(R.string.dob));
            }
        }
        catch (Exception e){}
    }

    /**
     * Left empty so the back key does not close the dialog, and only the two buttons can dismiss
     * it.
     */
    @Override
    public final void onBackPressed()
    {
    }

    @Override
    public final void onClick(View currentView)
    {
        try
        {
            // The date is written before dismiss, so the field is already updated when the dialog
            // closes.
            if (currentView.getId() == R.id.acceptBtn)
            {
                updateDate();
                this.dismiss();
                return;
            }

            if (currentView.getId() == R.id.denyBtn)
            {
                this.dismiss();
                return;
            }
        }
        catch(Exception e)
        {
            try
            {
                String tag = ErrorLog.tag;
            }
            catch (Exception e2) {}
        }
    }
}
