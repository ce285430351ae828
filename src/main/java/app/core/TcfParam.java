package app.core;

/** TcfParam: written from what its callers use. */
public abstract class TcfParam {
    public abstract String encode();
}
