/*
 * Adapts one object to many small interfaces: Kotlin type-system queries, Java signature
 * nullability enhancement, media and stream sources, a file-descriptor limit check, card shadow
 * padding and dependency-container factories. Most type queries pass straight to
 * TypeSystemSupport, and a few combine two of those calls. Where one method serves several roles,
 * the `kind` value chooses the branch. Signature enhancement runs enhanceSignatures, which calls
 * enhanceTypePart for the receiver, each parameter and the return type; that in turn calls
 * enhanceWithQualifiers, which uses the PRIMARY_7 instance for bound lookups. The only shared
 * mutable state is the FileDescriptorCounter object, which is read and written under its lock.
 */
package app.core

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import androidx.cardview.widget.CardView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * `kind` fixes the branch taken by get() and parse(). Every other method behaves the same for
 * every kind. The companion object holds ready-made instances for the kinds in use.
 */
class TypeBridge(
    @JvmField val kind: Int,
) : ValueSupplier,
    TypeOperations,
    FileStreamOpener,
    SupertypeOperations,
    ResourceConverter,
    InferenceOperations,
    MediaSourceSetter,
    DescriptorTypeOperations,
    ComponentCreator,
    ValueMapper,
    InstanceFactory,
    FailureCallback,
    SizeCheck,
    FlagFactory,
    HardwareBitmapCheck,
    ErrorCallback {
    /**
     * The second argument is accepted only to match a two-argument construction form and is
     * discarded, so the result is the same as TypeBridge(kind).
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    /**
     * Returns true only when the type is a simple type that also has a definitely-not-null view. A
     * flexible type has no simple view, so it yields false without being inspected further.
     */
    override fun isDefinitelyNotNullType(type: KotlinTypeRef): Boolean {
        val simpleType = TypeSystemSupport.asSimpleType(type)
        return (if (simpleType != null) TypeSystemSupport.asDefinitelyNotNullType(simpleType) else null) != null
    }

    /**
     * The result type depends on `kind`: kind 28 yields a Boolean feature flag, and any other kind
     * yields the long limit flag narrowed to Int.
     */
    override fun get(): Any =
        when (kind) {
            28 -> {
                val flagValues = FlagRegistry.INSTANCE.source.value as FlagValues
                val booleanValue = BooleanFlags.FEATURE_ENABLED.read() as Boolean
                booleanValue
            }

            else -> {
                val entries = FlagLists.ENTRIES
                LongFlags.SUPPLIER.get()
                (LongFlagValues.LIMIT_FLAG.read() as Long).toInt()
            }
        }

    /**
     * Reports InputStream as the data class because open() produces a FileInputStream and close()
     * casts its argument back to InputStream.
     */
    override fun getDataClass(): Class<*> = InputStream::class.java

    override fun isClassConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemSupport.isClassConstructor(constructor)

    override fun createInstance(): Any = KindValue(27)

    override fun substitutionSupertypePolicy(type: SimpleTypeRef): SupertypesPolicy =
        TypeSystemSupport.substitutionSupertypePolicy(this, type)

    /**
     * Always throws IllegalStateException, so any caller that reaches this method fails at once
     * instead of receiving a placeholder type.
     */
    override fun unsupportedType(): KotlinTypeBase = throw IllegalStateException("This method should not be called")

    override fun asDefinitelyNotNullType(type: SimpleTypeRef): DefinitelyNotNullTypeRef? = TypeSystemSupport.asDefinitelyNotNullType(type)

    override fun originalType(type: DefinitelyNotNullTypeRef): SimpleKotlinType = TypeSystemSupport.originalType(type)

    /**
     * For a flexible type such as a platform type `T!`, returns its lower bound. Otherwise the
     * type must have a simple view, or the `!!` throws NullPointerException.
     * hasFlexibleNullability, hasDifferentBoundConstructors and enhanceWithQualifiers all rely on
     * this fallback.
     */
    override fun lowerBoundIfFlexible(type: KotlinTypeRef): SimpleKotlinType {
        val flexibleType = TypeSystemSupport.asFlexibleType(type)
        if (flexibleType != null) {
            val lower = TypeSystemSupport.lowerBound(flexibleType)
            if (lower != null) {
                return lower
            }
        }
        return TypeSystemSupport.asSimpleType(type)!!
    }

    /**
     * A simple type supplies its own constructor. A flexible type supplies the constructor of its
     * lower bound, through lowerBoundIfFlexible.
     */
    override fun typeConstructorOf(type: KotlinTypeRef): ClassicTypeConstructor {
        val simpleType = TypeSystemSupport.asSimpleType(type)
        return TypeSystemSupport.typeConstructor(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun isNothingConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemSupport.isNothingConstructor(constructor)

    override fun isStubType(type: SimpleTypeRef): Boolean = TypeSystemSupport.isStubType(type)

    override fun isIntersectionConstructor(constructor: TypeConstructorRef): Boolean =
        TypeSystemSupport.isIntersectionConstructor(constructor)

    /**
     * Errors reported here are discarded. No code path in this class reads them back.
     */
    override fun reportError(
        code: Int,
        message: Serializable,
    ) = Unit

    override fun lowerType(type: CapturedTypeRef): UnwrappedKotlinType? = TypeSystemSupport.lowerType(type)

    override fun upperBound(type: FlexibleTypeRef): SimpleKotlinType = TypeSystemSupport.upperBound(type)

    /**
     * Only a class check on the receiver, so a wrapper nested inside another type is not detected
     * here. Compare the unwrap() call used in enhanceWithQualifiers.
     */
    override fun isNotNullTypeWrapper(receiver: KotlinTypeRef): Boolean = receiver is NotNullTypeWrapper

    override fun getVariance(argument: TypeArgumentRef): TypeVarianceKind = TypeSystemSupport.getVariance(argument)

    // Both dimensions have to be known pixel sizes above 100
    override fun matches(size: ImageSize): Boolean {
        // A dimension that is not a PixelDimension counts as Int.MAX_VALUE and so passes. Only an
        // explicit pixel size of 100 or less makes the result false. For example, width 100 px
        // gives false whatever the height, while an undefined width with a height of 150 px gives
        // true.
        val width = size.width
        val undefined = Int.MAX_VALUE
        if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is PixelDimension) height.px else undefined) > 100) {
                return true
            }
        }
        return false
    }

    override fun lowerBound(type: FlexibleTypeRef): SimpleKotlinType = TypeSystemSupport.lowerBound(type)

    /**
     * Reads the parameter's declaration variance and maps it into the TypeVarianceKind used by the
     * rest of the type queries.
     */
    override fun getParameterVariance(parameter: TypeParameterRef): TypeVarianceKind {
        val variance = parameter.getVariance()
        return VarianceConversion.toTypeVariance(variance)
    }

    override fun getKeys(type: SimpleTypeRef): Set<*> = TypeSystemSupport.possibleIntegerTypes(this, type)

    override fun validateSimpleType(type: SimpleTypeRef) {
        TypeSystemSupport.validateSimpleType(type)
    }

    override fun isMarkedNullable(type: SimpleTypeRef): Boolean = TypeSystemSupport.isMarkedNullable(type)

    /**
     * True when exactly one bound is marked nullable. A platform type with a non-null lower bound
     * and a nullable upper bound gives true. A simple type is both of its own bounds, so it always
     * gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedKotlinType): Boolean =
        TypeSystemSupport.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemSupport.isMarkedNullable(upperBoundIfFlexible(type))

    override fun getIndexed(
        type: SimpleTypeRef,
        index: Int,
    ): TypeArgumentRef? {
        // Out-of-range indexes return null instead of throwing. For a type with two arguments,
        // index 2 or -1 gives null.
        if (index >= 0 && index < TypeSystemSupport.argumentsCount(type)) {
            return TypeSystemSupport.getArgument(type, index)
        }
        return null
    }

    /**
     * An empty list throws, and a single type is returned unchanged. With two or more, each item
     * must be a simple or flexible type, otherwise UnexpectedCaseException is thrown. The lower
     * bounds are collected for the intersection.
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedKotlinType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerTypes = ArrayList<SimpleKotlinType>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as UnwrappedKotlinType
                hasErrorType = hasErrorType || ErrorTypeChecks.isError(type)
                val lower: SimpleKotlinType =
                    if (type is SimpleKotlinType) {
                        type
                    } else {
                        if (type !is FlexibleTypeRef) {
                            throw UnexpectedCaseException(9)
                        }
                        hasFlexibleType = true
                        type.lower
                    }
                lowerTypes.add(lower)
            }
            // The whole list is scanned before this check, so an item of an unsupported kind still
            // throws even when an error type appears earlier. Any error type makes the result an
            // error type that carries the list's text.
            if (hasErrorType) {
                return ErrorTypeFactory.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = TypeIntersector.INSTANCE
            if (!hasFlexibleType) {
                return intersector.intersect(lowerTypes)
            }
            // When at least one flexible type is present, the result is flexible. For [String!,
            // Int] the lower bound is String & Int and the upper bound is String? & Int, because
            // simple items stand in as their own upper bound.
            val upperTypes = ArrayList<UnwrappedKotlinType>(types.size)
            for (item in types) {
                upperTypes.add(FlexibleTypeBounds.upperIfFlexible(item as UnwrappedKotlinType))
            }
            return FlexibleTypeFactory.create(intersector.intersect(lowerTypes), intersector.intersect(upperTypes))
        }
        return types.single() as UnwrappedKotlinType
    }

    override fun argumentAt(
        list: TypeArgumentListRef,
        index: Int,
    ): TypeArgumentRef {
        // Accepts the two argument-list forms this class knows, a simple type or a
        // TypeArgumentArrayList. Any other implementation throws with its class in the message.
        // countOf applies the same rule.
        if (list is SimpleTypeRef) {
            return TypeSystemSupport.getArgument(list, index)
        }
        if (list !is TypeArgumentArrayList) {
            throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
        }
        return list.get(index) as TypeArgumentRef
    }

    override fun projection(constructor: CapturedTypeConstructorImpl): TypeArgumentRef = TypeSystemSupport.projection(constructor)

    override fun transcode(
        resource: ResourceHandle,
        options: ConversionOptions,
    ): ResourceHandle {
        // Takes the raw bytes behind the GIF drawable's decoder, so the resource must hold a
        // GifImageDrawable whose frame loader is a GifFrameLoader, or the casts throw.
        val buffer =
            ((resource.get() as GifImageDrawable).state.frameLoader as GifFrameLoader).gifDecoder.rawData.asReadOnlyBuffer()
        val reference = ByteBufferHelper.BUFFER_REF
        // A slice is built only from a writable buffer with an accessible backing array.
        val slice: ArraySlice? =
            if (!buffer.isReadOnly && buffer.hasArray()) {
                ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
            } else {
                null
            }
        val bytes: ByteArray
        // The backing array is shared without copying only when the slice starts at offset 0 and
        // its limit equals the array length. Otherwise the bytes are copied.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            // The copy covers bytes 0 up to limit, whatever position the source buffer has.
            // Reading through a separate view leaves the source buffer's position untouched.
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    override fun getParameter(
        constructor: TypeConstructorRef,
        index: Int,
    ): TypeParameterRef = TypeSystemSupport.getParameter(constructor, index)

    /**
     * Compares only the type arguments of the two types, through identicalArguments.
     */
    override fun areSame(
        first: SimpleTypeRef,
        second: SimpleTypeRef,
    ): Boolean = TypeSystemSupport.identicalArguments(first, second)

    override fun isDenotable(constructor: TypeConstructorRef): Boolean = TypeSystemSupport.isDenotable(constructor)

    /**
     * Does nothing. The type and constructor are not recorded anywhere.
     */
    override fun assign(
        type: SimpleTypeRef,
        constructor: TypeConstructorRef,
    ) = Unit

    override fun isFinalClassConstructor(constructor: TypeConstructorRef): Boolean =
        TypeSystemSupport.isFinalClassConstructor(constructor)

    // Re-counts the open file descriptors at most every 30 calls or 30 seconds
    override fun hasFileDescriptorsAvailable(): Boolean =
        synchronized(FileDescriptorCounter.lock) {
            // checkCount is post-incremented, so after a reset to 0 the count is redone on the
            // 31st call. It is redone sooner if more than 30000 ms of uptime have passed since the
            // last count.
            if (FileDescriptorCounter.checkCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000
            ) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                // Counts entries of FileDescriptorCounter.directory. If list() returns null, the
                // count is 0 and belowLimit becomes true.
                val names = FileDescriptorCounter.directory.list()
                // The limit is strict: 799 entries gives true and 800 gives false.
                FileDescriptorCounter.belowLimit = (names ?: emptyArray<String>()).size < 800
            }
            // Between recounts, callers get the cached answer. The lock keeps the counter,
            // timestamp and flag consistent across threads.
            FileDescriptorCounter.belowLimit
        }

    /**
     * The value must be a ResultState, otherwise ClassCastException. The completion flag is
     * returned boxed as Any.
     */
    override fun transform(value: Any?): Any = (value as ResultState).isComplete()

    override fun simpleTypeOf(type: SimpleTypeRef): SimpleKotlinType = TypeSystemSupport.simpleTypeOf(type)

    override fun asFlexibleType(type: KotlinTypeRef): FlexibleTypeRef? = TypeSystemSupport.asFlexibleType(type)

    override fun capturedTypeConstructor(type: CapturedTypeRef): CapturedTypeConstructorRef =
        TypeSystemSupport.capturedTypeConstructor(type)

    override fun asCapturedType(type: SimpleTypeRef): CapturedTypeRef? = TypeSystemSupport.asCapturedType(this, type)

    override fun asArgumentList(type: SimpleTypeRef): TypeArgumentListRef = TypeSystemSupport.asArgumentList(type)

    override fun asDynamicType(type: KotlinTypeRef): DynamicTypeRef? = TypeSystemSupport.asDynamicType(type)

    override fun prepareSimpleType(type: SimpleTypeRef) {
        TypeSystemSupport.prepareSimpleType(type)
    }

    /**
     * Kind 3 builds a component around the Executor registered under the BackgroundThread
     * qualifier. Every other kind builds one from three unqualified lookups. A lookup that returns
     * another type throws ClassCastException at its cast.
     */
    override fun parse(container: ComponentContext): Any =
        when (kind) {
            3 -> {
                val executor = container.getQualified(QualifiedKey(BackgroundThread::class.java, Executor::class.java)) as Executor
                ExecutorBackedComponent(executor)
            }

            else ->
                DependentComponent(
                    container.get(ConfigSource::class.java) as ConfigSource,
                    container.get(EventStore::class.java) as EventStore,
                    container.get(TaskScheduler::class.java) as TaskScheduler,
                )
        }

    /**
     * Only a class check: captured types of any other implementation are not special.
     */
    override fun isSpecial(receiver: CapturedTypeRef): Boolean = receiver is CapturedTypeImpl

    override fun asSimpleType(type: KotlinTypeRef): SimpleKotlinType? = TypeSystemSupport.asSimpleType(type)

    override fun getArgument(
        type: KotlinTypeRef,
        index: Int,
    ): TypeArgumentRef = TypeSystemSupport.getArgument(type, index)

    override fun isAnyConstructor(constructor: TypeConstructorRef): Boolean = TypeSystemSupport.isAnyConstructor(constructor)

    override fun getArgumentType(argument: TypeArgumentRef): UnwrappedKotlinType = TypeSystemSupport.getArgumentType(argument)

    override fun inspectFlexibleType(type: KotlinTypeRef) {
        TypeSystemSupport.asFlexibleType(type)
    }

    /**
     * Same dispatch as argumentAt: a simple type counts its own arguments, and a
     * TypeArgumentArrayList reports its size.
     */
    override fun countOf(list: TypeArgumentListRef): Int {
        if (list is SimpleTypeRef) {
            return TypeSystemSupport.argumentsCount(list)
        }
        if (list !is TypeArgumentArrayList) {
            throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
        }
        return list.size
    }

    override fun withNullability(
        type: SimpleTypeRef,
        nullable: Boolean,
    ): SimpleKotlinType = TypeSystemSupport.withNullability(type, nullable)

    override fun isStarProjection(argument: TypeArgumentRef): Boolean = TypeSystemSupport.isStarProjection(argument)

    /**
     * Mirror of lowerBoundIfFlexible, with the same `!!` precondition for types that are neither
     * flexible nor simple.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeRef): SimpleKotlinType {
        val flexibleType = TypeSystemSupport.asFlexibleType(type)
        if (flexibleType != null) {
            val upper = TypeSystemSupport.upperBound(flexibleType)
            if (upper != null) {
                return upper
            }
        }
        return TypeSystemSupport.asSimpleType(type)!!
    }

    /**
     * A type without a simple view is never captured. A simple type is captured when
     * asCapturedType returns a view.
     */
    override fun isCapturedType(type: SimpleTypeRef): Boolean {
        val simpleType = TypeSystemSupport.asSimpleType(type)
        return (if (simpleType != null) TypeSystemSupport.asCapturedType(this, simpleType) else null) != null
    }

    /**
     * Removes a definitely-not-null wrapper when there is one. Any other type, or a wrapper
     * without an original, is returned as it was passed in.
     */
    override fun originalIfDefinitelyNotNull(type: SimpleTypeRef): SimpleTypeRef {
        val definitelyNotNull = TypeSystemSupport.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            val original = TypeSystemSupport.originalType(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun parametersCount(constructor: TypeConstructorRef): Int = TypeSystemSupport.parametersCount(constructor)

    /**
     * Checks the constructor only, so this also matches the nullable form of Any.
     */
    override fun isAnyType(type: SimpleTypeRef): Boolean = TypeSystemSupport.isAnyConstructor(TypeSystemSupport.typeConstructor(type))

    override fun argumentsCount(type: KotlinTypeRef): Int = TypeSystemSupport.argumentsCount(type)

    /**
     * Only simple types are made nullable. Flexible and other types, or a failed nullability
     * change, return the input unchanged.
     */
    fun makeNullableIfSimple(type: KotlinTypeRef): KotlinTypeRef {
        val simpleType = TypeSystemSupport.asSimpleType(type)
        if (simpleType != null) {
            val nullable = TypeSystemSupport.withNullability(simpleType, true)
            if (nullable != null) {
                return nullable
            }
        }
        return type
    }

    /**
     * Applies the selector to the callable and to each of its overridden descriptors, so the
     * declared type and every overridden type at the same position are enhanced together. The
     * selector must yield a KotlinTypeBase for each descriptor, or the cast throws.
     */
    fun enhanceTypePart(
        callable: JavaCallable,
        typeContainer: CallableDescriptorRef?,
        isCovariant: Boolean,
        context: ComponentContext,
        position: TypeUsePosition,
        info: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean,
        selector: TypeSelector,
    ): KotlinTypeBase? {
        val parts = SignatureParts(typeContainer, isCovariant, context, position, false)
        val type = selector.invoke(callable) as KotlinTypeBase
        val overridden = callable.getOverriddenDescriptors()
        val overriddenTypes = overridden.map { descriptor -> selector.invoke(descriptor) as KotlinTypeBase }
        return enhanceWithQualifiers(parts, type, overriddenTypes, info, ignoreDeclarationNullability)
    }

    /**
     * Computes a TypeQualifiers value for each indexed part of the type. Each part merges its own
     * annotations and defaults with the matching part of every overridden type. The resulting
     * array is then handed to TypeEnhancement.
     */
    fun enhanceWithQualifiers(
        parts: SignatureParts,
        type: KotlinTypeBase,
        overridden: List<KotlinTypeRef>,
        info: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean,
    ): KotlinTypeBase? {
        // Each list flattens a type into indexed entries. An entry's index in ownTypes is matched
        // with the same index in each overridden list.
        val ownTypes = parts.toIndexedTypes(type)
        val overriddenTypes = overridden.map { parts.toIndexedTypes(it) }
        val context = parts.context
        val isCovariant = parts.isCovariant
        // A covariant position with an incompatible override only gets its head type enhanced
        val size =
            if (isCovariant &&
                overridden.any { !(context.components as ResolverComponents).typeChecker.equalTypes(type, it as KotlinTypeBase) }
            ) {
                1
            } else {
                ownTypes.size
            }
        // Only the first `size` entries receive qualifiers, and the enhancement lambda reads this
        // array.
        val qualifiers = arrayOfNulls<TypeQualifiers>(size)
        for (index in 0 until size) {
            val indexed = ownTypes[index] as TypeWithQualifiers
            val indexedType = indexed.type
            val helper = PRIMARY_7
            val forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY
            val mutable = MutabilityKind.MUTABLE
            val readOnly = MutabilityKind.READ_ONLY
            val nullable = NullabilityKind.NULLABLE
            val notNull = NullabilityKind.NOT_NULL
            val container = parts.typeContainer
            val typeParameter = indexed.typeParameter
            // ownQualifiers holds what this declaration alone says about the entry: its
            // annotations, then defaults and bounds when no nullability annotation decides.
            val ownQualifiers: TypeQualifiers =
                run computeOwn@{
                    // An entry with no type whose type parameter is declared contravariant gets no
                    // qualifiers at all.
                    if (indexedType == null) {
                        val variance =
                            if (typeParameter != null) {
                                VarianceConversion.toTypeVariance(typeParameter.getVariance())
                            } else {
                                null
                            }
                        if (variance == TypeVarianceKind.IN) {
                            return@computeOwn TypeQualifiers.NONE
                        }
                    }
                    val isHeadType = typeParameter == null
                    var defaultAnnotations: Iterable<*> = EmptyAnnotationList.INSTANCE
                    val currentType = indexed.type
                    var annotations: Iterable<*> =
                        if (currentType != null) {
                            (currentType as KotlinTypeBase).getAnnotations()
                        } else {
                            defaultAnnotations
                        }
                    val constructor = if (currentType != null) helper.typeConstructorOf(currentType) else null
                    // typeParameterBound is non-null when the entry's type is a use of a type
                    // parameter. It later marks not-null results as definitely not null.
                    val typeParameterBound = if (constructor != null) TypeSystemSupport.typeParameterOf(constructor) else null
                    val containerPosition = parts.containerPosition
                    val forBounds = containerPosition == TypeUsePosition.TYPE_PARAMETER_BOUNDS
                    // For an entry with no type parameter, the container's own annotations are
                    // placed before the type's annotations, so declaration-level and type-use
                    // annotations are both scanned.
                    if (isHeadType) {
                        if (container != null) {
                            val containerAnnotations = container.getAnnotations()
                            if (containerAnnotations != null) {
                                defaultAnnotations = containerAnnotations
                            }
                        }
                        annotations = defaultAnnotations + annotations
                    }
                    // Conflicting mutability annotations cancel each other out
                    var mutability: MutabilityKind? = null
                    for (annotation in annotations) {
                        val name = AnnotationQualifierResolver.fqNameOf(annotation)
                        val candidate =
                            if (MutabilityAnnotations.READ_ONLY_NAMES.contains(name)) {
                                readOnly
                            } else if (MutabilityAnnotations.MUTABLE_NAMES.contains(name)) {
                                mutable
                            } else {
                                continue
                            }
                        // Example: two read-only annotations keep READ_ONLY, while read-only
                        // followed by mutable ends the scan with null.
                        if (mutability == null || mutability == candidate) {
                            mutability = candidate
                            continue
                        }
                        mutability = null
                        break
                    }
                    val resolver = (context.components as ResolverComponents).annotationResolver
                    val parameterCheck = SignatureLambda(parts, 0, indexed)
                    var found: QualifierWithWarning? = null
                    for (annotation in annotations) {
                        // A nullability annotation is tried directly first. Failing that, it is
                        // resolved as a qualifier annotation, which is dropped at IGNORE level and
                        // marked warning-only at WARN level.
                        var extracted = resolver.extractNullability(annotation, parameterCheck.invoke(annotation) as Boolean)
                        if (extracted == null) {
                            val resolved = resolver.resolveQualifierAnnotation(annotation)
                            extracted =
                                if (resolved != null) {
                                    val level = resolver.reportLevelOf(annotation) ?: resolver.state.jsr305.globalLevel
                                    if (level == DiagnosticLevel.IGNORE) {
                                        null
                                    } else {
                                        resolver
                                            .extractNullability(resolved, parameterCheck.invoke(resolved) as Boolean)
                                            ?.copy(isForWarning = level == DiagnosticLevel.WARN)
                                    }
                                } else {
                                    null
                                }
                        }
                        // Conflicts: a warning-only result never replaces a strict one, and a
                        // strict result replaces a warning-only one. Two different results of
                        // equal strength cancel, leaving no annotation-based nullability.
                        if (found != null) {
                            if (extracted == null || extracted == found) {
                                continue
                            }
                            val foundForWarning = found.isForWarning
                            val extractedForWarning = extracted.isForWarning
                            if (extractedForWarning && !foundForWarning) {
                                continue
                            }
                            if (extractedForWarning || !foundForWarning) {
                                found = null
                                break
                            }
                        }
                        found = extracted
                    }
                    // An annotation decides the entry. A NOT_NULL annotation on a type-parameter
                    // use also marks it definitely not null.
                    if (found != null) {
                        val qualifier = found.qualifier
                        return@computeOwn TypeQualifiers(qualifier, mutability, qualifier == notNull && typeParameterBound != null, found.isForWarning)
                    }
                    // Nested entries outside type-parameter bounds look up defaults under
                    // TYPE_USE. Entries with no type parameter, and bounds, use the container's
                    // position.
                    val defaultPosition = if (!isHeadType && !forBounds) TypeUsePosition.TYPE_USE else containerPosition
                    val defaults = indexed.defaultQualifiers
                    val defaultEntry =
                        if (defaults != null) {
                            defaults.qualifiersByPosition[defaultPosition] as DefaultQualifierEntry?
                        } else {
                            null
                        }
                    val boundNullability =
                        if (typeParameterBound != null) SignatureParts.boundsNullability(typeParameterBound) else null
                    // A not-null bound on the type parameter outranks the default entry and is
                    // forced to NOT_NULL.
                    var defaultNullability: QualifierWithWarning? =
                        if (boundNullability != null) {
                            boundNullability.copy(qualifier = notNull)
                        } else if (defaultEntry != null) {
                            defaultEntry.nullabilityQualifier
                        } else {
                            null
                        }
                    val definitelyNotNull =
                        boundNullability?.qualifier == notNull ||
                            typeParameterBound != null && defaultEntry != null && defaultEntry.affectsTypeParameterBasedTypes
                    var parameterNullability =
                        if (typeParameter != null) SignatureParts.boundsNullability(typeParameter) else null
                    // A nullable bound on the entry's own type parameter only forces flexibility
                    // rather than making the entry nullable.
                    if (parameterNullability != null && parameterNullability.qualifier == nullable) {
                        parameterNullability = parameterNullability.copy(qualifier = forceFlexibility)
                    }
                    // Merging with defaults: a strict bound replaces a warning-only default, while
                    // a warning-only bound never replaces a strict default. At equal strength the
                    // bound replaces the default only when its qualifier compares greater.
                    if (parameterNullability != null) {
                        if (defaultNullability != null) {
                            val defaultForWarning = defaultNullability.isForWarning
                            val parameterForWarning = parameterNullability.isForWarning
                            if (!parameterForWarning || defaultForWarning) {
                                if (parameterForWarning || !defaultForWarning) {
                                    val parameterQualifier = parameterNullability.qualifier
                                    val defaultQualifier = defaultNullability.qualifier
                                    if (parameterQualifier.compareTo(defaultQualifier) >= 0 &&
                                        parameterQualifier.compareTo(defaultQualifier) > 0
                                    ) {
                                        defaultNullability = parameterNullability
                                    }
                                } else {
                                    defaultNullability = parameterNullability
                                }
                            }
                        } else {
                            defaultNullability = parameterNullability
                        }
                    }
                    TypeQualifiers(
                        defaultNullability?.qualifier,
                        mutability,
                        definitelyNotNull,
                        defaultNullability != null && defaultNullability.isForWarning,
                    )
                }
            // Collects qualifiers from the entry at the same index in each overridden type. An
            // overridden type that is shorter, or whose entry has no type, adds nothing.
            val overriddenQualifiers = ArrayList<TypeQualifiers>()
            for (types in overriddenTypes) {
                val overriddenIndexed = types.getOrNull(index) as TypeWithQualifiers?
                val overriddenType = overriddenIndexed?.type
                val fromOverridden: TypeQualifiers? =
                    if (overriddenType != null) {
                        val known = SignatureParts.knownNullability(overriddenType)
                        // Nullability the type states directly is preferred. Otherwise it is taken
                        // from the type's enhancement, and then it counts as warning-only because
                        // it differs from the directly known value.
                        val resolvedNullability =
                            if (known == null) {
                                val enhancement = EnhancedTypes.enhancementOf(overriddenType as KotlinTypeBase)
                                if (enhancement != null) SignatureParts.knownNullability(enhancement) else null
                            } else {
                                known
                            }
                        val prefix = CollectionMappings.PREFIX
                        val lowerName = SignatureParts.fqNameOf(helper.lowerBoundIfFlexible(overriddenType))
                        // Mutability comes from collection names: a lower bound with a read-only
                        // collection name gives READ_ONLY, and an upper bound with a mutable name
                        // gives MUTABLE.
                        val overriddenMutability =
                            if (CollectionMappings.READ_ONLY_TO_MUTABLE.containsKey(lowerName)) {
                                readOnly
                            } else {
                                val upperName = SignatureParts.fqNameOf(helper.upperBoundIfFlexible(overriddenType))
                                if (CollectionMappings.MUTABLE_TO_READ_ONLY.containsKey(upperName)) mutable else null
                            }
                        val overriddenNotNull =
                            helper.isDefinitelyNotNullType(overriddenType) ||
                                (overriddenType as KotlinTypeBase).unwrap() is NotNullTypeWrapper
                        TypeQualifiers(resolvedNullability, overriddenMutability, overriddenNotNull, resolvedNullability != known)
                    } else {
                        null
                    }
                if (fromOverridden != null) {
                    overriddenQualifiers.add(fromOverridden)
                }
            }
            // Only index 0 is treated as the covariant head, and only a vararg parameter's index 0
            // counts as the vararg head.
            val isHeadCovariant = index == 0 && isCovariant
            val isVarargHead = index == 0 && container is ValueParameterRef && container.varargElementType != null
            val strictNullabilities = ArrayList<NullabilityKind>()
            // The strict pass ignores warning-only qualifiers from both the overridden types and
            // the declaration itself.
            for (overriddenQualifier in overriddenQualifiers) {
                val strict = if (overriddenQualifier.isNullabilityForWarning) null else overriddenQualifier.nullability
                if (strict != null) {
                    strictNullabilities.add(strict)
                }
            }
            val strictSet = strictNullabilities.toSet()
            val ownForWarning = ownQualifiers.isNullabilityForWarning
            val declared = ownQualifiers.nullability
            val ownNullability = if (ownForWarning) null else declared
            // FORCE_FLEXIBILITY declared by the declaration wins outright. Otherwise
            // QualifierSelection reconciles the strict overridden set with the declaration's own
            // value.
            val strictNullability =
                if (ownNullability == forceFlexibility) {
                    forceFlexibility
                } else {
                    QualifierSelection.select(strictSet, notNull, nullable, ownNullability, isHeadCovariant) as NullabilityKind?
                }
            var nullability: NullabilityKind? = forceFlexibility
            // If the strict pass decides nothing, warning-only values are admitted too. A declared
            // FORCE_FLEXIBILITY keeps the initial FORCE_FLEXIBILITY.
            if (strictNullability == null) {
                val allNullabilities = ArrayList<NullabilityKind>()
                for (overriddenQualifier in overriddenQualifiers) {
                    val overriddenNullability = overriddenQualifier.nullability
                    if (overriddenNullability != null) {
                        allNullabilities.add(overriddenNullability)
                    }
                }
                val allSet = allNullabilities.toSet()
                if (declared != forceFlexibility) {
                    nullability = QualifierSelection.select(allSet, notNull, nullable, declared, isHeadCovariant) as NullabilityKind?
                }
            } else {
                nullability = strictNullability
            }
            val mutabilities = ArrayList<MutabilityKind>()
            for (overriddenQualifier in overriddenQualifiers) {
                val overriddenMutability = overriddenQualifier.mutability
                if (overriddenMutability != null) {
                    mutabilities.add(overriddenMutability)
                }
            }
            val mutability =
                QualifierSelection.select(mutabilities.toSet(), mutable, readOnly, ownQualifiers.mutability, isHeadCovariant) as MutabilityKind?
            val finalNullability =
                if (nullability != null && !ignoreDeclarationNullability && (!isVarargHead || nullability != nullable)) {
                    nullability
                } else {
                    null
                }
            val definitelyNotNull =
                finalNullability == notNull &&
                    (ownQualifiers.definitelyNotNull || overriddenQualifiers.any { it.definitelyNotNull })
            // The result is warning-only when it came from the second pass, which happens exactly
            // when the strict pass decided nothing or decided differently.
            val forWarning = finalNullability != null && strictNullability != nullability
            qualifiers[index] = TypeQualifiers(finalNullability, mutability, definitelyNotNull, forWarning)
        }
        val qualifierLambda = SignatureLambda(info, 1, qualifiers)
        // A null result means no change. enhanceSignatures relies on this to decide whether a part
        // needs replacing.
        return TypeEnhancement.enhance(type.unwrap(), qualifierLambda, 0, parts.skipRawArguments).type as UnwrappedKotlinType?
    }

    /**
     * Returns one descriptor per input, in input order, each either enhanced or the original
     * instance. Descriptors that are not Java callables pass through unchanged.
     */
    fun enhanceSignatures(
        c: ComponentContext,
        descriptors: Collection<*>,
    ): ArrayList<MemberDescriptor> {
        val result = ArrayList<MemberDescriptor>(descriptors.size)
        for (item in descriptors) {
            val descriptor = item as MemberDescriptor
            var enhanced: MemberDescriptor = descriptor
            run enhancement@{
                if (descriptor !is JavaCallable) {
                    return@enhancement
                }
                // A fake override with a single overridden member keeps its signature
                if (descriptor.getKind() == 2 && descriptor.getOriginal().getOverriddenDescriptors().size == 1) {
                    return@enhancement
                }
                val container = ContainingDeclarations.of(descriptor)
                val annotations: AnnotationsRef
                if (container == null) {
                    annotations = (descriptor as AnnotatedDescriptor).getAnnotations()
                } else {
                    // Extra annotations from a lazily resolved containing class are appended as
                    // lazy annotations. An empty combination is replaced by the shared
                    // EMPTY_MARKER.
                    val lazyClass = container as? LazyClassDescriptor
                    val additional = if (lazyClass != null) lazyClass.additionalAnnotations.value as List<*>? else null
                    if (additional != null && !additional.isEmpty()) {
                        val lazyAnnotations = additional.map { LazyAnnotation(c, it as JavaAnnotationRef, true) }
                        val combined = (descriptor as AnnotatedDescriptor).getAnnotations() + lazyAnnotations
                        annotations = if (combined.isEmpty()) EMPTY_MARKER else CompositeAnnotations(0, combined)
                    } else {
                        annotations = (descriptor as AnnotatedDescriptor).getAnnotations()
                    }
                }
                val scopedContext = ContextFactory.withAnnotations(c, annotations)
                val getter = if (descriptor is JavaProperty) (descriptor as PropertyDescriptorBase).getter else null
                // A property with a non-default getter is enhanced through the getter, which then
                // supplies the value parameters and return type.
                val owner: CallableDescriptorRef = if (getter != null && !getter.isDefault) getter else descriptor
                val receiverParameter = descriptor.getExtensionReceiverParameter()
                val position = TypeUsePosition.VALUE_PARAMETER
                var receiverType: KotlinTypeBase? =
                    if (receiverParameter != null) {
                        // The receiver's original parameter comes from the Java owner's user data.
                        // Its annotations are layered onto the scoped context before the receiver
                        // is enhanced.
                        val javaOwner: CallableDescriptorRef? = if (owner is JavaCallableBase) owner else null
                        val originalParameter =
                            if (javaOwner != null) {
                                javaOwner.getUserData(JavaMethodDescriptor.ORIGINAL_RECEIVER_PARAMETER_KEY) as ValueParameterRef?
                            } else {
                                null
                            }
                        val receiverSelector = DescriptorTypeSelectors.RECEIVER
                        enhanceTypePart(
                            descriptor,
                            originalParameter,
                            false,
                            if (originalParameter != null) {
                                ContextFactory.withAnnotations(scopedContext, (originalParameter as AnnotatedDescriptor).getAnnotations())
                            } else {
                                scopedContext
                            },
                            position,
                            null,
                            false,
                            receiverSelector,
                        )
                    } else {
                        null
                    }
                val javaMethod = if (descriptor is JavaMethodDescriptor) descriptor else null
                var predefined: PredefinedEnhancementInfo? = null
                // Predefined enhancement info is looked up by the method's JVM signature. A
                // sinceVersion must start with the prefix checked here, or check() throws
                // IllegalStateException, and when a sinceVersion is present the fallback info is
                // used instead.
                if (javaMethod != null) {
                    val containing = javaMethod.getContainingDeclaration()
                    val signature = SignatureBuilder.signature(containing as ClassDescriptorRef, JvmDescriptors.compute(javaMethod, 3))
                    if (signature != null) {
                        predefined = PredefinedEnhancements.BY_SIGNATURE[signature] as PredefinedEnhancementInfo?
                        if (predefined != null) {
                            val since = predefined.sinceVersion
                            check(since == null || since.startsWith("2.", false))
                            if (since != null) {
                                predefined = predefined.fallback
                            }
                        }
                    }
                }
                val enhancementInfo = predefined
                if (enhancementInfo != null) {
                    enhancementInfo.parametersInfo.size
                    (descriptor as JavaMethodDescriptor).getValueParameters().size
                }
                // Declaration nullability is ignored only when the package-level report level is
                // STRICT and the descriptor carries the ignore-nullability user data set to true.
                val strict =
                    if (ReportLevels.LEVEL_FOR_PACKAGE.invoke(JspecifyNames.PACKAGE_NAME) == DiagnosticLevel.STRICT) {
                        descriptor is JavaCallableBase &&
                            descriptor.getUserData(JavaMethodDescriptor.IGNORE_NULLABILITY_KEY) == true
                    } else {
                        false
                    }
                val valueParameters = owner.getValueParameters()
                val parameterTypes =
                    valueParameters.map { parameter ->
                        val parameterInfo =
                            if (enhancementInfo != null) {
                                // Predefined parameter info is matched by parameter index. A
                                // missing index gives null info rather than an exception.
                                enhancementInfo.parametersInfo.getOrNull(parameter.index) as EnhancementInfo?
                            } else {
                                null
                            }
                        val parameterSelector = ParameterTypeSelector(22, parameter)
                        enhanceTypePart(
                            descriptor,
                            parameter,
                            false,
                            if (parameter != null) {
                                ContextFactory.withAnnotations(scopedContext, (parameter as AnnotatedDescriptor).getAnnotations())
                            } else {
                                scopedContext
                            },
                            position,
                            parameterInfo,
                            strict,
                            parameterSelector,
                        )
                    }
                val property = if (descriptor is JavaPropertyRef) descriptor else null
                // Java fields are enhanced at the FIELD position and everything else at
                // METHOD_RETURN_TYPE. Return types are enhanced as covariant.
                val returnPosition =
                    if (property != null && JavaFields.isJavaField(property)) {
                        TypeUsePosition.FIELD
                    } else {
                        TypeUsePosition.METHOD_RETURN_TYPE
                    }
                val returnInfo = if (enhancementInfo != null) enhancementInfo.returnTypeInfo else null
                val returnSelector = DescriptorTypeSelectors.RETURN
                var returnType = enhanceTypePart(descriptor, owner, true, scopedContext, returnPosition, returnInfo, false, returnSelector)
                val declaredReturnType = descriptor.getReturnType()!!
                val containsSelector = DescriptorTypeSelectors.CONTAINS_CHECK
                // The enhanced marker is needed when the return, receiver or any parameter type
                // contains what CONTAINS_CHECK looks for, whether or not anything else changed.
                val needsMarker =
                    TypeContainment.contains(declaredReturnType, containsSelector, null) ||
                        descriptor.getExtensionReceiverParameter()?.let {
                            TypeContainment.contains(it.getType(), containsSelector, null)
                        } == true ||
                        descriptor.getValueParameters().any {
                            TypeContainment.contains((it as VariableDescriptorRef).getType(), containsSelector, null)
                        }
                val userData =
                    if (needsMarker) {
                        val key = EnhancementKeys.ENHANCED_KEY
                        val marker = EnhancedMarker()
                        UserDataPair(key, marker)
                    } else {
                        null
                    }
                // When no part changed and no marker is needed, the original descriptor is kept
                // instead of building a copy.
                if (receiverType == null && returnType == null) {
                    val anyParameterEnhanced = parameterTypes.any { it != null }
                    if (!anyParameterEnhanced && userData == null) {
                        return@enhancement
                    }
                }
                val callable = descriptor
                if (receiverType == null) {
                    val receiver = descriptor.getExtensionReceiverParameter()
                    receiverType = if (receiver != null) receiver.getType() else null
                }
                // Parts that were not enhanced fall back to their declared types, so enhance()
                // always receives a complete signature.
                val types =
                    parameterTypes.mapIndexed { parameterIndex, parameterType ->
                        parameterType ?: (descriptor.getValueParameters()[parameterIndex] as VariableDescriptorRef).getType()
                    }
                if (returnType == null) {
                    returnType = descriptor.getReturnType()!!
                }
                enhanced = callable.enhance(receiverType, types, returnType, userData)
            }
            result.add(enhanced)
        }
        return result
    }

    fun setMaxElevation(
        host: CardViewHost,
        elevation: Float,
    ) {
        // The host's background must be a RoundedBackgroundDrawable and its card view a CardView.
        // The drawable is rebuilt only when the elevation or either padding flag actually changed.
        val background = host.background as RoundedBackgroundDrawable
        val cardView = host.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (elevation != background.padding ||
            background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.padding = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, the shadow padding is cleared to zero on all sides.
        if (!cardView.useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = host.background as RoundedBackgroundDrawable
        val padding = drawable.padding
        val radius = drawable.radius
        // Fractional paddings round up. For example, a computed horizontal padding of 4.2 becomes
        // 5 on both the left and right sides.
        val horizontal = Math.ceil(ShadowPaddings.horizontalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(ShadowPaddings.verticalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        host.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Ignores its argument and always returns 1.0f.
     */
    fun resolveScale(value: Float): Float = 1.0f

    override fun unwrapType(type: KotlinTypeRef): UnwrappedKotlinType = TypeSystemSupport.unwrapType(type)

    /**
     * Example: a flexible MutableList..List? has different lower and upper constructors and gives
     * true. A simple type is both of its bounds and gives false.
     */
    override fun hasDifferentBoundConstructors(type: KotlinTypeRef): Boolean =
        TypeSystemSupport.typeConstructor(lowerBoundIfFlexible(type)) != TypeSystemSupport.typeConstructor(upperBoundIfFlexible(type))

    /**
     * The file must exist and be readable, or FileNotFoundException propagates. close() closes the
     * stream returned here.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any = FileInputStream(file)

    /**
     * True only for non-null Nothing, so Nothing? gives false.
     */
    override fun isNothingType(type: SimpleTypeRef): Boolean =
        TypeSystemSupport.isNothingConstructor(typeConstructorOf(type)) && !TypeSystemSupport.isNullableType(type)

    override fun hasCapturedProjection(type: CapturedTypeRef): Boolean = TypeSystemSupport.hasCapturedProjection(type)

    /**
     * The default instance always starts with its flag set to true.
     */
    override fun createDefault(): Any = ToggleState(true)

    override fun captureStatus(type: CapturedTypeRef): CaptureStatusKind = TypeSystemSupport.captureStatus(type)

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        source: Any,
    ) {
        // The source must be a ByteBuffer, or ClassCastException is thrown. The retriever then
        // reads through a ByteBufferDataSource wrapping that buffer.
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
        extractor: MediaExtractor,
        source: Any,
    ) {
        // Same wrapping as setRetrieverSource. The IOException declared by the extractor's
        // setDataSource passes through to the caller.
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun supertypes(constructor: TypeConstructorRef): Collection<*> = TypeSystemSupport.supertypes(constructor)

    /**
     * Failures are ignored.
     */
    override fun onFailure(e: Exception) = Unit

    override fun hasRecursiveBounds(
        parameter: TypeParameterRef,
        selfConstructor: TypeConstructorRef?,
    ): Boolean = TypeSystemSupport.hasRecursiveBounds(parameter, selfConstructor)

    override fun withNotNullability(type: KotlinTypeRef): KotlinTypeRef = TypeSystemSupport.withNotNullability(this, type)

    override fun isIntegerLiteralConstructor(constructor: TypeConstructorRef): Boolean =
        TypeSystemSupport.isIntegerLiteralConstructor(constructor)

    override fun typeConstructor(type: SimpleTypeRef): ClassicTypeConstructor = TypeSystemSupport.typeConstructor(type)

    override fun isIntersectionType(type: SimpleTypeRef): Boolean =
        TypeSystemSupport.isIntersectionConstructor(TypeSystemSupport.typeConstructor(type))

    override fun createFlexibleType(
        lower: SimpleTypeRef,
        upper: SimpleTypeRef,
    ): UnwrappedKotlinType = TypeSystemSupport.createFlexibleType(this, lower, upper)

    /**
     * Accepts only an InputStream, normally the FileInputStream from open().
     */
    @Throws(IOException::class)
    override fun close(stream: Any) {
        (stream as InputStream).close()
    }

    override fun areEqualTypeConstructors(
        first: TypeConstructorRef,
        second: TypeConstructorRef,
    ): Boolean = TypeSystemSupport.areEqualTypeConstructors(first, second)

    /**
     * Shared instances keyed by kind. PRIMARY_7 also serves as the bound-lookup helper in
     * enhanceWithQualifiers, and EMPTY_MARKER stands for an empty combined annotation set in
     * enhanceSignatures.
     */
    companion object {
        @JvmField
        val EMPTY_MARKER = EmptyAnnotations()

        @JvmField
        val PRIMARY_2 = TypeBridge(2)

        @JvmField
        val PRIMARY_3 = TypeBridge(3)

        @JvmField
        val PRIMARY_4 = TypeBridge(4)

        @JvmField
        val PRIMARY_5 = TypeBridge(5)

        @JvmField
        val PRIMARY_6 = TypeBridge(6)

        @JvmField
        val PRIMARY_7 = TypeBridge(7)

        @JvmField
        val PRIMARY_8 = TypeBridge(8)

        @JvmField
        val PRIMARY_9 = TypeBridge(9)

        @JvmField
        val PRIMARY_10 = TypeBridge(10)

        @JvmField
        val ALT_28 = TypeBridge(28)

        @JvmField
        val ALT_29 = TypeBridge(29)
    }
}
