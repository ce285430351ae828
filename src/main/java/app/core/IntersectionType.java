/*
 * Represents an intersection of type descriptors kept in an insertion-ordered set. Equality
 * compares the sets, and the hash is computed once from the set. The owner is read from the first
 * type, and rendering sorts the members and joins them with " & " inside braces.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class IntersectionType implements MemberContainer, Marker21 {

    public final LinkedHashSet types;
    public final int hash;
    public TypeDescriptor owner;

    public IntersectionType(AbstractCollection<TypeDescriptor> typesToIntersect) {
        Preconditions2.requireNonNullParam(typesToIntersect, "typesToIntersect");
        typesToIntersect.isEmpty();
        // Duplicate types collapse into one entry, and insertion order is kept, which decides the
        // type that getOwner reads.
        this.types = new LinkedHashSet<>(typesToIntersect);
        // The cached hash matches equals only while the set keeps the contents it had at
        // construction.
        this.hash = this.types.hashCode();
    }

    @Override
    public final TypeKey2 getDispatchReceiver() {
        return null;
    }

    @Override
    public final Collection getOverriddenMembers() {
        return this.types;
    }

    @Override
    public final boolean isAbstract() {
        return false;
    }

    public final TypeWithArguments getMemberScope() {
        return keyPool.getType(AttributeSet2.EMPTY, this, Annotations2.INSTANCE, false, ErrorUtils.combine("member scope for intersection type", this.types), new DispatchFunction(13, this));
    }

    @Override
    public final List getTypeParameters() {
        return Annotations2.INSTANCE;
    }

    public final String renderTypes(Transform2 getProperTypeRelatedToStringify) {
        Preconditions2.requireNonNullParam(getProperTypeRelatedToStringify, "getProperTypeRelatedToStringify");
        // Members are sorted with a comparator built from the transform, so the text does not
        // depend on insertion order. For example, types A and B render as {A & B} when the
        // transform renders them as A and B.
        return CollectionJoiner.join(CollectionJoiner.sorted(this.types, new SelectableComparator(0, getProperTypeRelatedToStringify)), " & ", "{", "}", new BitmapDecoder(getProperTypeRelatedToStringify, 1), 24);
    }

    @Override
    public final ModuleContext getOwner() {
        // Takes the owner from the first type in insertion order; on an empty set, next() throws
        // NoSuchElementException.
        ModuleContext builtIns = ((TypeDescriptor) this.types.iterator().next()).getTypeConstructor().getOwner();
        Preconditions2.requireNonNullValue(builtIns, "getBuiltIns(...)");
        return builtIns;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntersectionType) {
            return Preconditions2.isEqual(this.types, ((IntersectionType) obj).types);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        // Uses TypeConstants.INSTANCE as the rendering transform.
        return renderTypes(TypeConstants.INSTANCE);
    }
}
