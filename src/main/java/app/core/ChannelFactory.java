/*
 * Builds a kotlinx coroutine channel from a capacity value and an overflow policy, returning
 * either a BufferedChannel or a ConflatedBufferedChannel. The special capacities -2, 0, -1 and
 * Integer.MAX_VALUE each take their own branch before ordinary sizes are handled.
 */
package app.core;

import android.os.UserManager;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public abstract class ChannelFactory {
    public static UserManager userManager = null;
    public static volatile boolean flag = false;
    public static SamResolver sharedState = null;

    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int flags) {
        // When the 2 bit of flags is set, the caller's policy is replaced by SUSPEND; for example
        // flags 2 with DROP_LATEST and capacity 5 yields a BufferedChannel of 5.
        if ((flags & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        switch (capacity) {
            // With SUSPEND, -2 takes its size from ChannelDefaults.defaultBufferSize; with a
            // dropping policy it becomes a one-slot conflated channel.
            case -2:
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // getClass() throws NullPointerException here if EventSource.defaultValue is
                    // null, before the default size is read.
                    EventSource.defaultValue.getClass();
                    capacity = ChannelDefaults.defaultBufferSize;
                    return new BufferedChannel(capacity, null);
                } else
                    return new ConflatedBufferedChannel(1, onBufferOverflow, null);
            // With SUSPEND, 0 gives a BufferedChannel with no buffer; a dropping policy is given
            // one slot instead.
            case 0:
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return new BufferedChannel(0, null);
                } else
                    return new ConflatedBufferedChannel(1, onBufferOverflow, null);
            case -1:
                // -1 accepts only SUSPEND, which is then swapped for DROP_OLDEST, so a new element
                // replaces the single buffered one.
                if (onBufferOverflow != BufferOverflow.SUSPEND)
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
                return new ConflatedBufferedChannel(1, onBufferOverflow = bufferOverflow, null);
            // The unbounded size ignores the overflow policy.
            case Integer.MAX_VALUE:
                return new BufferedChannel(Integer.MAX_VALUE, null);
            default:
                // Any other size keeps its value: 10 with DROP_LATEST gives a ten-slot conflated
                // channel.
                if (onBufferOverflow == BufferOverflow.SUSPEND)
                    return new BufferedChannel(capacity, null);
                else
                    return new ConflatedBufferedChannel(capacity, onBufferOverflow, null);

        }
    }
}
