/*
 * Abstract stream-event handler whose subclasses implement handleEvent; the base checkConnection
 * only rejects a null connection or settings and does nothing more.
 */
package app.core;

public abstract class ConnectionHandler {
    public static final NullTargetHandler DEFAULT_HANDLER = new NullTargetHandler();

    public abstract void handleEvent(StreamChannel stream);

    public void checkConnection(PeerConnection connection, Settings3 settings) {
        Preconditions2.checkParameterNotNull(connection, "connection");
        Preconditions2.checkParameterNotNull(settings, "settings");
    }
}
