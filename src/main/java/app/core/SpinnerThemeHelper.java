/*
 * Sets an adapter's drop-down theme only when it differs from the current one; Objects.equals lets
 * either theme be null.
 */
package app.core;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
    public static void setDropDownTheme(ThemedSpinnerAdapter spinnerAdapter, Resources.Theme selectedTheme) {
        final Resources.Theme dropDownViewTheme = spinnerAdapter.getDropDownViewTheme();
        if (!Objects.equals(dropDownViewTheme, selectedTheme)) {
            spinnerAdapter.setDropDownViewTheme(selectedTheme);
        }
    }
}
