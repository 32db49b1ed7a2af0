// Stand-in for a flattening iterator (Kotlin runtime internals): yields the elements of the
// source, descending into elements that are themselves iterators or iterables.
package bidon.functions

class FlatteningIterator(source: Iterator<Any?>) : Iterator<Any?> {
    private val stack = ArrayDeque<Iterator<Any?>>().apply { addLast(source) }
    private var nextValue: Any? = null
    private var ready = false

    override fun hasNext(): Boolean {
        while (!ready) {
            val top = stack.lastOrNull() ?: return false
            if (!top.hasNext()) { stack.removeLast(); continue }
            when (val element = top.next()) {
                is Iterator<*> -> stack.addLast(element)
                is Iterable<*> -> stack.addLast(element.iterator())
                else -> { nextValue = element; ready = true }
            }
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue
    }
}
