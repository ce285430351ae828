package app.core;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static wrappers over View methods; getStateDescription and setStateDescription exist on View
 * only from API level 30.
 */
public abstract class ViewApi30 {

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    /**
     * Obtains the current state description passed to {@link #setStateDescription(View, CharSequence)}.
     *
     * @param view the view with the state description
     * @return The state description if set, otherwise {@code null}.
     */
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    /**
     * Sets the state description for this view.
     *
     * @param view             the view to set the state description on
     * @param stateDescription The state description of the view for accessibility services.
     */
    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
}
