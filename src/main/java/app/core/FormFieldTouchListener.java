/*
 * Handles touches on a dynamic biller form's text fields and acts only when a touch is released.
 * Mode 0 treats the field as a date input and opens a DatePickerDialog set to today. Any other
 * mode treats it as a list field: it parses the field's stored values with the form's parser and
 * attaches a click dropdown. Both paths take the touched view's id as an index into the form's
 * field arrays and store their working state on the form, so view ids must match those indices.
 * Exceptions are caught in both paths, and the touch is still reported as handled.
 */
package app.core;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class FormFieldTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the date-picker path; every other value selects the dropdown path.
     */
    public final int mode;
    public final DynamicBillerEnquiryForm form;

    public FormFieldTouchListener(DynamicBillerEnquiryForm form, int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches other than ACTION_UP return false, so down and move events are not consumed.
        boolean handled = false;
        switch (mode) {
            case 0:
                // Date field: show a date picker when the touch is released
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    DynamicBillerEnquiryForm form = this.form;
                    SessionGuard.reset(form.selfRef);
                    // The view id doubles as the index into dateInputs and is kept in extraCountA.
                    // The cast fails unless the touched view is a TextInputEditText.
                    form.extraCountA = ((TextInputEditText) view).getId();
                    form.dateInputs[form.extraCountA].requestFocus();
                    try {
                        // Today's year, month and day seed the picker. Calendar.MONTH is
                        // zero-based, as DatePickerDialog also expects.
                        form.calendar = Calendar.getInstance();
                        form.extraCountC = form.calendar.get(Calendar.YEAR);
                        form.extraCountD = form.calendar.get(Calendar.MONTH);
                        form.extraCountE = form.calendar.get(Calendar.DAY_OF_MONTH);
                        // Keeps the first configured date pattern, with English locale, on the
                        // form. DatePickerListener in mode 1 receives the picked date.
                        form.dateFormat = new SimpleDateFormat(ResourceKeys.datePatterns[0], Locale.ENGLISH);
                        form.datePicker = new DatePickerDialog(form, new DatePickerListener(form, 1), form.extraCountC, form.extraCountD, form.extraCountE);
                        form.datePicker.show();
                    } catch (Exception e) {
                        String[] strArr = FontLoader.encodedStringArray;
                        try {
                            String str = AppConstants2.primaryKey;
                        } catch (Exception unused) {
                        }
                    }
                    // Set even when opening the picker failed, so every release is consumed.
                    handled = true;
                }
                return handled;
            default:
                // List field: build the option list for the field (its options, dynamicValues) and show it as a dropdown
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    DynamicBillerEnquiryForm form = this.form;
                    SessionGuard.reset(form.selfRef);
                    // As in the date branch, the view id is the field index, here into
                    // spinnerInputs and the parallel dynamic vectors.
                    form.extraCountB = ((TextInputEditText) view).getId();
                    form.spinnerInputs[form.extraCountB].requestFocus();
                    int index = form.extraCountB;
                    try {
                        String name = ((String) form.dynamicNames.elementAt(index)).toString();
                        StringUtils.normalize(name);
                        // The normalized key for this field is kept on the form in tempText.
                        String key = ((String) form.dynamicKeys.elementAt(index)).toString();
                        form.tempText = StringUtils.normalize(key);
                        String type = ((String) form.dynamicLabels.elementAt(index)).toString();
                        StringUtils.normalize(type);
                        // A parse result of a type other than BracketedList throws
                        // ClassCastException, which the catch below absorbs.
                        form.bracketedList = (BracketedList) form.jsonParser.parse((String) form.dynamicValues.elementAt(index));
                        // With no options, no dropdown is built, and lists from an earlier touch
                        // stay as they were.
                        if (FontLoader.isNotEmpty(form.bracketedList)) {
                            form.unusedList = new ArrayList<>();
                            // Only pendingList is cleared here. optionValues and optionLabels keep
                            // entries from earlier fields, and a repeated key overwrites the
                            // earlier value.
                            form.pendingList.clear();
                            for (int i = 0; i < form.bracketedList.size(); i++) {
                                String entry = StringUtils.asString(form.bracketedList.get(i));
                                form.accountItem = new AccountItem(0);
                                // Pulls three fields out of each entry, using keys produced by
                                // StringDecoder.
                                String label = AccountDataHelper.extractValue(StringDecoder.decode(-200046476435137L), entry);
                                String value = AccountDataHelper.extractValue(StringDecoder.decode(-200102311009985L), entry);
                                String detail = AccountDataHelper.extractValue(StringDecoder.decode(-200149555650241L), entry);
                                AccountItem accountItem = form.accountItem;
                                accountItem.value = value;
                                accountItem.label = label;
                                form.unusedList.add(accountItem);
                                form.pendingList.add(label);
                                // The maps lead from label to value and from value to detail. A
                                // duplicate label or value replaces the earlier mapping.
                                form.optionValues.put(label, value);
                                form.optionLabels.put(value, detail);
                            }
                            ArrayList arrayList = form.pendingList;
                            // The collected labels fill both of the dropdown's string arrays, and
                            // the dropdown is attached to the touched field.
                            DropdownHelper.setupClickDropdown(form.spinnerInputs[form.extraCountB], StringUtils.toStringArray(arrayList), StringUtils.toStringArray(arrayList), ResourceKeys.dropdownFlags[1], ResourceKeys.dropdownFlags[1], form);
                        }
                    } catch (Exception e2) {
                        String[] strArr2 = FontLoader.encodedStringArray;
                        try {
                            String str2 = AppConstants2.primaryKey;
                        } catch (Exception unused2) {
                        }
                    }
                    // As in the date branch, returns true on every release, even when building the
                    // list failed.
                    handled = true;
                }
                return handled;
        }
    }
}
