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
      // Any text disables both stop and confirm buttons; only an empty field enables them.
      boolean hasText = s.length() > 0;
      this.activity.stopButton.setEnabled(!hasText);
      this.activity.confirmButton.setEnabled(!hasText);
   }
}
