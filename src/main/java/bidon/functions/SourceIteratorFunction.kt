package bidon.functions

class SourceIteratorFunction {

    companion object {
        /**
         * Unbound reference that returns the iterator of the Sequence<Any?> passed to it.
         */
        val ITERATOR_FUNCTION: (Sequence<Any?>) -> Iterator<Any?> = Sequence<Any?>::iterator
    }
}
