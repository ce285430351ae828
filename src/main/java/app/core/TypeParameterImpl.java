/*
 * Type parameter built from a ValueListMessage within a deserialization context. Name, variance,
 * reified flag and index go to the superclass, and the lazily computed lazyUpperBounds set serves
 * getAnnotations. getUpperBounds is recomputed on each call. It prefers the message's inline
 * items, falls back to its numeric id list, and returns the built-ins default bound when both give
 * nothing.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class TypeParameterImpl extends AbstractTypeParameter {
    public final DeserializerContext typeContext;
    public final ValueListMessage proto;
    public final LazyAnnotations lazyUpperBounds;

    public TypeParameterImpl(DeserializerContext ic, ValueListMessage proto, int index) {
        super(((DeserializationContext) ic.root).storageManager, (DeclarationOwner) ic.containingDeclaration, TypeBridge.EMPTY_MARKER, NameLookup.getName((NameTable) ic.nameResolver, proto.nameId), variance(proto), proto.reified, index, SourceMarker.NO_SOURCE);
        NullChecks.checkParameter(ic, "c");
        this.typeContext = ic;
        this.proto = proto;
        GroupDecoration storageManager = ((DeserializationContext) ic.root).storageManager;
        IndexedComputation computation = new IndexedComputation(10, this);
        this.lazyUpperBounds = new LazyAnnotations(storageManager, computation);
    }

    private static Variance variance(ValueListMessage proto) {
        DirectionEnum mi = proto.direction;
        NullChecks.checkExpressionValue(mi, "getVariance(...)");
        // Maps direction ordinals 0, 1 and 2 to in, out and invariant. Any other ordinal throws
        // NoBranchMatchedException.
        return switch (mi.ordinal()) {
            case 0 -> Variance.IN_VARIANCE;
            case 1 -> Variance.OUT_VARIANCE;
            case 2 -> Variance.INVARIANT;
            default -> throw new NoBranchMatchedException(9);
        };
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return this.lazyUpperBounds;
    }

    @Override
    public final List getUpperBounds() {
        DeserializerContext ud = this.typeContext;
        MenuModeCallback g = (MenuModeCallback) ud.header;
        ValueListMessage ni = this.proto;
        NullChecks.checkParameter(ni, "<this>");
        List list = ni.items;
        // An empty items list is treated as absent, so the id list is used instead.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            List list2 = ni.numbers;
            NullChecks.checkExpressionValue(list2, "getUpperBoundIdList(...)");
            List list3 = list2;
            ArrayList items = new ArrayList(CollectionUtils.sizeOrDefault(list3));
            for (Object object : list3) {
                // Each id is passed to typeAt on the context header, so ids [3, 5] give two
                // entries.
                int it = (Integer) object;
                items.add(g.typeAt(it));
            }
            list = items;
        }
        List upperBounds = list;
        // With no bounds from either source, the result is a one-element list holding the
        // built-ins default upper bound.
        if (upperBounds.isEmpty()) {
            return CollectionUtils.listOf(BuiltInsLookup.builtInsOf(this).defaultUpperBound());
        }
        Iterable iterable = upperBounds;
        ArrayList items2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
        // Each bound is resolved through the context's scannerDesc into a new list built on every
        // call.
        for (Object object2 : iterable) {
            RequestMessage it2 = (RequestMessage) object2;
            items2.add(((DialogClickListener) ud.scannerDesc).resolveType(it2));
        }
        return items2;
    }
}
