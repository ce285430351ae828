package app.core;

/** Watches whether the device is online, until it is shut down (the image loader's network observer). */
public interface NetworkMonitor {
    boolean isConnected();

    void shutdown();
}
