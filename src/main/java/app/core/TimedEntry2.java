/*
 * Holds a string key and value with a timestamp, a persistence flag and a duration; expired starts
 * false and is the only field that can change afterwards.
 */
package app.core;

public final class TimedEntry2 {

    public final String key;
    public final boolean persistent;
    public final long duration;
    public boolean expired;
    public final long timestamp;
    public final String value;

    public TimedEntry2(String key, String value, long timestamp, boolean persistent, long duration) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.expired = false;
        this.persistent = persistent;
        this.duration = duration;
    }

    public TimedEntry2(String str, String str2, long j) {
        // The three-argument form makes a non-persistent entry with zero duration.
        this(str, str2, j, false, 0L);
    }
}
