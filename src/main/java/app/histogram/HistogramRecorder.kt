/*
 * When sessionId is given, joins it and name with a dot, so "s1" and "load" give "s1.load", then
 * checks the filter's mode; a null sessionId returns at once.
 */
package app.histogram

import markers.MarkerClickListener

import loading.LoadContext

class HistogramRecorder {

    fun reportHistogram(
        name: String,
        value: Long,
        sessionId: String? = null,
        unit: String?,
        filter: MarkerClickListener = LoadContext.DEFAULT
    ) {
        if (sessionId != null) {
            val histogramName: String = sessionId + '.' + name
            if (filter.mode == 2) {
                // Nothing is recorded.
            }
        }
    }
}
