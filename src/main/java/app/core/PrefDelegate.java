package app.core;

import android.content.Context;

/** A source of a module's int values by context and namespace, the int form with a default flag (IntPrefDelegate's interface). */
public interface PrefDelegate {

    int getIntValue(Context context, String namespace);

    int getBoolValue(Context context, String namespace, boolean defaultValue);
}
