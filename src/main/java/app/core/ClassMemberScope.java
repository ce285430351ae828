/*
 * Member scope that exposes only classifiers. Functions, class names and function names always
 * come back empty, and the supertype scope is EmptyMemberScope. Both lazy values come from the
 * storage manager of the containing declaration's components. functionNames holds the plain-string
 * names that filter both the variable-name set and classifier lookups. Classifiers are built by a
 * ClassifierProvider behind createCached, keyed by a NamedEntry of name and request.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ClassMemberScope extends BaseMemberDescriptor {
    public final JavaClass classDescriptor;
    public final LazyJavaPackageFragment ownerDescriptor;
    public final LazyNames functionNames;
    public final ClassifierCache classifiers;

    public ClassMemberScope(ContainingDeclaration containingDeclaration, JavaClass javaClass, LazyJavaPackageFragment ownerDescriptor) {
        super(containingDeclaration, null);
        Intrinsics.checkNotNullParameter(ownerDescriptor, "ownerDescriptor");
        this.classDescriptor = javaClass;
        this.ownerDescriptor = ownerDescriptor;
        // The components object is cast to ResolverComponents here, so a different components type
        // fails with ClassCastException during construction.
        SafeLazyImpl safeLazyImpl = ((ResolverComponents) containingDeclaration.components).storageManager;
        DefaultTypeProvider defaultTypeProvider = new DefaultTypeProvider(containingDeclaration, this, 15, false);
        // Calling getClass() throws NullPointerException when storageManager is null, before
        // anything is built from it.
        safeLazyImpl.getClass();
        this.functionNames = new LazyNames(safeLazyImpl, defaultTypeProvider);
        this.classifiers = safeLazyImpl.createCached(new ClassifierProvider(this, 6, containingDeclaration));
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        // Descriptors are collected only when the filter accepts the combined CLASSIFIER_KINDS |
        // CLASSIFIERS_MASK bits; otherwise the shared empty Annotations2.INSTANCE is returned.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIER_KINDS | DescriptorKindFilter.CLASSIFIERS_MASK)) {
            return Annotations2.INSTANCE;
        }
        Iterable iterable = (Iterable) this.allDescriptors.getValue();
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            // Only ClassDescriptor elements are kept, and only when nameFilter accepts
            // their name.
            if (element instanceof ClassDescriptor) {
                Name name = ((ClassDescriptor) element).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The filter's result is unboxed from Boolean, so a filter that returns null
                // throws here.
                if ((Boolean) nameFilter.invoke(name)) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedFunctions(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        return Annotations2.INSTANCE;
    }

    @Override
    public final void addNonDeclaredVariables(LinkedHashSet result, Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public final MemberScope getSupertypeScope() {
        return EmptyMemberScope.INSTANCE;
    }

    @Override
    public final Set computeClassNames(DescriptorKindFilter kindFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final Set computeFunctionNames(DescriptorKindFilter kindFilter, TypeConstants nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final Set computeVariableNames(DescriptorKindFilter kindFilter, TypeConstants nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        // Variable names are offered only when the filter accepts CLASSIFIERS_MASK.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK)) {
            return EmptySetHolder.INSTANCE;
        }
        // functionNames holds plain strings; each becomes an Name. A null set means no
        // name list is known, and a new empty set is returned.
        Set set = (Set) this.functionNames.getValue();
        if (set != null) {
            HashSet hashSet = new HashSet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                hashSet.add(Name.identifier((String) it.next()));
            }
            return hashSet;
        }
        JavaClass javaClass = this.classDescriptor;
        // This throws NullPointerException if classDescriptor is null, even though the returned
        // set is empty either way.
        javaClass.getClass();
        return new LinkedHashSet();
    }

    @Override
    public final NamedElement getOwnerClassifier() {
        return this.ownerDescriptor;
    }

    /**
     * Returns null for an empty or special name without a lookup. Otherwise the lookup runs when a
     * request is given, no name set is known, or the set holds the name. For example, with the set
     * {"Foo"} and no request, "Bar" gives null and "Foo" goes to classifiers.
     */
    public final ClassDescriptor findClassifier(Name name, ClassifierRequest request) {
        Name identifierName = SpecialNames.NO_NAME;
        Intrinsics.checkNotNullParameter(name, "name");
        String asString = name.asString();
        Intrinsics.checkNotNullExpressionValue(asString, "asString(...)");
        if (asString.length() <= 0 || name.isSpecial) {
            return null;
        }
        Set set = (Set) this.functionNames.getValue();
        if (request != null || set == null || set.contains(name.asString())) {
            return (ClassDescriptor) this.classifiers.invoke(new NamedEntry(name, request));
        }
        return null;
    }

    @Override
    public final TypeKey2 getContributedClassifier(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Passes a null request, so any name missing from a known functionNames set resolves to
        // null; location is only null-checked.
        return findClassifier(name, null);
    }
}
