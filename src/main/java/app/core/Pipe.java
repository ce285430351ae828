package app.core;

import java.io.IOException;

/** Pipe: written from what its callers use. */
public class Pipe {
    public WatchdogTimeout timeout;
    public int errorCode;
    public IOException errorException;
    public int bytesRead;
    public int notifiedBytes;
    public Object connection;
    public Object id;
    public Object waitForRead() { return null; }
    public void finishStream() {}
}
