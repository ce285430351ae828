package app.core;

import android.content.SharedPreferences;

import java.util.Objects;

/**
 * A string kept in the no-backup preferences under one key. It is read once and cached, even when the value is
 * null.
 */
public final class StringPreference {
    public final PreferenceSource preferences;
    public final String key;
    public boolean loaded;
    public String value;

    public StringPreference(final PreferenceSource source, final String key) {
        Objects.requireNonNull(source);
        this.preferences = source;
        Preconditions4.checkNotNull(key);
        this.key = key;
    }

    public final String getStoredString() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getNoBackupPrefs().getString(this.key, null);
        }
        return this.value;
    }

    /** apply() writes in the background, but the cached copy is updated at once. */
    public final void setStoredString(final String value) {
        final SharedPreferences.Editor edit = this.preferences.getNoBackupPrefs().edit();
        edit.putString(this.key, value);
        edit.apply();
        this.value = value;
    }
}
