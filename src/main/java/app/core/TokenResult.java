package app.core;

/** TokenResult: written from what its callers use. */
public class TokenResult {
    public TokenResult(Object a0, Object a1, Object a2) {}
    protected TokenResult() {}
}
