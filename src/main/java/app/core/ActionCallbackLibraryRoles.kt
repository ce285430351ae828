package app.core

import java.util.HashMap
import kotlin.coroutines.Continuation

/**
 * Library roles moved out of ActionCallback (ActionCallback.kt), unchanged: kind 0 (a lookup map
 * built from a set of typed entries, a dependency-injection map copy), kind 16 (an extension
 * invoker of the coroutine copies, under the obfuscated name l72), the x0 load-callback
 * provider and Kotlin reflection's class-data lookup over a package-fragment provider
 * (findByClassId, ClassDataLookup). Nothing in the tree constructs ActionCallback with a Set, with
 * kind 16, with an x0 or with a package-fragment provider, and the types these roles need (l72,
 * ExtensionInvoker, x0, LoadSource, a LoadCallback constructor, TypedEntry.payload; ClassData and
 * the rest of the reflection copy) are in no file of the tree or don't compile, so this file is
 * not compiled.
 */
class ActionCallbackLibraryRoles(
    @JvmField val kind: Int,
    @JvmField val value: Any,
) : ValueProvider7,
    l72,
    ClassDataLookup {

    // Every entry is stored under the same key.
    constructor(set: Set<*>) : this(
        0,
        buildLookup(set)
    )

    constructor() : this(16, ExtensionInvoker())

    override fun invokeExtension(input: Continuation<Any?>, o: Any?): Any? =
        (value as ExtensionInvoker).invokeExtension(input, o)

    /**
     * Fragments are searched in the order returned, and fragments that are not ClassDataFragment
     * are skipped. The first non-null match wins, and null is returned when none matches or the
     * list is empty.
     */
    override fun findByClassId(classId: ClassId): ClassData? {
        val array = PackageFragmentUtils.getFragments(value as CollectionVisitor, classId.packageName) as ArrayList<*>
        for (aa in array) {
            if (aa is ClassDataFragment) {
                val found: ClassData? = aa.finder.findByClassId(classId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * value must be an x0 whose two fields hold a LoadSource and an ActivityHelper.
     */
    override fun getValue3(): Any =
        LoadCallback(
            (value as x0).OooO0OO as LoadSource,
            (value as x0).OooO0Oo as ActivityHelper
        )

    companion object {

        private fun buildLookup(set: Set<*>): HashMap<Any, Any?> {
            val hashMap = HashMap<Any, Any?>()
            for (ar in set) {
                val entry = ar as TypedEntry
                // The key is the same class object on every pass, so each entry overwrites the
                // last and only the final payload in iteration order survives. An empty set gives
                // an empty map, and an element that is not a TypedEntry throws ClassCastException.
                hashMap[LookupKey::class.java] = entry.payload
            }
            return hashMap
        }
    }
}
