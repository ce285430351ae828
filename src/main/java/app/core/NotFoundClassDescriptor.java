/*
 * Stands in for a class that could not be found, so callers still get a descriptor: a public final
 * class kind with no constructors, empty member and static scopes, and no companion. The
 * constructor creates typeParameterCount invariant type parameters named T0, T1 and so on. It then
 * builds a type constructor over all type parameters, with the containing module's builtins
 * default type as its only supertype. isHeader reports the flag passed in, and every other boolean
 * query returns false.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotFoundClassDescriptor extends BaseClassDescriptor {
    public final boolean header;
    public final ArrayList typeParameters;
    public final ClassTypeConstructor typeConstructor;

    public NotFoundClassDescriptor(SafeLazyImpl storageManager, InsetsReadable container, Name name, boolean header, int typeParameterCount) {
        super(storageManager, container, name, Builtins.NO_SOURCE);
        // A null container fails this check before any type parameter is created.
        Preconditions2.checkNotNullParameter(container, "container");
        this.header = header;
        // The range excludes its upper bound. A count of 2 gives indices 0 and 1, so the names are
        // T0 and T1, and a count of 0 leaves the list empty.
        IntRangeBase until = IntRanges.until(0, typeParameterCount);
        ArrayList arrayList = new ArrayList(ListUtils2.initialCapacity(until));
        Iterator it = until.iterator();
        while (((IntIterator) it).hasNext) {
            int nextInt = ((IntIterator) it).nextInt();
            // Each parameter gets its loop index both as its position and inside its name.
            arrayList.add(TypeParameterFactory.createTypeParameter(this, VarianceKind.INVARIANT, Name.identifier("T" + nextInt), nextInt, storageManager));
        }
        this.typeParameters = arrayList;
        // The single supertype comes from the builtins of the module that contains this
        // descriptor.
        this.typeConstructor = new ClassTypeConstructor(this, TypeUtils.getAllTypeParameters(this), SetFactory.setOf(DescriptorUtils.getContainingModule2(this).getBuiltIns().getDefaultType()), storageManager);
    }

    @Override
    public final BillerConfig getVisibility() {
        BillerConfig visibility = DescriptorVisibilities.PUBLIC;
        Preconditions2.checkNotNullExpressionValue(visibility, "PUBLIC");
        return visibility;
    }

    @Override
    public final InsetsTypeHolder getModality() {
        return InsetsTypeHolder.FINAL;
    }

    @Override
    public final ClassKind2 getKind() {
        return ClassKind2.CLASS;
    }

    @Override
    public final Annotations getSource() {
        return TypeBridge.EMPTY_MARKER;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final Annotations3 getMemberScope(KotlinTypeRefiner kotlinTypeRefiner) {
        return DefaultSetProvider.INSTANCE;
    }

    @Override
    public final List getTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final MemberContainer getThisReceiver() {
        // Returns the type constructor built in the constructor.
        return this.typeConstructor;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final Collection getConstructors() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return Annotations2.INSTANCE;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isHeader() {
        return this.header;
    }

    @Override
    public final boolean isFunInterface() {
        return false;
    }

    @Override
    public final boolean isInlineClass() {
        return false;
    }

    @Override
    public final Annotations3 getStaticScope() {
        return DefaultSetProvider.INSTANCE;
    }

    @Override
    public final ContentFilter getCompanionObject() {
        return null;
    }

    @Override
    public final ClassConstructorImpl getInlineClassRepresentation() {
        return null;
    }

    @Override
    public final String toString() {
        // For a name Foo this gives "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }
}
