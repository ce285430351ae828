/*
 * Wraps a delegate type to stand for "delegate & Any", keeping a nullable flag that is passed on
 * to copies and to refineType. Each wrapping operation returns a new AnyIntersectionType and
 * leaves this one unchanged.
 */
package app.core;

public final class AnyIntersectionType extends DelegatingKotlinType implements RequestProcessor, TypeMarker {
    public final TypeWithArguments delegate;
    public final boolean nullable;

    public AnyIntersectionType(TypeWithArguments delegate, boolean isNullable) {
        this.delegate = delegate;
        this.nullable = isNullable;
    }

    /**
     * Returns false whatever flag the constructor received.
     */
    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final TypeWithArguments makeNullableType(boolean isNullable) {
        // Asking for a nullable form unwraps to the delegate's nullable type, since the "& Any"
        // part no longer holds; false keeps this instance.
        if (isNullable) {
            return this.delegate.makeNullableType(isNullable);
        }
        return this;
    }

    @Override
    public final KotlinTypeBase refineType(TypeDescriptor replacement) {
        Preconditions2.requireNotNullParam(replacement, "replacement");
        return TypeUtils3.approximate(replacement.getKey(), nullable);
    }

    @Override
    public final DelegatingKotlinType replaceDelegate(TypeWithArguments newDelegate) {
        return new AnyIntersectionType(newDelegate, nullable);
    }

    @Override
    public final String toString() {
        // A delegate that prints as T gives "T & Any".
        return this.delegate + " & Any";
    }

    @Override
    public final boolean isActive() {
        TypeDescriptor delegate = this.delegate;
        delegate.getSupertypeInfo();
        // True only when the delegate's classifier is a type parameter.
        if (delegate.getSupertypeInfo().getClassifier() instanceof TypeParamInfo) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final TypeWithArguments substituteType(AttributeSet2 attributes) {
        Preconditions2.requireNotNullParam(attributes, "newAttributes");
        return new AnyIntersectionType(this.delegate.substituteType(attributes), nullable);
    }

    @Override
    public final TypeWithArguments getDelegate() {
        return this.delegate;
    }
}
