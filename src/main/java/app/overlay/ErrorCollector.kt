/*
 * Collects errors and pushes them to observers as one snapshot list, holding initialErrors
 * followed by errors, together with the warnings list. addError marks the snapshot stale and, only
 * when an observer is registered, rebuilds it once and calls each observer with the same list
 * instance, which later rebuilds clear and refill.
 */
package app.overlay

class ErrorCollector {
    val observers: MutableSet<(List<Throwable>, List<Throwable>) -> Any?> = mutableSetOf()
    val errors = mutableListOf<Throwable>()
    var initialErrors: List<Throwable> = emptyList()
    val warnings = mutableListOf<Throwable>()
    var upToDate: Boolean = true
    val snapshot: MutableList<Throwable> = mutableListOf()

    fun addError(e: Throwable) {
        errors += e
        notifyObservers()
    }

    fun notifyObservers() {
        upToDate = false
        observers
            .takeIf { it.isNotEmpty() }
            ?.also { refreshSnapshot() }
            ?.forEach { it(snapshot, warnings) }
    }

    // Rebuilds the combined error list only when it is stale
    fun refreshSnapshot() {
        if (upToDate) return
        upToDate = true
        snapshot.clear()
        snapshot += initialErrors
        snapshot += errors
    }
}
