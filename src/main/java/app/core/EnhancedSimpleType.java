/*
 * Wraps a flexible type so that it keeps the origin's bounds while also carrying a separate
 * enhancement descriptor. Queries go straight to the origin. setEnabled and setSource rebuild the
 * pair through ag4.OooO0Oo. withNullability and setPolicy ignore the refiner and return a fresh
 * wrapper around the same two objects. Rendering switches to the enhancement when a render option
 * is on.
 */
package app.core;

import app.core.ag4;
import app.core.dg3;

public final class EnhancedSimpleType extends FlexibleTypeBase implements EnhancedTypeMarker {

    public final TypeDescriptor enhancement;

    public final FlexibleTypeBase origin;

    public EnhancedSimpleType(FlexibleTypeBase origin, TypeDescriptor enhancement) {
        // The base class is given the origin's own lower and upper bounds, so both bounds equal
        // those of the wrapped type.
        super(origin.lowerBound, origin.upperBound);
        this.origin = origin;
        this.enhancement = enhancement;
    }

    @Override
    public final TypeDescriptor getEnhancement() {
        return this.enhancement;
    }

    @Override
    public final KotlinTypeBase getDelegate2() {
        return this.origin;
    }

    @Override
    public final TypeDescriptor withNullability(KotlinTypeRefiner kotlinTypeRefiner) {
        FlexibleTypeBase type = this.origin;
        TypeDescriptor enhancementType = this.enhancement;
        return new EnhancedSimpleType(type, enhancementType);
    }

    @Override
    public final KotlinTypeBase setEnabled(boolean enabled) {
        // The flag is applied to the origin and to the enhancement's key, and both results go to
        // ag4.OooO0Oo.
        return ag4.OooO0Oo(this.origin.setEnabled(enabled), this.enhancement.getKey().setEnabled(enabled));
    }

    @Override
    public final KotlinTypeBase setPolicy(KotlinTypeRefiner kotlinTypeRefiner) {
        FlexibleTypeBase type = this.origin;
        TypeDescriptor enhancementType = this.enhancement;
        return new EnhancedSimpleType(type, enhancementType);
    }

    @Override
    public final KotlinTypeBase setSource(dg3 newAttributes) {
        // Only the origin receives the new attributes; the enhancement is passed through
        // unchanged.
        return ag4.OooO0Oo(this.origin.setSource(newAttributes), this.enhancement);
    }

    @Override
    public final TypeWithArguments getDelegate() {
        return this.origin.getDelegate();
    }

    @Override
    public final String renderBounds(TypeRenderer renderer, TypeRenderer other) {
        RenderOptions renderOptions = other.options;
        Property2 property = RenderOptions.properties[11];
        // Render only the enhancement when the option is switched on
        if (((Boolean) renderOptions.accessor.getValue(property, renderOptions)).booleanValue()) {
            return renderer.renderType(this.enhancement);
        }
        // With the option off, rendering is the origin's, using the same two renderers.
        return this.origin.renderBounds(renderer, other);
    }

    @Override
    public final String toString() {
        // For an enhancement printing as E and an origin printing as O, this yields
        // "[@EnhancedForWarnings(E)] O".
        StringBuilder sb = new StringBuilder("[@EnhancedForWarnings(");
        sb.append(this.enhancement);
        sb.append(")] ");
        sb.append(this.origin);
        return sb.toString();
    }
}
