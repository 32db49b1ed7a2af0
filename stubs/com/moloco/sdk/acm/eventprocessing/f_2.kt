// Stand-in for the Moloco SDK's coroutine body (obfuscated name f) that hands one metrics event
// to the processor.
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.acm.l_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class f_2(private val event: l_2, private val processor: EventProcessor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        processor.process(event)
    }
}
