package app.core;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One listener class for two kinds of form field. The index chooses the behaviour: 0 for date
 * fields, anything else for dropdowns.
 */
public final class BillerFormTouchListener implements View.OnTouchListener {
   public final int index;
   public final DynamicBillerForm form;

   public BillerFormTouchListener(DynamicBillerForm form, int index) {
      this.index = index;
      this.form = form;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = false;
      switch (this.index) {
         case 0:
            // Date field: opens a date picker when the touch is released
            if (event.getAction() == MotionEvent.ACTION_UP) {
               DynamicBillerForm form = this.form;
               KeyboardHelper.hideKeyboard(form.selfRef);
               // The view id is used as an index into dateInputs, so each date field must carry
               // its array position as its id. The id is kept in a static field shared by every
               // form.
               int fieldId = DynamicBillerForm.spareCounter = ((TextInputEditText)view).getId();
               form.dateInputs[fieldId].requestFocus();
               try {
                  // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                  // zero-based, as DatePickerDialog expects, so no adjustment is made. The picker
                  // opens on today's date.
                  form.spareIndex = (form.calendar = Calendar.getInstance()).get(Calendar.YEAR);
                  form.sparePosition = form.calendar.get(Calendar.MONTH);
                  form.spareOffset = form.calendar.get(Calendar.DAY_OF_MONTH);
                  form.dateFormat = new SimpleDateFormat(ConstantPool.STRING_CONSTANTS[0], Locale.ENGLISH);
                  (form.datePicker = new DatePickerDialog(form, new DatePickerListener(form, 2), form.spareIndex,
                        form.sparePosition, form.spareOffset)).show();
               } catch (Exception e) {
                  String[] table = DialogUtils.encodedStringArray;
                  try {
                     String value = StringHolder.VALUE;
                  } catch (Exception e1) {
                  }
               }
               // Returning true consumes the release even if the picker did not open. Other
               // actions return false and pass on.
               handled = true;
            }
            break;
         default:
            // Dropdown field: loads its options and binds them when the touch is released
            if (event.getAction() == MotionEvent.ACTION_UP) {
               DynamicBillerForm form = this.form;
               KeyboardHelper.hideKeyboard(form.selfRef);
               // Same id-as-index rule as for date fields. The id indexes dropdownInputs and the
               // parallel dropdownLabels, dropdownKeys, dropdownRaw (the options) and dropdownValues
               // vectors.
               int fieldId = DynamicBillerForm.spareTotal = ((MaterialAutoCompleteTextView)view).getId();
               MaterialAutoCompleteTextView[] dropdownFields = form.dropdownInputs;
               dropdownFields[fieldId].requestFocus();
               int position = DynamicBillerForm.spareTotal;
               try {
                  TextHelper.normalize(((String)form.dropdownLabels.elementAt(position)).toString());
                  form.placeholderText = TextHelper.normalize(((String)form.dropdownKeys.elementAt(position)).toString());
                  TextHelper.normalize(((String)form.dropdownValues.elementAt(position)).toString());
                  // When the field has no options, the previous options are left in place.
                  if (DialogUtils.isNonEmpty(form.spareAccounts = (BracketedList)form.jsonParser.parse((String)form.dropdownRaw.elementAt(position)))) {
                     // The option lists are rebuilt on each touch. dropdownKeyMap and dropdownValueMap
                     // are never cleared here, so they accumulate across touches and fields.
                     form.pendingRows = new ArrayList<>();
                     form.pendingFields = new ArrayList<>();
                     for (int itemIndex = 0; itemIndex < form.spareAccounts.size(); itemIndex++) {
                        String item = TextHelper.stringify(form.spareAccounts.get(itemIndex));
                        // A fresh option is needed for each item, since every instance is stored
                        // in the list.
                        form.selectedItem = new AccountItem(0);
                        String label = AccountDataHelper.findJsonValue(StringDecoder.decode(-201884722437825L), item);
                        String code = AccountDataHelper.findJsonValue(StringDecoder.decode(-201940557012673L), item);
                        String detail = AccountDataHelper.findJsonValue(StringDecoder.decode(-201987801652929L), item);
                        AccountItem currentOption = form.selectedItem;
                        currentOption.code = code;
                        currentOption.label = label;
                        form.pendingRows.add(currentOption);
                        form.pendingFields.add(label);
                        form.dropdownKeyMap.put(label, code);
                        form.dropdownValueMap.put(code, detail);
                     }
                     MaterialAutoCompleteTextView dropdownField = dropdownFields[DynamicBillerForm.spareTotal];
                     String[] labels = StringUtils.toArray(form.pendingFields);
                     String[] labelValues = StringUtils.toArray(form.pendingFields);
                     boolean[] flags = ConstantPool.BOOLEAN_CONSTANTS;
                     DropdownHelper.setupDropdown(dropdownField, labels, labelValues, flags[1], flags[0], form);
                  }
               } catch (Exception e) {
                  String[] table = DialogUtils.encodedStringArray;
                  try {
                     String value = StringHolder.VALUE;
                  } catch (Exception e1) {
                  }
               }
               handled = true;
            }
      }

      return handled;
   }
}
