/*
 * Builds an attribute map from a list of holders, keeping storage as small as its contents: empty
 * until the first holder, then a single-item list, then a sparse array once a second id appears.
 */
package app.core

class AttributeSet2(list: List<AnnotationsHolder>) : AttributeArrayOwner() {

    init {
        arrayMap = EmptyList.INSTANCE
        for (attribute in list) {
            // The id comes from the class name the factory gives for AnnotationsHolder, not from
            // the attribute.
            val id = keyPool.getId(
                ClassFactory.instance.forPolicy(AnnotationsHolder::class).name
            )
            when (arrayMap.size()) {
                0 -> arrayMap = SingleItemList(id, attribute)
                1 -> {
                    val single = arrayMap as SingleItemList
                    // A repeated id replaces the lone entry instead of growing the storage.
                    if (single.index == id) {
                        arrayMap = SingleItemList(id, attribute)
                    } else {
                        // Grow into a full array map, keeping the existing entry
                        val grown = ArraySparseList()
                        grown.items = arrayOfNulls(20)
                        grown.count = 0
                        arrayMap = grown
                        // The old entry is copied in before the new one, so it survives the
                        // switch.
                        grown.insertAt(single.index, single.item)
                        arrayMap.insertAt(id, attribute)
                    }
                }
                else -> arrayMap.insertAt(id, attribute)
            }
        }
    }

    companion object {
        @JvmField
        val keyPool = StateHolder2(15)

        /**
         * Declared after keyPool so that the pool exists when this instance's init block runs.
         */
        @JvmField
        val EMPTY = AttributeSet2(Annotations2.INSTANCE as List<AnnotationsHolder>)
    }
}
