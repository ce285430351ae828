package app.core;

/** TokenInfo2: written from what its callers use. */
public class TokenInfo2 {
    public TokenInfo2(Object a0, Object a1, Object a2, Object a3) {}
    protected TokenInfo2() {}
    public static Object CREATOR;
    public String key;
    public String stringValue;
    public TokenInfo2 longValue;
    public TokenInfo2 doubleValue;
    public long longValue() { return 0L; }
    public double doubleValue() { return 0.0; }
}
