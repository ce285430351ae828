package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/** PinTextWatcher is a TextWatcher implementation for handling PIN input */

public final class PinTextWatcher implements TextWatcher{
    //currentViewId is the pin view ID, pinViews is an array of pin views
    public static int currentViewId;
    public PinView[] pinViews;

    //The String for the current text
    public static String currentText;

    //expectedLength is PIN length
    public int expectedLength;

    //submitButton is the button to be clicked to submit the PIN
    public Button submitButton;

    //Result of the last validation, used to enable or disable the submit button
    public static boolean isValid = Constants.booleanValues[1];

    //beforeTextChanged is a method that does nothing
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    //This is a method that does nothing on TextWatcher#onTextChanged event
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    //On TextWatcher#afterTextChanged event, this method validates the PIN input and sets the button enabled accordingly
    @Override
    public void afterTextChanged(Editable s) {
        // Any exception inside this block, such as a null pinViews array, skips the button update
        // and leaves the button as it was.
        try {

            // Views are checked in array order; an empty view or a checked view with the wrong
            // length marks the input invalid and stops the loop.
            for (PinView pinView : pinViews) {
                // Trimmed, so a view holding only whitespace counts as empty.
                currentText = pinView.getText().toString().trim();
                currentViewId = pinView.getId();

                // The first empty view marks the input invalid and stops the loop, so later views
                // are never checked.
                if (StringUtils.nullToEmpty(currentText).length() <= 0) {
                    isValid = Constants.booleanValues[1];
                    break;
                }

                // Only these IDs are length-checked; a non-empty view with any other ID leaves
                // isValid as the previous view set it.
                if (currentViewId == R.id.edtCuMPin ||
                        currentViewId == R.id.edtNewMPin ||
                        currentViewId == R.id.edtCNewMPin ||
                        currentViewId == R.id.edtNewTPin ||
                        currentViewId == R.id.edtCNewTPin ||
                        currentViewId == R.id.edtCuTPin ||
                        currentViewId == R.id.edtCNewTPinl ||
                        currentViewId == R.id.edtNewTPinl) {
                    // Length must match exactly; both shorter and longer input are invalid.
                    if (currentText.length() == expectedLength) {
                        isValid = Constants.booleanValues[0];
                    } else {
                        isValid = Constants.booleanValues[1];
                        break;
                    }
                }
            }
            //Enable or disable the button according to the validation result
            ButtonUtils.setButtonEnabled(submitButton, isValid);
        }catch (Exception ignored){}
    }
}
