package app.core;

/** TcfParam: written from what its callers use. */
public class TcfParam {
    public String encode() { return null; }
}
