// Stand-in for DivKit's error model (renamed by the bundler; not served): the error and warning lists, the
// state the error overlay shows, and its observers.
package app.overlay

fun interface ErrorModelObserver {
    fun onChanged(state: ErrorViewState)
}

data class ErrorViewState(
    val errorCount: Int = 0,
    val warningCount: Int = 0,
    val errorDetails: String? = null,
    val warningDetails: String? = null,
)

class ErrorModel {
    val errors: MutableList<Throwable> = mutableListOf()
    val warnings: MutableList<Throwable> = mutableListOf()
    val observers: MutableSet<ErrorModelObserver> = linkedSetOf()
    var viewState: ErrorViewState = ErrorViewState()
        private set

    fun updateState(state: ErrorViewState) {
        viewState = state
        observers.forEach { it.onChanged(state) }
    }
}
