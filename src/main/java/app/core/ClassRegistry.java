/*
 * Builds, once when the class loads, a shared Completion. It holds a map from seven classes to
 * their encoder singletons, a second map, the fallback encoder and the number 11.
 */
package app.core;

import java.util.HashMap;

public abstract class ClassRegistry {
    public static final Completion registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        FallbackEncoder fallback = EncoderDefaults.FALLBACK;

        hashMap.put(ClassRegistry.class, NoOpAccumulator.INSTANCE);
        // Each put is paired with removing the same class from the second map, so no class is ever
        // in both maps.
        hashMap2.remove(ClassRegistry.class);

        hashMap.put(ConfigHolder3.class, ConfigHolderEncoder.INSTANCE);
        hashMap2.remove(ConfigHolder3.class);

        hashMap.put(EncodedRecord.class, EncodedRecordEncoder.INSTANCE);
        hashMap2.remove(EncodedRecord.class);

        hashMap.put(NamedList.class, NamedListEncoder.INSTANCE);
        hashMap2.remove(NamedList.class);

        hashMap.put(TimedEntry.class, TimedEntryEncoder.INSTANCE);
        hashMap2.remove(TimedEntry.class);

        hashMap.put(EncodedEvent.class, EncodedEventEncoder.INSTANCE);
        hashMap2.remove(EncodedEvent.class);

        hashMap.put(EncodedInfo.class, EncodedInfoEncoder.INSTANCE);
        hashMap2.remove(EncodedInfo.class);

        // Both maps are copied into the Completion, so it cannot be changed through the local maps
        // afterward.
        registry = new Completion(new HashMap(hashMap), new HashMap(hashMap2), fallback, 11);
    }
}
