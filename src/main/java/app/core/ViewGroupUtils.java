/*
 * Static pass-throughs to ViewGroup's child drawing order and layout suppression.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {

    public static int childDrawingOrder(ViewGroup viewGroup, int childIndex) {
        return viewGroup.getChildDrawingOrder(childIndex);
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
