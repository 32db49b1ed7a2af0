// Stand-in for the Moloco SDK's coroutine body (obfuscated name d) that hands one bundled metrics
// event to the processor.
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.acm.h_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class d(private val processor: EventProcessor, private val event: h_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        processor.process(event)
    }
}
