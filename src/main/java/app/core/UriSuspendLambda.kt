/*
 * Runs one suspendable call, owner.worker.process(uri), as a state machine. invoke copies this
 * lambda onto the given completion and starts it, and label tracks progress, so a later resume
 * only checks the result and returns UnitMarker.
 */
package app.core

import android.net.Uri

class UriSuspendLambda(
    @JvmField val owner: UriWorkHolder,
    @JvmField val uri: Uri,
    completion: ResumeHandle,
) : CoroutineBlock(2, completion), BinaryFunction {
    @JvmField
    var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as ScopeHandle
        return (create(continuation as ResumeHandle, coroutineScope) as UriSuspendLambda).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(completion: ResumeHandle, value: Any?): ResumeHandle {
        return UriSuspendLambda(
            owner,
            uri,
            completion,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val worker = owner.worker
                // label is set before process is called, so if process suspends, the resume lands
                // in case 1 instead of repeating the call.
                label = 1
                if (worker.process(uri, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitMarker.INSTANCE
    }
}
