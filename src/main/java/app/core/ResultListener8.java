package app.core;

/**
 * Single-method callback that receives a ConnectionStatus result.
 */
public interface ResultListener8 {
    void onResult(ConnectionStatus connectionStatus);
}
