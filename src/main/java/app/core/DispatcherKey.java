package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The key of a kind of element that is also found under a broader key: safeCast returns the
 * element as this kind, or null if it is another kind.
 */
public class DispatcherKey implements ConfigMarker {
    public final ConfigMarker topLevelKey;
    public final Function1 safeCast;

    public DispatcherKey(ConfigMarker baseKey, Function1 safeCast) {
        this.safeCast = safeCast;
        this.topLevelKey = baseKey instanceof DispatcherKey ? ((DispatcherKey) baseKey).topLevelKey : baseKey;
    }
}
