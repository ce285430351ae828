/*
 * Receives a drawer view's slide progress and its opened and closed events.
 */
package app.core;

import android.view.View;

public interface DrawerCallback
{
    void onDrawerSlide(View view, float slideOffset);
    void onDrawerOpened(View view);
     void onDrawerClosed(View view);
}
