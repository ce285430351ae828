/*
 * Combines by ignoring all three arguments: it sets the owner semaphore's state field to null
 * through the shared updater, releases a waiter on it, and returns the unit singleton.
 */
package app.core;

public final class AtomicFieldClearer implements TernaryCombiner {

    public final Semaphore2 owner;

    public final CancellableJob descriptor;

    public AtomicFieldClearer(Semaphore2 owner, CancellableJob descriptor) {
        this.owner = owner;
        this.descriptor = descriptor;
    }

    // Clears the owner's state and releases it
    @Override
    public final Object combine(Object cause, Object value, Object context) {
        Semaphore2 semaphore = this.owner;
        Semaphore2.stateUpdater.set(semaphore, null);
        semaphore.releaseWaiter(null);
        return UnitSingleton.INSTANCE;
    }
}
