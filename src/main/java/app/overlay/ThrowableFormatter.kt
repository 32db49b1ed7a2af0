package app.overlay

import ij.ReasonException

class ThrowableFormatter(
    val kind: Int,
) : Function1<Throwable, String> {
    /**
     * Each line starts with " - ". Only kind 0 adds the reason of a ReasonException.
     */
    override fun invoke(e: Throwable): String = when (kind) {
        0 ->
            if (e is ReasonException) " - ${e.reason}: ${com.bumptech.glide.f_2.c(e)}"
            else " - ${com.bumptech.glide.f_2.c(e)}"
        else -> " - ${com.bumptech.glide.f_2.c(e)}"
    }

    companion object {
        val ERROR_FORMATTER = ThrowableFormatter(0)
        val WARNING_FORMATTER = ThrowableFormatter(1)
    }
}
