package app.core;

/**
 * A pending request that can be cancelled; ActionRunnableLibraryRoles cancels each one of a set.
 */
public interface CancelableRequest {
    void cancel(CancelableRequest request);
}
