package app.core;

/** ObserverToken: written from what its callers use. */
public class ObserverToken {
    public ObserverToken(Object a0, Object a1, Object a2) {}
    protected ObserverToken() {}
}
