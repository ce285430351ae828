/*
 * Caches one boolean from the source's no-backup SharedPreferences: get reads the stored value
 * once and then serves the cached copy, while set writes through and updates the cache.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Objects;

public final class BooleanPreference {
    public final PreferenceSource preferences;
    public final String key;
    
    public final boolean defaultValue;
    /**
     * loaded is set before the read, so the preference file is read at most once per object; later
     * changes made elsewhere than set are not seen.
     */
    public boolean loaded;
    public boolean value;

    public BooleanPreference(final PreferenceSource source, final String key, final boolean defaultValue) {
        Objects.requireNonNull(source);
        this.preferences = source;
        Preconditions3.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getNoBackupPrefs().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(final boolean value) {
        final SharedPreferences.Editor edit = this.preferences.getNoBackupPrefs().edit();
        edit.putBoolean(this.key, value);
        // apply writes in the background; the cache is updated at once, so get returns the new
        // value immediately.
        edit.apply();
        this.value = value;
    }
}
