/*
 * Captured-type node whose fields are all final: it holds a capture status, a SpanRef constructor,
 * an optional projection, attributes and two flags, and answers type queries from them. Type
 * arguments are always the shared empty list, and the member scope comes from AnnotationsUtil for
 * the captured-type scope kind. Each change of nullability, attributes or refinement returns a new
 * instance, mostly through the int-mask constructor, and setPolicy just delegates to
 * withNullability.
 */
package app.core;

import java.util.List;

public final class CapturedType3 extends ClassDescriptor2 implements KindRef {
    public final AbstractType projection;
    public final TagRef captureStatus;
    public final TypeConstructor attributes;
    public final boolean nullable, isDefault;
    public final SpanRef constructor;

    /**
     * captureStatus, constructor and attributes go through ParamChecks.checkNotNull, but
     * projection is not checked, so it may be null.
     */
    public CapturedType3(TagRef captureStatus, SpanRef constructor, AbstractType projection, TypeConstructor attributes, final boolean nullable, final boolean isDefault) {
        ParamChecks.checkNotNull(captureStatus, "captureStatus");
        ParamChecks.checkNotNull(constructor, "constructor");
        ParamChecks.checkNotNull(attributes, "attributes");
        this.captureStatus = captureStatus;
        this.constructor = constructor;
        this.projection = projection;
        this.attributes = attributes;
        this.nullable = nullable;
        this.isDefault = isDefault;
    }

    // bit 8 of the mask selects the default attributes, bit 0x10 forces a non-nullable type
    public CapturedType3(TagRef captureStatus, SpanRef constructor, AbstractType projection, TypeConstructor attributes, final boolean nullable, final int defaultsMask) {
        // isDefault is always passed as false here, so every copy built through this constructor
        // drops that flag, even when neither mask bit applies.
        this(captureStatus, constructor, projection, (defaultsMask & 8) != 0 ? TypeConstructor.DEFAULT : attributes,
                (defaultsMask & 0x10) != 0 ? false : nullable, false);
    }

    @Override
    public final List getTypeArguments() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final TypeConstructor getDescriptor() {
        return attributes;
    }

    @Override
    public final MemberContainer getSupertypeInfo() {
        return constructor;
    }

    @Override
    public final boolean isNullable() {
        return nullable;
    }

    @Override
    public final AbstractType setEnabled(final boolean nullable) {
        // Mask 32 sets neither bit (32 & 8 = 0 and 32 & 0x10 = 0), so the requested nullability
        // and the current attributes are kept as given.
        return new CapturedType3(this.captureStatus, this.constructor, this.projection, this.attributes, nullable, 32);
    }

    @Override
    public final AnnotationList getOwner() {
        return AnnotationsUtil.forKind(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final AbstractType setPolicy(final KotlinTypeRefiner refiner) {
        return withNullability(refiner);
    }

    @Override
    public final ClassDescriptor2 makeNullableType(final boolean newNullability) {
        return new CapturedType3(this.captureStatus, this.constructor, this.projection, this.attributes, newNullability, 32);
    }

    @Override
    public final ClassDescriptor2 substituteType(final TypeConstructor newAttributes) {
        ParamChecks.checkNotNull(newAttributes, "newAttributes");
        // Unlike the mask-based copies, this one keeps isDefault.
        return new CapturedType3(this.captureStatus, this.constructor, this.projection, newAttributes, this.nullable,
                this.isDefault);
    }

    @Override
    public final CapturedType3 withNullability(final KotlinTypeRefiner kotlinTypeRefiner) {
        ParamChecks.checkNotNull(kotlinTypeRefiner, "kotlinTypeRefiner");
        // rebuild the constructor around a refined projection
        SpanRef oldConstructor = this.constructor;
        ProjectionRef refinedProjection = oldConstructor.projection.refine(kotlinTypeRefiner);
        // A new IndexedLambda over the old constructor is made only when the old constructor had a
        // supplier; otherwise the refined constructor gets none.
        IndexedLambda supplier = oldConstructor.supplier != null ? new IndexedLambda(oldConstructor, kotlinTypeRefiner, 18, false) : null;
        // original always points at the root constructor, so repeated refinement never builds a
        // longer chain of originals.
        SpanRef original = oldConstructor.original == null ? oldConstructor : oldConstructor.original;
        SpanRef refinedConstructor = new SpanRef(refinedProjection, supplier, original, oldConstructor.descriptor);
        return new CapturedType3(this.captureStatus, refinedConstructor, this.projection, this.attributes, this.nullable, 32);
    }
}
