/*
 * Immutable value object that bundles a name resolver, a class proto, an optional metadata version
 * and a source element. The constructor rejects null for every field except metadataVersion.
 * Equality, hashing and the string form all cover the same four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassData {
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final BinaryVersion metadataVersion;
    public final Builtins sourceElement;

    public ClassData(NameResolver nameResolver, ClassProto classProto, BinaryVersion metadataVersion, Builtins sourceElement) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(classProto, "classProto");
        Intrinsics.checkNotNullParameter(sourceElement, "sourceElement");
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassData)) {
            return false;
        }
        ClassData classData = (ClassData) obj;
        // Two instances are equal only when all four fields match by Intrinsics.areEqual, which
        // also counts two null metadata versions as equal.
        if (!Intrinsics.areEqual(this.nameResolver, classData.nameResolver) || !Intrinsics.areEqual(this.classProto, classData.classProto) || !Intrinsics.areEqual(this.metadataVersion, classData.metadataVersion) || !Intrinsics.areEqual(this.sourceElement, classData.sourceElement)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are combined in 31-based order: ((nameResolver*31 + classProto)*31 +
        // metadataVersion, or 0 if null)*31 + sourceElement. For example, with hashes 1, 2, null
        // and 3 this gives ((1*31+2)*31+0)*31+3 = 31716.
        return this.sourceElement.hashCode() + (((this.metadataVersion == null ? 0 : this.metadataVersion.hashCode()) + ((this.classProto.hashCode() + (this.nameResolver.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        NameResolver nameResolver = this.nameResolver;
        ClassProto classProto = this.classProto;
        BinaryVersion binaryVersion = this.metadataVersion;
        Builtins builtins = this.sourceElement;
        return "ClassData(nameResolver=" + nameResolver + ", classProto=" + classProto + ", metadataVersion=" + binaryVersion + ", sourceElement=" + builtins + ")";
    }
}
