/*
 * Implements a suspending receive over a channel whose cells live in fixed-size segments. receive
 * claims a cell index from a shared counter and maps it to a segment and slot. It then asks the
 * channel to update that cell. A ready element is kept in state and reported as TRUE, and a closed
 * channel yields FALSE or throws its cause. An empty cell makes the receiver register itself as
 * waiter and suspend, and onProgress forwards to that waiter.
 */
package app.core;

public final class ChannelReceiver implements ProgressListener {
    public final ChannelHandle channel;
    /**
     * Holds EMPTY, CLOSED, or the element taken by the last successful receive; any other value
     * makes receive return TRUE at once without touching the channel.
     */
    public Object state;
    /**
     * Continuation of a suspended receive; it is set before the second updateCell call and cleared
     * once the continuation is resumed.
     */
    public ReceiveContinuation waiter;

    public ChannelReceiver(ChannelHandle channel) {
        this.channel = channel;
        this.state = ChannelSegments.EMPTY;
    }

    /**
     * Does nothing when no receive is suspended; otherwise it passes the cause and slot index to
     * the waiting continuation.
     */
    @Override
    public final void onProgress(CancellationCause cause, int index) {
        ReceiveContinuation cont = this.waiter;
        if (cont != null) {
            cont.cancelWith(cause, index);
        }
    }

    /**
     * Returns TRUE when an element is available, FALSE when the channel closed without a cause, or
     * the continuation's result after suspending; a close cause is thrown instead.
     */
    public final Object receive(ContinuationBase continuation) {
        ReceiveContinuation cont;
        ChannelReceiver channelReceiver = this;
        Object result = channelReceiver.state;

        if (result != ChannelSegments.EMPTY && result != ChannelSegments.CLOSED) {
            return Boolean.TRUE;
        }

        Segment2 receiverInfo = (Segment2) ChannelHandle.ChannelStateUpdater.get(channelReceiver.channel);

        while (true) {

            if (channelReceiver.channel.isClosedWithCause(true, ChannelHandle.closeCause.get(channelReceiver.channel))) {
                channelReceiver.state = ChannelSegments.CLOSED;
                Throwable cause = channelReceiver.channel.getCloseCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                return Boolean.FALSE;
            }

            // Every attempt claims a fresh index, so a retry after findSegment returns null or
            // after a BROKEN cell never reuses the same slot.
            long sendersCur = ChannelHandle.sendCounter.getAndIncrement(channelReceiver.channel);

            // With a segment size of 32, index 70 maps to segment 2, slot 6.
            long id = sendersCur / ChannelSegments.SEGMENT_SIZE;
            int i = (int) (sendersCur % ChannelSegments.SEGMENT_SIZE);

            Segment2 segment = null;

            if (receiverInfo.id != id) {
                segment = channelReceiver.channel.findSegment(id, receiverInfo);
                if (segment == null) {
                    continue;
                }
            } else {
                segment = receiverInfo;
            }

            // Passing no waiter only polls the cell, and RESUMED is treated as impossible on this
            // path.
            Object updateResult = channelReceiver.channel.updateCell(segment, i, sendersCur, null);

            if (updateResult == ChannelSegments.RESUMED) {
                throw new IllegalStateException("unreachable");
            } else if (updateResult == ChannelSegments.BROKEN) {
                if (sendersCur < channelReceiver.channel.getReceiverCounter()) {
                    segment.onSlotCleaned();
                }
                receiverInfo = segment;
                continue;
            } else if (updateResult != ChannelSegments.SUSPEND) {
                segment.onSlotCleaned();
                channelReceiver.state = updateResult;

                return Boolean.TRUE;
            }

            // Reached only on SUSPEND: the caller's continuation is intercepted and wrapped so the
            // channel can resume it later.
            cont = FutureUtils.toFuture(CoroutinesKt.intercept(continuation));

            try {

                // Set before the next updateCell so that onProgress finds the continuation if it
                // runs during or after that call.
                channelReceiver.waiter = cont;

                updateResult = channelReceiver.channel.updateCell(segment, i, sendersCur, channelReceiver);

                if (updateResult == ChannelSegments.RESUMED) {
                    channelReceiver.onProgress(segment, i);
                } else if (updateResult == ChannelSegments.BROKEN) {
                    if (sendersCur < channelReceiver.channel.getReceiverCounter()) {
                        segment.onSlotCleaned();
                    }
                    // Restarts from the channel's current segment and keeps claiming new indices
                    // with this receiver as waiter until one resolves.
                    segment = (Segment2) ChannelHandle.ChannelStateUpdater.get(channelReceiver.channel);

                    while (true) {
                        // On close the waiter is cleared and resumed with false, or with a failure
                        // carrying the close cause, instead of throwing.
                        if (channelReceiver.channel.isClosedWithCause(true, ChannelHandle.closeCause.get(channelReceiver.channel))) {
                            ReceiveContinuation waiter = channelReceiver.waiter;
                            Preconditions2.checkNotNull(waiter);
                            channelReceiver.waiter = null;
                            channelReceiver.state = ChannelSegments.CLOSED;
                            result = channelReceiver.channel.getCloseCause();

                            if (result == null) {
                                waiter.resume(false);

                                break;
                            }

                            waiter.resume(FailureResults.createFailure((Throwable) result));

                            break;
                        }

                        sendersCur = ChannelHandle.sendCounter.getAndIncrement(channelReceiver.channel);

                        id = sendersCur / ChannelSegments.SEGMENT_SIZE;
                        i = (int) (sendersCur % ChannelSegments.SEGMENT_SIZE);

                        if (segment.id != id) {
                            Segment2 found = channelReceiver.channel.findSegment(id, segment);
                            if (found == null) {
                                continue;
                            }
                            segment = found;
                        }

                        Object receiversResult = channelReceiver.channel.updateCell(segment, i, sendersCur, channelReceiver);
                        if (receiversResult == ChannelSegments.RESUMED) {
                            channelReceiver.onProgress(segment, i);

                            break;
                        }

                        if (receiversResult == ChannelSegments.BROKEN) {
                            if (sendersCur < channelReceiver.channel.getReceiverCounter()) {
                                segment.onSlotCleaned();
                            }
                            continue;
                        }

                        if (receiversResult != ChannelSegments.SUSPEND) {
                            segment.onSlotCleaned();
                            channelReceiver.waiter = null;
                            channelReceiver.state = receiversResult;
                            cont.resume(true, null);

                            break;
                        }

                        throw new IllegalStateException("unexpected");
                    }
                } else {
                    segment.onSlotCleaned();
                    channelReceiver.waiter = null;
                    channelReceiver.state = updateResult;
                    cont.resume(true, null);
                }

            } catch (Throwable e) {
                // Cancels the continuation before rethrowing so it is not left pending after a
                // failure.
                cont.cancel();
                throw e;
            }

            return cont.getResult();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers write
        // throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}
