// Stand-in for the Moloco SDK go-next countdown state: the countdown and the render state it
// drives.
package app.bridge

import kotlinx.coroutines.flow.MutableStateFlow

class CountdownState(var countdown: UInt) {
    val stateFlow = MutableStateFlow<Any?>(null)
}
