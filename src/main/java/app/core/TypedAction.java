package app.core;

/** An action tag held by a screen: its kind (which action) and a variant byte. */
public final class TypedAction {

    public final int kind;
    public final byte variant;

    public TypedAction(int kind, byte variant) {
        this.kind = kind;
        this.variant = variant;
    }
}
