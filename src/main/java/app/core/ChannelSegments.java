package app.core;

import kotlinx.coroutines.channels.ChannelSegment;

/**
 * The buffered channel's segment constants (kotlinx's BufferedChannel file). DEFAULT_SEGMENT is the
 * placeholder segment a channel's segment list starts from: id -1, no previous segment, no channel.
 */
public abstract class ChannelSegments {
    public static final ChannelSegment DEFAULT_SEGMENT = new ChannelSegment(-1L, null, null, 0);
}
