package bidon.functions

class TransformingIterable(
    val source: IterableSource,
    val transformer: (Any?) -> Any?
) : IterableSource {

    override fun iterator(): Iterator<Any?> {
        // Each call returns a new iterator built from this instance.
        return TransformingIterator(this)
    }
}
