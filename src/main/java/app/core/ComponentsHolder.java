/*
 * Unpacks the six untyped slots of a ClientSettings into typed final fields by casting each one in
 * the constructor. A slot holding another type fails there with ClassCastException, and a null
 * slot stays null.
 */
package app.core;

public final class ComponentsHolder {
    public final PrimaryComponent primary;
    public final EventType secondary;
    public final TypeKind tertiary;
    public final ResultHolder quaternary;
    public final RequestValueHolder quinary;
    public final SenaryComponent senary;

    public ComponentsHolder(ClientSettings delegate) {
        this.primary = (PrimaryComponent) delegate.primary;
        this.secondary = (EventType) delegate.secondary;
        this.tertiary = (TypeKind) delegate.tertiary;
        this.quaternary = (ResultHolder) delegate.quaternary;
        this.quinary = (RequestValueHolder) delegate.quinary;
        this.senary = (SenaryComponent) delegate.senary;
    }
}
