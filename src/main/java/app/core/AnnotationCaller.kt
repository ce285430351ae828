/*
 * Builds annotation instances from call arguments, with one annotation method behind each
 * parameter. That method's return type sets the accepted argument type, and its default value
 * fills in omitted arguments. A call checks the arguments and turns Kotlin class references into
 * Java classes. In by-name mode, null arguments become defaults. Any argument that still does not
 * match fails with the expected Kotlin type named. The rest are keyed by parameter name and
 * passed, with the methods, to AnnotationFactory.
 */
package app.core

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal class AnnotationConstructorCaller(
    val jClass: Class<*>,
    val parameterNames: ArrayList<String>,
    val callMode: CallMode,
    language: Language,
    val methods: List<Method>
) : ReflectedCallable {
    /**
     * One generic return type per method, in method order; this list, returnTypes, defaultValues
     * and parameterNames are all read with the same index.
     */
    override val parameters: List<Type> = methods.map(Method::getGenericReturnType)

    // Primitive return types are replaced by their wrapper classes so that boxed arguments pass the instance check
    val returnTypes = methods.map { method -> method.returnType.let { primitiveWrappers[it] ?: it } }
    /**
     * Method.getDefaultValue gives null when the method declares no default, so an omitted
     * argument without a default is still rejected below.
     */
    val defaultValues = methods.map(Method::getDefaultValue)

    init {
        // Java annotations have no parameter order, so only a single "value" parameter may be passed by position
        if (callMode == CallMode.POSITIONAL_CALL && language == Language.JAVA) {
            // For example, names [] or ["value"] pass, while ["value", "x"] leaves ["x"] and
            // throws.
            if ((parameterNames - "value").isNotEmpty()) {
                throw UnsupportedOperationException(
                    "Positional call of a Java annotation constructor is allowed only if there are no parameters " +
                            "or one parameter named \"value\". This restriction exists because Java annotations " +
                            "(in contrast to Kotlin)do not impose any order on their arguments. " +
                            "Use KCallable#callBy instead."
                )
            }
        }
    }

    /**
     * Kotlin is assumed here, so the positional check never fires; each name must match a
     * no-argument declared method, or getDeclaredMethod throws NoSuchMethodException.
     */
    constructor(
        jClass: Class<*>,
        parameterNames: ArrayList<String>,
        callMode: CallMode
    ) : this(
        jClass,
        parameterNames,
        callMode,
        Language.KOTLIN,
        parameterNames.map { name -> jClass.getDeclaredMethod(name) }
    )

    @Suppress("UNCHECKED_CAST")
    override fun call(args: Array<Any?>): Any? {
        checkArguments(this, args)

        val arguments = ArrayList<Any?>(args.size)
        // Advances once per argument, keeping it in step with returnTypes, defaultValues and
        // parameterNames.
        var index = 0
        for (arg in args) {
            val expectedType = returnTypes[index]
            // In positional mode a null is not replaced; it reaches the instance check below,
            // which fails for null.
            val argument = if (arg == null && callMode == CallMode.CALL_BY_NAME) {
                // An omitted argument takes the default value of its annotation method
                defaultValues[index]
            } else {
                // Kotlin class references are turned into Java classes; Java classes themselves are rejected
                val converted: Any? = when (arg) {
                    is Class<*> -> null
                    is KClass<*> -> arg.java
                    is Array<*> -> when {
                        arg.isArrayOf<Class<*>>() -> null
                        arg.isArrayOf<KClass<*>>() -> (arg as Array<KClass<*>>).map { it.java }.toTypedArray()
                        else -> arg
                    }
                    else -> arg
                }
                // isInstance is false for null, so rejected Java classes and values of the wrong
                // type both end in the exception; an Int 5 for an int method passes because its
                // expected type is Integer.
                if (expectedType.isInstance(converted)) converted else null
            }

            if (argument == null) {
                // The expected type is reported in its Kotlin form
                val expectedReference: KClass<*> = when {
                    expectedType == Class::class.java -> KClass::class
                    // For example, a method returning Class<?>[] is reported as Array<KClass>.
                    expectedType.isArray && expectedType.componentType == Class::class.java -> emptyArray<KClass<*>>()::class
                    else -> expectedType.kotlin
                }
                // Array names get their component type appended, giving "Array<KClass>"; other
                // types print their simple name alone, such as "Int".
                val typeString = if (expectedReference.simpleName == Array<Any>::class.simpleName) {
                    expectedReference.simpleName + "<" +
                            expectedReference.java.componentType.kotlin.simpleName + ">"
                } else {
                    expectedReference.simpleName
                }
                throw IllegalArgumentException(
                    "Argument #$index " +
                            "${parameterNames[index]} is not of the required " +
                            "type $typeString"
                )
            }

            arguments.add(argument)

            index += 1
        }

        // Names and converted arguments are paired by position.
        val namedArguments = parameterNames.zip(arguments).toMap()
        return AnnotationFactory.createWith(jClass, namedArguments, methods)
    }

    override val member: Member? get() = null

    override val genericType: Type get() = jClass
}
