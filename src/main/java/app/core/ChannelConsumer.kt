/*
 * Runs a resumable receive loop that takes values one at a time from the owner's channel and
 * passes each to the owner's ValueSender, stopping when a shared AtomicInteger count reaches zero.
 * invokeSuspend is a state machine keyed by label: 0 is the first run, 1 resumes after a receive
 * suspended, and 2 resumes after the ValueSender suspended. To receive, it claims a cell index,
 * finds that index's segment and tries to take the cell, registering itself as the cell's waiter
 * if needed.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

class ChannelConsumer(
    val owner: ChannelHolder,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 while a receive is pending, 2 while the ValueSender
     * is pending; any other value throws.
     */
    var label: Int = 0
    /**
     * Holds the ValueSender only across a pending receive, so case 1 can hand it the value.
     */
    var collector: ValueSender? = null

    /**
     * Only the continuation reaches create, so every call starts a fresh instance at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope2
        return (create(p2 as Continuation<*>, scope) as ChannelConsumer).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> {
        return ChannelConsumer(owner, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val counter = owner.counterHolder as DynamicRangesLibraryRoles
                // A count of zero or below fails here, before any value is received.
                if ((counter.counter as AtomicInteger).get() <= 0) {
                    throw IllegalStateException("Check failed.")
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                // The received value arrives as result; label becomes 2 first, so a suspension
                // inside the ValueSender resumes in case 2 and does not receive again.
                val currentCollector = collector as Function2<Any?, Any?, Any?>
                collector = null
                label = 2
                if (currentCollector.invoke(result, this) === suspended) {
                    return suspended
                }
                val slots = owner.counterHolder as DynamicRangesLibraryRoles
                // Each delivered value lowers the shared count; at zero the loop returns Unit,
                // otherwise it falls through to the next receive. A count starting at 3 returns
                // after the third value.
                val prev = (slots.counter as AtomicInteger).decrementAndGet()
                if (prev == 0) {
                    return Unit
                }
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                val slots = owner.counterHolder as DynamicRangesLibraryRoles
                val prev = (slots.counter as AtomicInteger).decrementAndGet()
                if (prev == 0) {
                    return Unit
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // receive values one by one and hand each to the collector
        while (true) {
            val scope = owner.intent as CoroutineScope2
            JobChecks.ensureActive(scope.context())
            val handle = owner.source as ValueSender
            val channel = owner.channel as ChannelHandle
            // Set before receiving, so a suspended receive resumes in case 1 with the ValueSender
            // at hand.
            collector = handle
            label = 1
            var segment = ChannelHandle.sendSegmentUpdater.get(channel) as CellSegment
            loop@ while (true) {
                // A closed channel ends the loop by throwing its close cause.
                if (channel.isClosedForReceive(true, ChannelHandle.receiveCounterUpdater.get(channel))) {
                    val cause = channel.closeCause()
                    StackRecovery.level
                    throw cause
                }
                // Segment id and slot come from dividing the claimed index by the segment size: if
                // the size were 32, index 70 would be segment 2, slot 6.
                val index = ChannelHandle.sendIndexUpdater.getAndIncrement(channel)
                val segmentSize = ChannelSegments.SEGMENT_SIZE
                val id = index / segmentSize
                val indexInSegment = (index % segmentSize).toInt()
                if (segment.id != id) {
                    // A null lookup means this index cannot be used, so a new index is claimed.
                    val found = channel.findSegmentSend(id, segment)
                    if (found == null) {
                        continue@loop
                    }
                    segment = found
                }
                var result = channel.updateCellSend(segment, indexInSegment, index, null)
                if (result === ChannelSegments.FAILED) {
                    throw IllegalStateException("unexpected")
                }
                if (result === ChannelSegments.SUSPEND) {
                    // If the receive index has already passed this cell, the segment is cleaned
                    // up; either way a new index is tried.
                    if (index < channel.receiveIndex()) {
                        segment.cleanup()
                    }
                    continue@loop
                }
                if (result === ChannelSegments.SUSPEND_NO_WAITER) {
                    // no value yet: register this coroutine as the waiter and retry until a cell resolves
                    val continuation = FutureUtils.toFuture(CoroutinesKt.intercept(this))
                    try {
                        run register@{
                            var retry = channel.updateCellSend(segment, indexInSegment, index, continuation)
                            if (retry === ChannelSegments.FAILED) {
                                continuation.result(segment, indexInSegment)
                            } else {
                                if (retry === ChannelSegments.SUSPEND) {
                                    if (index < channel.receiveIndex()) {
                                        segment.cleanup()
                                    }
                                    var retrySegment = ChannelHandle.sendSegmentUpdater.get(channel) as CellSegment
                                    while (true) {
                                        // On this path a closed channel resumes the waiter with
                                        // the close cause instead of throwing.
                                        if (channel.isClosedForReceive(true, ChannelHandle.receiveCounterUpdater.get(channel))) {
                                            continuation.resumeWith(ResultKt.createFailure(channel.closeCause()))
                                            return@register
                                        }
                                        val retryIndex = ChannelHandle.sendIndexUpdater.getAndIncrement(channel)
                                        val retrySize = ChannelSegments.SEGMENT_SIZE
                                        val retryId = retryIndex / retrySize
                                        val retryInSegment = (retryIndex % retrySize).toInt()
                                        val target = if (retrySegment.id != retryId) {
                                            channel.findSegmentSend(retryId, retrySegment) ?: continue
                                        } else {
                                            retrySegment
                                        }
                                        retry = channel.updateCellSend(target, retryInSegment, retryIndex, continuation)
                                        if (retry === ChannelSegments.FAILED) {
                                            continuation.result(target, retryInSegment)
                                            return@register
                                        }
                                        if (retry === ChannelSegments.SUSPEND) {
                                            if (retryIndex < channel.receiveIndex()) {
                                                target.cleanup()
                                            }
                                            retrySegment = target
                                            continue
                                        }
                                        if (retry === ChannelSegments.SUSPEND_NO_WAITER) {
                                            throw IllegalStateException("unexpected")
                                        }
                                        target.cleanup()
                                        break
                                    }
                                } else {
                                    segment.cleanup()
                                }
                                continuation.resume(retry, null)
                            }
                        }
                    } catch (e: Throwable) {
                        // An exception while registering releases the waiter's claim before
                        // propagating.
                        continuation.releaseClaimed()
                        throw e
                    }
                    // If this yields COROUTINE_SUSPENDED, the coroutine returns and later resumes
                    // at label 1 with the value.
                    result = continuation.awaitResult()
                } else {
                    segment.cleanup()
                }
                if (result === suspended) {
                    return suspended
                }
                collector = null
                label = 2
                // A suspension here resumes at label 2.
                if (handle.invoke(result, this) === suspended) {
                    return suspended
                }
                val slots = owner.counterHolder as DynamicRangesLibraryRoles
                val prev = (slots.counter as AtomicInteger).decrementAndGet()
                if (prev == 0) {
                    return Unit
                }
                // Returns to the outer loop, which checks cancellation before the next receive.
                break@loop
            }
        }
    }
}
