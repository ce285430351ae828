package app.core;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.CameraInternal;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Gson's built-in type adapter factories, in lookup order: the kind 0 constructor of GsonCore,
 * moved here from that class so that its other roles compile. Nothing in the app constructs it (the
 * app's JSON goes through its own parser and the served Retrofit and OkHttp); it names Gson
 * internals that aren't written (TypeAdapters, PrimitiveAdapter, ObjectAdapter ...), so it stays
 * out of the build.
 */
public final class GsonFactoryRegistry {
    public final int kind;
    public final Object source;
    public final Object holder;
    public Object factories;
    public Object state;
    public Object delegate;
    public boolean busy;

    /**
     * Builds the registry. getAdapter asks the factories in list order and the first non-null
     * result wins, so position is precedence: specific types come early and the reflective
     * fallbacks come last.
     */
    public GsonFactoryRegistry() {
        kind = 0;
        ScopeHolder emptyScope = ScopeHolder.EMPTY;
        Map reflect = Collections.emptyMap();
        List old = Collections.emptyList();
        // Holds, per thread, the adapters still under construction. getAdapter uses it to stop
        // endless recursion on types that refer to themselves.
        this.source = new ThreadLocal<>();
        // Shared cache of finished adapters, read by getAdapter before any per-thread work.
        this.holder = new ConcurrentHashMap<>();

        InstanceFactory objectConstructor = new InstanceFactoryLibraryRoles(14);
        this.state = objectConstructor;
        this.busy = true;

        List factories = new ArrayList<>();

        factories.add(TypeAdapters.JSON_ELEMENT_ADAPTER);
        factories.add(ReflectionFactory.OBJECT_FACTORY);
        factories.add(emptyScope);
        factories.addAll(old);
        factories.add(TypeAdapters.STRING_ADAPTER);
        factories.add(TypeAdapters.BOOLEAN_ADAPTER);
        factories.add(TypeAdapters.BYTE_ADAPTER);
        factories.add(TypeAdapters.SHORT_ADAPTER);

        factories.add(TypeAdapters.INTEGER_ADAPTER);
        PrimitiveAdapter primitiveAdapter = TypeAdapters.LONG_ADAPTER;
        // Long, Double and Float each get one factory covering both the primitive and the boxed
        // class, so long and Long fields share an adapter.
        factories.add(new SingleTypeAdapterFactory(Long.TYPE, Long.class, primitiveAdapter));
        PrimitiveAdapter doublePrim = new PrimitiveAdapter(1);
        factories.add(new SingleTypeAdapterFactory(Double.TYPE, Double.class, doublePrim));
        PrimitiveAdapter floatPrim = new PrimitiveAdapter(2);
        factories.add(new SingleTypeAdapterFactory(Float.TYPE, Float.class, floatPrim));
        factories.add(PrimitiveAdapter.DEFAULT);

        factories.add(TypeAdapters.NUMBER_ADAPTER);
        factories.add(TypeAdapters.CHARACTER_ADAPTER);
        // AtomicLong and AtomicLongArray wrap the same long adapter, so changing primitiveAdapter
        // also changes how these are written.
        SqlAtomicTypeAdapter atomicLongAdapter = new SqlAtomicTypeAdapter(new SqlAtomicTypeAdapter(primitiveAdapter, 1), 3);
        factories.add(new ElementTypeInfo(AtomicLong.class, atomicLongAdapter, 0));

        SqlAtomicTypeAdapter atomicLongArrayAdapter = new SqlAtomicTypeAdapter(new SqlAtomicTypeAdapter(primitiveAdapter, 2), 3);

        factories.add(new ElementTypeInfo(AtomicLongArray.class, atomicLongArrayAdapter, 0));
        factories.add(TypeAdapters.STRING_BUILDER_ADAPTER);
        factories.add(TypeAdapters.STRING_BUFFER_ADAPTER);
        factories.add(TypeAdapters.URL_ADAPTER);
        factories.add(TypeAdapters.URI_ADAPTER);
        PrimitiveAdapter bigDecimalAdapter = TypeAdapters.BIG_DECIMAL_ADAPTER;
        factories.add(new ElementTypeInfo(BigDecimal.class, bigDecimalAdapter, 0));
        PrimitiveAdapter bigIntegerAdapter = TypeAdapters.BIG_INTEGER_ADAPTER;
        factories.add(new ElementTypeInfo(BigInteger.class, bigIntegerAdapter, 0));
        PrimitiveAdapter lazyNumberAdapter = TypeAdapters.LAZY_NUMBER_ADAPTER;
        factories.add(new ElementTypeInfo(LazyNumber.class, lazyNumberAdapter, 0));
        factories.add(TypeAdapters.LOCALE_ADAPTER);
        factories.add(TypeAdapters.INET_ADDRESS_ADAPTER);
        factories.add(TypeAdapters.UUID_ADAPTER);

        factories.add(TypeAdapters.CURRENCY_ADAPTER);
        factories.add(TypeAdapters.CALENDAR_ADAPTER);
        factories.add(TypeAdapters.CLASS_ADAPTER);
        factories.add(TypeAdapters.BITSET_ADAPTER);
        factories.add(MapAdapter.FACTORY);
        factories.add(TypeAdapters.ENUM_ADAPTER);

        // Date, timestamp and time factories exist only when FeatureFlags.ENABLED is set.
        // Otherwise those types fall through to later factories.
        if (FeatureFlags.ENABLED) {
            factories.add(FeatureFlags.DATE_FACTORY);
            factories.add(FeatureFlags.TIMESTAMP_FACTORY);
            factories.add(FeatureFlags.TIME_FACTORY);
        }

        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CHAR_ADAPTER);

        factories.add(new ObjectAdapter(objectConstructor, 0));
        factories.add(new ObjectAdapter(objectConstructor, 2));

        // The reflective factory is also kept in delegate, so it can be reached outside the lookup
        // order.
        ObjectAdapter reflectiveTypeAdapterFactory = new ObjectAdapter(objectConstructor, 1);
        this.delegate = reflectiveTypeAdapterFactory;
        factories.add(reflectiveTypeAdapterFactory);

        factories.add(TypeAdapters.OBJECT_ADAPTER);
        // Added last, so it is asked only after every other factory has returned null.
        factories.add(new ElementTypeInfo(objectConstructor, emptyScope, reflectiveTypeAdapterFactory));

        // Frozen so the lookup order cannot change after construction.
        this.factories = Collections.unmodifiableList(factories);
    }
}
