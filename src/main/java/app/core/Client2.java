package app.core;

import java.util.Set;

/** Client2: written from what its callers use. */
public class Client2 {
    public boolean isReady() { return false; }
    public Set getScopes() { return null; }
    public void fail(String a0) {}
    public void connect(RemoteInterface2 a0, Set a1) {}
}
