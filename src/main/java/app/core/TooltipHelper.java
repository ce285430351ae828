/*
 * Sets a view's tooltip text; View.setTooltipText needs API 26 or later.
 */
package app.core;

import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltip(View view, CharSequence contentDescription) {
        view.setTooltipText(contentDescription);
    }
}
