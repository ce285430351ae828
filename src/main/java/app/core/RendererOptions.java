package app.core;

/**
 * The options of a descriptor renderer (Kotlin reflection). Once locked, ObservableValue refuses
 * to change an option; ConfigBuilder locks the options after applying its changes.
 */
public final class RendererOptions {
    public boolean locked;
}
