/*
 * Wraps a call to CameraSource.emit as a resumable two-argument lambda that passes the owner and
 * its first argument, cast to SenderScope. invoke builds a fresh copy holding that argument and
 * runs it; if emit suspends, the copy resumes at label 1, which only rethrows a failure before
 * returning Unit.
 */
package app.core

class ValueSender(
    val owner: CameraSource,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as ValueSender).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> {
        val copy = ValueSender(owner, continuation)
        // ChannelConsumer invokes this with each received value, so each value runs in its own
        // copy.
        copy.value = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val value = this.value as SenderScope
                label = 1
                if (CameraSource.emit(owner, value, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
