/*
 * Base class for property references that resolve lazily to a reflection object and cache it in
 * the inherited reflected field. Bit 1 of the flags is passed to the superclass. Bit 2 marks a
 * synthetic Java property, which never resolves and stands for itself. Equality and toString use
 * the reference's own fields or defer to the resolved object.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyReference extends CallableReference implements ReflectionOwner {
    public final boolean isSyntheticJava;

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // For example, flags 3 passes true to the superclass and also sets isSyntheticJava. Flags
        // 2 sets only isSyntheticJava.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isSyntheticJava = (flags & 2) == 2;
    }

    public final ReflectionOwner getKotlinProperty() {
        if (this.isSyntheticJava) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        Callable2 reflectionProperty = getReflectionProperty();
        // A resolution that yields this object means no reflection object exists, which is
        // reported as PropertyException.
        if (reflectionProperty == this) {
            throw new PropertyException();
        }
        return (ReflectionOwner) reflectionProperty;
    }

    public final Callable2 getReflectionProperty() {
        if (this.isSyntheticJava) {
            return this;
        }
        Callable2 reflection = this.reflected;
        // Resolution runs on the first call, and later calls reuse the cached value.
        if (reflection == null) {
            reflection = computeReflected();
            this.reflected = reflection;
        }
        return reflection;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReference) {
            CallableReference otherReference = (PropertyReference) other;
            // The receiver is compared null-safely, so two references with null receivers can
            // still be equal.
            if (getOwner().equals(otherReference.getOwner()) && getName().equals(otherReference.getName()) && getSignature().equals(otherReference.getSignature()) && Intrinsics.areEqual(this.receiver, otherReference.receiver)) {
                return true;
            }
            return false;
        } else if (other instanceof ReflectionOwner) {
            // Against any other ReflectionOwner, equality defers to the resolved object, which may
            // trigger resolution.
            return other.equals(getReflectionProperty());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash. Equal references still hash alike because they
        // share owner, name and signature.
        return ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31) + getSignature().hashCode();
    }

    @Override
    public final String toString() {
        Callable2 reflectionProperty = getReflectionProperty();
        if (reflectionProperty != this) {
            return reflectionProperty.toString();
        }
        // This branch covers synthetic Java properties and references whose resolution returned
        // the reference itself.
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

    public PropertyReference() {
        super(NoOpSerializable.INSTANCE, (Class) null, (String) null, (String) null, false);
        this.isSyntheticJava = false;
    }
}
