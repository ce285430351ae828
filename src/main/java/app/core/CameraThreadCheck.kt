/*
 * Bundles many unrelated single-method implementations into one class. The constructor argument
 * kind picks the behaviour of get, apply, create(ComponentScope) and toString, while the other
 * overrides ignore it. The companion builds one shared instance per listed kind when the class
 * loads, and also holds two nullable slots, one of them filled lazily under a lock. readFrom and
 * writeTo convert between a PreferenceStore and its proto form in both directions over the same
 * eight value types. The remaining members adapt camera profile lookups, window-inset padding,
 * supertype traversal and encoder registration.
 */
package app.core

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.CamcorderProfile
import android.view.View
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.logging.Logger

/**
 * kind is fixed at construction and is the only per-instance state; a kind that no branch names
 * falls into each switching method's else branch.
 */
open class CameraThreadCheck(@JvmField val kind: Int) : ValueSupplier, ConstructorEquality, MenuCallback,
    FlexibleTypeFactory, CamcorderProfileSource, InsetsListener,
    NeighborProvider, ValueFunction, ComponentCreator, SimpleLockable,
    InstanceFactory {

    /**
     * The objects in this companion are created once, when the class is first loaded, and are
     * shared by every caller that reads them.
     */
    companion object {
        /**
         * Nullable shared slot; nothing in this class assigns it, so it stays null unless code
         * elsewhere sets it.
         */
        @JvmField
        var firstInstance: CameraThreadCheck? = null

        /**
         * Null until ensureZeroInstance first runs; after that it holds the single kind-0
         * instance.
         */
        @JvmField
        var zeroInstance: CameraThreadCheck? = null

        /**
         * Kind 1 changes apply: it closes the LongSource and returns UnitMarker instead of reading
         * a long from it.
         */
        @JvmField
        val KIND_1 = CameraThreadCheck(1)
        @JvmField
        val KIND_2 = CameraThreadCheck(2)
        @JvmField
        val KIND_3 = CameraThreadCheck(3)
        @JvmField
        val KIND_4 = CameraThreadCheck(4)
        @JvmField
        val KIND_5 = CameraThreadCheck(5)
        @JvmField
        val KIND_6 = CameraThreadCheck(6)
        @JvmField
        val KIND_7 = CameraThreadCheck(7)
        /**
         * Kind 8 makes create(ComponentScope) build a new LocalComponent rather than delegating to
         * AnalyticsConnectorRegistrar.zza.
         */
        @JvmField
        val KIND_8 = CameraThreadCheck(8)
        @JvmField
        val KIND_9 = CameraThreadCheck(9)

        @JvmField
        val KIND_27 = CameraThreadCheck(27)
        /**
         * Kind 28 is the only kind for which get returns the string setting; every other instance
         * here returns the long setting.
         */
        @JvmField
        val KIND_28 = CameraThreadCheck(28)
        @JvmField
        val KIND_29 = CameraThreadCheck(29)

        @JvmStatic
        fun throwArgumentError(i: Int) {
            val message: String = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *arrayOfNulls<Any>(3).apply {
                    if (i == 1) {
                        this[0] = "b"
                    } else {
                        this[0] = "a"
                    }
                    this[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1"
                    this[2] = "equals"
                }
            )
            throw IllegalArgumentException(message)
        }

        // Accepts the message and records nothing.
        @JvmStatic
        fun logMessage(message: String) {
        }

        /**
         * Takes the stack element at index 2 of a freshly created exception, which is a frame
         * above this method rather than this method itself. The class name is cut to the text
         * after its last dot. For example, class app.core.Foo with method bar is passed to
         * logMessage as "Foo: bar".
         */
        @JvmStatic
        fun logCallerName() {
            val stackTraceElement = Exception().getStackTrace()[2]
            logMessage(stackTraceElement.className.split(".").last() + ": " + stackTraceElement.methodName)
        }

        @JvmStatic
        @Synchronized
        fun ensureZeroInstance() {
            if (zeroInstance == null) {
                zeroInstance = CameraThreadCheck(0)
            }
        }
    }

    /**
     * Both branches read ConfigRegistry.ENTRIES and call ConfigDefaults.PROVIDER.get(), discarding
     * the results, before reading a setting. Kind 28 returns the string setting as String?, which
     * may be null. Every other kind casts the long setting to the non-null Long, so a null value
     * there throws instead of being returned.
     */
    override fun get(): Any? {
        when (kind) {
            28 -> {
                val list = ConfigRegistry.ENTRIES
                ConfigDefaults.PROVIDER.get()
                return ConfigValues.STRING_SETTING.value() as String?
            }
            else -> {
                val list = ConfigRegistry.ENTRIES
                ConfigDefaults.PROVIDER.get()
                return ConfigValues.LONG_SETTING.value() as Long
            }
        }
    }

    /**
     * Equality is delegated entirely to the keys' own equals; kind plays no part.
     */
    override fun areEqual(first: TypeConstructorKey, second: TypeConstructorKey): Boolean = first == second

    /**
     * Always returns false and touches nothing, whatever submenu is passed, including null.
     */
    override fun onOpenSubMenu(subMenu: MenuHolder?): Boolean = false

    override fun onCloseMenu(menu: MenuHolder?, allMenusAreClosing: Boolean) {}

    /**
     * lock and unlock are both empty, so pairing them imposes no ordering or exclusion between
     * threads.
     */
    override fun lock() {
    }

    override fun unlock() {
    }

    /**
     * Each call allocates a new empty ArrayList, so no two callers ever receive the same list.
     */
    override fun construct(): Any = arrayListOf<Any>()

    /**
     * Passes straight to the platform CamcorderProfile lookup; hasProfile below lets a caller
     * check that a camera and quality pair is supported before asking for its profile.
     */
    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun hasProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    /**
     * Only the id kotlin.jvm.PlatformType produces a real flexible type. Any other id yields an
     * error type of kind ERROR_FLEXIBLE_TYPE that carries the id and both bounds as text. For the
     * platform id, the presence of the IS_RAW extension on proto chooses RawFlexibleType;
     * otherwise the plain flexible type comes from TypeFactories.
     */
    override fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleTypeRef,
        upperBound: SimpleTypeRef
    ): KotlinTypeRef {
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.createErrorType(ErrorKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }
        return if (proto.hasExtension(JvmProtoExtensions.IS_RAW)) {
            RawFlexibleType(lowerBound, upperBound)
        } else {
            TypeFactories.flexibleType(lowerBound, upperBound)
        }
    }

    /**
     * padding is changed in place and the top is left alone, so applying the same insets twice to
     * one ViewPadding adds them twice.
     */
    override fun onApplyInsets(
        view: View,
        insets: WindowInsetsInfo,
        padding: ViewPadding
    ): WindowInsetsInfo {
        padding.bottom += insets.bottomInset()
        // 1 is the right-to-left layout direction.
        val isRtl: Boolean = view.layoutDirection == 1
        val start = padding.start
        val left: Int = insets.leftInset()
        val right: Int = insets.rightInset()
        // Left and right insets are mapped onto start and end according to the layout direction.
        // Example: start 5, end 0, left 10, right 20 gives start 15 and end 20 in left-to-right.
        // In right-to-left the same numbers give start 25 and end 10.
        padding.start = start + if (isRtl) right else left
        padding.end += if (isRtl) left else right
        // setPaddingRelative works in start/end terms, which is why the left and right insets were
        // swapped above for right-to-left rather than applied as left and right.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The insets go back unchanged, so they are not consumed here and remain available to
        // whatever receives them next.
        return insets
    }

    /**
     * current must be a ClassDescriptorRef, or the cast throws ClassCastException. Its type
     * constructor's supertypes are turned into a sequence, mapped through
     * TypeMappers.SUPERTYPE_MAPPER and wrapped in an IterableAdapter for the caller to walk.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val descriptor: TypedDescriptor = current as ClassDescriptorRef
        val marker = SupertypeLookup.MARKER
        val supertypes: Collection<*> = descriptor.typeConstructor().supertypes()
        val mapped: MappedSequence =
            SequenceUtils.map(CollectionUtils.asSequence(supertypes as Iterable<*>), TypeMappers.SUPERTYPE_MAPPER)
        return IterableAdapter(2, mapped)
    }

    // Registers the encoder for each encodable type.
    fun configure(encoders: EncoderRegistry) {
        // Each of the 141 calls below pairs a class with the shared INSTANCE of its encoder, so
        // every registry configured here holds the same encoder objects.
        encoders.registerEncoder(EncodableType1::class.java, EncodableType1Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType2::class.java, EncodableType2Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType3::class.java, EncodableType3Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType4::class.java, EncodableType4Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType5::class.java, EncodableType5Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType6::class.java, EncodableType6Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType7::class.java, EncodableType7Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType8::class.java, EncodableType8Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType9::class.java, EncodableType9Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType10::class.java, EncodableType10Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType11::class.java, EncodableType11Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType12::class.java, EncodableType12Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType13::class.java, EncodableType13Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType14::class.java, EncodableType14Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType15::class.java, EncodableType15Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType16::class.java, EncodableType16Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType17::class.java, EncodableType17Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType18::class.java, EncodableType18Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType19::class.java, EncodableType19Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType20::class.java, EncodableType20Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType21::class.java, EncodableType21Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType22::class.java, EncodableType22Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType23::class.java, EncodableType23Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType24::class.java, EncodableType24Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType25::class.java, EncodableType25Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType26::class.java, EncodableType26Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType27::class.java, EncodableType27Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType28::class.java, EncodableType28Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType29::class.java, EncodableType29Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType30::class.java, EncodableType30Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType31::class.java, EncodableType31Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType32::class.java, EncodableType32Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType33::class.java, EncodableType33Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType34::class.java, EncodableType34Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType35::class.java, EncodableType35Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType36::class.java, EncodableType36Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType37::class.java, EncodableType37Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType38::class.java, EncodableType38Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType39::class.java, EncodableType39Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType40::class.java, EncodableType40Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType41::class.java, EncodableType41Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType42::class.java, EncodableType42Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType43::class.java, EncodableType43Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType44::class.java, EncodableType44Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType45::class.java, EncodableType45Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType46::class.java, EncodableType46Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType47::class.java, EncodableType47Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType48::class.java, EncodableType48Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType49::class.java, EncodableType49Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType50::class.java, EncodableType50Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType51::class.java, EncodableType51Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType52::class.java, EncodableType52Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType53::class.java, EncodableType53Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType54::class.java, EncodableType54Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType55::class.java, EncodableType55Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType56::class.java, EncodableType56Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType57::class.java, EncodableType57Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType58::class.java, EncodableType58Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType59::class.java, EncodableType59Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType60::class.java, EncodableType60Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType61::class.java, EncodableType61Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType62::class.java, EncodableType62Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType63::class.java, EncodableType63Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType64::class.java, EncodableType64Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType65::class.java, EncodableType65Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType66::class.java, EncodableType66Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType67::class.java, EncodableType67Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType68::class.java, EncodableType68Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType69::class.java, EncodableType69Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType70::class.java, EncodableType70Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType71::class.java, EncodableType71Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType72::class.java, EncodableType72Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType73::class.java, EncodableType73Encoder.INSTANCE)
        encoders.registerEncoder(ResultChecks::class.java, ResultChecksEncoder.INSTANCE)
        encoders.registerEncoder(EncodableType75::class.java, EncodableType75Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType76::class.java, EncodableType76Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType77::class.java, EncodableType77Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType78::class.java, EncodableType78Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType79::class.java, EncodableType79Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType80::class.java, EncodableType80Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType81::class.java, EncodableType81Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType82::class.java, EncodableType82Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType83::class.java, EncodableType83Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType84::class.java, EncodableType84Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType85::class.java, EncodableType85Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType86::class.java, EncodableType86Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType87::class.java, EncodableType87Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType88::class.java, EncodableType88Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType89::class.java, EncodableType89Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType90::class.java, EncodableType90Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType91::class.java, EncodableType91Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType92::class.java, EncodableType92Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType93::class.java, EncodableType93Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType94::class.java, EncodableType94Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType95::class.java, EncodableType95Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType96::class.java, EncodableType96Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType97::class.java, EncodableType97Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType98::class.java, EncodableType98Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType99::class.java, EncodableType99Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType100::class.java, EncodableType100Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType101::class.java, EncodableType101Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType102::class.java, EncodableType102Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType103::class.java, EncodableType103Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType104::class.java, EncodableType104Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType105::class.java, EncodableType105Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType106::class.java, EncodableType106Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType107::class.java, EncodableType107Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType108::class.java, EncodableType108Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType109::class.java, EncodableType109Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType110::class.java, EncodableType110Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType111::class.java, EncodableType111Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType112::class.java, EncodableType112Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType113::class.java, EncodableType113Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType114::class.java, EncodableType114Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType115::class.java, EncodableType115Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType116::class.java, EncodableType116Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType117::class.java, EncodableType117Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType118::class.java, EncodableType118Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType119::class.java, EncodableType119Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType120::class.java, EncodableType120Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType121::class.java, EncodableType121Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType122::class.java, EncodableType122Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType123::class.java, EncodableType123Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType124::class.java, EncodableType124Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType125::class.java, EncodableType125Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType126::class.java, EncodableType126Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType127::class.java, EncodableType127Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType128::class.java, EncodableType128Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType129::class.java, EncodableType129Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType130::class.java, EncodableType130Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType131::class.java, EncodableType131Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType132::class.java, EncodableType132Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType133::class.java, EncodableType133Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType134::class.java, EncodableType134Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType135::class.java, EncodableType135Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType136::class.java, EncodableType136Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType137::class.java, EncodableType137Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType138::class.java, EncodableType138Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType139::class.java, EncodableType139Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType140::class.java, EncodableType140Encoder.INSTANCE)
        encoders.registerEncoder(EncodableType141::class.java, EncodableType141Encoder.INSTANCE)
    }

    // 64 asks the package manager for the package's signatures.
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // An unknown packageName surfaces as the declared NameNotFoundException from
        // getPackageInfo. The array comes straight from PackageInfo.signatures, which is why the
        // return type allows null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Matches nothing: every input, null included, gives false.
     */
    fun isMatch(sequence: CharSequence?): Boolean = false

    // Parses the stored preferences proto into a frozen preference store.
    fun readFrom(stream: FileInputStream): PreferenceStore {
        val proto: PreferenceMapProto
        // Only parse failures are turned into DataCorruptionException, with the parse error kept
        // as the cause; any other exception from the stream propagates unchanged.
        try {
            proto = PreferenceMapProto.parseFrom(stream)
        } catch (e: ProtoParseException) {
            throw DataCorruptionException("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOfNulls<PreferencePair>(0)
        val preferences = PreferenceStore(false)
        val pairsCopy = Arrays.copyOf(pairs, 0)
        preferences.checkNotFrozen()
        if (pairsCopy.size > 0) {
            val pair = pairsCopy[0]
            throw NullPointerException()
        }
        // Entries go into the working store one at a time; the first entry with an unreadable
        // value aborts the whole read, and no partial store is returned.
        val map = proto.preferencesMap()
        for (entry in map.entries) {
            val key = entry.key as String
            val value = entry.value as PreferenceValueProto
            val valueCase = value.valueCase()
            // A valueCase of 0 maps straight to -1 and fails with "Value case is null.". Any other
            // case is looked up in ValueCaseMapping.TABLE by its ordinal, and the resulting number
            // picks the branch: 1 to 5 are scalars, 6 is a string, 7 a string set and 8 bytes. A
            // result of 9 and any number outside -1 to 9 throw.
            when (if (valueCase == 0) -1 else ValueCaseMapping.TABLE[EnumSupport.ordinalOf(valueCase)]) {
                -1 -> throw DataCorruptionException("Value case is null.", null)
                1 -> preferences.put(PreferenceKey(key), value.booleanValue())
                2 -> preferences.put(PreferenceKey(key), value.floatValue())
                3 -> preferences.put(PreferenceKey(key), value.doubleValue())
                4 -> preferences.put(PreferenceKey(key), value.intValue())
                5 -> preferences.put(PreferenceKey(key), value.longValue())
                6 -> {
                    val preferenceKey = PreferenceKey(key)
                    val string = value.stringValue()
                    preferences.put(preferenceKey, string)
                }
                7 -> {
                    // String sets are stored under a key from PreferenceKeys.stringSetKey rather
                    // than a plain PreferenceKey, and the proto's string list is converted through
                    // CollectionUtils.toSet.
                    val preferenceKey = PreferenceKeys.stringSetKey(key)
                    val strings = value.stringSet().strings()
                    preferences.put(preferenceKey, CollectionUtils.toSet(strings))
                }
                8 -> {
                    val preferenceKey = PreferenceKey(key)
                    val bytes = value.bytes()
                    val size = bytes.size()
                    val array: ByteArray
                    // Empty byte strings share ProtoArrays.EMPTY_BYTES instead of allocating. A
                    // non-empty value gets a new array of exactly size bytes that receives the
                    // copy.
                    if (size == 0) {
                        array = ProtoArrays.EMPTY_BYTES
                    } else {
                        array = ByteArray(size)
                        bytes.copyTo(size, array)
                    }
                    preferences.put(preferenceKey, array)
                }
                9 -> throw DataCorruptionException("Value not set.", null)
                else -> throw BranchException(9)
            }
        }
        // The entries collected in the working store are copied into a new mutable map and wrapped
        // in a second store built with true. This second store, not the one filled above, is what
        // readFrom returns.
        return PreferenceStore(MapCopies.toMutableMap(preferences.asMap()), true)
    }

    @Throws(IOException::class)
    fun writeTo(value: Any?, sink: OutputSink?) {
        // value must be a PreferenceStore, or the cast throws. Each entry becomes one
        // PreferenceValueProto, stored in the map proto under the key's name.
        val map = (value as PreferenceStore).asMap()
        val builder = PreferenceMapProto.newBuilder()
        for (entry in map.entries) {
            val key = entry.key as PreferenceKey
            val entryValue = entry.value
            val name = key.name
            val proto: PreferenceValueProto
            // Types are tested in the order Boolean, Float, Double, Int, Long, String, Set, then
            // ByteArray, which are the same eight kinds readFrom decodes. Each branch calls
            // copyOnWrite before its static setter, so the mutation lands on the builder's own
            // instance before build.
            if (entryValue is Boolean) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val booleanValue: Boolean = entryValue
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setBoolean(valueBuilder.instance as PreferenceValueProto, booleanValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Float) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val floatValue: Float = entryValue.toFloat()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setFloat(valueBuilder.instance as PreferenceValueProto, floatValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Double) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val doubleValue: Double = entryValue.toDouble()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setDouble(valueBuilder.instance as PreferenceValueProto, doubleValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Int) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val intValue: Int = entryValue.toInt()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setInt(valueBuilder.instance as PreferenceValueProto, intValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Long) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val longValue: Long = entryValue.toLong()
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setLong(valueBuilder.instance as PreferenceValueProto, longValue)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is String) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                val string: String = entryValue
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setString(valueBuilder.instance as PreferenceValueProto, string)
                proto = valueBuilder.build() as PreferenceValueProto
            } else if (entryValue is Set<*>) {
                // A set is first wrapped in its own StringSetProto and then attached as the
                // value's string set, which is the shape readFrom reads back through
                // stringSet().strings().
                val valueBuilder = PreferenceValueProto.newBuilder()
                val setBuilder = StringSetProto.newBuilder()
                val set: Set<*> = entryValue
                setBuilder.copyOnWrite()
                StringSetProto.addStrings(setBuilder.instance as StringSetProto, set)
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setStringSet(valueBuilder.instance as PreferenceValueProto, setBuilder.build() as StringSetProto)
                proto = valueBuilder.build() as PreferenceValueProto
            } else {
                // Any remaining type other than ByteArray ends in IllegalStateException naming its
                // runtime class. A null value fails earlier, at !!, with NullPointerException.
                if (entryValue !is ByteArray) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + entryValue!!.javaClass.name
                    )
                }
                val valueBuilder = PreferenceValueProto.newBuilder()
                val bytes: ByteArray = entryValue
                val empty = ByteSequence.EMPTY
                // The byte sequence is taken from offset 0 over the whole array length, so every
                // stored byte is written.
                val byteSequence = ByteSequence.copyFrom(bytes, 0, bytes.size)
                valueBuilder.copyOnWrite()
                PreferenceValueProto.setBytes(valueBuilder.instance as PreferenceValueProto, byteSequence)
                proto = valueBuilder.build() as PreferenceValueProto
            }
            builder.copyOnWrite()
            // The proto map is keyed by name, so a later entry whose key has the same name
            // replaces the earlier one.
            PreferenceMapProto.mutablePreferences(builder.instance as PreferenceMapProto).put(name, proto)
        }
        val message: SerializableMessage = builder.build() as PreferenceMapProto
        val size = message.serializedSize(null)
        val logger: Logger = StreamEncoder.LOGGER
        // The encoder's buffer is the message size capped at 4096. For example, a 300-byte message
        // gets a 300-byte buffer, and a 10000-byte message gets 4096.
        val bufferSize = if (size > 4096) 4096 else size
        val encoder = StreamEncoder(sink, bufferSize)
        message.writeTo(encoder)
        // Anything still held in the encoder's buffer is pushed to sink here; when nothing is
        // buffered (position 0), the flush is skipped.
        if (encoder.position > 0) {
            encoder.flushBuffer()
        }
    }

    /**
     * value must be a LongSource for every kind. Kind 1 closes it and returns UnitMarker.INSTANCE.
     * Any other kind reads one long from it and leaves it open.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> {
                (value as LongSource).close()
                return UnitMarker.INSTANCE
            }
            else -> return (value as LongSource).readLong()
        }
    }

    /**
     * Kind 8 returns a new LocalComponent on each call and ignores container. Every other kind
     * hands container to AnalyticsConnectorRegistrar.zza and returns whatever that gives back.
     */
    override fun create(container: ComponentScope?): Any? {
        when (kind) {
            8 -> return LocalComponent()
            else -> return AnalyticsConnectorRegistrar.zza(container)
        }
    }

    /**
     * Only kind 26 has fixed text, NULL_VALUE. All other kinds fall back to Any.toString, which
     * prints the class name and hash code.
     */
    override fun toString(): String {
        when (kind) {
            26 -> return "NULL_VALUE"
            else -> return super.toString()
        }
    }
}
