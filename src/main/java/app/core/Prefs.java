package app.core;

import android.content.Context;

/** The app's preference writers (ResourceKeys: the default preferences file) under the name some callers use. */
public abstract class Prefs extends ResourceKeys {

    public static void remove(Context context, String key) {
        removePref(context, key);
    }
}
