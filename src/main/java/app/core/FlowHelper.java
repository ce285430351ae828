/*
 * wrapContext makes sure a context has an element under ScopeKey.PRIMARY, adding a SafeFutureNode
 * if none exists, and then wraps it. runScoped runs a block under a ScopedCollector built from the
 * continuation and its context.
 */
package app.core;

public abstract class FlowHelper {

    public static final ContextWrapper2 wrapContext(Transformer parent) {
        if (parent.transform(ScopeKey.PRIMARY) == null) {
            parent = parent.combine(new SafeFutureNode(null));
        }
        return new ContextWrapper2(parent);
    }

    public static final Object runScoped(BooleanSuspendFunction block, Continuation cont) {
        ScopedCollector scopedCollector = new ScopedCollector(cont,
                cont.getContext());
        return CoroutineRunner.run(scopedCollector, scopedCollector, block);
    }
}
