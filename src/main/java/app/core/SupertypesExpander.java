package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Kotlin reflection's supertype neighbours for a depth-first walk over classes (the getIterable
 * role of DynamicRangesLibraryRoles, moved here unchanged): each supertype's classifier, resolved
 * through the lazy resolver when it can be. Nothing in the tree constructed DynamicRangesLibraryRoles
 * with a LazyResolver, and the Kotlin-reflection copy it serves is far from whole (see the README's
 * left-out list), so this class stays out of the build, beside OverriddenDescriptorsExpander.
 */
public final class SupertypesExpander implements NodeExpander {
    public Object object;

    public SupertypesExpander(LazyResolver lazyResolver) {
        this.object = lazyResolver;
    }

    @Override
    public final Iterable getIterable(Object obj) {
        TypeKey2 classDescriptor = (ClassTypeKey) obj;
        LazyResolver lazyResolver = (LazyResolver) this.object;
        Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        Iterable iterable = supertypes;
        ArrayList arrayList = new ArrayList();
        for (TypeEntry supertype : (Iterable<TypeEntry>) iterable) {
            TypeKey2 descriptor = supertype.getSupertypeInfo().getDescriptor();
            ClassTypeKey classifier = null;
            TypeKey2 typeKey2 = descriptor != null ? descriptor.getClassifier() : null;
            ClassTypeKey candidate = typeKey2 instanceof ClassTypeKey ? (ClassTypeKey) typeKey2 : null;
            if (candidate != null) {
                classifier = lazyResolver.resolve(candidate);
                if (classifier == null) {
                    classifier = candidate;
                }
            }
            if (classifier != null) {
                arrayList.add(classifier);
            }
        }
        return arrayList;
    }
}
