package app.core;

/** StatusSource: written from what its callers use. */
public class StatusSource {
    public boolean isActive() { return false; }
}
