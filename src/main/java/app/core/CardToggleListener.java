/*
 * Click handler for the card payment screen that switches custom-amount payment on or off, then
 * re-registers field watching for the submit button. Mode 0 turns it on and watches the amount
 * input with the source account field; any other mode turns it off and watches only the source
 * account.
 */
package app.core;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.postlogin.mb.cards.MyCardPaymentActivity;

public final class CardToggleListener implements View.OnClickListener {
  /**
   * Fixed at construction, so each listener instance always takes the same branch in onClick.
   */
  public final int mode;

  public final MyCardPaymentActivity activity;

  public CardToggleListener(MyCardPaymentActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    switch(this.mode) {
      case 0:
        activity.setPayCustomAmount(true);
        ButtonUtils.watchFields(new TextInputEditText[]{activity.amountInput},
                new MaterialAutoCompleteTextView[]{activity.sourceAccountSpinner}, activity.submitButton, activity);
        break;
      default:
        activity.setPayCustomAmount(false);
        ButtonUtils.watchFields((TextInputEditText[])null, new MaterialAutoCompleteTextView[]{activity.sourceAccountSpinner}, activity.submitButton, activity);
    }

  }
}
