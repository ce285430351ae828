/*
 * Base for components that keep the Clock they were built from.
 */
package app.core;

public abstract class ScopedComponent extends BaseComponent {
    public final Clock serviceContext;

    public ScopedComponent(Clock context) {
        super(context.services);
        this.serviceContext = context;
    }
}
