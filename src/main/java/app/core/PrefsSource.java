package app.core;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Shared preferences to migrate and the keys that may be taken from them (null: every key), the copies' form of
 * DataStore's SharedPreferencesView.
 */
public final class PrefsSource {
    public final SharedPreferences prefs;
    public final Set<String> allowedKeys;

    public PrefsSource(SharedPreferences prefs, Set<String> allowedKeys) {
        this.prefs = prefs;
        this.allowedKeys = allowedKeys;
    }
}
