// Stand-in for the Moloco SDK's flow sharing helper (renamed by the bundler; not served): shares a flow
// as a state flow in the scope; a source that is not a flow keeps the initial value.
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn

object FlowOps {
    @JvmStatic
    fun toStateFlow(source: Any?, scope: CoroutineScope, mode: SharingModes, initial: Any?): StateFlow<Any?> {
        @Suppress("UNCHECKED_CAST")
        val flow = source as? Flow<Any?> ?: emptyFlow()
        return flow.stateIn(scope, mode.started, initial)
    }
}
