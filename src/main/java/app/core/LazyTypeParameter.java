/*
 * Models a type parameter backed by a reflected type variable, taking storage, the supertype loop
 * checker, the builtins and the type resolver from the containing declaration's resolver
 * components. getBounds turns the variable's Java bounds into resolved types and substitutes the
 * builtin range when there are none. resolveBounds passes a given list of bounds through signature
 * enhancement and keeps their order.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LazyTypeParameter extends AbstractTypeParameter {
    public final ContainingDeclaration context;
    public final TypeParameterReference javaTypeParameter;

    public LazyTypeParameter(ContainingDeclaration containingDeclaration, TypeParameterReference typeParameterReference, int i, Producer producer) {
        // The name comes from the type variable, variance is always invariant, and i is passed
        // through as the index. checkedContext, as the first argument, is evaluated before
        // typeParameterReference.typeVariable is read further along the argument list.
        super(((ResolverComponents) checkedContext(containingDeclaration, typeParameterReference).components).storageManager, producer, new LazyAnnotations(containingDeclaration, typeParameterReference, false), SimpleName.identifier(typeParameterReference.typeVariable.getName()), TypeVariance.INVARIANT, false, i, ((ResolverComponents) containingDeclaration.components).supertypeLoopChecker);
        this.context = containingDeclaration;
        this.javaTypeParameter = typeParameterReference;
    }

    // Checks the parameter before the super constructor runs.
    private static final ContainingDeclaration checkedContext(ContainingDeclaration containingDeclaration, TypeParameterReference typeParameterReference) {
        Preconditions2.checkParameter(typeParameterReference, "javaTypeParameter");
        return containingDeclaration;
    }

    @Override
    public final List resolveBounds(List list) {
        TypeDescriptor enhance;
        ContainingDeclaration containingDeclaration = this.context;
        EmptyAnnotations emptyAnnotations = ((ResolverComponents) containingDeclaration.components).signatureEnhancement;
        // This fails with NullPointerException here if the components carry no signature
        // enhancement.
        emptyAnnotations.getClass();
        Iterable iterable = (Iterable) list;
        // The output has the same size and order as the input; the computed size is only a
        // capacity hint.
        ArrayList arrayList = new ArrayList(ListUtils2.collectionSize(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            TypeDescriptor typeDescriptor = (TypeDescriptor) it.next();
            // Bounds matched by TypeSearch with Predicate2.DEFAULT are kept unchanged. Others are
            // enhanced, and a null enhancement result also leaves the original bound in place.
            if (!TypeSearch.contains(typeDescriptor, Predicate2.DEFAULT, null)) {
                enhance = emptyAnnotations.enhanceFromSuperTypes(new EnhancementContext(this, false, containingDeclaration, ApplicabilityKind.TYPE_PARAMETER_BOUNDS, false), typeDescriptor, Annotations2.EMPTY, null, false);
                if (enhance != null) {
                    typeDescriptor = enhance;
                }
            }
            arrayList.add(typeDescriptor);
        }
        return arrayList;
    }

    @Override
    public final List getBounds() {
        // Reflection reports Object as the single bound of a variable declared without one.
        Type[] bounds = this.javaTypeParameter.typeVariable.getBounds();
        Preconditions2.checkValue(bounds, "getBounds(...)");
        ArrayList arrayList = new ArrayList(bounds.length);
        for (Type type : bounds) {
            arrayList.add(new ReflectTypeWrapper(type));
        }
        ReflectTypeWrapper reflectTypeWrapper = (ReflectTypeWrapper) CollectionJoiner.singleOrNull(arrayList);
        List list = arrayList;
        // When singleOrNull yields a wrapper around Object, as for an unbounded <T>, the bounds
        // are treated as empty. <T extends A & B> keeps both of its bounds.
        if (Preconditions2.areEqual(reflectTypeWrapper != null ? reflectTypeWrapper.getReflectType() : null, Object.class)) {
            list = Annotations2.EMPTY;
        }
        if (((Collection) list).isEmpty()) {
            // With no bounds, the result is one range from the builtin lower bound to the builtin
            // upper bound.
            return ListUtils2.listOf(TypeRange.of(((ResolverComponents) this.context.components).module.builtinTypes.lowerBound(), ((ResolverComponents) this.context.components).module.builtinTypes.upperBound()));
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList2 = new ArrayList(ListUtils2.collectionSize(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each remaining bound is transformed with COMMON usage attributes owned by this
            // parameter.
            arrayList2.add(((Completion) this.context.typeResolver).transformType((ReflectTypeWrapper) it.next(), TypeAttributeFactory.create(UsageKind.COMMON, false, this, 3)));
        }
        return arrayList2;
    }
}
