package app.core;

/** TokenInfo2: written from what its callers use. */
public abstract class TokenInfo2 {
    protected TokenInfo2() {}
    public static Object CREATOR;
    public String key;
    public String stringValue;
    public abstract long longValue();
    public abstract double doubleValue();
}
