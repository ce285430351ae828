/*
 * Coroutine state machine that waits for the owner's startup gate and then collects the runner's
 * update flow into an UpdateCollector. label records where to resume: 0 starts, 1 resumes after
 * the gate wait, and 2 resumes after collection and returns Unit. Any other label throws.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCollect(
    @JvmField val channel: FlowCollector2,
    completion: CoroutineFrame?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val launchScope = scope as LaunchScope?
        return (create(completion as CoroutineFrame?, launchScope) as SuspendCollect).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineFrame?, value: Any?): CoroutineFrame = SuspendCollect(channel, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val unit = Unit
        val owner = channel
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return unit
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            label = 1
            val awaited = (owner.startup.gate as ReadyGate).await(this)
            // This test reduces to awaited === suspended, so a gate wait that completes at once
            // falls straight through to collection.
            if ((if (awaited !== suspended) unit else awaited) === suspended) {
                return suspended
            }
        }
        // Capacity 0 with DROP_OLDEST keeps only the newest pending value.
        val updates = owner.getRunner().channel
        val source: Any? = updates
        val flow: FlowSource = if (source is FusibleSource) {
            source.fuse(EmptyContext, 0, OverflowPolicy.DROP_OLDEST)
        } else {
            BufferedFlow(updates, EmptyContext, 0, OverflowPolicy.DROP_OLDEST)
        }
        val collector = UpdateCollector(1, owner)
        // label is set before collecting, so a resume after suspension lands in the state-2 branch
        // and finishes.
        label = 2
        if (flow.collect(collector, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
