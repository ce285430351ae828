package app.core;

public abstract class TypeSubstitutionKt {
    /**
     * Bit 2 of i discards owner, keeping the context's own type parameter resolver. With an owner,
     * a resolver scoped to it is made. The default type value is created lazily in NONE mode.
     */
    public static ContainingDeclaration withTypeArgs(ContainingDeclaration context, Declaration declaration, TypeParameterOwner owner, int i) {
        if ((i & 2) != 0) {
            owner = null;
        }
        Preconditions2.checkNotNullParameter(context, "<this>");
        LazyValue rn = Strategies.lazy(LazyThreadSafetyMode.NONE, new DefaultTypeProvider(context, declaration, 2, false));
        ResolverComponents df = (ResolverComponents) context.components;
        TypeParameterResolver ch = owner != null ? new LazyTypeParameterResolver(context, declaration, owner, 0) : (TypeParameterResolver) context.typeParameterResolver;
        return new ContainingDeclaration(df, ch, rn);
    }

    /**
     * Returns a context that carries the additional annotations, or the same context when there are none.
     * @param context - the parent context
     * @param additionalAnnotations - the additional annotations for the context
     * @return the new context
     */
    public static final ContainingDeclaration withAdditionalAnnotations(ContainingDeclaration context, Annotations additionalAnnotations) {
        Preconditions2.checkNotNullParameter(context, "<this>");
        Preconditions2.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        // The new context reuses the parent's components and type parameter resolver; only the
        // lazy value differs.
        return additionalAnnotations.isEmpty() ? context :
                new ContainingDeclaration(
                (ResolverComponents) context.components,
                (TypeParameterResolver) context.typeParameterResolver,
                Strategies.lazy(LazyThreadSafetyMode.NONE, new DefaultTypeProvider(context, additionalAnnotations, 3, false))
        );

    }
}
