/*
 * Collects a buffered flow by atomically starting a producer job that fills a channel built from
 * the flow's capacity and overflow setting. Everything it produces is then emitted into counter.
 */
package app.core

public suspend fun <T> BufferedFlow<T>.bufferCollect(
    scope: CoroutineScopeHandle,
    counter: FutureCall<T>,
) {
    // A capacity of -3 is produced with -2
    val produceCapacity = if (capacity == -3) -2 else capacity
    val start = StartMode.ATOMIC
    val block = ProduceBlock(this, null)
    val channel = createChannel(produceCapacity, onBufferOverflow, 4)
    val producerContext = newProducerContext(scope, context)
    val producer = ProducerJob(producerContext, channel)
    producer.start(start, producer, block)
    emitAllFrom(counter, producer, true)
}
