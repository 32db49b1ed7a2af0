/*
 * Handles each element of f_2.i, then each of f_2.j, one at a time, running the matching
 * eventprocessing block with f_2.b on Dispatchers.IO.
 */
package com.moloco.sdk.acm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Processes every queued event on the IO dispatcher, then empties both queues
suspend fun flushEvents() {
    f_2.i.forEach { acmEvent ->
        val eventProcessor = f_2.b
        withContext(
            Dispatchers.IO,
            com.moloco.sdk.acm.eventprocessing.f_2(acmEvent, eventProcessor, null) as suspend CoroutineScope.() -> Unit
        )
    }
    f_2.j.forEach { bundledEvent ->
        val eventProcessor = f_2.b
        withContext(
            Dispatchers.IO,
            com.moloco.sdk.acm.eventprocessing.d(eventProcessor, bundledEvent, null) as suspend CoroutineScope.() -> Unit
        )
    }
    // Both clears come after both loops, so an exception in either loop leaves every element in
    // place, including ones already handled.
    f_2.i.clear()
    f_2.j.clear()
}
