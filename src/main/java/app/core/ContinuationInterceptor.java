package app.core;

/** The context element that decides where continuations run; its key is Decoder.INTERCEPTOR. */
public interface ContinuationInterceptor extends ContextElement {
    ContextElement get(ConfigMarker key);

    Transformer minusKey(ConfigMarker key);

    @Override
    default ContextElement transform(ConfigMarker key) {
        return get(key);
    }

    @Override
    default Transformer visit(ConfigMarker key) {
        return minusKey(key);
    }
}
