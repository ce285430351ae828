package app.core;

/**
 * The lookup that ActionHolder's header visitor hands back for an array entry: handler 0 takes the
 * "data" and "filePartClassNames" arrays, handler 1 the "strings" array, for the given visitor.
 */
public final class LookupHandler implements LookupResult {
    public final ActionHolder owner;
    public final int handler;

    public LookupHandler(ActionHolder owner, int handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
