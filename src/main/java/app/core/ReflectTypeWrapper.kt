/*
 * Wraps a java.lang.reflect.Type and resolves its classifier eagerly, so wildcard and
 * generic-array types throw at construction. Type arguments are rewrapped by kind on every read,
 * and annotations are always empty.
 */
package app.core

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

public class ReflectTypeWrapper(
    reflectType: Type
) : ReflectTypeBase(), JavaSystemTheme {

    private val _type: Type = reflectType

    final override fun getReflectType(): Type {
        return _type
    }

    public val classifier: ChartTab = when (reflectType) {
        is Class<*> -> ScalarFormat(reflectType)
        is TypeVariable<*> -> TypeParameterReference(reflectType)
        is ParameterizedType -> ScalarFormat(reflectType.rawType as Class<*>)
        else -> throw IllegalStateException("Not a classifier type (${reflectType.javaClass}): $reflectType")
    }

    public val typeArguments: List<ReflectTypeBase>
        get() = ArraysIndexIterator(_type).map { type ->
            when {
                type is Class<*> && type.isPrimitive -> ClassJavaType(type)
                type is GenericArrayType || type is Class<*> && type.isArray -> GenericArrayTypeImpl3(type)
                type is WildcardType -> WildcardTypeImpl3(type)
                else -> ReflectTypeWrapper(type)
            }
        }

    override fun getAnnotations(): Collection<Nothing> = emptyList()

    public val isGeneric: Boolean
        get() = _type is Class<*> && _type.typeParameters.isNotEmpty()

    public override fun findAnnotation(fqName: FqName): Nothing? {
        return null
    }
}
