/*
 * Runs the eventprocessing d block for one event with f_2.b on Dispatchers.IO, suspending until it
 * finishes.
 */
package com.moloco.sdk.acm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendSingleEvent(event: h_2) {
    val eventProcessor = f_2.b
    withContext(
        Dispatchers.IO,
        com.moloco.sdk.acm.eventprocessing.d(eventProcessor, event, null) as suspend CoroutineScope.() -> Unit
    )
}
