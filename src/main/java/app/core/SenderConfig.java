package app.core;

/** SenderConfig: written from what its callers use. */
public class SenderConfig {
    public boolean format;
    public Object name;
}
