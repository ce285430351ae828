/*
 * Describes which kinds of declarations a lookup accepts as an int bit mask, with the exclusions
 * cleared from that mask once at construction. The companion defines the single-bit kinds and the
 * preset filters. toString reads the companion's public static fields by reflection to name a
 * mask, so those fields must be initialized before namedMasks and namedConstants.
 */
package app.core

import java.lang.reflect.Modifier

class DescriptorKindFilter(
    kinds: Int,
    excludes: List<KindExclude>
) {
    constructor(kinds: Int) : this(kinds, emptyList())

    @JvmField
    val kindMask: Int

    @JvmField
    val excludes: List<KindExclude> = excludes

    init {
        // Clears every bit that any exclude names: kinds 63 with an exclude of 2 leaves 61, and an
        // empty list keeps kinds as given.
        this.kindMask = excludes.fold(kinds) { acc, exclude ->
            acc and exclude.excludedKinds().inv()
        }
    }

    /**
     * True when the masks share at least one bit, not only when every requested bit is present; a
     * kind of 0 is never contained.
     */
    operator fun contains(kind: Int): Boolean = (kindMask and kind) != 0

    fun acceptsKinds(kinds: Int): Boolean = contains(kinds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptorKindFilter) return false
        return excludes == other.excludes && kindMask == other.kindMask
    }

    override fun hashCode(): Int {
        var result = excludes.hashCode()
        result = 31 * result + kindMask
        return result
    }

    override fun toString(): String {
        // An exact match with a preset filter's mask wins. Otherwise the names of the single-bit
        // constants set in the mask are joined with |, so a mask of 3 lists FUNCTIONS_MASK and
        // CLASSIFIERS_MASK.
        val conventionalName = namedMasks.firstOrNull { it.code == kindMask }?.name
            ?: namedConstants.filter { contains(it.code) }.joinToString(" | ") { it.name }
        return "DescriptorKindFilter($conventionalName, $excludes)"
    }

    companion object {

        @JvmField
        var nextMaskValue = 1

        @JvmField
        val FUNCTIONS_MASK = nextMaskValue

        @JvmField
        val CLASSIFIERS_MASK = FUNCTIONS_MASK shl 1

        @JvmField
        val VARIABLES_MASK = FUNCTIONS_MASK shl 2

        @JvmField
        val PROPERTIES_MASK = FUNCTIONS_MASK shl 3

        @JvmField
        val TOPLEVEL_MASK = FUNCTIONS_MASK shl 4

        @JvmField
        val PACKAGES_MASK = FUNCTIONS_MASK shl 5

        init {
            // Moves the mask counter past the assigned kinds
            nextMaskValue = FUNCTIONS_MASK shl 7
        }

        @JvmField
        val ALL_BITS_MASK = (FUNCTIONS_MASK shl 6) - 1

        @JvmField
        val CLASSIFIERS_KINDS_MASK = FUNCTIONS_MASK or CLASSIFIERS_MASK or VARIABLES_MASK

        // The names the Java scopes read: all classifier kinds, and the third classifier bit.
        @JvmField
        val CLASSIFIER_KINDS = CLASSIFIERS_KINDS_MASK

        @JvmField
        val TYPE_ALIASES_MASK = VARIABLES_MASK

        @JvmField
        val ALL: DescriptorKindFilter = DescriptorKindFilter(ALL_BITS_MASK)

        @JvmField
        val VARIABLE_KINDS: DescriptorKindFilter = DescriptorKindFilter(TOPLEVEL_MASK or PACKAGES_MASK)

        @JvmField
        val CLASSIFIERS_KINDS: DescriptorKindFilter = DescriptorKindFilter(CLASSIFIERS_KINDS_MASK)

        @JvmField
        val TOPLEVEL_KINDS: DescriptorKindFilter = DescriptorKindFilter(TOPLEVEL_MASK)

        @JvmField
        val PACKAGE_KINDS: DescriptorKindFilter = DescriptorKindFilter(PACKAGES_MASK)

        // Public static filters, named after their fields
        val namedMasks = DescriptorKindFilter::class.java.fields.filter { Modifier.isStatic(it.modifiers) }.mapNotNull {
            ((it.get(null) as? DescriptorKindFilter)?.let { fd ->
                NamedCode(it.name, fd.kindMask)
            })
        }

        // Public static single-bit int constants, named after their fields
        val namedConstants = DescriptorKindFilter::class.java.fields.filter { Modifier.isStatic(it.modifiers) }
            .filter { it.type == Int::class.javaPrimitiveType }
            .mapNotNull {
                // value and -value keeps only the lowest set bit, so this holds for single-bit
                // values and for 0, while multi-bit masks such as ALL_BITS_MASK drop out.
                val value = it.get(null) as Int
                (if (value == (value and -value)) {
                    NamedCode(it.name, value)
                } else {
                    null
                })
            }
    }
}
