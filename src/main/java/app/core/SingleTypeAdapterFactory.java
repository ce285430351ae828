/*
 * Adapter factory that returns its single adapter only when a token's raw type is exactly rawType
 * or exactly supertype, and returns null for every other type.
 */
package app.core;

public final class SingleTypeAdapterFactory implements ResultFactory {
    public final Class rawType;
    public final Class supertype;
    public final BaseTypeAdapter adapter;

    public SingleTypeAdapterFactory(Class rawType, Class supertype, BaseTypeAdapter adapter) {
        this.rawType = rawType;
        this.supertype = supertype;
        this.adapter = adapter;
    }

    @Override
    public final BaseTypeAdapter create(GsonCore gson, TypeToken kh) {
        Class _rawType = kh.rawType;
        // The comparison is by identity, so subclasses of either class do not match.
        boolean isAssignable = _rawType == rawType || _rawType == supertype;
        return isAssignable ? adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + supertype.getName() + "+" + rawType.getName() + ",adapter=" + adapter + "]";
    }
}
