/*
 * Value provider over a DeclarationContainer whose kind picks the result: kind 0 builds a new
 * PropertyReference to the owner, and any other kind returns owner.loadValue(). The static helpers
 * pass a ValueProvider3 on to Strategies to get lazy values.
 */
package app.core;

public final class LazyFactory implements ValueProvider3 {
    @Override
    public final Object getValue5() {
        // Nothing is cached here, so each call loads or builds afresh.
        if (kind != 0) {
            DeclarationContainer declarationContainer = owner;
            // Fails when owner is null, naming it this$0.
            Preconditions2.checkNotNullParameter(declarationContainer, "this$0");
            return declarationContainer.loadValue();
        }
        DeclarationContainer declarationContainer2 = owner;
        Preconditions2.checkNotNullParameter(declarationContainer2, "this$0");
        return new PropertyReference(declarationContainer2);
    }

    public LazyFactory(DeclarationContainer declarationContainer, int kind) {
        this.kind = kind;
        this.owner = declarationContainer;
    }

    public final int kind;
    public final DeclarationContainer owner;

    /** A lazy value whose first computation runs under a lock (kotlin lazy). */
    public static SynchronizedLazy createDefault(ValueProvider3 initializer) {
        Preconditions2.checkNotNullParameter(initializer, "initializer");
        return Strategies.createDefault(initializer);
    }

    /** A lazy value guarded as the mode says (kotlin lazy(mode)). */
    public static Lazy createStrategy(Object mode, ValueProvider3 initializer) {
        return Strategies.createStrategy(mode, initializer);
    }
}
