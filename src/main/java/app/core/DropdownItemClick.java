/*
 * Handles a click on a dropdown row. It reads the text of one TextView in the clicked row, stores
 * it in the static DropdownHelper.baseKey and shows it in the bound MaterialAutoCompleteTextView.
 * Because baseKey is static, the latest click from any of these listeners overwrites it.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

public final class DropdownItemClick implements AdapterView.OnItemClickListener {
   public final int kind;
   /**
    * When true the row's spinValue TextView is read; when false, spinValueOne.
    */
   public final boolean useFirstValue;
   public final MaterialAutoCompleteTextView textView;

   public DropdownItemClick(boolean useFirstValue, MaterialAutoCompleteTextView textView, int kind) {
      this.kind = kind;
      this.useFirstValue = useFirstValue;
      this.textView = textView;
   }

   /**
    * Every kind value, whether 0, 1 or any other, runs the same steps, so kind does not change the
    * result. The clicked row must contain the chosen view id, or findViewById returns null and
    * reading its text throws.
    */
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch(this.kind) {
      case 0:
         if (this.useFirstValue) {
            DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValue)).getText().toString();
         } else {
            DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValueOne)).getText().toString();
         }

         this.textView.setText(DropdownHelper.baseKey);
         return;
      case 1:
         break;
      default:
         if (this.useFirstValue) {
            DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValue)).getText().toString();
         } else {
            DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValueOne)).getText().toString();
         }

         this.textView.setText(DropdownHelper.baseKey);
         return;
      }

      if (this.useFirstValue) {
         DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValue)).getText().toString();
      } else {
         DropdownHelper.baseKey = ((TextView)view.findViewById(R.id.spinValueOne)).getText().toString();
      }

      this.textView.setText(DropdownHelper.baseKey);
   }
}
