package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelSegment;

/**
 * Function2 adapter for createSegment. The first argument is the new segment id as a Number, and
 * the second is the previous segment, whose channel must be non-null.
 */
public final class SegmentCreator extends FunctionReferenceImpl implements Function2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, ChannelSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    public SegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ChannelSegment channelSegment = (ChannelSegment) obj2;
        ChannelSegment channelSegment2 = ChannelSegments.DEFAULT_SEGMENT;
        BufferedChannel channelHandle = channelSegment.getChannel();
        Intrinsics.checkNotNull(channelHandle);
        return new ChannelSegment(longValue, channelSegment, channelHandle, 0);
    }
}
