// Stand-in for the Moloco SDK's countdown timer (renamed by the bundler; not served): its state holds the
// current countdown source, and flow follows whichever source the state holds.
package timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class CountdownTimer(seconds: Int, @JvmField val scope: CoroutineScope) {
    @JvmField
    val state: MutableStateFlow<Flow<Int>> = MutableStateFlow(com.bumptech.glide.f_2.b(seconds, scope))

    @JvmField
    val flow: Flow<Int> = state.flatMapLatest { it }
}
