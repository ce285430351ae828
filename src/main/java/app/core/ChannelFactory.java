package app.core;

import android.os.UserManager;

public abstract class ChannelFactory {
    public static UserManager userManager = null;
    public static volatile boolean flag = false;
    public static SamResolver sharedState = null;

    public static ChannelHandle createChannel(int capacity, OverflowPolicy onBufferOverflow, int flags) {
        if ((flags & 2) != 0) {
            onBufferOverflow = OverflowPolicy.SUSPEND;
        }
        switch (capacity) {
            case -2:
                if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    // Reading the field forces the class to be initialized.
                    Object sentinel = ChannelHandle.SENTINEL;
                    EventSource.defaultValue.getClass();
                    capacity = ChannelDefaults.defaultBufferSize;
                    return new ChannelHandle(capacity);
                } else
                    return new OverflowChannel(1, onBufferOverflow);
            case 0:
                if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    return new ChannelHandle(0);
                } else
                    return new OverflowChannel(1, onBufferOverflow);
            case -1:
                if (onBufferOverflow != OverflowPolicy.SUSPEND)
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                OverflowPolicy bufferOverflow = OverflowPolicy.DROP_OLDEST;
                return new OverflowChannel(1, onBufferOverflow = bufferOverflow);
            case Integer.MAX_VALUE:
                return new ChannelHandle(Integer.MAX_VALUE);
            default:
                if (onBufferOverflow == OverflowPolicy.SUSPEND)
                    return new ChannelHandle(capacity);
                else
                    return new OverflowChannel(capacity, onBufferOverflow);

        }
    }
}
