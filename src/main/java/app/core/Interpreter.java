/*
 * Holds many unrelated helpers in one final class. The kind field, fixed by the constructor, picks
 * the branch taken by the switch-based methods, and the two untyped slots, primary and secondary,
 * hold that role's state. The roles include an opcode dispatcher for evaluate, load and
 * surface-request callbacks, a store of item-animation records, an int-array position cache with
 * tracked items, a digest cache, an id allocator, a pending-result canceller, type-erasure
 * helpers, a method-descriptor registry and window-insets dispatch for a pager. Each method casts
 * the slots to the types its role expects, so calling a method on an instance built for another
 * role fails with a ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multi-purpose callback and helper; {@code kind} selects which behaviour a shared member uses.
 */
public final class Interpreter implements ScopeMarker, DataCallback, BitmapCallback, ResultListener, LifecycleCallback, CallbackMarker, OnSuccessListener {
    /**
     * Set once by the constructor. It picks the branch in onSuccess, onFailure, onDispose,
     * toString and onApplyWindowInsets.
     */
    public final int kind;
    /**
     * Untyped second slot. The constructor that ran decides what it holds, and each method casts
     * it without checking the kind.
     */
    public Object secondary;
    /**
     * Untyped first slot, cast by each method to the type its role stores there. It may start
     * null: ensureCapacity creates its int array on first use.
     */
    public Object primary;

    /**
     * Leaves both slots null, so the int-array helpers such as ensureCapacity build their storage
     * lazily.
     */
    public Interpreter(int kind, boolean isSubtyping) {
        this.kind = kind;
    }

    /**
     * Kind 22, read by create(): the first slot provides the context and the second provides the
     * store.
     */
    public Interpreter(ConnectivityServiceProvider serviceProvider, ScopedProvider storeProvider, AuxiliaryProvider auxiliaryProvider) {
        this.kind = 22;
        this.primary = serviceProvider;
        this.secondary = storeProvider;
    }

    /**
     * Takes primary before secondary. The four-argument constructor below takes them in the
     * reverse order, so arguments must match the signature used.
     */
    public Interpreter(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Interpreter(Object secondary, Object primary, int kind, boolean isSubtyping) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 10. Stores Resources and the package that owns a known string, so getStringResource can
     * look strings up by name in that package.
     */
    public Interpreter(Context context) {
        this.kind = 10;
        ObjectChecks.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Sets up the storage each kind needs. Any kind not listed falls to the default branch, which
     * makes a key list and a map.
     */
    public Interpreter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Kind 4: an LRU map from key to digest string, plus a pool of hashers, both used
                // by computeDigest.
                this.primary = new LruCache(1000L);
                this.secondary = PoolFactory.create(10, new PoolItemFactory(23));
                return;
            case 15:
                // Kind 15: key-to-id map and the counter that getOrCreateId draws new ids from,
                // starting at 0.
                this.primary = new ConcurrentHashMap<>();
                this.secondary = new AtomicInteger(0);
                return;
            case 18:
                // Kind 18: per-holder records used by setCallback, takeCallback and clearPreFlag,
                // and a long-keyed map searched by removeCallback.
                this.primary = new MenuCache(0);
                this.secondary = new LongSparseMap();
                return;
            case 25:
                // Kind 25: keys are held weakly. Because the maps are synchronized wrappers,
                // cancelPending locks on each wrapper while copying it, as iteration over such a
                // map requires.
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 26: {
                IntMapping mapping = IntMapping.DEFAULT;
                this.primary = new SparseIntArray();
                this.secondary = mapping;
                return;
            }
            case 29: {
                // Kind 29: maps the decimal string of each opcode code to the handler for its
                // group. The handler in secondary serves every code that was not registered.
                this.primary = new HashMap<>();
                this.secondary = new OpcodeHandler(6);
                // Each group lists its opcodes before registerAll runs. registerAll reads the list
                // only at call time, so an opcode added afterwards is never routed. An opcode
                // listed in two groups ends up with the later group.
                OpcodeHandler bitwise = new OpcodeHandler(0);
                ArrayList bitwiseList = bitwise.opcodes;
                bitwiseList.add(Opcode.BITWISE_AND);
                bitwiseList.add(Opcode.BITWISE_LEFT_SHIFT);
                bitwiseList.add(Opcode.BITWISE_NOT);
                bitwiseList.add(Opcode.BITWISE_OR);
                bitwiseList.add(Opcode.BITWISE_RIGHT_SHIFT);
                bitwiseList.add(Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseList.add(Opcode.BITWISE_XOR);
                registerAll(bitwise);
                OpcodeHandler comparison = new OpcodeHandler(1);
                ArrayList comparisonList = comparison.opcodes;
                comparisonList.add(Opcode.EQUALS);
                comparisonList.add(Opcode.GREATER_THAN);
                comparisonList.add(Opcode.GREATER_THAN_EQUALS);
                comparisonList.add(Opcode.IDENTITY_EQUALS);
                comparisonList.add(Opcode.IDENTITY_NOT_EQUALS);
                comparisonList.add(Opcode.LESS_THAN);
                comparisonList.add(Opcode.LESS_THAN_EQUALS);
                comparisonList.add(Opcode.NOT_EQUALS);
                registerAll(comparison);
                OpcodeHandler control = new OpcodeHandler(2);
                ArrayList controlList = control.opcodes;
                controlList.add(Opcode.APPLY);
                controlList.add(Opcode.BLOCK);
                controlList.add(Opcode.BREAK);
                controlList.add(Opcode.CASE);
                controlList.add(Opcode.DEFAULT);
                controlList.add(Opcode.CONTINUE);
                controlList.add(Opcode.DEFINE_FUNCTION);
                controlList.add(Opcode.FN);
                controlList.add(Opcode.IF);
                controlList.add(Opcode.QUOTE);
                controlList.add(Opcode.RETURN);
                controlList.add(Opcode.SWITCH);
                controlList.add(Opcode.TERNARY);
                registerAll(control);
                OpcodeHandler logical = new OpcodeHandler(3);
                ArrayList logicalList = logical.opcodes;
                logicalList.add(Opcode.AND);
                logicalList.add(Opcode.NOT);
                logicalList.add(Opcode.OR);
                registerAll(logical);
                OpcodeHandler loops = new OpcodeHandler(4);
                ArrayList loopList = loops.opcodes;
                loopList.add(Opcode.FOR_IN);
                loopList.add(Opcode.FOR_IN_CONST);
                loopList.add(Opcode.FOR_IN_LET);
                loopList.add(Opcode.FOR_LET);
                loopList.add(Opcode.FOR_OF);
                loopList.add(Opcode.FOR_OF_CONST);
                loopList.add(Opcode.FOR_OF_LET);
                loopList.add(Opcode.WHILE);
                registerAll(loops);
                OpcodeHandler arithmetic = new OpcodeHandler(5);
                ArrayList arithmeticList = arithmetic.opcodes;
                arithmeticList.add(Opcode.ADD);
                arithmeticList.add(Opcode.DIVIDE);
                arithmeticList.add(Opcode.MODULUS);
                arithmeticList.add(Opcode.MULTIPLY);
                arithmeticList.add(Opcode.NEGATE);
                arithmeticList.add(Opcode.POST_DECREMENT);
                arithmeticList.add(Opcode.POST_INCREMENT);
                arithmeticList.add(Opcode.PRE_DECREMENT);
                arithmeticList.add(Opcode.PRE_INCREMENT);
                arithmeticList.add(Opcode.SUBTRACT);
                registerAll(arithmetic);
                OpcodeHandler values = new OpcodeHandler(7);
                ArrayList valueList = values.opcodes;
                valueList.add(Opcode.ASSIGN);
                valueList.add(Opcode.CONST);
                valueList.add(Opcode.CREATE_ARRAY);
                valueList.add(Opcode.CREATE_OBJECT);
                valueList.add(Opcode.EXPRESSION_LIST);
                valueList.add(Opcode.GET);
                valueList.add(Opcode.GET_INDEX);
                valueList.add(Opcode.GET_PROPERTY);
                valueList.add(Opcode.NULL);
                valueList.add(Opcode.SET_PROPERTY);
                valueList.add(Opcode.TYPEOF);
                valueList.add(Opcode.UNDEFINED);
                valueList.add(Opcode.VAR);
                registerAll(values);
                return;
            }
            default:
                // Default: an ordered list of keys plus a map from each key to its list of
                // mappings, shared by getOrCreateList and collectMatching.
                this.secondary = new ArrayList<>();
                this.primary = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 16. The first slot lazily yields the fallback type used by resolveType. The second
     * caches getProjection results per key.
     */
    public Interpreter(PropertyInitializer initializer) {
        this.kind = 16;
        SafeLazyImpl storageManager = new SafeLazyImpl("Type parameter upper bound erasure results");
        this.primary = Lazies.lazy(new DeferredInit(0, this));
        this.secondary = storageManager.createMemoizedFunction(new ComputeFunction(23, this));
    }

    /**
     * Kind 6: keeps the content together with the thread that built this instance.
     */
    public Interpreter(Object content) {
        this.kind = 6;
        this.primary = content;
        this.secondary = Thread.currentThread();
    }

    /**
     * Kind 0: the path list starts with one entry for the document itself.
     */
    public Interpreter(Document c) {
        this.kind = 0;
        this.primary = c;
        ArrayList<PathEntry> array = new ArrayList<>();
        this.secondary = array;
        array.add(new PathEntry(c, new int[]{1}));
    }

    /**
     * Kind 1: the executor plus an empty indexed collection.
     */
    public Interpreter(ExecutorService executor) {
        this.kind = 1;
        this.secondary = new IndexedCollection(0);
        this.primary = executor;
    }

    /**
     * Kind 17. One BoundsFlags object is reused and overwritten by every findViewByBounds and
     * isFullyVisible check.
     */
    public Interpreter(BoundsCallback boundsCallback) {
        this.kind = 17;
        this.primary = boundsCallback;
        BoundsFlags flags = new BoundsFlags();
        flags.flags = 0;
        this.secondary = flags;
    }

    /**
     * Kind 5. The class name must be non-null. registerMethod uses it as the prefix of each key
     * and fills the cache of the given map.
     */
    public Interpreter(LruCacheMap letVal, String content) {
        this.kind = 5;
        NullChecks.checkParameter(content, "className");
        this.secondary = letVal;
        this.primary = content;
    }

    /**
     * Kind 19. The Rect is a scratch buffer that onApplyWindowInsets reuses on each call.
     */
    public Interpreter(ViewPager pager) {
        this.kind = 19;
        this.secondary = pager;
        this.primary = new Rect();
    }

    /**
     * An empty list returns the shared EMPTY constant instead of a new object. Any other list is
     * wrapped as given.
     */
    public static TypeConstructor createFromList(List types) {
        if (types.isEmpty()) {
            return TypeConstructor.EMPTY;
        } else {
            return new TypeConstructor(types);
        }
    }

    /**
     * Grows the int array so that index min is valid, and marks every new slot -1 as empty.
     * Example: with no array and min 4, it makes length max(4,10)+1 = 11, all -1. Later, with min
     * 30, the length doubles 11→22→44, the 11 old values are copied and slots 11..43 become -1. A
     * min below the current length changes nothing.
     */
    public void ensureCapacity(int min) {
        int[] currentData = (int[]) this.primary;
        if (currentData == null) {
            this.primary = new int[Math.max(min, 10) + 1];
            Arrays.fill((int[]) this.primary, -1);
        } else if (min >= currentData.length) {
            int length = currentData.length;
            while (length <= min) {
                length *= 2;
            }
            int[] newData = new int[length];
            System.arraycopy(currentData, 0, newData, 0, currentData.length);
            this.primary = newData;
            Arrays.fill((int[]) this.primary, currentData.length, ((int[]) this.primary).length, -1);
        }
    }

    /**
     * Acts only if the generator's active load is still the one this callback was made for. A
     * callback from a load that has since been replaced is ignored.
     */
    @Override
    public void onError(Exception value) {
        DataSourceGenerator cVar2 = (DataSourceGenerator) this.secondary;
        LoadData fVar2 = (LoadData) this.primary;
        LoadData fVar3 = cVar2.activeLoad;
        if (fVar3 != null && fVar3 == fVar2) {
            DataSourceGenerator cVar3 = (DataSourceGenerator) this.secondary;
            LoadData fVar4 = (LoadData) this.primary;
            LoadCallback dVar2 = cVar3.callback;
            SourceCacheKey arVar2 = cVar3.originalKey;
            DataFetcher dataFetcher2 = fVar4.fetcher;
            // Reports the failure under the generator's original key, with the fetcher and its
            // data source.
            dVar2.onFetchFailed(arVar2, value, dataFetcher2, dataFetcher2.getDataSource());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 11 hands on a transformed output. Kinds 12 and 13 complete a token or report a
        // surface result. Any other kind releases a texture after a surface request.
        switch (this.kind) {
            case 11: {
                TransformedSurfaceOutput ap2 = (TransformedSurfaceOutput) result;
                // getClass() throws a NullPointerException on a null result before any other work
                // is done.
                ap2.getClass();
                ToggleRunner yuVar = (ToggleRunner) ((ProcessorNode) this.secondary).processor;
                // If release was already requested, the output is closed at once instead of being
                // passed to the processor.
                if (yuVar.releaseRequested.get()) {
                    ap2.close();
                } else {
                    TaskRunnable bVar = new TaskRunnable(yuVar, 15, ap2);
                    Objects.requireNonNull(ap2);
                    yuVar.executeSafely(bVar, new ActionRunnableLibraryRoles(18, ap2));
                }
                return;
            }
            case 12:
                // Kind 12 completes the token with null and checks the value that set returns.
                Preconditions.checkState(null, ((CancellationToken) this.primary).set(null));
                return;
            case 13: {
                // Kind 13 reports code 0 with the stored surface. The failure path in onFailure
                // reports code 1.
                SurfaceResult dluVar = new SurfaceResult(0, (Surface) this.secondary);
                ((ResultCallback) this.primary).onResult(dluVar);
                return;
            }
            default: {
                // checkState fails when the result code is 3, with the message given.
                Preconditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult) result).code != 3);
                LogUtil.isLoggable("TextureViewImpl", Log.DEBUG);
                ((SurfaceTexture) this.primary).release();
                TextureViewPreview bcVar = (TextureViewPreview) ((PreviewSurfaceListener) this.secondary).preview;
                if (bcVar.pendingTexture != null) {
                    bcVar.pendingTexture = null;
                    return;
                }
                return;
            }
        }
    }

    /**
     * If the cache entry recorded an IOException, the decoded bitmap goes back to the pool before
     * the exception is thrown, so it is not lost. With no exception nothing happens.
     */
    @Override
    public void onBitmapLoaded(BitmapPool eVar, Bitmap bitmap) {
        try {
            InternalCacheEntry ko0Var = (InternalCacheEntry) this.secondary;
            IOException iOException = ko0Var.exception;
            if (iOException != null) {
                if (bitmap != null) {
                    eVar.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            // rethrow lets the checked IOException leave a method that does not declare it.
            throw rethrow(th);
        }
    }

    /**
     * Each call builds a new service from the provider's context and a store fetched from the
     * scoped provider at that moment.
     */
    @Override
    public Object create() {
        Context context = ((ConnectivityServiceProvider) this.primary).context;
        ProvidedStore store = (ProvidedStore) ((ScopedProvider) this.secondary).get();
        InstanceFactory jk = new InstanceFactoryLibraryRoles(27);
        return new ProvidedService(context, store, jk);
    }

    /**
     * Gets the holder's pooled record, or takes a new one from the pool and stores it, then saves
     * the callback as second. Bit 8 marks it, and takeCallback(vh, 8) later returns it and clears
     * the bit.
     */
    public void setCallback(ItemHolder key, ItemHolderInfo callback) {
        MenuCache ji2 = (MenuCache) this.primary;
        PooledRecord naVar = (PooledRecord) ji2.get(key);
        if (naVar == null) {
            naVar = PooledRecord.obtain();
            ji2.put(key, naVar);
        }
        naVar.second = callback;
        naVar.count |= 8;
    }

    /**
     * Same staleness guard as onError: data from a load that is no longer active is dropped.
     */
    @Override
    public void onDataReady(Object b) {
        DataSourceGenerator cVar = (DataSourceGenerator) this.secondary;
        LoadData fVar = (LoadData) this.primary;
        LoadData fVar2 = cVar.activeLoad;
        if (fVar2 != null && fVar2 == fVar) {
            DataSourceGenerator cVar2 = (DataSourceGenerator) this.secondary;
            LoadData fVar3 = (LoadData) this.primary;
            CachePolicy policy = cVar2.helper.cachePolicy;
            // Null data, or data whose source the cache policy will not cache, goes straight to
            // onFetchReady.
            if (b == null || !policy.isDataCacheable(fVar3.fetcher.getDataSource())) {
                LoadCallback dVar = cVar2.callback;
                DigestKey sourceKey = fVar3.sourceKey;
                DataFetcher dataFetcher = fVar3.fetcher;
                dVar.onFetchReady(sourceKey, b, dataFetcher, dataFetcher.getDataSource(), cVar2.originalKey);
                return;
            }
            // Cacheable data is kept in dataToCache and reschedule(2) is called instead of
            // delivering it now.
            cVar2.dataToCache = b;
            cVar2.callback.reschedule(2);
        }
    }

    /**
     * Marks every slot -1 but keeps the capacity. It drops the tracked list, so insertGap and
     * removeGap skip position updates until a new list is set.
     */
    public void clearAll() {
        int[] oArr2 = (int[]) this.primary;
        if (oArr2 != null) {
            Arrays.fill(oArr2, -1);
        }
        this.secondary = null;
    }

    /**
     * Kind 23 removes the job from the registry's pending set while holding its lock.
     */
    @Override
    public void onDispose(TaskHandle lifecycleOwner) {
        switch (this.kind) {
            case 23: {
                PendingTaskRegistry this$0 = (PendingTaskRegistry) this.primary;
                Job job = (Job) this.secondary;
                synchronized (this$0.lock) {
                    this$0.pendingKeys.remove(job);
                }
                return;
            }
            default:
                ((Map) ((Interpreter) this.secondary).secondary).remove((Job) this.primary);
                return;
        }
    }

    /**
     * Walks children from start toward direction, with direction excluded, stepping +1 or -1.
     * Example: start 0, direction 3 checks 0, 1 and 2; start 3, direction 0 checks 3, 2 and 1. It
     * returns at once on a match of boundsFlags. Otherwise it returns the last child matching
     * acceptableBoundsFlags, or null. A zero mask skips that check, and equal start and direction
     * return null.
     */
    public View findViewByBounds(int start, int direction, int boundsFlags, int acceptableBoundsFlags) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int i = direction > start ? 1 : -1;
        View viewToFocus = null;
        for (int i2 = start; i2 != direction; i2 += i) {
            View view = callback.getChildAt(i2);
            int start2 = callback.getChildStart(view);
            int end = callback.getChildEnd(view);
            // The shared flags object is refilled with the parent and child edges on every step.
            BoundsFlags flags = (BoundsFlags) this.secondary;
            flags.rvStart = parentStart;
            flags.rvEnd = parentEnd;
            flags.childStart = start2;
            flags.childEnd = end;
            if (boundsFlags != 0) {
                flags.flags = boundsFlags;
                if (flags.boundsMatch()) {
                    return view;
                }
            }
            if (acceptableBoundsFlags != 0) {
                flags.flags = acceptableBoundsFlags;
                if (flags.boundsMatch()) {
                    viewToFocus = view;
                }
            }
        }
        return viewToFocus;
    }

    /**
     * Raises the stream's mark limit to its full buffer length while holding the stream's lock.
     */
    @Override
    public void onBitmapFailed() {
        PooledBufferedInputStream recyclableBufferedInputStream = (PooledBufferedInputStream) this.primary;
        synchronized (recyclableBufferedInputStream) {
            recyclableBufferedInputStream.markLimit = recyclableBufferedInputStream.buf.length;
        }
    }

    /**
     * Builds the erased bound set for the first supertype. For a class type, each type parameter
     * keeps its argument only if that argument exists, the parameter has not been visited and the
     * substitution maps the argument's type. Otherwise the parameter stands for itself. A type
     * parameter that was already visited resolves through resolveType, which stops the recursion.
     * Any other type parameter recurses into its own upper bounds. Other classifiers add nothing.
     */
    public BoundSet collectTypes(TypeSubstitutor typeSystemCommonBackend, List supertypes, TypeAttr typeAttr) {
        AbstractType erased;

        BoundSet typeSet = new BoundSet(new SetStorage());
        Iterator it = supertypes.iterator();
        // Only the first bound is examined.
        if (it.hasNext()) {
            TypeDescriptor supertype = (TypeDescriptor) it.next();
            ClassifierDescriptor key = supertype.getConstructor().getDeclarationDescriptor();
            if (key instanceof ClassDescriptor) {
                Set<TypeParameterDescriptor> visited = typeAttr.visitedTypeParameters;
                AbstractType unwrapped = supertype.getKey();
                // A flexible type has its lower and upper bounds erased separately, and they are
                // then joined again into one flexible type.
                if (unwrapped instanceof FlexibleTypeBase) {
                    FlexibleTypeBase ku = (FlexibleTypeBase) unwrapped;
                    TypeWithArguments s2 = ku.lowerBound;
                    if (!s2.getConstructor().getParameters().isEmpty() && s2.getConstructor().getDeclarationDescriptor() != null) {
                        List<TypeParameterDescriptor> parameters = s2.getConstructor().getParameters();
                        NullChecks.checkValue(parameters, "getParameters(...)");
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(parameters));
                        for (TypeParameterDescriptor typeParameterDescriptor : parameters) {
                            // getOrNull gives null when the supertype has fewer arguments than the
                            // parameter's index, and the parameter wrapper is then used.
                            LockHandle C2 = (LockHandle) CollectionJoiner.getOrNull(typeParameterDescriptor.getIndex(), supertype.getTypeArguments());
                            int i = (visited != null && visited.contains(typeParameterDescriptor)) ? 1 : 0;
                            if (C2 == null || i != 0 || typeSystemCommonBackend.getSubstitution().get(C2.getType()) == null) {
                                C2 = new LockWrapper(typeParameterDescriptor);
                            }
                            arrayList.add(C2);
                        }
                        s2 = TypeArgumentReplacer.replace(s2, arrayList, null, 2);
                    }
                    TypeWithArguments s3 = ku.upperBound;
                    if (!s3.getConstructor().getParameters().isEmpty() && s3.getConstructor().getDeclarationDescriptor() != null) {
                        List<TypeParameterDescriptor> parameters2 = s3.getConstructor().getParameters();
                        NullChecks.checkValue(parameters2, "getParameters(...)");
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(parameters2));
                        for (TypeParameterDescriptor typeParameterDescriptor2 : parameters2) {
                            LockHandle C3 = (LockHandle) CollectionJoiner.getOrNull(typeParameterDescriptor2.getIndex(), supertype.getTypeArguments());
                            int i1 = (visited != null && visited.contains(typeParameterDescriptor2)) ? 1 : 0;
                            if (C3 == null || i1 != 0 || typeSystemCommonBackend.getSubstitution().get(C3.getType()) == null) {
                                C3 = new LockWrapper(typeParameterDescriptor2);
                            }
                            arrayList2.add(C3);
                        }
                        s3 = TypeArgumentReplacer.replace(s3, arrayList2, null, 2);
                    }
                    erased = FlexibleTypeFactory.create(s2, s3);
                } else if (!(unwrapped instanceof TypeWithArguments)) {
                    // A type that is neither flexible nor a type with arguments cannot be erased
                    // here and raises CodedException(9).
                    throw new CodedException(9);
                } else {
                    TypeWithArguments s = (TypeWithArguments) unwrapped;
                    if (s.getConstructor().getParameters().isEmpty() || s.getConstructor().getDeclarationDescriptor() == null) {
                        erased = s;
                    } else {
                        List<TypeParameterDescriptor> parameters3 = s.getConstructor().getParameters();
                        NullChecks.checkValue(parameters3, "getParameters(...)");
                        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(parameters3));
                        for (TypeParameterDescriptor typeParameterDescriptor3 : parameters3) {
                            LockHandle C4 = (LockHandle) CollectionJoiner.getOrNull(typeParameterDescriptor3.getIndex(), supertype.getTypeArguments());
                            int i2 = (visited != null && visited.contains(typeParameterDescriptor3)) ? 1 : 0;
                            if (C4 == null || i2 != 0 || typeSystemCommonBackend.getSubstitution().get(C4.getType()) == null) {
                                C4 = new LockWrapper(typeParameterDescriptor3);
                            }
                            arrayList3.add(C4);
                        }
                        erased = TypeArgumentReplacer.replace(s, arrayList3, null, 2);
                    }
                }
                // The erased type keeps its link to the unwrapped type and is substituted in
                // out-variance before it is added.
                typeSet.add(typeSystemCommonBackend.safeSubstitute(FlexibleTypesKt.withOrigin(erased, unwrapped), VarianceKind.OUT_VARIANCE));
            } else if (key instanceof TypeParameterDescriptor) {
                Set<TypeParameterDescriptor> visitedParameters = typeAttr.visitedTypeParameters;
                if (visitedParameters != null && visitedParameters.contains(key)) {
                    typeSet.add(resolveType(typeAttr));
                } else {
                    List upperBounds = ((TypeParameterDescriptor) key).getUpperBounds();
                    NullChecks.checkValue(upperBounds, "getUpperBounds(...)");
                    typeSet.addAll(collectTypes(typeSystemCommonBackend, upperBounds, typeAttr));
                }
            }
        }
        SetStorage storage = typeSet.storage;
        // build() must run before size is read. An empty result returns the shared EMPTY set.
        storage.build();
        if (storage.size > 0) {
            return typeSet;
        }
        return BoundSet.EMPTY;
    }

    /**
     * Prefers the erased default type from the attributes. If there is none, or erasure gives
     * null, it returns the fallback error type, computed once by the lazy holder.
     */
    public AbstractType resolveType(TypeAttr t) {
        AbstractType d;
        TypeWithArguments s = t.defaultType;
        if (s != null && (d = TypeUnwrapper.eraseArguments(s)) != null) {
            return d;
        }

        return (ErrorType) ((LazyHolder) this.primary).getValue();
    }

    /**
     * Returns the cached digest string for the key, or hashes the key and hex-encodes the result
     * on a miss. The lock is released between lookup and store, so two threads that miss at once
     * may both compute it, and the later put replaces the earlier one.
     */
    public String computeDigest(DigestKey key) {
        String value;
        synchronized ((LruCache) this.primary) {
            value = (String) ((LruCache) this.primary).get(key);
        }
        if (value == null) {
            // The hasher is borrowed from a pool and returned in finally, even if the digest
            // fails.
            DigestHasher hasher = (DigestHasher) ((ActivityHelper) this.secondary).acquire();
            try {
                key.updateDigest(hasher.digest);
                byte[] digest = hasher.digest.digest();
                char[] cArr = CharBuffer.DIGEST_CHARS;
                // Hex-encode the digest into the shared buffer
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i * 2;
                        char[] cArr2 = CharBuffer.HEX_DIGITS;
                        // Masking with 255 stops a negative byte from giving a negative index.
                        // Example: byte -89 (0xA7) gives 167>>>4 = 10 for the high character and
                        // 167&15 = 7 for the low one.
                        cArr[i2] = cArr2[(b & 255) >>> 4];
                        cArr[i2 + 1] = cArr2[b & 15];
                    }
                    // The string copies the whole shared buffer, so the buffer must be exactly
                    // twice the digest length or stale characters leak in.
                    value = new String(cArr);
                }
            } finally {
                ((ActivityHelper) this.secondary).release(hasher);
            }
        }
        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, value);
        }
        return value;
    }

    /**
     * Kinds 11, 12 and 13 handle the failure as described below. Any other kind turns it into an
     * IllegalStateException carrying the cause.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 11: {
                int i = ((MapKey) this.primary).targets;
                // Kind 11 treats a cancellation as expected only when targets is 2. That case uses
                // the debug log level, and every other failure uses the warn level.
                if (i != 2 || !(th instanceof CancellationException)) {
                    CoroutineSingletons.describeTargets(i);
                    LogUtil.isLoggable("SurfaceProcessorNode", Log.WARN);
                    return;
                }
                LogUtil.isLoggable("SurfaceProcessorNode", Log.DEBUG);
                return;
            }
            case 12:
                // Kind 12: a cancelled request cancels the future with false. Any other failure
                // still completes the token with null.
                if (th instanceof CancelledRequestException) {
                    Preconditions.checkState(null, ((FutureAdapter) this.secondary).cancel(false));
                    return;
                } else {
                    Preconditions.checkState(null, ((CancellationToken) this.primary).set(null));
                    return;
                }
            case 13: {
                boolean z = th instanceof CancelledRequestException;
                // Kind 13 accepts only cancellation and puts the cause in the message. It then
                // reports code 1 with the stored surface.
                Preconditions.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, z);
                SurfaceResult dluVar = new SurfaceResult(1, (Surface) this.secondary);
                ((ResultCallback) this.primary).onResult(dluVar);
                return;
            }
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
        }
    }

    /**
     * Loads the parent and child edges into the shared flags and tests them against the fixed mask
     * 24579.
     */
    public boolean isFullyVisible(View child) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int start = callback.getParentStart();
        int end = callback.getParentEnd();
        int childStart = callback.getChildStart(child);
        int childEnd = callback.getChildEnd(child);
        BoundsFlags flags = (BoundsFlags) this.secondary;
        flags.rvStart = start;
        flags.rvEnd = end;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.boundsMatch();
    }

    public String getStringResource(String targetLang) {
        String str = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        String l = targetLang;
        // getIdentifier returns 0 when no string of that name exists in the stored package, and
        // the method then returns null.
        int id = resources.getIdentifier(l, "string", str);
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    /**
     * Opens itemCount empty slots at position and shifts later values right, dropping any that
     * pass the end. Example: length 11, position 2, count 3 moves 6 values from 2..7 to 5..10 and
     * sets 2..4 to -1. Tracked items at 2 or beyond then move up by 3. Nothing happens if the
     * array is null or position is past its end.
     */
    public void insertGap(int position, int itemCount) {
        int[] oArr2 = (int[]) this.primary;
        if (oArr2 != null && position < oArr2.length) {
            int j = position + itemCount;
            ensureCapacity(j);
            System.arraycopy((int[]) this.primary, position, (int[]) this.primary, j, ((int[]) this.primary).length - position - itemCount);
            Arrays.fill((int[]) this.primary, position, j, -1);
            List<TrackedItem> list = (ArrayList) this.secondary;
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    TrackedItem item = (TrackedItem) ((ArrayList) this.secondary).get(i);
                    int i2 = item.position;
                    if (i2 >= position) {
                        item.position = i2 + itemCount;
                    }
                }
            }
        }
    }

    /**
     * Removes itemCount slots at position, shifts later values left and marks the freed tail -1.
     * Example: length 11, position 2, count 3 moves 5..10 to 2..7 and fills 8..10 with -1. Tracked
     * items at 2..4 are dropped and those at 5 or beyond move down by 3.
     */
    public void removeGap(int position, int itemCount) {
        int[] oArr2 = (int[]) this.primary;
        if (oArr2 != null && position < oArr2.length) {
            int j = position + itemCount;
            ensureCapacity(j);

            // Bulk shift data left
            System.arraycopy((int[]) this.primary, j, (int[]) this.primary, position, ((int[]) this.primary).length - position - itemCount);

            // Reset vacated tail
            int tailStart = ((int[]) this.primary).length - itemCount;
            Arrays.fill((int[]) this.primary, tailStart, ((int[]) this.primary).length, -1);

            // Update tracked positions
            List<TrackedItem> trackedList = (ArrayList) this.secondary;
            if (trackedList != null) {
                // The loop runs backwards so that remove(i) does not shift entries the loop has
                // not yet reached.
                for (int i = trackedList.size() - 1; i >= 0; i--) {
                    TrackedItem tracked = (TrackedItem) ((ArrayList) this.secondary).get(i);
                    int positionInList = tracked.position;

                    if (positionInList >= position) {
                        if (positionInList < j) {
                            // Remove items within the deleted range
                            ((ArrayList) this.secondary).remove(i);
                        } else {
                            // Shift positions after the deleted range
                            tracked.position = positionInList - itemCount;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears bit 1 of the holder's flags, since &-2 equals &~1. A holder with no record is
     * ignored.
     */
    public void clearPreFlag(ItemHolder viewHolder) {
        PooledRecord record = (PooledRecord) ((MenuCache) this.primary).get(viewHolder);
        if (record == null) {
            return;
        }
        record.count &= -2;
    }

    /**
     * Flag 4 returns the first callback and flag 8 the second, clearing that bit. It returns null
     * if the holder has no record or the bit is not set. Once neither 4 nor 8 remains (mask 12),
     * the record is removed, cleared and returned to the pool. Example: flags 12, take 4 leaves 8
     * and keeps the record; then take 8 leaves 0 and recycles it.
     */
    public ItemHolderInfo takeCallback(ItemHolder vh, int flag) {
        MenuCache ji2 = (MenuCache) this.primary;
        int idx = ji2.indexOfKey(vh);
        if (idx < 0) {
            return null;
        }
        PooledRecord record = (PooledRecord) ji2.valueAt(idx);
        if (record == null || (record.count & flag) == 0) {
            return null;
        }
        int currentFlags = record.count;
        record.count = currentFlags & (~flag);
        ItemHolderInfo callback;
        if (flag == 4) {
            callback = record.first;
        } else if (flag == 8) {
            callback = record.second;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        if ((record.count & 12) == 0) {
            ji2.removeAt(idx);
            record.count = 0;
            record.first = null;
            record.second = null;
            PooledRecord.POOL.release(record);
        }
        return callback;
    }

    /**
     * Searches the long map's values from the end for this exact holder and replaces only that one
     * slot with the LOCK marker, setting garbage. The holder's record is then removed and recycled
     * with its fields cleared, so the pool holds no references to old callbacks.
     */
    public void removeCallback(ItemHolder vh) {
        LongSparseMap sparseMap = (LongSparseMap) this.secondary;
        int size = sparseMap.size();
        int idx = -1;
        for (int i = size - 1; i >= 0; i--) {
            if (vh == sparseMap.valueAt(i)) {
                idx = i;
                break;
            }
        }
        if (idx >= 0) {
            Object[] objArr = sparseMap.values;
            Object obj = objArr[idx];
            Object obj2 = EmptyCheck.LOCK;
            if (obj != obj2) {
                objArr[idx] = obj2;
                sparseMap.garbage = true;
            }
        }
        MenuCache ji2 = (MenuCache) this.primary;
        PooledRecord removed = (PooledRecord) ji2.remove(vh);
        if (removed != null) {
            removed.count = 0;
            removed.first = null;
            removed.second = null;
            PooledRecord.POOL.release(removed);
        }
    }

    /**
     * Copies both maps under their locks, then works on the copies outside the locks, so the
     * callbacks never run while a map is locked. An entry is acted on if pendingBackground is true
     * or its own value is true.
     */
    public void cancelPending(boolean pendingBackground, Status status) {
        HashMap map;
        synchronized ((Map) this.primary) {
            map = new HashMap((Map) this.primary);
        }
        HashMap map2;
        synchronized ((Map) this.secondary) {
            map2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : (Set<Map.Entry<BasePendingResult<?>, Boolean>>) map.entrySet()) {
            if (pendingBackground || entry.getValue().booleanValue()) {
                // Pending results are handed the status through OooO. Jobs below are failed with a
                // StatusException built from the same status.
                entry.getKey().OooO(status);
            }
        }
        for (Map.Entry<Job, Boolean> entry2 : (Set<Map.Entry<Job, Boolean>>) map2.entrySet()) {
            if (pendingBackground || entry2.getValue().booleanValue()) {
                entry2.getKey().setFailure(new StatusException(status));
            }
        }
    }

    /**
     * The context must be non-null. An invocation goes to the handler registered under its text,
     * or to the fallback handler if none is registered. Any other expression is returned
     * unchanged.
     */
    public Expression evaluate(ExecutionScope context, Expression args) {
        ArgumentChecks.checkNotNull(context);
        if (args instanceof Invocation) {
            Invocation yy = (Invocation) args;
            return (((HashMap) this.primary).containsKey(yy.text) ? (OpcodeHandler) ((HashMap) this.primary).get(yy.text) : (OpcodeHandler) this.secondary).evaluate(yy.text, context, yy.arguments);
        }
        return args;
    }

    /**
     * Lets the initializer fill a function spec, then builds the key internalName.name(params)ret.
     * Parameter strings are joined as given, and a return type longer than one character is
     * wrapped as L…;. Example: a return type of java/lang/String becomes Ljava/lang/String;, while
     * V stays V. The cache maps that key to the return info, the parameter infos and the details.
     * A repeated key replaces the earlier entry.
     */
    public void registerMethod(String prefix, String typeName, SpecInitializer directAccess) {
        Map irify = ((LruCacheMap) this.secondary).cache;
        FunctionSpec spec = new FunctionSpec(this, prefix, typeName);
        directAccess.apply(spec);
        ArrayList jVar = spec.parameters;
        ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(jVar));
        Iterator it = jVar.iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            arrayList.add((String) pair.first);
        }
        String str = (String) spec.returnType.first;
        String str2 = spec.name;
        NullChecks.checkParameter(str, "ret");
        StringBuilder descriptor = new StringBuilder().append(str2).append('(')
                .append(CollectionJoiner.joinToString(arrayList, "", null, null, TypeConstants.TO_STRING, 30)).append(')');
        if (str.length() > 1) {
            str = "L" + str + ";";
        }
        descriptor.append(str);
        String sb = descriptor.toString();
        String str3 = (String) this.primary;
        NullChecks.checkParameter(str3, "internalName");
        NullChecks.checkParameter(sb, "jvmDescriptor");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str3);
        sb2.append('.');
        sb2.append(sb);
        TypeInfo returnInfo = (TypeInfo) spec.returnType.second;
        ArrayList parameterInfos = new ArrayList<>(CollectionUtils.sizeOrDefault(jVar));
        for (ValuePair pair : (ArrayList<ValuePair>) jVar) {
            parameterInfos.add((TypeInfo) pair.second);
        }
        irify.put(sb2.toString(), new TypeSnapshot(returnInfo, parameterInfos, spec.details));
    }

    /**
     * Maps the decimal string of each opcode's code to this handler. A code registered again
     * points to the later handler.
     */
    public void registerAll(OpcodeHandler set) {
        Iterator<Opcode> it = set.opcodes.iterator();
        while (it.hasNext()) {
            ((HashMap) this.primary).put(Integer.valueOf(it.next().code).toString(), set);
        }
    }

    /**
     * Both arguments must be non-null. Equal keys reuse the result cached by the memoized
     * function.
     */
    public TypeDescriptor getProjection(TypeParameterDescriptor typeParameter, TypeAttr typeAttr) {
        NullChecks.checkParameter(typeParameter, "typeParameter");
        NullChecks.checkParameter(typeAttr, "typeAttr");
        return (TypeDescriptor) ((MemoizedFunction) this.secondary).invoke(new EraseUpptBoundKey(typeParameter, typeAttr));
    }

    /**
     * Lock-free read first. On a miss, the lock makes sure only one thread gives a key its id, and
     * it re-checks the map before drawing one. Ids follow the order of first requests: a gets 0, b
     * gets 1, and a asked again gets 0.
     */
    public int getOrCreateId(String key) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = (ConcurrentHashMap) this.primary;
        Integer num = concurrentHashMap.get(key);
        if (num != null) {
            return num.intValue();
        }
        synchronized (concurrentHashMap) {
            Integer num2 = concurrentHashMap.get(key);
            if (num2 != null) {
                return num2.intValue();
            }
            int nextId = ((AtomicInteger) this.secondary).getAndIncrement();
            concurrentHashMap.putIfAbsent(key, Integer.valueOf(nextId));
            return nextId;
        }
    }

    /**
     * Visits keys in the order they were first registered. A mapping matches when its key class is
     * keyClazz or a supertype of it, and its value class is valueClazz or a subtype. Example: a
     * mapping Object→ArrayList matches the query (String, List). Each value class is added once,
     * in the order first found.
     */
    public synchronized ArrayList collectMatching(Class keyClazz, Class valueClazz) {
        ArrayList matches;
        matches = new ArrayList();
        for (String key : (ArrayList<String>) this.secondary) {
            List<TypeMapping> typeMappings = (List) ((HashMap) this.primary).get(key);
            if (typeMappings != null) {
                for (TypeMapping mapping : typeMappings) {
                    boolean isMatch = mapping.keyClass.isAssignableFrom(keyClazz) && valueClazz.isAssignableFrom(mapping.valueClass);
                    if (isMatch && !matches.contains(mapping.valueClass)) {
                        matches.add(mapping.valueClass);
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Records the key once in the ordered list and returns the stored list itself, so items the
     * caller adds show up in collectMatching.
     */
    public synchronized List getOrCreateList(String key) {
        List typeMappings;
        if (!((ArrayList<String>) this.secondary).contains(key)) {
            ((ArrayList<String>) this.secondary).add(key);
        }
        typeMappings = (List) ((HashMap) this.primary).get(key);
        if (typeMappings == null) {
            typeMappings = new ArrayList();
            ((HashMap) this.primary).put(key, typeMappings);
        }
        return typeMappings;
    }

    /**
     * Each call builds a new Connection: new resolver and initializer, default execution settings,
     * a backend fetched from the provider at that moment and the stored value source.
     */
    @Override
    public Object get() {
        SamResolver j = new SamResolver(26);
        PropertyInitializer f = new PropertyInitializer(25);
        ExecutionDefaults p = ExecutionDefaults.DEFAULT;
        Object obj = ((InstanceProvider) this.primary).get();
        return new Connection(j, f, p, (Backend) obj, (ValueSource) this.secondary);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                // Kind 21 prints the lower and upper insets held in its two slots.
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 19: the pager applies the insets first. If they are not consumed, every child gets the
     * same insets, not a reduced copy. Per side, only the smallest amount any child left over is
     * then kept. Example: top 50, child A returns 0 and child B returns 50, so the minimum is 0
     * and the top is fully consumed. With no children, every side is kept in full.
     */
    @Override
    public InsetsAnimationCallback onApplyWindowInsets(View v, InsetsAnimationCallback nr) {
        switch (this.kind) {
            case 19: {
                InsetsAnimationCallback nr2 = ViewCompat.onApplyWindowInsets(v, nr);
                if (!nr2.impl.isConsumed()) {
                    int b = nr2.getLeft();
                    Rect rect = (Rect) this.primary;
                    rect.left = b;
                    rect.top = nr2.getTop();
                    rect.right = nr2.getRight();
                    rect.bottom = nr2.getBottom();
                    ViewGroup viewPager = (ViewPager) this.secondary;
                    int n = viewPager.getChildCount();
                    int i = 0;
                    while (i < n) {
                        InsetsAnimationCallback nr3 = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), nr2);
                        rect.left = Math.min(nr3.getLeft(), rect.left);
                        rect.top = Math.min(nr3.getTop(), rect.top);
                        rect.right = Math.min(nr3.getRight(), rect.right);
                        rect.bottom = Math.min(nr3.getBottom(), rect.bottom);
                        i++;
                    }
                    // Consumes on each side the amount that every child consumed. Example: left
                    // 20, children leave 20 and 5, so the minimum is 5 and 15 is consumed.
                    nr2 = nr2.inset(nr2.getLeft() - rect.left, nr2.getTop() - rect.top, nr2.getRight() - rect.right, nr2.getBottom() - rect.bottom);
                }
                return nr2;
            }
            default: {
                // The stored rect is copied so the owner gets its own copy, and changes to it do
                // not touch the stored rect.
                IntRect rect2 = new IntRect();
                IntRect rect3 = (IntRect) this.secondary;
                rect2.left = rect3.left;
                rect2.top = rect3.top;
                rect2.right = rect3.right;
                rect2.bottom = rect3.bottom;
                return ((InsetsListenerOwner) this.primary).onApply(v, nr, rect2);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so no ClassCastException occurs and the original
        // throwable is thrown. The RuntimeException return type lets callers write throw
        // rethrow(th), which ends that path for the compiler.
        throw (T) thrown;
    }
}
