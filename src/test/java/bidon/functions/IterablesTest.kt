/*
 * Tests the iterable adapters and the running-fold flow helper, each by collecting its output into
 * a list.
 */
package bidon.functions

import androidx.collection.SparseArrayCompat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IterablesTest {
    @Test
    fun switchIterableWalksEachSourceKind() {
        assertEquals(listOf(1, 2), SwitchIterable(sequenceOf(1, 2), 0).toList())
        assertEquals(listOf("a", "b"), SwitchIterable(arrayOf<Any?>("a", "b"), 1).toList())
        val nested: () -> Iterator<Any?> = { listOf<Any?>(1, listOf(2, 3), 4).iterator() }
        // An element that is itself a list is expanded in place, so the output is flat.
        assertEquals(listOf(1, 2, 3, 4), SwitchIterable(nested, 2).toList())
        val sparse = SparseArrayCompat<String>().apply { put(7, "x"); put(3, "y") }
        // Keys 7 and 3 were put in that order, yet the output follows key order, y before x.
        assertEquals(listOf("y", "x"), SwitchIterable(sparse, 3).toList())
    }

    @Test
    fun transformingIterableMapsEveryElement() {
        val doubled = TransformingIterable(sequenceOf(1, 2, 3)) { (it as Int) * 2 }
        assertEquals(listOf(2, 4, 6), doubled.toList())
        assertEquals(listOf(1, 2), SourceIteratorFunction.ITERATOR_FUNCTION(sequenceOf(1, 2)).asSequence().toList())
    }

    @Test
    fun accumulateEmitsInitialThenEachRunningResult() = runBlocking {
        val start = Pair(0, 0)
        val sums = flow { accumulateSuspendLambda(this, start, listOf(1, 2, 3)) { acc, e -> Pair((acc as Pair<*, *>).first as Int + e as Int, 0) } }
        // The initial value is emitted before any element, then each running sum: 0, 1, 3, 6. With
        // no elements only the initial value comes out.
        assertEquals(listOf(start, Pair(1, 0), Pair(3, 0), Pair(6, 0)), sums.toList())
        assertEquals(listOf<Any?>(start), flow { accumulateSuspendLambda(this, start, emptyList()) { a, _ -> a } }.toList())
    }
}
