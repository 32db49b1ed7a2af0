package bidon.functions

class SourceIteratorFunction {

    companion object {
        /**
         * Unbound reference that returns the iterator of the IterableSource passed to it.
         */
        val ITERATOR_FUNCTION: (IterableSource) -> Iterator<Any?> = IterableSource::iterator
    }
}
