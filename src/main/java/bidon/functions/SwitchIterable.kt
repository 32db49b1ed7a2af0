/*
 * Picks an iterator for source according to kind, and any kind outside 0 to 3 treats source as an
 * ElementContainer. The cast happens inside each iterator call, so a source of the wrong type
 * fails only when iteration starts.
 */
package bidon.functions

import androidx.collection.SparseArrayCompat
import containers.ElementContainer
import iterators.SwitchIterator
import kotlin.jvm.functions.Function0

// Iterable over [source], interpreted according to [kind].
class SwitchIterable(
    val source: Any?,
    val kind: Int
) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as Sequence<Any?>).iterator()
            1 -> (source as Array<Any?>).iterator()
            2 -> FlatteningIterator((source as Function0<Iterator<Any?>>)())
            3 -> SwitchIterator(source as SparseArrayCompat<*>, 6)
            else -> SwitchIterator(source as ElementContainer<*>)
        }
    }
}
