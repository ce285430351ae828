package app.core;

/** StatusSource: written from what its callers use. */
public abstract class StatusSource {
    public abstract boolean isActive();
}
