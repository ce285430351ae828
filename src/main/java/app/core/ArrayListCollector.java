/*
 * Encoder singleton that adds each non-null value, cast to PairHolder, to the ArrayList in the
 * context's sink, and skips null values.
 */
package app.core;

import java.util.ArrayList;

public final class ArrayListCollector extends Encoder {
    public static final ArrayListCollector INSTANCE = new ArrayListCollector();

    @Override // app.core.Encoder
    public final void encode(EncodingContext context, Object obj) {
        PairHolder holder = (PairHolder) obj;
        if (holder != null) {
            ItemSink sink = context.sink;
            ((ArrayList) sink.items).add(holder);
        }
    }
}
