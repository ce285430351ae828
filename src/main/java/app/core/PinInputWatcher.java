package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.jalretix.pin.PinView;

/**
 * Watches one PIN box, which takes the given number of digits: the submit button is enabled only
 * while the trimmed PIN has exactly that length, and the keyboard of the screen (when the context is one) is hidden once it has.
 */
public final class PinInputWatcher implements TextWatcher {
    public final PinView pinView;
    public final Button submitButton;
    public final int pinLength;
    public final Context context;

    public PinInputWatcher(PinView pinView, Button submitButton, int pinLength, Context context) {
        this.pinView = pinView;
        this.submitButton = submitButton;
        this.pinLength = pinLength;
        this.context = context;
        // the box holds as many digits as the PIN has (PinView's own default is 4)
        pinView.setItemCount(pinLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean complete = StringUtils.nullToEmpty(String.valueOf(pinView.getText())).trim().length() == pinLength;
        ButtonUtils.setButtonEnabled(submitButton, complete);
        if (complete) {
            KeyboardHelper.hideKeyboard(context);
        }
    }
}
