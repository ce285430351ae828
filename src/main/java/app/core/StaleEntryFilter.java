package app.core;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Picks the token registry entries older than five minutes at the given time.
 */
public final class StaleEntryFilter implements Predicate<Map.Entry> {
    public static final long MAX_AGE_MILLIS = 5 * 60 * 1000L;
    public final long now;

    public StaleEntryFilter(long now) {
        this.now = now;
    }

    @Override
    public boolean test(Map.Entry entry) {
        return now - ((RegistryEntry) entry.getValue()).createdAt > MAX_AGE_MILLIS;
    }
}
