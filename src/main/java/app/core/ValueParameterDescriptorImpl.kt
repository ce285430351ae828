/*
 * Describes one value parameter of a callable: its index, type, default, inline and vararg flags.
 * A descriptor built with no original is its own original, and getOriginal walks the chain to that
 * root. Substitution is supported only when nothing is substituted. copy produces a new root
 * descriptor under another owner, name and index.
 */
package app.core

open class ValueParameterDescriptorImpl(
    containingDeclaration: CallableDescriptor,
    original: ValueParameterDescriptorImpl?,
    override val index: Int,
    annotations: Annotations,
    name: Name,
    outType: KotlinType,
    override val hasDefaultValue: Boolean,
    override val isCrossinline: Boolean,
    override val isNoinline: Boolean,
    override val varargElementType: KotlinType?,
    source: SourceWrapper
) : VariableDescriptorImpl(containingDeclaration, annotations, name, outType, source),
    ValueParameterDescriptor, VariableDescriptor {
    /**
     * A null original makes the descriptor its own, which ends the getOriginal chain.
     */
    private val original: ValueParameterDescriptorImpl = original ?: this

    override fun getOriginal(): ValueParameterDescriptorImpl =
        if (original === this) this else original.getOriginal()

    override fun substitute(substitutor: FallbackRenderer): ValueParameterDescriptor {
        // Any non-empty substitution throws.
        if (substitutor.substitution.isEmpty()) return this
        throw UnsupportedOperationException()
    }

    override val visibility get() = DescriptorVisibilities.LOCAL

    /**
     * Each overridden callable is assumed to have a parameter at this same index.
     */
    override val overriddenDescriptors: Collection<ValueParameterDescriptor>
        get() = containingDeclaration.overriddenDescriptors.map { it.valueParameters[index] }

    override val extensionReceiver: Nothing? get() = null
    override val isInfix: Boolean get() = false

    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D?): R =
        visitor.visitValueParameterDescriptor(this, data)

    /**
     * The copy carries isDefaultValueDeclared rather than hasDefaultValue, so a default is dropped
     * when the owner's kind is 2; it gets no source.
     */
    open fun copy(newOwner: ReceiverParameter, newName: Name, newIndex: Int) =
        ValueParameterDescriptorImpl(
            containingDeclaration = newOwner,
            original = null,
            index = newIndex,
            annotations = annotations,
            name = newName,
            outType = type,
            hasDefaultValue = isDefaultValueDeclared,
            isCrossinline = isCrossinline,
            isNoinline = isNoinline,
            varargElementType = varargElementType,
            SourceWrapper.NO_SOURCE
        )

    override fun getContainingDeclaration(): CallableDescriptor =
        super.getContainingDeclaration() as CallableDescriptor

    /**
     * The cast to WrapperView only runs when hasDefaultValue is true, because && stops early
     * otherwise.
     */
    val isDefaultValueDeclared: Boolean
        get() = hasDefaultValue && (containingDeclaration as WrapperView).kind != 2
}
