/*
 * Base for nodes attached to an AbstractFuture2 through job. dispose detaches the node from
 * whatever state the owner holds, using compare-and-set loops on the owner's state and on the
 * node's own next link. A node is either the owner's whole state or one member of a list state; in
 * the list case its next link is swapped for a RemovedMarker.
 */
package app.core

abstract class AbstractJob : AbstractFlags(), Disposable, FlagSet {
    abstract fun handle(reason: Throwable)

    final override fun dispose() {
        val owner = job
        while (true) {
            val updater = AbstractFuture2.STATE_UPDATER
            // Each pass reads the owner's current state afresh, so a failed compare-and-set that
            // saw a changed state starts over here.
            val state = updater.get(owner)
            if (state !is AbstractJob) {
                // The owner holds a list of nodes: unlink this node from it
                if (state is FlagSet && state.defaults() != null) {
                    while (true) {
                        val nextUpdater = AbstractFlags.NEXT_UPDATER
                        val next = nextUpdater.get(this)
                        // A RemovedMarker in next means this node was already unlinked, and a next
                        // that is this node itself also ends the call with no change.
                        if (next is RemovedMarker) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as AbstractFlags
                        val removedUpdater = AbstractFlags.REMOVED_REF_UPDATER
                        // The marker wrapping next is created once and stored on next, so later
                        // unlinks ahead of next reuse it.
                        var removed = removedUpdater.get(next) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(next)
                            removedUpdater.set(next, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.correctPrevious()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // This node is the owner's only state: reset the owner to the empty state
            val empty = JobStates.EMPTY
            do {
                if (updater.compareAndSet(owner, state, empty)) {
                    return
                }
            } while (updater.get(owner) === state)
        }
    }

    final override fun defaults(): FlagDefaults? = null

    final override fun isActive(): Boolean = true

    open val parent: JobParent get() = job

    abstract fun handlesCancelling(): Boolean

    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"

    /**
     * Must be assigned before dispose, parent or toString runs, since reading an unassigned
     * lateinit property throws.
     */
    lateinit var job: AbstractFuture2
}
