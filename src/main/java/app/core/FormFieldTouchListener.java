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

    public final int mode;
    public final DynamicBillerEnquiryForm form;

    public FormFieldTouchListener(DynamicBillerEnquiryForm form, int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = false;
        switch (mode) {
            case 0:
                // Date field: show a date picker when the touch is released
                if (motionEvent.getAction() == 1) {
                    DynamicBillerEnquiryForm f = this.form;
                    SessionGuard.reset(f.selfRef);
                    f.extraCountA = ((TextInputEditText) view).getId();
                    f.dateInputs[f.extraCountA].requestFocus();
                    try {
                        f.calendar = Calendar.getInstance();
                        f.extraCountC = f.calendar.get(1);
                        f.extraCountD = f.calendar.get(2);
                        f.extraCountE = f.calendar.get(5);
                        f.dateFormat = new SimpleDateFormat(ResourceKeys.datePatterns[0], Locale.ENGLISH);
                        f.datePicker = new DatePickerDialog(f, new DatePickerListener(f, 1), f.extraCountC, f.extraCountD, f.extraCountE);
                        f.datePicker.show();
                    } catch (Exception e) {
                        String[] strArr = FontLoader.encodedStringArray;
                        try {
                            String str = AppConstants2.primaryKey;
                        } catch (Exception unused) {
                        }
                    }
                    z = true;
                }
                return z;
            default:
                // List field: build the option list for the field (its options, dynamicValues) and show it as a dropdown
                if (motionEvent.getAction() == 1) {
                    DynamicBillerEnquiryForm f2 = this.form;
                    SessionGuard.reset(f2.selfRef);
                    f2.extraCountB = ((TextInputEditText) view).getId();
                    f2.spinnerInputs[f2.extraCountB].requestFocus();
                    int index = f2.extraCountB;
                    try {
                        String name = ((String) f2.dynamicNames.elementAt(index)).toString();
                        StringUtils.normalize(name);
                        String key = ((String) f2.dynamicKeys.elementAt(index)).toString();
                        f2.tempText = StringUtils.normalize(key);
                        String type = ((String) f2.dynamicLabels.elementAt(index)).toString();
                        StringUtils.normalize(type);
                        f2.bracketedList = (BracketedList) f2.jsonParser.parse((String) f2.dynamicValues.elementAt(index));
                        if (FontLoader.isNotEmpty(f2.bracketedList)) {
                            f2.unusedList = new ArrayList<>();
                            for (int i = 0; i < f2.bracketedList.size(); i++) {
                                String entry = StringUtils.asString(f2.bracketedList.get(i));
                                f2.accountItem = new AccountItem(0);
                                String label = AccountDataHelper.extractValue(StringDecoder.decode(-200046476435137L), entry);
                                String value = AccountDataHelper.extractValue(StringDecoder.decode(-200102311009985L), entry);
                                String detail = AccountDataHelper.extractValue(StringDecoder.decode(-200149555650241L), entry);
                                AccountItem accountItem = f2.accountItem;
                                accountItem.value = value;
                                accountItem.label = label;
                                f2.unusedList.add(accountItem);
                                f2.pendingList.add(label);
                                f2.optionValues.put(label, value);
                                f2.optionLabels.put(value, detail);
                            }
                            ArrayList arrayList = f2.pendingList;
                            DropdownHelper.setupClickDropdown(f2.spinnerInputs[f2.extraCountB], StringUtils.toStringArray(arrayList), StringUtils.toStringArray(arrayList), ResourceKeys.dropdownFlags[1], ResourceKeys.dropdownFlags[1], f2);
                        }
                    } catch (Exception e2) {
                        String[] strArr2 = FontLoader.encodedStringArray;
                        try {
                            String str2 = AppConstants2.primaryKey;
                        } catch (Exception unused2) {
                        }
                    }
                    z = true;
                }
                return z;
        }
    }
}
