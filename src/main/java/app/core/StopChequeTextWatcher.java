package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.postlogin.mb.othserv.cheque.StopChequefrmActivity;

/** The cheque number's own watcher (the grab-bag TextWatcherAdapter's kinds each need their screen as target). */
public final class StopChequeTextWatcher implements TextWatcher {
   public final StopChequefrmActivity activity;

   public StopChequeTextWatcher(StopChequefrmActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any text disables the submit button here; the form watcher added after it then enables it once every field is filled.
      boolean hasText = s.length() > 0;
      this.activity.submitButton.setEnabled(!hasText);
      this.activity.submitButton.setEnabled(!hasText);
   }
}
