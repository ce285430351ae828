/*
 * Builds one shared MapWrapper around DefaultEntries.map, created once when the interface is first
 * initialized.
 */
package app.core;

import java.util.Map;

public interface Defaults2 {
    public static final MapWrapper defaults = createDefaults();

    static MapWrapper createDefaults() {
        Object entries = DefaultEntries.map;
        Map map = DefaultEntries.map;
        return new MapWrapper(map);
    }
}
