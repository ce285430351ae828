/*
 * Static pass-throughs to two Window.Callback methods, each returning the callback's result
 * unchanged. Both overloads called here are API 23 platform methods, so callers must check the SDK
 * level first.
 */
package app.core;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackHelper {

    /**
     * Calls {@link Window.Callback#onWindowStartingActionMode(ActionMode.Callback, int)}.
     */
    public static ActionMode callStartingActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback,
                                                    int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }

    /**
     * Calls {@link Window.Callback#onSearchRequested(SearchEvent)}.
     */
    public static boolean callSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }
}
