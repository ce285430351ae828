package app.core;

/** The link from a parent job to a child: the child reports its cancellation through it. */
public interface ChildHandle extends DisposableHandle {
    /** Tells the parent that the child was cancelled with cause; true if the parent handles it. */
    boolean childCancelled(Throwable cause);

    /** The parent job, or null when there is none. */
    TaskHandle getParent();
}
