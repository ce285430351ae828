package app.core;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * A Bundle kept in the no-backup preferences under one key, stored as a JSON array of entries {"n": name,
 * "v": value, "t": type}, where the type is s (string), l (long), d (double), ia (int array) or la (long array).
 * It is read once and cached; nothing stored, or a value that does not parse, reads as an empty Bundle.
 */
public final class BundlePreference {
    public final PreferenceSource preferences;
    public final String key;
    public Bundle value;

    public BundlePreference(final PreferenceSource source, final String key) {
        Objects.requireNonNull(source);
        this.preferences = source;
        Preconditions3.checkNotEmpty(key);
        this.key = key;
    }

    public final Bundle read() {
        if (this.value == null) {
            Bundle bundle = new Bundle();
            String stored = this.preferences.getNoBackupPrefs().getString(this.key, null);
            if (stored != null) {
                try {
                    JSONArray entries = new JSONArray(stored);
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        String name = entry.getString("n");
                        String type = entry.getString("t");
                        switch (type) {
                            case "s":
                                bundle.putString(name, entry.getString("v"));
                                break;
                            case "l":
                                bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                break;
                            case "d":
                                bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                break;
                            case "ia": {
                                JSONArray values = new JSONArray(entry.getString("v"));
                                int[] ints = new int[values.length()];
                                for (int j = 0; j < ints.length; j++) {
                                    ints[j] = values.optInt(j);
                                }
                                bundle.putIntArray(name, ints);
                                break;
                            }
                            case "la": {
                                JSONArray values = new JSONArray(entry.getString("v"));
                                long[] longs = new long[values.length()];
                                for (int j = 0; j < longs.length; j++) {
                                    longs[j] = values.optLong(j);
                                }
                                bundle.putLongArray(name, longs);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    bundle = new Bundle();
                }
            }
            this.value = bundle;
        }
        return this.value;
    }
}
