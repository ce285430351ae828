/*
 * Declares four abstract operations over ConfigMarker, Object and Transformer arguments, with no
 * default behaviour.
 */
package app.core;

public interface Transformer {
    public abstract ContextElement transform(ConfigMarker securityPolicyIdMarker);

    public abstract Object apply(Object tracker, BooleanSuspendFunction reporter);

    Transformer combine(Transformer edm4uaMappingConfig);

    public abstract Transformer visit(ConfigMarker marker);
}
