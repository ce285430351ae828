package app.core;

/** TcfPrefListener: written from what its callers use. */
public class TcfPrefListener {
    public TcfPrefListener(Object a0) {}
    protected TcfPrefListener() {}
}
