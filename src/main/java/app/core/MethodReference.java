/*
 * Wraps one of three calls as a one-argument function object, chosen by kind. Kind 0 builds a
 * LazyPackageScope from the receiver, a DeserializedClassDescriptor, and the argument. Kind 1
 * calls the by-name method search on a JavaClassMemberScope receiver, and any other kind calls the
 * supertype search on it. The invoke, owner, name and signature methods all branch on the same
 * kind, so the reported metadata matches the call that runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MethodReference extends FunctionReferenceBase implements UnaryFunction {
    /**
     * Any value other than 0 or 1 behaves like 2 in every method.
     */
    public final int kind;

    public MethodReference(int arity, Object receiver, int kind) {
        super(arity, receiver);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument is rejected by the check below, and an argument of the wrong
                // type throws ClassCastException here.
                KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
                Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "p0");
                // The receiver passed to the constructor must be a DeserializedClassDescriptor, or
                // this cast fails.
                return new LazyPackageScope((DeserializedClassDescriptor) this.receiver, kotlinTypeRefiner);
            case 1:
                Name name = (Name) obj;
                Intrinsics.checkNotNullParameter(name, "p0");
                // For example, with kind 1 and a Name n, this returns
                // receiver.searchMethodsByNameWithoutBuiltinMagic(n) unchanged.
                return ((JavaClassMemberScope) this.receiver).searchMethodsByNameWithoutBuiltinMagic(name);
            default:
                Name name2 = (Name) obj;
                Intrinsics.checkNotNullParameter(name2, "p0");
                return ((JavaClassMemberScope) this.receiver).searchMethodsInSupertypesWithoutBuiltinMagic(name2);
        }
    }

    @Override
    public final KotlinClass getOwner() {
        switch (this.kind) {
            case 0:
                // For a constructor reference the owner is the class being built, not the
                // receiver's class.
                return ClassLoaderRef.factory.getOrCreateKotlinClass(LazyPackageScope.class);
            case 1:
                return ClassLoaderRef.factory.getOrCreateKotlinClass(JavaClassMemberScope.class);
            default:
                return ClassLoaderRef.factory.getOrCreateKotlinClass(JavaClassMemberScope.class);
        }
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                // "<init>" is the JVM name for a constructor, matching the constructor call in
                // invoke.
                return "<init>";
            case 1:
                return "searchMethodsByNameWithoutBuiltinMagic";
            default:
                return "searchMethodsInSupertypesWithoutBuiltinMagic";
        }
    }

    @Override
    public final String getSignature() {
        switch (this.kind) {
            case 0:
                // The descriptor lists the two constructor parameters and a void return, in JVM
                // signature form.
                return "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V";
            case 1:
                return "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
            default:
                return "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
        }
    }
}
