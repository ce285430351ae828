/*
 * Member scope for a deserialized class. Functions, properties and type aliases come from the
 * class proto, and nested class names are resolved through the proto's name table. Two lazy
 * values, built on the components' storage, supply the collection returned by getDescriptors and
 * the supertypes used for implicit members. Function, variable and classifier lookups first run
 * recordLookup, then delegate to the superclass. Implicit functions and variables are gathered
 * from every supertype's scope and passed, together with the declared ones, to the override
 * generator, which writes back into the same output list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LazyPackageScope extends DeserializedMemberScope {

    public final DeserializedClass container;
    public final KotlinTypeRefiner typeRefiner;
    public final LazyValue2 nestedClassesCache;
    public final LazyValue2 supertypesLazy;

    public LazyPackageScope(DeserializedClass proto, KotlinTypeRefiner typeRefiner) {
        // The nested names are resolved by a static helper because the superclass constructor
        // needs them before any field of this scope is set.
        super(proto.context, proto.classProto.functionList, proto.classProto.propertyList, proto.classProto.typeAliasList, nestedClassNames(proto));
        Preconditions2.requireNonNullParam(typeRefiner, "kotlinTypeRefiner");
        this.container = proto;
        this.typeRefiner = typeRefiner;
        DeserializerContext nidVerificationBinding = proto.context;
        Object obj = nidVerificationBinding.root;
        // Each lazy value runs its supplier only on the first invoke, and later calls reuse that
        // result.
        this.nestedClassesCache = new LazyValue2(((DeserializerComponents) obj).storage, new DescriptorSupplier(this, 0), 0);
        this.supertypesLazy = new LazyValue2(((DeserializerComponents) nidVerificationBinding.root).storage, new DescriptorSupplier(this, 1), 0);
    }

    // Resolves the nested class name indexes of the proto through its name table.
    private static ListSupplier2 nestedClassNames(DeserializedClass proto) {
        ClassProto classProto = proto.classProto;
        List list = classProto.nestedClassNameList;
        Preconditions2.requireNonNullValue(list, "getNestedClassNameList(...)");
        NameTable nameTable = (NameTable) proto.context.commonBtns;
        Iterable iterable = list;
        // The capacity comes from the index list's size hint, and names keep the proto's order.
        ArrayList names = new ArrayList(ListUtils2.sizeHint(iterable));
        for (Object obj : iterable) {
            // Each boxed index is looked up in the name table, so an index list [4, 7] gives the
            // names stored at 4 and 7, in that order.
            names.add(NameLookup.getName(nameTable, ((Number) obj).intValue()));
        }
        return new ListSupplier2(names, 0);
    }

    @Override
    public final Collection getContributedFunctions(Name name, LookupOrigin location) {
        Preconditions2.requireNonNullParam(name, "name");
        // recordLookup throws on a null name or location before the superclass lookup runs.
        recordLookup(name, location);
        return super.getContributedFunctions(name, location);
    }

    @Override
    public final Collection getContributedVariables(Name name, LookupOrigin location) {
        Preconditions2.requireNonNullParam(name, "name");
        recordLookup(name, location);
        return super.getContributedVariables(name, location);
    }

    @Override
    public final Collection getDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        Preconditions2.requireNonNullParam(kindFilter, "kindFilter");
        // Returns the lazily computed collection, so every call after the first gets the same
        // cached result.
        return (Collection) this.nestedClassesCache.invoke();
    }

    @Override
    public final TypeKey2 getContributedClassifier(Name name, LookupOrigin location) {
        Preconditions2.requireNonNullParam(name, "name");
        Preconditions2.requireNonNullParam(location, "location");
        recordLookup(name, location);
        // Enum entries take precedence. If the container has an entry table that maps the name,
        // that entry is returned and the superclass is not asked.
        ChannelHolder entries = this.container.enumEntries;
        if (entries != null) {
            EnumEntryClass entry = (EnumEntryClass) ((CachedLookup) entries.entryByName).lookup(name);
            if (entry != null) {
                return entry;
            }
        }
        return super.getContributedClassifier(name, location);
    }

    @Override
    public final NestedClassifier getDeclaredMember(Name name) {
        Preconditions2.requireNonNullParam(name, "name");
        // Searches only the container's own nested classes.
        return this.container.nestedClasses.find(name);
    }

    @Override
    public final void addImplicitFunctions(Name name, ArrayList functions) {
        Preconditions2.requireNonNullParam(name, "name");
        ArrayList arrayList = new ArrayList();
        // Collects the functions with this name from each supertype's member scope.
        for (TypeDescriptor supertype : (Collection<TypeDescriptor>) this.supertypesLazy.invoke()) {
            arrayList.addAll(supertype.getMemberScope().getContributedFunctions(name, LookupOrigin.FOR_ALREADY_TRACKED));
        }
        DeserializerContext binding = this.context;
        // Functions from additional parts are appended before the snapshot, so the override
        // generator treats them like declared functions.
        functions.addAll(((DeserializerComponents) binding.root).additionalParts.functionsFor(name, this.container));
        // The copy fixes the declared list passed to the generator, while the sink adds results to
        // functions.
        ArrayList copy = new ArrayList<>(functions);
        OverrideGenerator overrides = ((SubtypeChecker) ((DeserializerComponents) binding.root).typeChecker).typeCheckerOptions;
        DescriptorCollector sink = new DescriptorCollector(functions, 0);
        overrides.generateOverrides(name, arrayList, copy, this.container, sink);
    }

    @Override
    public final void addImplicitVariables(Name name, ArrayList descriptors) {
        Preconditions2.requireNonNullParam(name, "name");
        ArrayList arrayList = new ArrayList();
        for (TypeDescriptor supertype : (Collection<TypeDescriptor>) this.supertypesLazy.invoke()) {
            // Mirrors addImplicitFunctions, but without the additional-parts step.
            arrayList.addAll(supertype.getMemberScope().getContributedVariables(name, LookupOrigin.FOR_ALREADY_TRACKED));
        }
        ArrayList copy = new ArrayList<>(descriptors);
        OverrideGenerator overrides = ((SubtypeChecker) ((DeserializerComponents) this.context.root).typeChecker).typeCheckerOptions;
        DescriptorCollector sink = new DescriptorCollector(descriptors, 0);
        overrides.generateOverrides(name, arrayList, copy, this.container, sink);
    }

    @Override
    public final void addEnumEntryDescriptors(ArrayList list, Transform2 nameFilter) {
        Collection collection;
        ChannelHolder entries = this.container.enumEntries;
        if (entries != null) {
            Set keySet = ((LinkedHashMap) entries.entryProtos).keySet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : keySet) {
                Name entryName = (Name) obj;
                Preconditions2.requireNonNullParam(entryName, "name");
                // Keeps only names whose lookup yields an entry, in the insertion order of the
                // entry-proto map.
                EnumEntryClass entry = (EnumEntryClass) ((CachedLookup) entries.entryByName).lookup(entryName);
                if (entry != null) {
                    arrayList.add(entry);
                }
            }
            collection = arrayList;
        }
        else {
            collection = null;
        }
        // Without an entry table, the Annotations2.INSTANCE fallback is added instead.
        if (collection == null) {
            collection = Annotations2.INSTANCE;
        }
        list.addAll(collection);
    }

    @Override
    public final Set computeClassifierNames() {
        // Takes the union of the classifier names of all supertypes. If any supertype returns
        // null, the whole result is null, even when earlier supertypes gave names.
        Iterable iterable = (Iterable) this.container.supertypes.getValue();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : iterable) {
            Set set = ((TypeDescriptor) obj).getMemberScope().getClassifierNames();
            if (set != null) {
                CollectionOps.addAll(linkedHashSet, set);
            }
            else {
                return null;
            }
        }
        return linkedHashSet;
    }

    @Override
    public final Set computeFunctionNames() {
        Iterable iterable = (Iterable) this.container.supertypes.getValue();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : iterable) {
            CollectionOps.addAll(linkedHashSet, ((TypeDescriptor) obj).getMemberScope().getFunctionNames());
        }
        DeserializerContext nidVerificationBinding = this.context;
        DeserializedClass proto = this.container;
        // Function names also include those that the additional parts report for this class.
        linkedHashSet.addAll(((DeserializerComponents) nidVerificationBinding.root).additionalParts.functionNamesFor(proto));
        return linkedHashSet;
    }

    @Override
    public final Set computeVariableNames() {
        Iterable iterable = (Iterable) this.container.supertypes.getValue();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : iterable) {
            CollectionOps.addAll(linkedHashSet, ((TypeDescriptor) obj).getMemberScope().getVariableNames());
        }
        return linkedHashSet;
    }

    @Override
    public final boolean acceptsKind(DeclarationCandidate kind) {
        // Whether a declaration is accepted is decided by the components' declaration filter for
        // this container.
        return ((DeserializerComponents) this.context.root).declarationFilter.isAllowed(this.container, kind);
    }

    public final void recordLookup(Name name, LookupOrigin location) {
        Preconditions2.requireNonNullParam(name, "name");
        Preconditions2.requireNonNullParam(location, "location");
        // recordLookup only null-checks its arguments, the lookup tracker and the container,
        // throwing on any null.
        Preconditions2.requireNonNullParam(((DeserializerComponents) this.context.root).lookupTracker, "<this>");
        Preconditions2.requireNonNullParam(this.container, "scopeOwner");
    }
}
