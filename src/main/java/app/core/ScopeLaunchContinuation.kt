/*
 * Passes scope and block to CoroutineState.load and returns its result unchanged.
 */
package app.core

internal suspend fun scopeLaunch(scope: CoroutineState, block: ImageRequest): Any? {
    val result = CoroutineState.load(scope, block)
    return result
}
