package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalretix.postlogin.mb.cards.MyCardPaymentActivity;

/**
 * The card-repayment screen's small actions: 0 is its back action (closes the screen), 1 opens the
 * keyboard on the amount field (custom amount), 2 closes it (pay the outstanding amount).
 */
public final class PostAction implements Runnable {
    public final MyCardPaymentActivity activity;
    public final int kind;

    public PostAction(MyCardPaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.finish();
            return;
        }
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (kind == 1) {
            keyboard.showSoftInput(activity.amountInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            keyboard.hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        }
    }
}
