/*
 * Wraps a byte sink for an edit, and closing it ends the edit by aborting the editor.
 */
package app.core;

public final class ReleasingCloseable extends ProgressStreamBase {
    public final CacheOwner owner;
    public final EditState state;

    public ReleasingCloseable(CacheOwner cacheOwner, EditState editState, ByteSink byteSink) {
        super(byteSink);
        this.owner = cacheOwner;
        this.state = editState;
    }

    @Override
    public final void close() {
        CacheOwner cacheOwner = this.owner;
        EditState editState = this.state;
        // Checking and setting done under the owner's monitor lets only the first close proceed;
        // later calls return at once.
        synchronized (cacheOwner) {
            boolean done = editState.done;
            if (done) {
                return;
            }
            editState.done = true;
        }
        // The stream is closed before the abort, and both run outside the lock.
        super.close();
        ((DiskEditor) this.state.editor).abort();
    }
}
