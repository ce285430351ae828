/*
 * Wraps a BuilderDelegate, passes it to the BaseBuilder constructor as well, and sends enable and
 * value updates straight to it, returning the delegate's future.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class ForwardingBuilder extends BaseBuilder {

    public final BuilderDelegate delegate;

    public ForwardingBuilder(BuilderDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture setEnabled(boolean enabled) {
        return delegate.setEnabled(enabled);
    }

    @Override
    public final ListenableFuture setValue(float value) {
        return delegate.setValue(value);
    }
}
