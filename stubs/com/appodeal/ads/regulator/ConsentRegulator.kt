// Stand-in for the Appodeal SDK: the consent regulator, its form loader and context provider, and
// the events it was handed.
package com.appodeal.ads.regulator

import java.util.concurrent.CopyOnWriteArrayList

class ConsentRegulator(val formLoader: Any, val contextProvider: Any) {
    val events = CopyOnWriteArrayList<Any>()

    fun handleEvent(event: Any) {
        events.add(event)
    }
}

data class ConsentFormReady(val form: Any?)

data class ConsentFormFailure(val error: Throwable)
