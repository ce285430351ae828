package app.core

/**
 * Collector with two modes, picked by the constructor used.
 *
 * Mode 0 skips values while the predicate accepts them and forwards every value from the
 * first rejected one on. Mode 1 forwards each value to the downstream collector inside
 * the given [ExecutionContext].
 */
class SafeCollector : ValueMapper {
    /**
     * kind chooses the apply branch; target, extra and action hold different types per kind.
     */
    val kind: Int
    val target: Any
    val extra: Any?
    val action: Any

    /**
     * matched is read before anything else, so if it already holds true, no value is skipped.
     */
    constructor(matched: BooleanHolder, downstream: ValueMapper, predicate: suspend (Any) -> Boolean) {
        kind = 0
        target = matched
        extra = downstream
        action = predicate
    }

    constructor(downstream: ValueMapper, context: ExecutionContext) {
        kind = 1
        target = context
        // The context's element count is taken once here and passed to runInContext on every
        // value.
        extra = contextElementCount(context)
        val emit: suspend (Any) -> Unit = { downstream.apply(it) }
        action = emit
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun apply(value: Any) {
        when (kind) {
            0 -> {
                val matched = target as BooleanHolder
                // Once matched is set, the predicate is never called again.
                if (matched.value) {
                    (extra as ValueMapper).apply(value)
                } else if (!(action as suspend (Any) -> Boolean)(value)) {
                    // first rejected value: forward it and everything after it
                    matched.value = true
                    (extra as ValueMapper).apply(value)
                }
            }
            else -> runInContext(target as ExecutionContext, value, extra, action as suspend (Any) -> Unit)
        }
    }

}
