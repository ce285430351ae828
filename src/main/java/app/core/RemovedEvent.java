/*
 * Immutable event wrapping one AbstractFlags change, rendered by toString as Removed[change].
 */
package app.core;

public final class RemovedEvent {
    public final AbstractFlags change;

    public RemovedEvent(AbstractFlags abstractChange) {
        this.change = abstractChange;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.change + "]";
    }
}
