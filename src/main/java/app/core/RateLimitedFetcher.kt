package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class RateLimitedFetcher(
    val repository: Repository,
    val client: HttpClient,
    val semaphore: Semaphore,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * The permit is held until the blocking fetch returns, and cancellation interrupts the
     * dispatcher's thread instead of waiting.
     */
    suspend fun fetch(): FetchResponse = semaphore.withPermit {
        runInterruptible(dispatcher) {
            repository.fetch(client)
        }
    }
}
