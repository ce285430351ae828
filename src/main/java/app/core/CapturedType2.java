/*
 * Immutable captured type that wraps a type projection with a constructor, a nullability flag and
 * an attribute set. Every change returns a new instance built through the constructor, which
 * rejects a null projection or attribute set but accepts a null constructor. Nullability changes
 * return the same instance when the flag already matches.
 */
package app.core;

import java.util.List;

/** A type captured from a type projection. */
public final class CapturedType2 extends TypeWithArguments implements TypeMarker3 {

    public final TypeArgumentProjection typeProjection;
    public final LockCallback constructor;
    public final boolean markedNullable;
    public final AttributeSet2 attributes;

    @Override
    public final BaseKotlinType refine(final KotlinTypeRefiner kotlinTypeRefiner) {
        Preconditions2.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // Only the projection is refined; constructor, nullability and attributes carry over
        // unchanged, and setPolicy builds the same result.
        return new CapturedType2(this.typeProjection.refine(kotlinTypeRefiner), this.constructor, this.markedNullable, this.attributes);
    }

    @Override
    public final AttributeSet2 getAttributes() {
        return attributes;
    }

    @Override
    public final KotlinTypeBase setEnabled(final boolean b) {
        // Returns this when the flag already matches, avoiding a new object; makeNullableType
        // follows the same logic.
        if (b == this.markedNullable) {
            return this;
        }
        final LockCallback constructor = this.constructor;
        final AttributeSet2 attributes = this.attributes;
        return new CapturedType2(this.typeProjection, constructor, b, attributes);
    }

    @Override
    public final KotlinTypeBase setPolicy(final KotlinTypeRefiner kotlinTypeRefiner) {
        Preconditions2.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return new CapturedType2(this.typeProjection.refine(kotlinTypeRefiner), this.constructor, this.markedNullable, this.attributes);
    }

    @Override
    public final Annotations3 getAnnotations() {
        // Builds a new annotations scope on each call rather than storing one in the instance.
        return AnnotationFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final TypeWithArguments substituteType(final AttributeSet2 attributeSet2) {
        Preconditions2.checkNotNullParameter(attributeSet2, "newAttributes");
        final LockCallback constructor = this.constructor;
        final boolean b = this.markedNullable;
        // Keeps projection, constructor and nullability; only the attribute set is replaced, and
        // it must not be null.
        return new CapturedType2(this.typeProjection, constructor, b, attributeSet2);
    }

    @Override
    public final MemberContainer getConstructor() {
        return this.constructor;
    }

    @Override
    public final List getTypeArguments() {
        // Returns the shared Annotations2.INSTANCE rather than arguments taken from the
        // projection.
        return Annotations2.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        return this.markedNullable;
    }

    public CapturedType2(final TypeArgumentProjection typeProjection, final LockCallback constructor, final boolean markedNullable, final AttributeSet2 attributes) {
        super();
        Preconditions2.checkNotNullParameter(typeProjection, "typeProjection");
        Preconditions2.checkNotNullParameter(attributes, "attributes");
        this.typeProjection = typeProjection;
        this.constructor = constructor;
        this.markedNullable = markedNullable;
        this.attributes = attributes;
    }

    @Override
    public final String toString() {
        String string;
        if (this.isNullable()) {
            string = "?";
        } else {
            string = "";
        }
        // For example, a nullable instance prints as Captured(<projection>)? and a non-nullable
        // one prints without the trailing question mark.
        return "Captured(" + this.typeProjection + ')' + string;
    }

    @Override
    public final TypeWithArguments makeNullableType(final boolean b) {
        if (b == this.markedNullable) {
            return this;
        }
        final LockCallback constructor = this.constructor;
        final AttributeSet2 attributes = this.attributes;
        return new CapturedType2(this.typeProjection, constructor, b, attributes);
    }
}
