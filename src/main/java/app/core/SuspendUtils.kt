package app.core

/**
 * Lets [f] fill a list of jobs for the given [flows], then runs each job in list order.
 *
 * A failing job does not stop the remaining ones; the first failure is rethrown at the end,
 * with any later failures added to it as suppressed exceptions.
 */
object SuspendUtils {

    suspend fun invokeAll(
        flows: List<*>,
        f: SuspendAction,
    ) {
        val collectJobs = ArrayList<CollectJob>()
        // Jobs are only gathered here; none runs until f returns, so f's append order becomes run
        // order.
        f(PreferenceFlowCollector(flows, collectJobs, null))

        val holder = Continuation3()
        collectJobs.forEach { collectJob ->
            try {
                // Catching Throwable, cancellation included, lets every remaining job still run.
                collectJob.collect()
            } catch (e: Throwable) {
                holder.exception = holder.exception.let {
                    (it as Throwable?)?.apply { ThrowableUtils.addSuppressedException(this, e) } ?: e
                }
            }
        }
        (holder.exception as Throwable?)?.let { throw it }
    }
}
