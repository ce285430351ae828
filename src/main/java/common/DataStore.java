package common;

import java.util.Map;

import com.jalretix.application.GlobalClass;

/**
 * Lookups in the records that the app keeps after login (GlobalClass.dataStore).
 */
public final class DataStore {

    private DataStore() {
    }

    /** The value under key of the first record that holds code among its values, or null. */
    public static Object find(String key, String code) {
        if (GlobalClass.dataStore == null || code == null) {
            return null;
        }
        for (Object record : GlobalClass.dataStore) {
            if (record instanceof Map && ((Map) record).containsValue(code)) {
                return ((Map) record).get(key);
            }
        }
        return null;
    }
}
