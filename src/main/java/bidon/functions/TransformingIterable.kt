/*
 * Sequence whose every iterator call builds a new TransformingIterator over this instance.
 */
package bidon.functions

class TransformingIterable(
    val source: Sequence<Any?>,
    val transformer: (Any?) -> Any?
) : Sequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }
}
