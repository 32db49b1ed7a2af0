// Stand-in for an R8-merged flow mapper of the Moloco SDK (renamed by the bundler): kind 14 maps a countdown
// value to its render state (0 -> finished, n -> n seconds left).
package mapping

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { value ->
            val left = value as Int
            collector.emit(if (left == 0) c.a else d(left))
        }
    }
}
