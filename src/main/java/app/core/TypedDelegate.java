package app.core;

/**
 * A list row handler whose kind says what a picked row does. Kind 18: a row of the security
 * settings menu opens that option (the row's code).
 */
public final class TypedDelegate implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 18) {
            // The security settings rows are routed by the settings menu handler in Capability
            // (its default kind): each row's code opens its screen or its service.
            new Capability(kind, target).onItemClick(position);
        }
    }
}
