/*
 * Iterates a sequence lazily: the first element comes from the source's start, each later one from
 * the transformer applied to the previous element, and null ends it.
 */
package app.core

class SequenceIterator2<T : Any>(val sequence: SequenceSource) : Iterator<Any?>, IteratorMarker {

    /**
     * -2 not started, -1 next element needed, 0 exhausted, 1 nextValue ready.
     */
    var state: Int = -2
    var nextValue: Any? = null

    fun calcNext() {
        nextValue = if (state == -2) {
            sequence.source.start()
        } else {
            sequence.transformer.next(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) calcNext()
        if (state == 0) throw NoSuchElementException()
        val value = nextValue!!
        state = -1
        return value
    }
}
