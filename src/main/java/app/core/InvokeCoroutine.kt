package app.core

import kotlinx.coroutines.CoroutineScope

// The holders are read only when the block runs, so it sees their latest values
internal fun CoroutineState.invokeBlock(
    chain: LatchResult,
    data: LatchResult,
    request: ImageRequest,
    input: Any?,
    options: LatchResult,
    eventListener: NoOpSingleton
): suspend CoroutineScope.() -> Any? = {
    this@invokeBlock.invoke(
        chain = chain.value as CacheKey4,
        data = data.value as ListHolder,
        request = request,
        input = input,
        options = options.value as FetchOptions,
        eventListener = eventListener
    )
}
