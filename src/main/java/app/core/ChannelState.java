/*
 * Holds mutable state for one channel: a capture controller and serial executor fixed at
 * construction, plus open and closed flags, a callback and stream-sharing settings. The fields are
 * public and are not synchronized here.
 */
package app.core;

public final class ChannelState
{
    public boolean closed;
    public Callback callback;
    public final SerialExecutor2 executor;
    public final CaptureController controller;
    public boolean opened;
    public final Object lock;
    public StreamSharingConfig sharingConfig;
    
    {
        // Both flags start false, and each instance gets its own lock object and a fresh
        // StreamSharingConfig.
        this.opened = false;
        this.closed = false;
        this.lock = new Object();
        this.sharingConfig = new StreamSharingConfig();
    }
    
    public ChannelState(final CaptureController controller, final SerialExecutor2 executor) {
        this.controller = controller;
        this.executor = executor;
    }
}
