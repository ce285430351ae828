/*
 * Models a captured type constructor by wrapping a projection and answering constructor queries
 * with fixed values: no dispatch receiver, no type parameters, never abstract. Supertypes are
 * computed lazily in PUBLICATION mode, so concurrent first reads may each run the initializer, but
 * only one result is kept.
 */
package app.core

class CapturedType(
    @JvmField val projection: LockHandle,
    @JvmField var _upperBound: ValueProvider3? = null,
    @JvmField val original: CapturedType? = null,
    @JvmField val typeParameter: TypeParameterDescriptor? = null,
) : TypeWithConstructor {
    @JvmField
    val supertypesLazy = LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer2(25, this))

    override fun getConstructor(): LockHandle = projection

    override fun getDispatchReceiver(): TypeKey2? = null

    override fun getTypeParameters(): List<LockHandle2> = Annotations2

    override fun getOverriddenMembers(): Collection<TypeKey> {
        @Suppress("UNCHECKED_CAST")
        val list = (supertypesLazy as Lazy<*>).value as List<TypeKey>?
        return list ?: Annotations2
    }

    override fun getOwner(): ModuleContext = FontApplier.builtIns(projection.getType())

    override fun isAbstract(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CapturedType::class.java) return false
        // Equality goes by the original captured type, so a copy and the instance it was made from
        // compare equal.
        return (original ?: this) === ((other as CapturedType).original ?: other)
    }

    override fun hashCode() = original?.hashCode() ?: super.hashCode()

    override fun toString(): String = "CapturedType($projection)"
}
