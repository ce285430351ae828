/*
 * Click handler that dismisses a dialog on its owner activity and sets the given toggle to the
 * checked value captured at construction. Mode 0 expects a FingerPrintEnableDisable owner with a
 * SwitchCompat. Any other mode expects a FingerPrintMenus owner with a ToggleButton.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import com.jalretix.postlogin.mb.settings.fp.FingerPrintEnableDisable;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintMenus;

public final class DialogToggleClickListener implements View.OnClickListener {
   public final int mode;
   public final BaseActivity owner;
   public final CompoundButton toggle;
   public final boolean checked;

   public DialogToggleClickListener(BaseActivity owner, CompoundButton toggle, boolean checked, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.toggle = toggle;
      this.checked = checked;
   }

   @Override
   public final void onClick(View it) {
      // If the owner or toggle does not match the chosen mode, the cast throws ClassCastException
      // before anything is dismissed.
      switch (this.mode) {
         case 0:
            ((FingerPrintEnableDisable) this.owner).fingerprintDialog.dismiss();
            ((SwitchCompat) this.toggle).setChecked(this.checked);
            return;
         default:
            ((FingerPrintMenus) this.owner).fpDialog.dismiss();
            ((ToggleButton) this.toggle).setChecked(this.checked);
            return;
      }
   }
}
