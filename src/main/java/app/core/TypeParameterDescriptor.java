/*
 * Describes one type parameter of a declaration, giving its position, bounds and variance plus
 * flags for nullability and reification.
 */
package app.core;

import java.util.List;

public interface TypeParameterDescriptor extends TypeKey2 {
    TypeParameterDescriptor getOriginal();

    DeclarationDescriptor getContainingDeclaration();

    int getIndex();

    List getUpperBounds();

    boolean isNullable();

    boolean isReified();

    VarianceKind getVariance2();
}
