package app.core

/**
 * Holds no state besides `kind`. The companion keeps one shared instance per kind.
 * The role kept here is the shadow multiplier that EaseInterpolator overrides; the library roles
 * that shared this class are in TypeBridgeLibraryRoles.kt.
 */
open class TypeBridge(
    @JvmField val kind: Int,
) {
    /**
     * `extra` is ignored; the instance depends on `kind` alone.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    /**
     * This returns 1 for every input.
     */
    open fun getShadowMultiplier(value: Float): Float = 1.0f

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
