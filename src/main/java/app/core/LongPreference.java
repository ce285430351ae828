package app.core;

import android.content.SharedPreferences;

import java.util.Objects;

/**
 * A long kept in the no-backup preferences. It is read once and then served from cache. The source must be
 * non-null and the key non-empty.
 */
public final class LongPreference {
    public final PreferenceSource preferences;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long value;

    public LongPreference(final PreferenceSource source, final String key, final long defaultValue) {
        Objects.requireNonNull(source);
        this.preferences = source;
        Preconditions3.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getNoBackupPrefs().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(final long value) {
        final SharedPreferences.Editor edit = this.preferences.getNoBackupPrefs().edit();
        edit.putLong(this.key, value);
        // apply writes in the background; the cache is updated at once.
        edit.apply();
        this.value = value;
    }
}
