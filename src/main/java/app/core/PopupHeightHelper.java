/*
 * Asks a PopupWindow how much height is free around an anchor, passing the offset and
 * bottom-decoration flag through unchanged.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeightHelper {
    public static int getAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
