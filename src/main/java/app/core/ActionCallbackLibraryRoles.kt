package app.core

import java.util.HashMap

/**
 * Library roles moved out of ActionCallback (ActionCallback.kt), unchanged: kind 0 (a lookup map
 * built from a set of typed entries, a dependency-injection map copy), kind 16 (an extension
 * invoker of the coroutine copies, under the obfuscated names l72 and mz) and the x0 load-callback
 * provider. Nothing in the tree constructs ActionCallback with a Set, with kind 16 or with an x0,
 * and the types these roles need (l72, ExtensionInvoker, x0, LoadSource, a LoadCallback
 * constructor, TypedEntry.payload) are in no file of the tree, so this file is not compiled.
 */
class ActionCallbackLibraryRoles(
    @JvmField val kind: Int,
    @JvmField val value: Any,
) : ValueProvider7,
    l72 {

    // Every entry is stored under the same key.
    constructor(set: Set<*>) : this(
        0,
        buildLookup(set)
    )

    constructor() : this(16, ExtensionInvoker())

    override fun invokeExtension(input: mz, o: Any?): Any? =
        (value as ExtensionInvoker).invokeExtension(input, o)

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
