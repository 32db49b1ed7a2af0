/*
 * Exposes Iterable.iterator as a stored function that takes the receiver as its argument.
 */
package bidon.functions

class IterableIteratorFunction {

    companion object {
        val ITERATOR_FUNCTION: (Iterable<Any?>) -> Iterator<Any?> = Iterable<Any?>::iterator
    }
}
