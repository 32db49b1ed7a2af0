package bidon.functions

// Emits the initial value, then each running result of folding the elements of source with operation.
suspend fun accumulateSuspendLambda(
    collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    initial: Pair<*, *>,
    source: Iterable<Any?>,
    operation: (Any?, Any?) -> Any?
) {
    var accumulator: Any? = initial
    // The initial value is emitted before any element, so an empty source still produces exactly
    // one emission.
    collector.emit(initial)
    
    for (element in source) {
        // For elements a and b, the emissions are initial, op(initial, a), then op(op(initial, a),
        // b).
        accumulator = operation(accumulator, element)
        collector.emit(accumulator)
    }
}
