/*
 * Models a flexible type bounded by a lower and an upper ClassDescriptor2 that are held in
 * FlexibleTypeBase. Nullability changes and attribute substitution apply the same change to both
 * bounds and rebuild the result through FlexibleTypeFactory. The refine methods build a new
 * instance from the unchanged bounds. Rendering picks either a plain "(lower..upper)" form or the
 * renderer's flexible-type form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FlexibleTypeImpl extends FlexibleTypeBase implements RequestProcessor {
	public FlexibleTypeImpl(ClassDescriptor2 lowerBound, ClassDescriptor2 upperBound) {
		super(lowerBound, upperBound);
		Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
		Intrinsics.checkNotNullParameter(upperBound, "upperBound");
	}

	@Override
	public final AbstractType obtain(ClassicType replacement) {
		AbstractType res;
		Intrinsics.checkNotNullParameter(replacement, "replacement");
		AbstractType constructor = replacement.getKey();
		// A key that is already flexible is returned unchanged.
		if (constructor instanceof FlexibleTypeBase) {
			res = constructor;
		} else if (constructor instanceof ClassDescriptor2) {
			// A plain ClassDescriptor2 key becomes flexible, with itself as the lower bound and
			// its nullable form as the upper bound.
			res = FlexibleTypeFactory.create((ClassDescriptor2) constructor,
					((ClassDescriptor2) constructor).makeNullableType(true));
		} else {
			// Any other kind of key is rejected.
			throw new IllegalArgumentError(9);
		}

		// Whichever branch ran, the result is tagged with the original key as its origin.
		return TypeUtilsKt.withOrigin(res, constructor);
	}

	@Override
	public final boolean isActive() {
		// True only when the lower bound's descriptor is a TypeParameterDescriptor and both bounds
		// carry equal supertype info.
		return lowerBound.getSupertypeInfo().getDescriptor() instanceof TypeParameterDescriptor
				&& Intrinsics.areEqual(lowerBound.getSupertypeInfo(), upperBound.getSupertypeInfo());
	}

	@Override
	public final ClassicType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
		Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
		// The refiner is only null-checked. Both bounds are cast, so a bound that is not a
		// ClassDescriptor2 would throw ClassCastException.
		ClassDescriptor2 mutableType = (ClassDescriptor2) lowerBound;
		Intrinsics.checkNotNullParameter(mutableType, "type");
		ClassDescriptor2 immutableType = (ClassDescriptor2) upperBound;
		Intrinsics.checkNotNullParameter(immutableType, "type");
		return new FlexibleTypeImpl(mutableType, immutableType);
	}

	@Override
	public final AbstractType withNullability(boolean newNullability) {
		// Both bounds get the same nullability, so the pair stays consistent.
		return FlexibleTypeFactory.create(lowerBound.makeNullableType(newNullability),
				upperBound.makeNullableType(newNullability));
	}

	@Override
	public final AbstractType refineSimpleType(KotlinTypeRefiner kotlinTypeRefiner) {
		Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
		ClassDescriptor2 mutableType = (ClassDescriptor2) lowerBound;
		Intrinsics.checkNotNullParameter(mutableType, "type");
		ClassDescriptor2 immutableType = (ClassDescriptor2) upperBound;
		Intrinsics.checkNotNullParameter(immutableType, "type");
		return new FlexibleTypeImpl(mutableType, immutableType);
	}

	@Override
	public final AbstractType replaceAttributes(TypeConstructor newAttributes) {
		Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
		return FlexibleTypeFactory.create(lowerBound.substituteType(newAttributes),
				upperBound.substituteType(newAttributes));
	}

	@Override
	public final ClassDescriptor2 getDelegate() {
		// The lower bound serves as the delegate.
		return (ClassDescriptor2) lowerBound;
	}

	@Override
	public final String renderBounds(TypeRenderer renderer, TypeRenderer options) {
		Intrinsics.checkNotNullParameter(renderer, "renderer");
		// Verbose settings yield the literal "(lower..upper)" form, matching toString.
		if (options.settings.isVerbose()) {
			return "(" + renderer.renderType(lowerBound) + ".." + renderer.renderType(upperBound) + ")";
		} else {
			return renderer.renderFlexibleType(renderer.renderType(lowerBound), renderer.renderType(upperBound), TypeUnwrapper.unwrap(this));
		}
	}

	@Override
	public final String toString() {
		return "(" + lowerBound + ".." + upperBound + ")";
	}
}
