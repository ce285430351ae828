package app.core;

/** SenderConfig: written from what its callers use. */
public class SenderConfig {
    public int format;
    public Object name;
}
