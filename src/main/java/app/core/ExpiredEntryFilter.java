package app.core;

import java.util.Map;
import java.util.function.Predicate;

public final class ExpiredEntryFilter implements Predicate {
    public final long now;

    public ExpiredEntryFilter(long now) {
        this.now = now;
    }

    @Override
    public final boolean test(Object entry) {
        // Entries exactly 300000 ms old still pass as fresh. Values must be RegistryEntry or the cast
        // throws.
        long timestamp = ((RegistryEntry) ((Map.Entry) entry).getValue()).createdAt;
        // older than five minutes
        return this.now - timestamp > 300000L;
    }
}
