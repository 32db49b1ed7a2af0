// Stand-in for DivKit's radial-gradient distance helper (renamed by the bundler; not served): the distances
// from the center to the four corners (kind 0) or to the four sides (kind 1) of the view.
package gradient

import kotlin.math.abs
import kotlin.math.hypot

class DistanceSet(
    private val width: Float,
    private val height: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val kind: Int,
) : () -> List<Float> {
    override fun invoke(): List<Float> = when (kind) {
        0 -> listOf(
            hypot(centerX, centerY),
            hypot(width - centerX, centerY),
            hypot(width - centerX, height - centerY),
            hypot(centerX, height - centerY),
        )
        else -> listOf(abs(centerX), abs(width - centerX), abs(centerY), abs(height - centerY))
    }
}
