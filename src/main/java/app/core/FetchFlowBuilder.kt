/*
 * Copies a CacheEditor2's map into a new editor, hands the copy to a delegate suspend lambda, and
 * yields the copy once the delegate completes. value holds the input entries before the first step
 * and the copy afterward, which is what the resumed branch returns.
 */
package app.core

/**
 * Suspend lambda that copies the given entries into a new [CacheEditor2],
 * runs [delegate] on the copy and returns the copy.
 */
class FetchFlowBuilder(
    delegate: Function2<*, *, *>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CacheEditor2, Continuation<Any?>, Any?>{

    val delegate: SuspendLambda = delegate as SuspendLambda

    var label: Int = 0

    var value: Any? = null

    override fun invoke(entries: CacheEditor2, completion: Continuation<Any?>): Any? {
        return create(completion, entries).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): FetchFlowBuilder {
        val builder = FetchFlowBuilder(delegate as Function2<*, *, *>, completion as Continuation<Any?>)
        builder.value = value
        return builder
    }

    override fun invokeSuspend(input: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label == 1) {
                val entries = value as CacheEditor2

                // Resumed after the delegate finished: return the copy
                Results.throwOnFailure(input)
                return entries
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        Results.throwOnFailure(input)

        val entries = value as CacheEditor2

        // toMutableMap builds a new map, so changes made to the copy's map do not reach the
        // input's map; the values themselves are shared.
        val copy = CacheEditor2(entries.asMap().toMutableMap(), false)

        value = copy

        label = 1

        // The delegate's own result is ignored, and the copy is returned both here and on resume.
        if ((delegate as Function2<Any?, Any?, Any?>).invoke(copy, this) == suspended) return suspended

        return copy
    }
}
