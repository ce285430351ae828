/*
 * Static pass-throughs to View's autofill-importance getter and setter, which Android provides
 * from API level 26.
 */
package app.core;

import android.view.View;

public abstract class ViewAutofillCompat  {
    public static int getImportantForAutofill( View view) {
        return view.getImportantForAutofill();
    }

    public static void setImportantForAutofill( View view, int mode) {
        view.setImportantForAutofill(mode);
    }
}
