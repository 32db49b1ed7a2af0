/*
 * Formats a throwable as one list line starting with " - "; the error formatter (kind 0) adds a
 * ReasonException's reason, while the warning formatter prints toString alone.
 */
package app.overlay

import ij.ReasonException

class ThrowableFormatter(
    val kind: Int,
) : Function1<Throwable, String> {
    override fun invoke(e: Throwable): String = when (kind) {
        0 ->
            if (e is ReasonException) " - ${e.reason}: ${e.toString()}"
            else " - ${e.toString()}"
        else -> " - ${e.toString()}"
    }

    companion object {
        val ERROR_FORMATTER = ThrowableFormatter(0)
        val WARNING_FORMATTER = ThrowableFormatter(1)
    }
}
