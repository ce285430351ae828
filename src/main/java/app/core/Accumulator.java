/*
 * Combines an accumulated value with one context element per call, with the operation fixed at
 * construction by opId, so one instance can act as the step function of a fold over context
 * elements. Depending on the id, it joins element texts into a comma-separated string, rebuilds a
 * combined context so a Decoder entry ends up outermost, counts elements, or picks out Marker
 * elements. Ids outside 0 to 7 return the accumulated value cast to ElementState.
 */
package app.core;

/** Fold operations over context elements, chosen by opId. */
public final class Accumulator implements BooleanSuspendFunction {
    /**
     * Selects the branch that invoke runs; ids 0 to 7 each have their own case.
     */
    public final int opId;

    public Accumulator(int opId) {
        this.opId = opId;
    }

    @Override
    public final Object invoke(Object accumulated, Object element) {
        Object result;
        switch (this.opId) {
            case 0: {
                String acc = (String) accumulated;
                ContextElement contextElement = (ContextElement) element;
                Preconditions2.checkNotNullParameter(acc, "acc");
                Preconditions2.checkNotNullParameter(contextElement, "element");
                // An empty accumulator starts the text without a separator: folding elements A
                // then B gives "A", then "A, B".
                result = acc.length() == 0 ? contextElement.toString() : acc + ", " + contextElement;
                return result;
            }
            case 1: {
                Transformer transformer = (Transformer) accumulated;
                ContextElement contextElement = (ContextElement) element;
                Preconditions2.checkNotNullParameter(transformer, "acc");
                Preconditions2.checkNotNullParameter(contextElement, "element");
                // The accumulated transformer is visited with this element's key; when that yields
                // EmptyContext, the element alone becomes the result.
                Transformer visit = transformer.visit(contextElement.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (visit == emptyContext) {
                    result = contextElement;
                } else {
                    Decoder companion2 = Decoder.INSTANCE;
                    // Looks up the Decoder entry in what remains. When it is present, it is taken
                    // out and placed first, so it is the outer part of the combined result, with
                    // the element and any non-empty rest nested inside.
                    ContinuationInterceptor keyElement = (ContinuationInterceptor) visit.transform(companion2);
                    if (keyElement == null) {
                        result = new CombinedContext(contextElement, visit);
                    } else {
                        Transformer visit2 = visit.visit(companion2);
                        result = visit2 == emptyContext ? new CombinedContext(keyElement, contextElement) : new CombinedContext(keyElement, new CombinedContext(contextElement, visit2));
                    }
                }
                return result;
            }
            case 2: {
                Boolean bool = (Boolean) accumulated;
                bool.booleanValue();
                return bool;
            }
            case 3:
                return ((Transformer) accumulated).combine((ContextElement) element);
            case 4:
                return ((Transformer) accumulated).combine((ContextElement) element);
            case 5: {
                // Counts elements: the Integer accumulator goes up by one per element, whatever
                // the element is; a null accumulator fails on unboxing.
                int intValue = (Integer) accumulated;
                return intValue + 1;
            }
            case 6: {
                ContextElement contextElement = (ContextElement) element;
                // Only Marker elements change the accumulator. A non-Integer accumulator counts as
                // 1. An accumulator of 0 is replaced by the Marker itself; otherwise the count
                // rises by one, so 2 becomes 3.
                if (contextElement instanceof Marker) {
                    Integer count = accumulated instanceof Integer ? (Integer) accumulated : null;
                    int intValue = count != null ? count : 1;
                    if (intValue == 0) {
                        accumulated = contextElement;
                    } else {
                        accumulated = Integer.valueOf(intValue + 1);
                    }
                }
                return accumulated;
            }
            case 7: {
                Marker marker = (Marker) accumulated;
                ContextElement contextElement = (ContextElement) element;
                // Keeps the first Marker met: once the accumulator is non-null, it passes through
                // unchanged for every later element.
                if (marker == null) {
                    marker = contextElement instanceof Marker ? (Marker) contextElement : null;
                }
                return marker;
            }
            default:
                return (ElementState) accumulated;
        }
    }
}
