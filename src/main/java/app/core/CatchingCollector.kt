package app.core

import kotlin.coroutines.coroutineContext

class CatchingCollector(
    private val upstream: ConnectionManager,
    private val handler: SuspendBlock,
) : ValueSource {
    override suspend fun resolve(collector: ValueMapper) {
        try {
            upstream.resolve(collector)
        } catch (ex: Throwable) {
            // Upstream failed: let the handler see the cause, then rethrow it
            ExceptionWrapper(ex).recover(handler, ex)
            // Rethrow the original exception after the handler runs, so callers still see the
            // failure.
            throw ex
        }

        // Upstream completed normally: run the handler with no cause
        val catchingValues = DisposableScope(collector, coroutineContext)
        try {
            handler.combine(catchingValues, null)
        } finally {
            // Dispose even if the handler throws.
            catchingValues.dispose()
        }
    }
}
