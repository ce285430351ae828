/*
 * Runs a fetch as a hand-built suspend lambda: each invoke makes a fresh copy, builds a
 * FetchAction from the request and timeout, and passes it, wrapped in a FetchFlowBuilder, to
 * owner.fetcher.run with itself as continuation. The label field tracks whether that call was
 * made, so a later resume returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FetchRequestLambda(
    val owner: FetchOwner,
    val request: FetchRequest,
    val timeoutMillis: Long?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {

    // 0 = not started, 1 = waiting for the fetch to resume
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchRequestLambda(owner, request, timeoutMillis, completion as Continuation<Any?>)

    /**
     * A fresh instance per call starts at label 0, so invocations never share state.
     */
    override fun invoke(scope: CoroutineScope2, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as FetchRequestLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val action = FetchAction(request, timeoutMillis, null)
                // Set before the call so a suspended run resumes into branch 1.
                label = 1
                return owner.fetcher.run(FetchFlowBuilder(action, null), this)
            }
            // Rethrows a failed fetch or returns its value.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
