/*
 * Holds a target, an item list, a source and a type string, each set once by the constructor and
 * never reassigned.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigHolder3 {
    public static final int DEFAULT_VALUE = 0;
    public final TargetData target;
    public final List items;
    public final SourceData source;
    public final String type;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public ConfigHolder3(TargetData targetData, List list, SourceData sourceData, String str) {
        this.target = targetData;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show through items.
        this.items = list;
        this.source = sourceData;
        this.type = str;
    }
}
