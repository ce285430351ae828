/*
 * Takes the date picked in a DatePickerDialog, formats it with the target form's formatter, writes
 * it into one of that form's date fields and dismisses the form's dialog. The kind given at
 * construction decides which of three form classes target is cast to, so target must be an
 * instance of the matching class or onDateSet throws ClassCastException.
 */
package app.core;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 is the confirm enquiry form, 1 the enquiry form, and any other value the plain biller
     * form.
     */
    public final int kind;
    public final BaseActivity target;

    public DatePickerListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar;
        switch (kind) {
            case 0 -> {
                calendar = Calendar.getInstance();
                // Calendar.set takes a zero-based month, the same as DatePicker reports, and keeps
                // the current time of day.
                calendar.set(year, month, dayOfMonth);
                DynamicBillerEnquiryConfirmForm form = (DynamicBillerEnquiryConfirmForm) target;
                // The field index is a static on the form class, so it must already point at the
                // field that opened the picker.
                form.dateFields[DynamicBillerEnquiryConfirmForm.pendingRequestIndex].setText(form.simpleDateFormat.format(calendar.getTime()));
                form.datePickerDialog.dismiss();
            }
            case 1 -> {
                calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                DynamicBillerEnquiryForm form = (DynamicBillerEnquiryForm) target;
                // In this form the index is an instance field rather than a static.
                form.dateInputs[form.extraCountA].setText(form.dateFormat.format(calendar.getTime()));
                form.datePicker.dismiss();
            }
            default -> {
                calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                DynamicBillerForm form = (DynamicBillerForm) target;
                // Again a static index, shared by every DynamicBillerForm instance.
                form.dateInputs[DynamicBillerForm.spareCounter].setText(form.dateFormat.format(calendar.getTime()));
                form.datePicker.dismiss();
            }
        }
    }
}
