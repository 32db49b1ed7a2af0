// Stand-in for the Moloco SDK's metrics event processor: keeps the events it was given, in order.
package com.moloco.sdk.acm.eventprocessing

class EventProcessor {
    @JvmField
    val processed = java.util.Collections.synchronizedList(ArrayList<Any>())

    fun process(event: Any) {
        processed.add(event)
    }
}
