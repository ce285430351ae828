/*
 * Combines ValueSource and ContinuationOwner and exposes ChannelDefaults.INSTANCE as a shared
 * constant.
 */
package app.core;

public interface EventSource extends ValueSource, ContinuationOwner {
    ChannelDefaults defaultValue = ChannelDefaults.INSTANCE;
}
