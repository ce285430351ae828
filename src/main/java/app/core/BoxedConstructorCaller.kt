/*
 * Calls a value-class constructor through reflection. Each value-class argument is expanded into
 * its unboxed components and passed to the static constructor-impl method. The same flat argument
 * list then goes to box-impl, whose result is returned. All lookups happen once at construction,
 * so a missing method fails there with a null-pointer exception.
 */
package app.core

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

class BoxedConstructorCaller(
    descriptor: FunctionInfo,
    container: ClassContainer,
    constructorDesc: String,
    valueParameters: List<ParameterInfo>
) : MemberReference {
    private val constructorImpl: Method = container.findMethod("constructor-impl", constructorDesc)!!

    /**
     * The box-impl descriptor keeps the constructor's parameter list and swaps the trailing V for
     * the owner's type, so (I)V becomes (I)LOwner;.
     */
    private val boxMethod: Method =
        container.findMethod("box-impl", constructorDesc.removeSuffix("V") + typeDescriptor(container.ownerClass))!!

    private val unboxMethods: List<List<Method>?> = valueParameters.map { parameter ->
        val type = unwrapType(parameter.type)
        valueClassUnboxMethods(type)
            ?: valueClassOf(type)?.let { unboxMethodOf(it, descriptor) }?.let { listOf(it) }
    }

    private val parameterTypes: List<List<Class<*>>> = valueParameters.mapIndexed { index, parameter ->
        val classDescriptor = parameter.type.typeConstructor.declaration as ClassDescriptor
        unboxMethods[index]?.map { it.returnType } ?: listOf(javaClassOf(classDescriptor)!!)
    }

    override val parameters = parameterTypes.flatten()

    override val member: Member?
        get() = null

    override val returnType: Type
        get() = boxMethod.returnType

    override fun call(args: Array<out Any?>): Any? {
        val unboxedArguments = args
            .zip(unboxMethods)
            .flatMap { (argument, methods) -> methods?.map { it.invoke(argument) } ?: listOf(argument) }
            .toTypedArray()
        constructorImpl.invoke(null, *unboxedArguments)
        return boxMethod.invoke(null, *unboxedArguments)
    }
}
