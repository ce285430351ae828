package app.core

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * A reflected callable, as kotlin-reflect's Caller: the member it calls (null when there is none, as for an
 * annotation's constructor), its parameter types, the type of its result, and the call with one argument per
 * parameter.
 */
interface ReflectedCallable {
    val member: Member?
    val parameters: List<Type>
    val genericType: Type

    fun call(args: Array<Any?>): Any?
}

/** Each primitive class with its wrapper class, so that a boxed argument passes an instance check against it. */
val primitiveWrappers: Map<Class<*>, Class<*>> =
    listOf(Boolean::class, Byte::class, Char::class, Short::class, Int::class, Long::class, Float::class, Double::class)
        .associate { it.javaPrimitiveType!! to it.javaObjectType }

/** Throws unless [args] holds one argument for each of the caller's parameters. */
fun checkArguments(caller: ReflectedCallable, args: Array<*>) {
    if (caller.parameters.size != args.size) {
        throw IllegalArgumentException("Callable expects ${caller.parameters.size} arguments, but ${args.size} were provided.")
    }
}
