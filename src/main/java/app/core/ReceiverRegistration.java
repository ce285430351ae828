/*
 * Passes filter and receiver, in that order, to AsyncTaskBase unchanged.
 */
package app.core;

public final class ReceiverRegistration extends AsyncTaskBase {
    public ReceiverRegistration(Object filter, Object receiver) {
        super(filter, receiver);
    }
}
