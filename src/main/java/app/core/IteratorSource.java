/*
 * Holds a value with an integer kind and, on request, returns it converted by kind: kind 0 treats
 * it as an Object array and wraps it with TypeUtilsKt.toArrayWrapper, kind 1 returns an iterator
 * over an Iterable, and any other kind returns the value unchanged.
 */
package app.core;

public final class IteratorSource implements app.core.ValueProvider3 {
    public final int kind;
    public final Object value;

    public IteratorSource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object getValue5() {
        switch (this.kind) {
            case 0:
                return TypeUtilsKt.toArrayWrapper((Object[]) this.value);
            case 1:
                return ((Iterable) this.value).iterator();
            default:
                return this.value;
        }
    }
}
