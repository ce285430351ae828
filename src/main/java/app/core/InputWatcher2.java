/*
 * Tracks the login fields after each edit. Kind 0 copies the user-id input into the fragment's
 * userId. It moves focus to the MPIN field once the id reaches a configured length and otherwise
 * resets the MPIN field's text. Any other kind copies the MPIN input into the fragment's mpin and,
 * at a configured length, calls the activity tracker and the clock check.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.utils.NoMenuEditText;

public final class InputWatcher2 implements TextWatcher {
    /**
     * 0 selects user-id handling; every other value selects MPIN handling.
     */
    public final int kind;
    public final LoginSubFragment owner;

    public InputWatcher2(LoginSubFragment pFragment, int mode) {
        this.kind = mode;
        this.owner = pFragment;
    }

    private void onInputChanged(int start, int before, int count, CharSequence text) {
    }

    private void onInputCleared(int start, int before, int count, CharSequence text) {
    }

    private void onInputSettled(int start, int before, int count, CharSequence text) {
    }

    private void onInputReset(int start, int before, int count, CharSequence text) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        int itemLen;
        switch(kind) {
            case 0:
                owner.userId = owner.userIdInput.getText().toString();
		// Equality is exact: if the limit is N, typing the Nth character moves focus, and every
		// other length, including shorter ones after a deletion, resets the MPIN text.
		if(owner.userId.length() == ErrorMessages.limitsTenTen[1]) {
		    // move the focus to the MPIN field once the user id is complete
		    NoMenuEditText mpinInput = owner.mpinInput;
		    // Failures while moving focus are ignored, so the text update above still stands.
		    try {
		        mpinInput.setFocusable(true);
		        mpinInput.setCursorVisible(true);
		        mpinInput.setFocusableInTouchMode(true);
		        mpinInput.requestFocus();
		    } catch (Exception e) {
		    }
		} else {
		    owner.mpinInput.setText(StringDecoder.decode(-257959815454401L));
		}
		return;
            default:
                owner.mpin = owner.mpinInput.getText().toString();
		itemLen = owner.mpin.length();
		// Fires only when the length equals the limit exactly, so typing past it or deleting below
		// it skips the tracking and clock check.
		if(itemLen == ErrorMessages.limitsFour2[10]) {
		    ActivityTracker.track(owner.getHostActivity());
	            FontLoader.isClockTampered();
		}
        }
    }
}
