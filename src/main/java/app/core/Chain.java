package app.core;

/**
 * The context of a coroutine: a set of elements, each under its key. It is a Transformer that
 * combines with contexts of its own kind.
 */
public interface Chain extends Transformer {
    @Override
    ContextElement transform(ConfigMarker key);

    Object apply(Object initial, Function2 operation);

    Chain combine(Chain context);

    @Override
    Chain visit(ConfigMarker key);

    @Override
    default Object apply(Object initial, BooleanSuspendFunction operation) {
        return apply(initial, (Function2) operation);
    }

    @Override
    default Transformer combine(Transformer context) {
        return context instanceof Chain ? combine((Chain) context) : ContextUtils.plus(this, context);
    }

    default Chain plus(Chain context) {
        return combine(context);
    }

    default Object fold(Object initial, Function2 operation) {
        return apply(initial, operation);
    }
}
