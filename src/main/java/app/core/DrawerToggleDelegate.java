/*
 * Gives a drawer toggle its icon, context and content-description setter.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    Drawable getDrawerIcon();

    Context getDrawerContext();

    void setDrawerContentDescription(int i);
}
