/*
 * Serialises suspending blocks on one Mutex: withPermit waits for the lock, while withPermitIf
 * only tries to take it. Both release the lock in finally, so a block that throws still frees it.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class SuspendRunner(
    tag: String,
) {

    @JvmField
    val semaphore = Mutex()

    @JvmField
    val counter = AtomicInteger(0)

    @JvmField
    val channel: Flow<Unit> = flow {}

    val budget: Int?
        get() = counter.get()

    suspend fun withPermit(block: suspend () -> Any?): Any? {
        semaphore.lock()
        try {
            return block()
        } finally {
            semaphore.unlock(null)
        }
    }

    // Runs the block whether or not the lock could be taken; unlocks only if it was.
    suspend fun withPermitIf(block: suspend (Boolean) -> Any?): Any? {
        val permitted = semaphore.tryLock()
        return try {
            block(permitted)
        } finally {
            if (permitted) {
                semaphore.unlock(null)
            }
        }
    }
}
