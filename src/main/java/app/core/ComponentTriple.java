/*
 * Bundles three final values, each set once by the constructor, so they can be passed or returned
 * together.
 */
package app.core;

public final class ComponentTriple {
    public final Annotations3 memberScope;
    public final TypeParameterDescriptor visibility;
    public final FlexibleType typeConstructor;

    /**
     * Argument order here differs from the field declaration order.
     */
    public ComponentTriple(FlexibleType typeConstructor, Annotations3 memberScope, TypeParameterDescriptor visibility) {
        this.typeConstructor = typeConstructor;
        this.memberScope = memberScope;
        this.visibility = visibility;
    }
}
