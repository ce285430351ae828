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
            if (event.getAction() == 1) {
               DynamicBillerForm form = this.form;
               InputUtils.prepareForInput(form.inputContext);
               // The view id is used as an index into dateFields, so each date field must carry
               // its array position as its id. The id is kept in a static field shared by every
               // form.
               int fieldId = DynamicBillerForm.selectedDateFieldId = ((TextInputEditText)view).getId();
               form.dateFields[fieldId].requestFocus();
               try {
                  // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                  // zero-based, as DatePickerDialog expects, so no adjustment is made. The picker
                  // opens on today's date.
                  form.year = (form.calendar = Calendar.getInstance()).get(1);
                  form.month = form.calendar.get(2);
                  form.day = form.calendar.get(5);
                  form.dateFormat = new SimpleDateFormat(ConstantPool.STRING_CONSTANTS[0], Locale.ENGLISH);
                  (form.datePickerDialog = new DatePickerDialog(form, new BillerFormDateSetListener(form, 2), form.year,
                        form.month, form.day)).show();
               } catch (Exception e) {
                  String[] table = DataHelper.STRING_TABLE;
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
            if (event.getAction() == 1) {
               DynamicBillerForm form = this.form;
               InputUtils.prepareForInput(form.inputContext);
               // Same id-as-index rule as for date fields. The id indexes dropdownFields and the
               // parallel dropdownNames, dropdownKeys and dropdownExtras vectors.
               int fieldId = DynamicBillerForm.selectedDropdownId = ((MaterialAutoCompleteTextView)view).getId();
               MaterialAutoCompleteTextView[] dropdownFields = form.dropdownFields;
               dropdownFields[fieldId].requestFocus();
               int position = DynamicBillerForm.selectedDropdownId;
               try {
                  TextHelper.normalize(((String)form.dropdownNames.elementAt(position)).toString());
                  form.selectedDropdownKey = TextHelper.normalize(((String)form.dropdownKeys.elementAt(position)).toString());
                  TextHelper.normalize(((String)form.dropdownExtras.elementAt(position)).toString());
                  // When the key has no items, the previous options are left in place.
                  if (DataHelper.hasItems(form.dropdownItems = (ItemList)form.dropdownData.lookup(form.selectedDropdownKey))) {
                     // The option lists are rebuilt on each touch. labelToCode and codeToDetail
                     // are never cleared here, so they accumulate across touches and fields.
                     form.dropdownOptions = new ArrayList<>();
                     form.dropdownOptionLabels = new ArrayList<>();
                     for (int itemIndex = 0; itemIndex < form.dropdownItems.size(); itemIndex++) {
                        String item = TextHelper.stringify(form.dropdownItems.get(itemIndex));
                        // A fresh option is needed for each item, since every instance is stored
                        // in the list.
                        form.currentOption = new DropdownOption(0);
                        String label = FieldParser.getValue(StringDecoder.decode(-201884722437825L), item);
                        String code = FieldParser.getValue(StringDecoder.decode(-201940557012673L), item);
                        String detail = FieldParser.getValue(StringDecoder.decode(-201987801652929L), item);
                        DropdownOption currentOption = form.currentOption;
                        currentOption.code = code;
                        currentOption.label = label;
                        form.dropdownOptions.add(currentOption);
                        form.dropdownOptionLabels.add(label);
                        form.labelToCode.put(label, code);
                        form.codeToDetail.put(code, detail);
                     }
                     MaterialAutoCompleteTextView dropdownField = dropdownFields[DynamicBillerForm.selectedDropdownId];
                     String[] labels = TextHelper.toArray(form.dropdownOptionLabels);
                     String[] labelValues = TextHelper.toArray(form.dropdownOptionLabels);
                     boolean[] flags = ConstantPool.BOOLEAN_CONSTANTS;
                     DropdownHelper.setupDropdown(dropdownField, labels, labelValues, flags[1], flags[0], form);
                  }
               } catch (Exception e) {
                  String[] table = DataHelper.STRING_TABLE;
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
