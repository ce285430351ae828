/*
 * Wraps a ValueSource together with a context, a buffer capacity and an overflow policy, and
 * chooses at collection time how values reach the collector. fuse folds new settings into the
 * stored ones and returns the same instance when nothing changes. collect has three paths: a
 * context that is unchanged collects straight through collectFlow; a context with the same
 * interceptor runs through FlowRunner with a wrapped collector; every other case is buffered
 * through FlowHelper.runScoped. Each path returns the suspension marker unchanged and otherwise
 * returns UnitSingleton.INSTANCE.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

public final class ChannelFlow implements FlowCollector {

    /**
     * The values -3 and -2 are special to fuse and collect; -3 is also the value that describeArgs
     * leaves out, and it is the only value under which collect may skip the buffered path.
     */
    public final int capacity;
    public final Transformer context;
    public final BufferOverflow onBufferOverflow;
    public final ValueSource flow;

    public ChannelFlow(ValueSource flow, Transformer transformer, int i, BufferOverflow bufferOverflow) {
        this.context = transformer;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
        this.flow = flow;
    }

    /**
     * Returns the suspension marker from the source's collect as-is so the caller can suspend; any
     * other result becomes UnitSingleton.INSTANCE.
     */
    public final Object collectFlow(ValueMapper chainState, Continuation continuation) {
        Object result = this.flow.collect(chainState, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Lists only settings that differ from EmptyContext, -3 and SUSPEND. For example, capacity 5
     * with the other two at their defaults gives "ChannelFlow[capacity=5]", and all defaults give
     * "ChannelFlow[]".
     */
    public final String describeArgs() {
        ArrayList arrayList = new ArrayList(4);
        Transformer transformer = this.context;
        if (transformer != EmptyContext.INSTANCE) {
            arrayList.add(("context=" + transformer));
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add(("capacity=" + i));
        }
        BufferOverflow bufferOverflow = this.onBufferOverflow;
        if (bufferOverflow != BufferOverflow.SUSPEND) {
            arrayList.add(("onBufferOverflow=" + bufferOverflow));
        }
        return SessionFactory.concat(new StringBuilder().append(getClass().getSimpleName()).append('['), CollectionJoiner.join(arrayList, ", ", null, null, null, 62), ']');
    }

    /**
     * If the incoming overflow policy is SUSPEND, the capacities are merged and the stored policy
     * is kept; otherwise the incoming capacity and policy replace the stored ones. When merging, a
     * side equal to -3 or -2 defers to the other side, and two ordinary values add up. For
     * example, stored 64 plus incoming 32 gives 96.
     */
    @Override
    public final ValueSource fuse(Transformer transformer, int i, BufferOverflow bufferOverflow) {
        Transformer combined = transformer.combine(this.context);
        if (bufferOverflow == BufferOverflow.SUSPEND) {
            int i2 = this.capacity;
            if (i2 != -3) {
                if (i != -3) {
                    if (i2 != -2) {
                        if (i != -2) {
                            i += i2;
                            // The sum wraps to a negative number when it exceeds the int range
                            // (MAX_VALUE + 1, for example), so it is clamped to Integer.MAX_VALUE.
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = i2;
                        }
                    }
                } else {
                    i = i2;
                }
            }
            bufferOverflow = this.onBufferOverflow;
        }
        // Returns this instance when context, capacity and policy all match, so fusing with no
        // effect creates no new object.
        return (Preconditions2.areEqual(combined, this.context) && i == this.capacity && bufferOverflow == this.onBufferOverflow) ? this : new ChannelFlow(this.flow, combined, i, bufferOverflow);
    }

    @Override
    public final Object collect(ValueMapper chainState, Continuation continuation) {
        Object m;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.capacity == -3) {
            Transformer callerContext = continuation.getContext();
            Boolean bool = Boolean.FALSE;

            Accumulator accumulator = new Accumulator(2);
            Transformer newContext;
            // The Boolean returned by the context's apply decides whether the contexts are joined
            // with a plain combine or with ContextMerger.merge.
            if (!((Boolean) this.context.apply(bool, accumulator)).booleanValue()) {
                newContext = callerContext.combine(this.context);
            } else {
                newContext = ContextMerger.merge(callerContext, this.context, false);
            }
            // If the merged context equals the caller's context, no switch is needed, so values
            // are collected directly.
            if (Preconditions2.areEqual(newContext, callerContext)) {
                Object collect = collectFlow(chainState, continuation);
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unitSingleton;
            }
            Decoder decoder = Decoder.interceptorKey;
            // The contexts differ but share the element under Decoder.interceptorKey, so the flow
            // runs in the new context without a buffer. The collector is wrapped with the caller's
            // context unless it is already a SafeCollector2 or a SafeSink.
            if (Preconditions2.areEqual(newContext.transform(decoder), callerContext.transform(decoder))) {
                Transformer context = continuation.getContext();
                if (!(chainState instanceof SafeCollector2) && !(chainState instanceof SafeSink)) {
                    chainState = new SafeCollector(chainState, context);
                }
                FuseCollect fuseCollect = new FuseCollect(this, null);
                Object coroutineScope = FlowRunner.run(newContext, chainState, Dispatchers.dispatcherOf(newContext), fuseCollect, continuation);
                if (coroutineScope == coroutineSingletons) {
                    return coroutineScope;
                }
                return unitSingleton;
            }
        }
        // Reached when capacity is not -3, or when the interceptor differs. Collection then goes
        // through a FlowBufferCollector run by FlowHelper.runScoped.
        m = FlowHelper.runScoped(new FlowBufferCollector(chainState, this, null), continuation);
        if (m != coroutineSingletons) {
            m = unitSingleton;
        }
        if (m == coroutineSingletons) {
            return m;
        }
        return unitSingleton;
    }

    @Override
    public final String toString() {
        // For example, a source whose text is "src" with capacity 5 prints as "src ->
        // ChannelFlow[capacity=5]".
        return this.flow + " -> " + describeArgs();
    }
}
