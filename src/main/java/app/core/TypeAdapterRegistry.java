/*
 * A registry of serialization adapters with two maps: one for exact types and one for type
 * hierarchies. Defaults for String, Boolean and Date go into the hierarchy map at construction,
 * and create registers exact-type adapters. Each insertion removes the same type from the other
 * map, so a type sits in at most one.
 */
package app.core;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterFactory {
    public static final MapEntryEncoder2 DEFAULT_ADAPTER = new MapEntryEncoder2(0);
    public static final TypedValueWriter STRING_ADAPTER = new TypedValueWriter(0);
    public static final TypedValueWriter BOOLEAN_ADAPTER = new TypedValueWriter(1);
    public static final IsoDateSerializer DATE_ADAPTER = new IsoDateSerializer();
    public final HashMap typeAdapters = new HashMap();
    public final HashMap hierarchyAdapters = new HashMap();
    public final MapEntryEncoder2 defaultAdapter = DEFAULT_ADAPTER;
    public boolean lenient = false;

    public TypeAdapterRegistry() {
        this.hierarchyAdapters.put(String.class, STRING_ADAPTER);
        this.typeAdapters.remove(String.class);
        this.hierarchyAdapters.put(Boolean.class, BOOLEAN_ADAPTER);
        this.typeAdapters.remove(Boolean.class);
        this.hierarchyAdapters.put(Date.class, DATE_ADAPTER);
        this.typeAdapters.remove(Date.class);
    }

    @Override // app.core.TypeAdapterFactory
    public final TypeAdapterFactory create(Class type, Consumer adapter) {
        // Registering the same type again replaces the earlier adapter in the exact-type map.
        this.typeAdapters.put(type, adapter);
        this.hierarchyAdapters.remove(type);
        // Returns the registry itself so calls can chain, as in create(A.class, a).create(B.class,
        // b).
        return this;
    }
}
