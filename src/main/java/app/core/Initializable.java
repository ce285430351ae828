/*
 * Component with one-time setup: subclasses put their work in onInitialize, callers run initialize
 * once, and checkInitialized guards later use. Counters on the shared serviceContext record how
 * many were created and initialized.
 */
package app.core;

public abstract  class Initializable extends ScopedComponent {
    public boolean initialized;

    public Initializable(Clock clock) {
        super(clock);
        final DustBag context = serviceContext;
        context.createdCount = context.createdCount + 1;
    }

    public final void checkInitialized() {
        if (!this.initialized) throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) throw new IllegalStateException("Can't initialize twice");
        // onInitialize runs before the flag is set, so if it throws, neither the count nor the
        // flag changes and initialize may be called again.
        onInitialize();
        final DustBag context = serviceContext;
        context.initializedCount = context.initializedCount + 1;
        this.initialized = true;
    }

    /**
     * Implement this to initialize your component.
     */
    public abstract void onInitialize();
}
