/*
 * Computes one of three lazily requested values for a ClassScope, chosen by the variant number:
 * its filtered nested classes, its enum-constant members keyed by name, or a set built from its
 * context and package fragment.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LazyReflectionValue implements Lazy {
    public final int variant;
    public final ClassScope owner;

    public LazyReflectionValue(ClassScope scope, int variant) {
        this.variant = variant;
        this.owner = scope;
    }

    @Override // app.core.Lazy
    public final Object getValue() {
        // variant selects the branch: 0 and 1 have their own cases and every other value falls to
        // the default.
        int i = this.variant;
        ClassScope scope = this.owner;
        switch (i) {
            case 0:
                NullChecks.checkParameter(scope, "this$0");
                Class<?>[] classes = scope.descriptor.jClass.getDeclaredClasses();
                NullChecks.checkValue(classes, "getDeclaredClasses(...)");
                // The declared classes are wrapped as an iterable, passed through FilteredSequence
                // with TypeConstants.reasonSpinner and filterSequence with memberFilter, then
                // copied into a list.
                return IndexHelper.toList((Iterable) SequenceOps.toCollection(SequenceOps.filterSequence(new FilteredSequence(CollectionJoiner.toIterable(classes), false, TypeConstants.reasonSpinner), TypeConstants.memberFilter)));
            case 1:
                NullChecks.checkParameter(scope, "this$0");
                Iterable members = (Iterable) scope.descriptor.getMembers();
                // Keep only the members backed by enum constants, keyed by their name
                ArrayList arrayList = new ArrayList();
                for (Object obj : members) {
                    if (((FieldMember) obj).field.isEnumConstant()) {
                        arrayList.add(obj);
                    }
                }
                // The capacity is derived from the filtered count and is never set below 16.
                int iMapCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOf(arrayList));
                if (iMapCapacity < 16) {
                    iMapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
                for (Object obj2 : arrayList) {
                    // LinkedHashMap keeps the iteration order of getMembers; if two members share
                    // a key, the later one replaces the earlier.
                    linkedHashMap.put(((FieldMember) obj2).getKey(), obj2);
                }
                return linkedHashMap;
            default:
                LazyScope lazyScope = scope;
                NullChecks.checkParameter(lazyScope, "this$0");
                return SetFactory.create(lazyScope.getContext(), lazyScope.getPackageFragment());
        }
    }
}
