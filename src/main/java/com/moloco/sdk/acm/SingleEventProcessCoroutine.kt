/*
 * Runs the eventprocessing f_2 block for one event with f_2.b on Dispatchers.IO, suspending until
 * it finishes.
 */
package com.moloco.sdk.acm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun processSingleEvent(event: l_2) {
    val eventProcessor = f_2.b
    withContext(
        Dispatchers.IO,
        com.moloco.sdk.acm.eventprocessing.f_2(event, eventProcessor, null) as suspend CoroutineScope.() -> Unit
    )
}
