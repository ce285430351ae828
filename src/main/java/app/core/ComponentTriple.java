package app.core;

public final class ComponentTriple {
    public final MemberScope memberScope;
    public final TypeParameterDescriptor visibility;
    public final FlexibleType typeConstructor;

    /**
     * Parameter order differs from field order: typeConstructor comes first, then memberScope,
     * then visibility.
     */
    public ComponentTriple(FlexibleType typeConstructor, MemberScope memberScope, TypeParameterDescriptor visibility) {
        this.typeConstructor = typeConstructor;
        this.memberScope = memberScope;
        this.visibility = visibility;
    }
}
