/*
 * Combines an event id, variant and previous value into one result.
 */
package app.core;

public interface TernaryCombiner extends BaseListener2 {
    Object combine(Object
                           eventId, Object eventVariant, Object previousValue);
}
