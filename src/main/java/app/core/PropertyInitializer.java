/*
 * A multi-purpose implementation of many small interfaces, whose behaviour is chosen by an integer
 * kind fixed at construction. Shared constants cover the plain kinds. Two extra constructors set
 * kinds 26 and 12 while doing side work with gesture and camera objects. getValue(), apply() and
 * toString() branch on kind to read configuration flags, act on a BinarySource or name the
 * instance. The static helpers stand apart: they build FilePaths from strings and files, choose a
 * projection for a type parameter, wrap a type as not-null, and map ProtoModality to
 * ClassModality.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

public class PropertyInitializer implements TimeSource, TypeParameterResolver, MessageInfoSource, Transformer, ComponentFactory, MapFactory, ValueSink, OptionalFlag, ValueProvider4 {
    public static PropertyInitializer sLastInstance = null;
    public static PropertyInitializer sCurrentInstance = null;
    /**
     * Each constant holds only its kind number, and that number decides which branch getValue(),
     * apply() and toString() take.
     */
    public static final app.core.PropertyInitializer KIND_CLOSEABLE = new app.core.PropertyInitializer(1);
    public static final app.core.PropertyInitializer KIND_SHORT = new app.core.PropertyInitializer(2);
    public static final app.core.PropertyInitializer KIND_THIRD = new app.core.PropertyInitializer(3);
    public static final app.core.PropertyInitializer KIND_FOURTH = new app.core.PropertyInitializer(4);
    public static final app.core.PropertyInitializer KIND_SIXTH = new app.core.PropertyInitializer(6);
    public static final app.core.PropertyInitializer KIND_SEVENTH = new app.core.PropertyInitializer(7);
    public static final app.core.PropertyInitializer KIND_EIGHTH = new app.core.PropertyInitializer(8);
    public static final app.core.PropertyInitializer KIND_NINTH = new app.core.PropertyInitializer(9);
    public static final app.core.PropertyInitializer KIND_BOOLEAN = new app.core.PropertyInitializer(27);
    public static final app.core.PropertyInitializer KIND_BOXED_BOOLEAN = new app.core.PropertyInitializer(28);
    public static final app.core.PropertyInitializer KIND_LONG = new app.core.PropertyInitializer(29);
    /**
     * Drives every switch-based method; kinds that a switch does not name fall to its default
     * branch.
     */
    public final int kind;

    public PropertyInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind 26 and creates a GestureDetector whose listener is given this object; the callback
     * parameter is not stored.
     */
    public PropertyInitializer(Context context, GestureCallback callback) {
        this.kind = 26;
        ViewConfiguration configuration1 = ViewConfiguration.get(context);
        configuration1.getScaledTouchSlop();
        new GestureDetector(context, new GestureListener(this));
    }

    /**
     * Sets kind 12, reads the camera's supported hardware level (which may be null), and registers
     * a kind-2 CharacteristicsTask for these characteristics with QuirkRegistry.
     */
    public PropertyInitializer(CameraExecutor executor, CharacteristicsCompat characteristics, CameraQuirks quirks, CameraStateRegistry stateRegistry, CameraHandler handler) {
        this.kind = 12;
        Integer hardwareLevel = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null) {
            hardwareLevel.intValue();
        }
        new QuirkChecker(quirks);
        QuirkRegistry.register(new CharacteristicsTask(2, characteristics));
    }

    /**
     * Writes the string into a fresh ByteBuilder and converts that buffer with PathUtils.toPath,
     * passing false. A null string fails the not-null check before anything is written.
     */
    public static FilePath pathOf(String s) {
        Preconditions2.checkNotNullParameter(s, "<this>");
        ByteSequence separator = PathUtils.DEFAULT_SEPARATOR;
        ByteBuilder buffer = new ByteBuilder();
        buffer.writeString(s);
        return PathUtils.toPath(buffer, false);
    }

    public static TypeArgument computeProjection(TypeParameter parameter, TypeAttributes typeAttr, UpperBoundEraser typeParameterUpperBoundEraser, TypeSafeBarrierDescription upperBound) {
        Preconditions2.checkNotNullParameter(typeAttr, "typeAttr");
        Preconditions2.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        // Attributes that are not raw are replaced by a copy with INFLEXIBLE flexibility before
        // their usage is read.
        if (!typeAttr.isRaw) {
            typeAttr = TypeAttributes.copy(typeAttr, Flexibility.INFLEXIBLE, false, null, null, 61);
        }
        // Usage ordinals 0 and 1 go on to the variance checks, ordinal 2 returns upperBound as
        // invariant, and any other ordinal throws UnexpectedBranchException(9).
        int ordinal = typeAttr.usage.ordinal();
        ProjectionVariance invariant = ProjectionVariance.INVARIANT;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new UnexpectedBranchException(9);
            }
            return new TypeArgumentImpl(upperBound, invariant);
        }
        // A parameter whose variance does not allow the out position gets its built-ins default
        // bound, invariant.
        if (!parameter.variance().allowsOutPosition) {
            return new TypeArgumentImpl(BuiltInsUtils.builtInsOf(parameter).defaultBound(), invariant);
        }
        List list = upperBound.getConstructor().getParameters();
        Preconditions2.checkNotNullExpressionValue(list, "getParameters(...)");
        // An upper bound whose constructor has type parameters is projected with out variance.
        // Otherwise TypeParameterUtils supplies the default projection.
        if (!((Collection) list).isEmpty()) {
            return new TypeArgumentImpl(upperBound, ProjectionVariance.OUT_VARIANCE);
        }
        return TypeParameterUtils.defaultProjection(parameter, typeAttr);
    }

    /**
     * Goes through File.toString(), so the path keeps exactly the form File reports, relative or
     * absolute.
     */
    public static FilePath pathOfFile(File file) {
        String separator = FilePath.SEPARATOR;
        String s = file.toString();
        Preconditions2.checkNotNullExpressionValue(s, "toString(...)");
        return pathOf(s);
    }

    /**
     * Returns a type that is already a NotNullType unchanged. It returns a new NotNullType over
     * the non-nullable lower bound when wrapping is needed, and null otherwise.
     */
    public static NotNullType makeNotNull(KotlinTypeBase type, boolean useCorrectedNullability) {
        Preconditions2.checkNotNullParameter(type, "type");
        if (type instanceof NotNullType) {
            return (NotNullType) type;
        }
        type.getConstructor();
        boolean needsWrapping;
        // Only types declared by a TypeParameter, or PlaceholderType instances, can be wrapped;
        // all other types end with needsWrapping false and a null result.
        if (!(type.getConstructor().getDeclaration() instanceof TypeParameter) && !(type instanceof PlaceholderType)) {
            needsWrapping = false;
        } else {
            Classifier classifier = type.getConstructor().getDeclaration();
            ConcreteTypeParameter typeParameter;
            if (classifier instanceof ConcreteTypeParameter) {
                typeParameter = (ConcreteTypeParameter) classifier;
            } else {
                typeParameter = null;
            }
            needsWrapping = true;
            // An unresolved ConcreteTypeParameter stays wrapped. Otherwise, with corrected
            // nullability on a TypeParameter declaration, the type's nullability decides. In the
            // remaining cases, wrapping happens when no matching supertype of the lower bound is
            // found.
            if (typeParameter == null || typeParameter.resolved) {
                needsWrapping = useCorrectedNullability && type.getConstructor().getDeclaration() instanceof TypeParameter ? TypeParameterUtils.isNullable(type)
                        : !SupertypeSearch.hasSupertypeMatching(BundleUtils.newOptions(false, null, 24), FlexibleTypes.lowerBound(type), SupertypePolicy.DEFAULT);
            }
        }
        if (needsWrapping) {
            if (type instanceof BoundedType) {
                BoundedType bounded = (BoundedType) type;
                Preconditions2.areEqual(bounded.lower.getConstructor(), bounded.upper.getConstructor());
            }
            return new NotNullType(FlexibleTypes.lowerBound(type).withNullability(false), useCorrectedNullability);
        }
        return null;
    }

    /**
     * Maps through the ModalityMappings switch table. Table value 1, and anything unmatched
     * (including the -1 used for null input), gives FINAL; 2 gives OPEN, 3 ABSTRACT and 4 SEALED.
     * These are table entries, not ProtoModality ordinals.
     */
    public static ClassModality toModality(ProtoModality modality) {
        int i;
        if (modality == null) {
            i = -1;
        } else {
            i = ModalityMappings.$SwitchMap$app$core$ProtoModality[modality.ordinal()];
        }
        ClassModality result = ClassModality.FINAL;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return result;
                    }
                    return ClassModality.SEALED;
                }
                return ClassModality.ABSTRACT;
            }
            return ClassModality.OPEN;
        }
        return result;
    }

    @Override
    public Object getValue() {
        // Kind 27 reads ToggleFlagKeys.ENABLED and boxes it into a new Boolean, so a null flag
        // throws on unboxing. Kind 28 returns SwitchFlagKeys.ENABLED as read, null included. Every
        // other kind, KIND_LONG among them, returns FlagKeys.LONG_VALUE as a Long.
        switch (this.kind) {
            case 27:
                {
                    ToggleFlags flags = (ToggleFlags) ToggleSupplier.INSTANCE.lazyValue.value;
                    boolean booleanValue = (Boolean) ToggleFlagKeys.ENABLED.get();
                    return new Boolean(booleanValue);
                }
            case 28:
                {
                    List list = FlagRegistry.FLAGS;
                    SwitchFlags flags = (SwitchFlags) SwitchSupplier.INSTANCE.lazyValue.value;
                    Boolean b = (Boolean) SwitchFlagKeys.ENABLED.get();
                    return b;
                }
            default:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    Long l = (Long) FlagKeys.LONG_VALUE.get();
                    return l;
                }
        }
    }

    /**
     * Rejects a null argument, then returns null for every Java type parameter.
     */
    @Override
    public TypeParameter resolveTypeParameter(JavaTypeParam javaTypeParameter) {
        Preconditions2.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        return null;
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Boolean getBooleanValue() {
        return null;
    }

    /**
     * Discards whatever it is given.
     */
    @Override
    public void accept(Object o) {}

    /**
     * Returns an immutable one-element list holding the source wrapped in an EntryWrapper.
     */
    public List singleEntryFor(EntrySource source) {
        return Collections.singletonList(new EntryWrapper(source));
    }

    /**
     * Returns the shared immutable empty list, so adding to the result throws
     * UnsupportedOperationException.
     */
    public List emptyEntries() {
        return Collections.EMPTY_LIST;
    }

    /**
     * True for GeneratedMessage itself and any subclass.
     */
    @Override
    public boolean isSupported(Class c) {
        return GeneratedMessage.class.isAssignableFrom(c);
    }

    /**
     * Asks the message class's default instance for dynamic method 3 and casts the result. Any
     * failure, including a failed cast, is rethrown as a RuntimeException that names the class.
     */
    @Override
    public MessageSchemaInfo messageInfoFor(Class c) {
        if (!GeneratedMessage.class.isAssignableFrom(c)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(c.getName()));
        }
        try {
            return (MessageSchemaInfo) GeneratedMessage.defaultInstanceOf(c.asSubclass(GeneratedMessage.class)).dynamicMethod(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(c.getName()), e);
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 1 closes the BinarySource and returns null; every other kind reads one short and
        // returns it boxed.
        switch (this.kind) {
            case 1:
                ((BinarySource) input).close();
                return null;
            default:
                return Short.valueOf(((BinarySource) input).readShort());
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // Gathers the container's set for the unqualified Contribution key into a ContributionSet.
        Set set = container.setOf(QualifiedKey.unqualified(Contribution.class));
        return new ContributionSet(set);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty, sorted map that supports concurrent access.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public String toString() {
        // Only kind 17 gets a custom name, and no constant here uses 17; every other instance
        // prints the default Object form.
        switch (this.kind) {
            case 17:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
