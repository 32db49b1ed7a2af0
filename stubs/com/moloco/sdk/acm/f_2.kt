// Stand-in for the Moloco SDK's client metrics store (acm, obfuscated name f): the event
// processor and the two queues of events waiting to be sent.
package com.moloco.sdk.acm

import com.moloco.sdk.acm.eventprocessing.EventProcessor
import java.util.concurrent.ConcurrentLinkedQueue

object f_2 {
    @JvmField
    val b = EventProcessor()

    @JvmField
    val i = ConcurrentLinkedQueue<l_2>()

    @JvmField
    val j = ConcurrentLinkedQueue<h_2>()
}
