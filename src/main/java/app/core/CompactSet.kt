/*
 * Keeps a mutable set in the cheapest storage form for its size: nothing for zero, the element
 * itself for one, an exact-size array for two to four, and a LinkedHashSet from five on. add,
 * contains and the iterator all switch on size to know how to read elements, so size and the
 * storage form must always change together.
 */
package app.core

class CompactSet : AbstractMutableSet<Any?>() {

    var elements: Any? = null

    override var size: Int = EMPTY_SIZE

    override fun add(element: Any?): Boolean {
        return when (size) {
            EMPTY_SIZE -> {
                elements = element
                size++
                true
            }
            1 -> {
                // Equality is by ==, so adding an equal element leaves the set unchanged and
                // returns false.
                if (elements == element) return false
                elements = arrayOf(elements, element)
                size++
                true
            }
            in 2..4 -> {
                val array = elements as Array<Any?>
                if (array.contains(element)) return false
                elements = if (size == 4) {
                    // The fifth element moves the storage from an array to a linked hash set
                    linkedSetOf(*array).apply {
                        add(element)
                    }
                } else {
                    // Grows the array by exactly one slot: at size 3 the copy has length 4, and
                    // its last slot takes the new element.
                    array.copyOf(size + 1).apply { this[lastIndex] = element }
                }
                size++
                true
            }
            else -> {
                val set = elements<Any?>()
                if (set.add(element)) {
                    size++
                    true
                } else false
            }
        }
    }

    override fun clear() {
        elements = null
        size = EMPTY_SIZE
    }

    override operator fun contains(element: Any?): Boolean =
        when (size) {
            EMPTY_SIZE -> false
            1 -> elements == element
            in 2..4 -> {
                val array = elements as Array<Any?>
                array.contains(element)
            }
            else -> (elements as Set<*>).contains(element)
        }

    override fun iterator(): MutableIterator<Any?> {
        val source = when (size) {
            EMPTY_SIZE -> java.util.Collections.emptyIterator<Any?>()
            1 -> SingletonIterator(1, elements)
            in 2..4 -> (elements as Array<Any?>).asList().iterator()
            else -> elements<Any?>().iterator()
        } as MutableIterator<Any?>
        // Removing goes through the set, so that size and storage form change together: the
        // storage form of the new size is built from the elements that stay.
        return object : MutableIterator<Any?> by source {
            var last: Any? = null

            override fun next(): Any? = source.next().also { last = it }

            override fun remove() {
                when (size) {
                    1 -> elements = null
                    in 2..4 -> {
                        // Filtering by inequality drops the element just returned by next, while
                        // the iterator keeps walking the old array through its list view, so the
                        // remaining elements are still visited. For example, removing a from [a,
                        // b] stores b alone, and size becomes 1.
                        val rest = (elements as Array<Any?>).filter { it != last }
                        elements = if (rest.size == 1) rest[0] else rest.toTypedArray()
                    }
                    else -> {
                        source.remove()
                        // Size still holds the old value here, so 5 means the set just shrank to
                        // four elements and goes back to an array.
                        if (size == 5) elements = elements<Any?>().toTypedArray()
                    }
                }
                size--
            }
        }
    }

    private fun <T> elements(): MutableSet<T> = elements as MutableSet<T>

    companion object {
        const val EMPTY_SIZE = 0
    }
}
