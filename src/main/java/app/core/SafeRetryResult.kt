/*
 * Runs one attempt and pairs its result with the retry flag. Cancellation is rethrown untouched.
 * Other failures are wrapped with defaultDelay, or with a delay taken from the source when
 * retrying.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

suspend fun safeRetry(
    source: CameraSource,
    defaultDelay: Int,
    retry: Boolean
): Pair<Any?, Boolean> {
    return try {
        Pair(source.attempt(retry) as ReadResultWrapper<*>, retry)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Pair(
            if (!retry) {
                ReadExceptionWrapper(defaultDelay, e)
            } else {
                val retryDelay = source.delaySource().delay() as Int
                ReadExceptionWrapper(retryDelay, e)
            },
            retry
        )
    }
}
