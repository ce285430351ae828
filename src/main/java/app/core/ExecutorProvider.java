package app.core;

/** ExecutorProvider: written from what its callers use. */
public class ExecutorProvider implements ProviderEntry {
    public ExecutorProvider(Object a0) {}
    protected ExecutorProvider() {}
}
