/*
 * Content filter holding an underlying property name and type, which accepts only a name equal to
 * that property name; the type must be non-null, while the name is not checked.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InlineClassRepresentation extends ContentFilter {
    public final Name underlyingPropertyName;
    public final TypeMarker underlyingType;

    public InlineClassRepresentation(Name identifierName, TypeMarker typeMarker) {
        Intrinsics.checkNotNullParameter(typeMarker, "underlyingType");
        this.underlyingPropertyName = identifierName;
        this.underlyingType = typeMarker;
    }

    @Override
    public final boolean accepts(Name identifierName) {
        // Calls equals on the stored name, so a null underlyingPropertyName would throw here.
        return this.underlyingPropertyName.equals(identifierName);
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
