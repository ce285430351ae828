package app.core;

/** Fold operations over context elements, chosen by opId. */
public final class Accumulator implements BooleanSuspendFunction {
    public final int opId;

    public Accumulator(int i) {
        this.opId = i;
    }

    /**
     * Each opId is a separate fold step. The callers choose the id and must pass the matching
     * argument types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.opId) {
            case 0: {
                String acc = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                Preconditions2.checkNotNullParameter(acc, "acc");
                Preconditions2.checkNotNullParameter(contextElement, "element");
                // Joins elements with ", ". For example, "" with A gives "A", and then "A" with B
                // gives "A, B".
                obj3 = acc.length() == 0 ? contextElement.toString() : acc + ", " + contextElement;
                return obj3;
            }
            case 1: {
                Transformer transformer = (Transformer) obj;
                ContextElement contextElement2 = (ContextElement) obj2;
                Preconditions2.checkNotNullParameter(transformer, "acc");
                Preconditions2.checkNotNullParameter(contextElement2, "element");
                // The element's key is removed from acc. If nothing remains, the element stands
                // alone.
                Transformer visit = transformer.visit(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (visit == emptyContext) {
                    obj3 = contextElement2;
                } else {
                    Decoder companion2 = Decoder.INSTANCE;
                    ContinuationInterceptor keyElement = (ContinuationInterceptor) visit.transform(companion2);
                    // With no Decoder-keyed element left, the element is combined with the
                    // remainder.
                    if (keyElement == null) {
                        obj3 = new CombinedContext(contextElement2, visit);
                    } else {
                        Transformer visit2 = visit.visit(companion2);
                        // A Decoder-keyed element is pulled out and placed as the outer left part,
                        // ahead of the element and the rest.
                        obj3 = visit2 == emptyContext ? new CombinedContext(keyElement, contextElement2) : new CombinedContext(keyElement, new CombinedContext(contextElement2, visit2));
                    }
                }
                return obj3;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on a null acc. Otherwise acc is returned
                // unchanged.
                bool.booleanValue();
                return bool;
            }
            case 3:
                return ((Transformer) obj).combine((ContextElement) obj2);
            case 4:
                return ((Transformer) obj).combine((ContextElement) obj2);
            case 5: {
                int intValue = (Integer) obj;
                // Counts every element, whatever its type: 3 becomes 4.
                return intValue + 1;
            }
            case 6: {
                ContextElement contextElement3 = (ContextElement) obj2;
                // Only Marker elements change acc. A non-Integer acc counts as 1, so it becomes 2.
                if (contextElement3 instanceof Marker) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int intValue = count != null ? count : 1;
                    // An acc of 0 is replaced by the Marker element itself. An acc of 1 becomes 2.
                    if (intValue == 0) {
                        obj = contextElement3;
                    } else {
                        obj = Integer.valueOf(intValue + 1);
                    }
                }
                return obj;
            }
            case 7: {
                Marker marker = (Marker) obj;
                ContextElement contextElement4 = (ContextElement) obj2;
                // The first Marker seen is kept. Once acc is non-null, it never changes.
                if (marker == null) {
                    marker = contextElement4 instanceof Marker ? (Marker) contextElement4 : null;
                }
                return marker;
            }
            default:
                // Any acc that is not an ElementState throws ClassCastException.
                return (ElementState) obj;
        }
    }
}
