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
                    SessionGuard.reset(f.sessionTimer);
                    f.selectedDateFieldId = ((TextInputEditText) view).getId();
                    f.dateFields[f.selectedDateFieldId].requestFocus();
                    try {
                        f.calendar = Calendar.getInstance();
                        f.year = f.calendar.get(1);
                        f.month = f.calendar.get(2);
                        f.day = f.calendar.get(5);
                        f.dateFormat = new SimpleDateFormat(ResourceKeys.datePatterns[0], Locale.ENGLISH);
                        f.datePickerDialog = new DatePickerDialog(f, new DatePickerListener(f, 1), f.year, f.month, f.day);
                        f.datePickerDialog.show();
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
                // List field: build the option list for the field and show it as a dropdown
                if (motionEvent.getAction() == 1) {
                    DynamicBillerEnquiryForm f2 = this.form;
                    SessionGuard.reset(f2.sessionTimer);
                    f2.selectedListFieldId = ((TextInputEditText) view).getId();
                    f2.listFields[f2.selectedListFieldId].requestFocus();
                    int index = f2.selectedListFieldId;
                    try {
                        String name = ((String) f2.fieldNames.elementAt(index)).toString();
                        StringUtils.normalize(name);
                        String key = ((String) f2.fieldKeys.elementAt(index)).toString();
                        f2.selectedKey = StringUtils.normalize(key);
                        String type = ((String) f2.fieldTypes.elementAt(index)).toString();
                        StringUtils.normalize(type);
                        f2.optionList = (ItemList) f2.responseData.lookup(f2.selectedKey);
                        if (FontLoader.isNotEmpty(f2.optionList)) {
                            f2.optionItems = new ArrayList<>();
                            for (int i = 0; i < f2.optionList.size(); i++) {
                                String entry = StringUtils.asString(f2.optionList.get(i));
                                f2.currentItem = new AccountItem(0);
                                String label = AccountDataHelper.extractValue(StringDecoder.decode(-200046476435137L), entry);
                                String value = AccountDataHelper.extractValue(StringDecoder.decode(-200102311009985L), entry);
                                String detail = AccountDataHelper.extractValue(StringDecoder.decode(-200149555650241L), entry);
                                AccountItem accountItem = f2.currentItem;
                                accountItem.value = value;
                                accountItem.label = label;
                                f2.optionItems.add(accountItem);
                                f2.optionNames.add(label);
                                f2.nameToValue.put(label, value);
                                f2.valueToDetail.put(value, detail);
                            }
                            ArrayList arrayList = f2.optionNames;
                            DropdownHelper.setupClickDropdown(f2.listFields[f2.selectedListFieldId], StringUtils.toStringArray(arrayList), StringUtils.toStringArray(arrayList), ResourceKeys.dropdownFlags[1], ResourceKeys.dropdownFlags[1], f2);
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
