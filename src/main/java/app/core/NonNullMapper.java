package app.core;

public final class NonNullMapper extends RestrictedCoroutine {
    @Override
    public final Object map(Object obj) {
        ResultHandler.throwOnFailure(obj);
        return obj;
    }

    public NonNullMapper(Continuation continuation) {
        super(continuation);
    }
}
