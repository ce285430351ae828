/*
 * Receives a ConnectionOutcome each time onEvent is called.
 */
package app.core;

public interface EventCallback {
    void onEvent(ConnectionOutcome event);
}
