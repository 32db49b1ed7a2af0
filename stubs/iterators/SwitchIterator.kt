// Stand-in for the merged iterator class of the bundled SDK internals: walks the values of a
// SparseArrayCompat, or the elements of an ElementContainer, in index order.
package iterators

import androidx.collection.SparseArrayCompat
import containers.ElementContainer

class SwitchIterator private constructor(private val count: () -> Int, private val at: (Int) -> Any?) : Iterator<Any?> {
    private var index = 0

    constructor(array: SparseArrayCompat<*>, kind: Int) : this({ array.size() }, { array.valueAt(it) })
    constructor(container: ElementContainer<*>) : this({ container.size }, { container.elementAt(it) })

    override fun hasNext(): Boolean = index < count()

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return at(index++)
    }
}
