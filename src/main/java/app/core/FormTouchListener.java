/*
 * Handles touches on the biller form's text fields: mode 0 opens a date picker, and any other mode
 * fills and opens a dropdown. Both paths act only when the finger is released and hide the
 * keyboard first. Each uses the touched view's id as the index into the form's field arrays and
 * keeps it in a static field on the form. Results such as the dialog, the parsed options and the
 * label and code maps are written back onto the form, where later callbacks read them.
 */
package app.core;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class FormTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch: 0 for date fields, and any other value for dropdowns.
     */
    public final int mode;
    public final DynamicBillerEnquiryConfirmForm form;

    public FormTouchListener(DynamicBillerEnquiryConfirmForm dynamicBillerEnquiryConfirmForm, int mode) {
        this.mode = mode;
        this.form = dynamicBillerEnquiryConfirmForm;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        DynamicBillerEnquiryConfirmForm dynamicBillerEnquiryConfirmForm = this.form;
        boolean handled = true;
        int index = 0;
        switch (mode) {
            case 0:
                // Only ACTION_UP opens the picker; other actions return false, so the view keeps
                // its default touch handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    KeyboardHelper.hideKeyboard(dynamicBillerEnquiryConfirmForm.instance);
                    // The view id doubles as the array index, so each date field's id must equal
                    // its position in dateFields.
                    DynamicBillerEnquiryConfirmForm.pendingRequestIndex = ((TextInputEditText) view).getId();
                    dynamicBillerEnquiryConfirmForm.dateFields[DynamicBillerEnquiryConfirmForm.pendingRequestIndex].requestFocus();
                    // The picker opens on today's date, taken from a fresh Calendar and saved on
                    // the form.
                    Calendar instance = Calendar.getInstance();
                    dynamicBillerEnquiryConfirmForm.calendar = instance;
                    dynamicBillerEnquiryConfirmForm.year = instance.get(Calendar.YEAR);
                    dynamicBillerEnquiryConfirmForm.month = dynamicBillerEnquiryConfirmForm.calendar.get(Calendar.MONTH);
                    dynamicBillerEnquiryConfirmForm.day = dynamicBillerEnquiryConfirmForm.calendar.get(Calendar.DAY_OF_MONTH);
                    // Uses pattern 0 with an English locale, so the formatted text does not vary
                    // with the device locale.
                    dynamicBillerEnquiryConfirmForm.simpleDateFormat = new SimpleDateFormat(ResourceKeys.DATE_PATTERNS[index], Locale.ENGLISH);
                    // The listener gets the same index 0, and the dialog is kept on the form so
                    // later code can reach it.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(dynamicBillerEnquiryConfirmForm, new DatePickerListener(dynamicBillerEnquiryConfirmForm, index), dynamicBillerEnquiryConfirmForm.year, dynamicBillerEnquiryConfirmForm.month, dynamicBillerEnquiryConfirmForm.day);
                    dynamicBillerEnquiryConfirmForm.datePickerDialog = datePickerDialog;
                    datePickerDialog.show();
                } else {
                    handled = false;
                }
                return handled;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    KeyboardHelper.hideKeyboard(dynamicBillerEnquiryConfirmForm.instance);
                    // The id must be a valid index into dropdownFields, and this lookup runs
                    // outside the try, so a bad id is not caught.
                    DynamicBillerEnquiryConfirmForm.selectedFieldIndex = ((TextInputEditText) view).getId();
                    dynamicBillerEnquiryConfirmForm.dropdownFields[DynamicBillerEnquiryConfirmForm.selectedFieldIndex].requestFocus();
                    int fieldIndex = DynamicBillerEnquiryConfirmForm.selectedFieldIndex;
                    dynamicBillerEnquiryConfirmForm.getClass();
                    try {
                        // All three vectors are read at the same index, but only the type entry is
                        // kept; parseList turns it into the option list.
                        StringUtils.nullToEmpty(dynamicBillerEnquiryConfirmForm.labelVector.elementAt(fieldIndex).toString());
                        dynamicBillerEnquiryConfirmForm.dropdownSelection = StringUtils.nullToEmpty(dynamicBillerEnquiryConfirmForm.typeVector.elementAt(fieldIndex).toString());
                        StringUtils.nullToEmpty(dynamicBillerEnquiryConfirmForm.dropdownKeyVector.elementAt(fieldIndex).toString());
                        BracketedList list = (BracketedList) dynamicBillerEnquiryConfirmForm.parcelFactory.parseList(dynamicBillerEnquiryConfirmForm.dropdownSelection);
                        dynamicBillerEnquiryConfirmForm.dropdownList = list;
                        // If FontLoader.isNonEmpty rejects the list, no dropdown opens, and the
                        // touch is still reported as handled.
                        if (!FontLoader.isNonEmpty(list)) {
                            return handled;
                        }
                        // The item list is replaced and the display list is cleared, but the two
                        // maps are not, so keys from earlier touches stay until they are
                        // overwritten.
                        dynamicBillerEnquiryConfirmForm.dynamicFieldList = new ArrayList();
                        dynamicBillerEnquiryConfirmForm.dropdownDisplayList.clear();
                        while (index < dynamicBillerEnquiryConfirmForm.dropdownList.size()) {
                            // Each option string is trimmed, and three values are pulled from it
                            // by key. The first becomes the item name and the shown text, the
                            // second the item value, the third a code. The maps link name to value
                            // and value to code.
                            String trimmedString = StringUtils.toTrimmedString(dynamicBillerEnquiryConfirmForm.dropdownList.get(index));
                            // A new AccountItem is made for each option, so list entries are
                            // separate objects; the field ends up holding the last one.
                            dynamicBillerEnquiryConfirmForm.cachedDropdownItem = new AccountItem(0);
                            String optionalValue = AccountDataHelper.getOptionalValue(StringDecoder.decode(-198805230886593L), trimmedString);
                            String optionalValue2 = AccountDataHelper.getOptionalValue(StringDecoder.decode(-198861065461441L), trimmedString);
                            String optionalValue3 = AccountDataHelper.getOptionalValue(StringDecoder.decode(-198908310101697L), trimmedString);
                            AccountItem accountItem = dynamicBillerEnquiryConfirmForm.cachedDropdownItem;
                            accountItem.value = optionalValue2;
                            accountItem.name = optionalValue;
                            dynamicBillerEnquiryConfirmForm.dynamicFieldList.add(accountItem);
                            dynamicBillerEnquiryConfirmForm.dropdownDisplayList.add(optionalValue);
                            dynamicBillerEnquiryConfirmForm.dropdownLabelMap.put(optionalValue, optionalValue2);
                            dynamicBillerEnquiryConfirmForm.dropdownCodeMap.put(optionalValue2, optionalValue3);
                            index++;
                        }
                        boolean flag = ResourceKeys.FLAGS[1];
                        // The same flag goes to both boolean settings, and the display list serves
                        // as both the shown array and the value array.
                        DropdownHelper.setupClickDropdown(dynamicBillerEnquiryConfirmForm.dropdownFields[DynamicBillerEnquiryConfirmForm.selectedFieldIndex], StringUtils.toStringArray(dynamicBillerEnquiryConfirmForm.dropdownDisplayList), StringUtils.toStringArray(dynamicBillerEnquiryConfirmForm.dropdownDisplayList), flag, flag, dynamicBillerEnquiryConfirmForm);
                    } catch (Exception unused) {
                        String[] encodedStrings = FontLoader.encodedStringArray;
                        try {
                            String primaryKey = AppConstants2.primaryKey;
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
