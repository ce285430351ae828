package app.core;

import com.jalretix.postlogin.mb.othserv.cheque.StopChequefrmActivity;

public final class StopChequeTextWatcher extends TextWatcherAdapter {
   public final StopChequefrmActivity activity;

   public StopChequeTextWatcher(StopChequefrmActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any text disables the submit button here; the form watcher added after it then enables it once every field is filled.
      boolean hasText = s.length() > 0;
      this.activity.submitButton.setEnabled(!hasText);
      this.activity.submitButton.setEnabled(!hasText);
   }
}
