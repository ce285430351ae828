package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;

import java.util.WeakHashMap;

/** Checks that a widget runs under an AppCompat theme; viewMap is the weak per-view map its callers keep. */
public abstract class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void attach(View view, Context context) {
        ThemeUtils.checkAppCompatTheme(view, context);
    }

    public static void wrapContext(View view, Context context) {
        ThemeUtils.checkAppCompatTheme(view, context);
    }
}
