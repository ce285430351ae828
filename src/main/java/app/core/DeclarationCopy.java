/*
 * Wraps a type parameter descriptor so it appears under a different containing declaration at a
 * shifted index. Almost every query is passed to the wrapped original. Only the containing
 * declaration, the index, nullability and the string form differ. Callers therefore see the same
 * name, bounds, variance and type, while the position is renumbered.
 */
package app.core;

import java.util.List;

public final class DeclarationCopy implements TypeParameterDescriptor {
	public final TypeParameterDescriptor original;

	public final ItemsSource containingDeclaration;
	public final int indexOffset;

	@Override
	public final Builtins getSource2() {
		Builtins source = this.original.getSource2();
		return source;
	}

	@Override
	public final NamedElement getOuterContainingDeclaration() {
		// Returns the wrapped descriptor's own original, not the containing declaration held by
		// this copy.
		return this.original.getOriginal();
	}

	@Override
	public final ClassDescriptor2 getDefaultType2() {
		ClassDescriptor2 defaultType = this.original.getDefaultType2();
		return defaultType;
	}

	@Override
	public final Annotations getVisibility() {
		return this.original.getVisibility();
	}

	@Override
	public final NamedElement getContainingDeclaration2() {
		return this.containingDeclaration;
	}

	@Override
	public final MemberContainer getTypeConstructor2() {
		MemberContainer typeConstructor = this.original.getTypeConstructor2();
		return typeConstructor;
	}

	@Override
	public final SafeLazyImpl getStorageManager() {
		SafeLazyImpl storageManager = this.original.getStorageManager();
		return storageManager;
	}

	@Override
	public final TypeParameterDescriptor getOriginal() {
		return this.original.getOriginal();
	}

	@Override
	public final boolean isReified() {
		return this.original.isReified();
	}

	@Override
	public final int getIndex() {
		int index = this.original.getIndex();
		// Shifts the position by the fixed offset; for example, an original at index 1 with offset
		// 2 reports index 3.
		return index + this.indexOffset;
	}

	@Override
	public final Name getName() {
		Name name = this.original.getName();
		return name;
	}

	@Override
	public final List getUpperBounds() {
		List upperBounds = this.original.getUpperBounds();
		return upperBounds;
	}

	@Override
	public final boolean isNullable() {
		// Reports nullable whatever the original says.
		return true;
	}

	@Override
	public final Variance getVariance2() {
		Variance variance = this.original.getVariance2();
		return variance;
	}

	@Override
	public final Object accept(TypeVisitor visitor, Object data) {
		return this.original.accept(visitor, data);
	}

	@Override
	public final String toString() {
		// Appends a marker to the original's text so copies can be told apart in output.
		StringBuilder builder = (new StringBuilder()).append(this.original).append("[inner-copy]");
		return builder.toString();
	}

	public DeclarationCopy(TypeParameterDescriptor original, ItemsSource containingDeclaration, int indexOffset) {
		this.original = original;
		this.containingDeclaration = containingDeclaration;
		this.indexOffset = indexOffset;
	}
}
