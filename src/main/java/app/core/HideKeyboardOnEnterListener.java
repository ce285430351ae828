/*
 * Hides the host activity's soft keyboard when the editor reports the search action, and passes
 * other actions on.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class HideKeyboardOnEnterListener implements TextView.OnEditorActionListener {
    public final ClearableField host;

    public HideKeyboardOnEnterListener(ClearableField clearableField) {
        this.host = clearableField;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes only that action,
        // while false leaves every other action to default handling.
        boolean isSearchAction = actionId == 3;
        if (isSearchAction) {
            ClearableField clearableField = this.host;
            ((InputMethodManager) clearableField.activity.getSystemService("input_method")).hideSoftInputFromWindow(clearableField.inputView.getWindowToken(), 0);
        }
        return isSearchAction;
    }
}
