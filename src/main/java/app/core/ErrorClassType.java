/*
 * Describes an error class: the constructor creates one internal, parameterless constructor,
 * attaches to it an error type tied to a shared error scope, and then initializes the class with
 * that scope. Refinement yields a fresh error scope for each request, and both substitution
 * methods return this same instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/*
 * Placeholder class descriptor for an error class. It has a single primary constructor
 * and error scopes, and substitution returns the same instance.
 */
public final class ErrorClassType extends ClassDescriptorImpl {
    public ErrorClassType(Name name) {
        super(ErrorUtils.MODULE, name, Modality.OPEN, ClassKind2.CLASS, EmptyList.INSTANCE, SafeLazyImpl.NO_LOCKS);
        Annotations headerTitle = EmptyAnnotations.headerTitle;
        ClassConstructorImpl constructor = new ClassConstructorImpl(this, null, headerTitle, true, 1, SupertypeChecker.NO_SOURCE);
        constructor.initializeWithValueParameters(EmptyList.INSTANCE, DescriptorVisibilities.INTERNAL);

        ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        // The scope arguments are the constructor name and an empty string, where refineType
        // instead passes the request text.
        TagRef tagRef = ErrorUtils.createErrorScope(scopeKind, new String[]{ constructor.getName().name, "" });
        ErrorClassKind kind = ErrorClassKind.ERROR_CLASS;
        constructor.containingDeclaration = new ErrorType(ErrorUtils.errorClassId(kind), tagRef, kind, EmptyList.INSTANCE, false);
        // Runs after the constructor setup and registers that constructor as both the sole
        // constructor and the primary one.
        this.initialize(tagRef, SetFactory.singleton(constructor), constructor);
    }

    @Override
    public final AnnotationList refineType(InsetsRequest request, KotlinTypeRefiner kotlinTypeRefiner) {
        ErrorScopeKind scopeKind = ErrorScopeKind.SCOPE_FOR_ERROR_CLASS;
        return ErrorUtils.createErrorScope(scopeKind, new String[]{ getName().name, request.toString() });
    }

    @Override
    public final TypeParameter withSubstitution(TypeSubstitutor typeSubstitutor) {
        // A null substitutor still fails this check before the instance is returned.
        Intrinsics.checkNotNullParameter(typeSubstitutor, "substitutor");
        return this;
    }

    @Override
    public final ClassDescriptor withArguments(TypeSubstitutor typeSubstitutor) {
        Intrinsics.checkNotNullParameter(typeSubstitutor, "substitutor");
        return this;
    }

    @Override
    public final String toString() {
        String name = getName().asString();
        Intrinsics.checkNotNullExpressionValue(name, "asString(...)");
        return name;
    }
}
