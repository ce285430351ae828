package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lazy description of a Jsr305State (kind 17, its only use): the global level's label,
 * "under-migration:" with the migration level's label when there is one, and
 * "@annotation:label" for each user-defined level, as an array of strings.
 */
public final class IndexedFunction implements ValueProvider3 {
    public final int kind;
    public final Object owner;

    public IndexedFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object getValue5() {
        Jsr305State state = (Jsr305State) this.owner;
        List<String> description = new ArrayList<>();
        description.add(state.globalLevel.label);
        if (state.migrationLevel != null) {
            description.add("under-migration:" + state.migrationLevel.label);
        }
        for (Object item : state.userDefinedLevels.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            description.add("@" + entry.getKey() + ":" + ((LogLevel) entry.getValue()).label);
        }
        return description.toArray(new String[0]);
    }
}
