/*
 * Holds the default channel buffer size for the coroutine runtime.
 */
package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    /**
     * Read from the property with default 64 and allowed range 1 to 2147483646.
     */
    public static final int defaultBufferSize = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
