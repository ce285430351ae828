package app.core;

/**
 * Adds nothing to HolderBase. It only passes hostView on.
 */
public final class BaseHolder extends HolderBase {
    public BaseHolder(HostView hostView) {
        super(hostView);
    }
}
