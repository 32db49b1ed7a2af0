// Stand-in for the iterator of a transforming sequence (Kotlin runtime internals): yields each
// element of the source sequence passed through the transformer.
package bidon.functions

class TransformingIterator(owner: TransformingIterable) : Iterator<Any?> {
    private val iterator = owner.source.iterator()
    private val transformer = owner.transformer

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = transformer(iterator.next())
}
