package app.core;

/** WatchdogTimeout: written from what its callers use. */
public class WatchdogTimeout extends IoTimeout {
    public Object enter() { return null; }
    public boolean exit() { return false; }
    public RuntimeException newTimeoutException(Object a0) { return new IllegalStateException(String.valueOf(a0)); }
}
