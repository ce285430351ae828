/*
 * Collects the given flow into a new SafeCollector2 wrapping value.
 */
package app.core

internal suspend fun collectTransform(transform: ChannelFlow, value: CompositeType2) {
    transform.collectFlow(SafeCollector2(value))
}
