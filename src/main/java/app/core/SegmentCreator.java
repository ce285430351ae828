/*
 * Callable object of arity 2 bound to the createSegment function of ChannelSegments. Calling it
 * with an id and the previous segment creates a new ChannelSegment linked to that previous segment
 * and its channel.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelSegment;

public final class SegmentCreator extends FunctionReferenceImpl implements Function2 {
    /**
     * A single shared instance. The name and signature strings describe the target for reflection,
     * and the flags value is passed through to FunctionReferenceImpl unchanged.
     */
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, ChannelSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, and any Number is accepted and narrowed to a long.
        long longValue = ((Number) id).longValue();
        ChannelSegment channelSegment = (ChannelSegment) previous;
        ChannelSegment channelSegment2 = ChannelSegments.DEFAULT_SEGMENT;
        BufferedChannel channelHandle = channelSegment.getChannel();
        // Throws NullPointerException if the previous segment has no channel, so a segment is
        // never created without one.
        Intrinsics.checkNotNull(channelHandle);
        // The new segment gets the given id, links back to the previous segment, and shares its
        // channel. The last argument is always 0.
        return new ChannelSegment(longValue, channelSegment, channelHandle, 0);
    }
}
