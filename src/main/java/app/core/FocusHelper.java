/*
 * Switches text input fields between an editable, focused state and an inactive, recolored one.
 */
package app.core;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public abstract class FocusHelper {

    /**
     * Enables focus and cursor and requests focus; an exception, such as a null input, is
     * swallowed.
     */
    public static void focusInput(TextInputEditText input) {
        try {
            input.setFocusable(true);
            input.setCursorVisible(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
        } catch (Exception ignored) {}
    }

    /**
     * An exception partway through stops the loop, leaving the later fields unchanged.
     */
    public static void resetInputs(TextInputEditText[] inputs, FragmentHost fragment) {
        try {
            for (int i = 0; i < inputs.length; i++) {
                inputs[i].clearFocus();
                inputs[i].setCursorVisible(false);
                inputs[i].setFocusableInTouchMode(false);
                inputs[i].setTextColor(fragment.getResources().getColor(R.color.textClrTwo));
            }
        } catch (Exception ignored) {}
    }

}
