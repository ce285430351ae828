/*
 * Value object for an event identified only by its timestamp: equality and hashing use that single
 * long, and the text form always reports event type 3.
 */
package app.core;

public final class EventRecord {
    public final long eventTimestamp;

    public EventRecord(long timestamp) {
        this.eventTimestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventRecord)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) obj;
        if (this.eventTimestamp != eventRecord.eventTimestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // Folds the high 32 bits into the low ones, as Long.hashCode does, then XORs in a fixed
        // constant.
        return ((int) (timestamp ^ (timestamp >>> 32))) ^ 0xd4d2d6c0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append("3");
        sb.append(", eventTimestamp=");
        sb.append(this.eventTimestamp);
        sb.append("}");
        return sb.toString();
    }
}
