/*
 * Immutable pairing of entry data with a millisecond timestamp.
 */
package app.core;

public final class TimedEntry {
    public final EntryData entry;
    public final long timeMillis;

    public TimedEntry(long timeMillis, EntryData entry) {
        this.timeMillis = timeMillis;
        this.entry = entry;
    }
}
