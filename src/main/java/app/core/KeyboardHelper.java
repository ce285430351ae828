package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard of a screen (an Activity, or a View inside it). */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hideKeyboard(Object screen) {
        View view = null;
        Context context = null;
        if (screen instanceof Activity) {
            Activity activity = (Activity) screen;
            view = activity.getCurrentFocus();
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            context = activity;
        } else if (screen instanceof View) {
            view = (View) screen;
            context = view.getContext();
        }
        if (view == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(Object screen) {
        hideKeyboard(screen);
    }
}
