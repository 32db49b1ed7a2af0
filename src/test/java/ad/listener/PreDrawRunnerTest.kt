/*
 * Checks that a PreDrawRunner registered as a pre-draw listener runs its action on the first
 * pre-draw dispatch only.
 */
package ad.listener

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreDrawRunnerTest {
    @Test
    fun runsTheActionOnceOnTheFirstPreDraw() {
        val view = View(RuntimeEnvironment.getApplication())
        var runs = 0
        view.viewTreeObserver.addOnPreDrawListener(PreDrawRunner(view) { runs++ })
        // The first dispatch must return false, meaning no listener asked to cancel the draw. The
        // second dispatch must not run the action again, so the count stays at 1.
        assertTrue(view.viewTreeObserver.dispatchOnPreDraw().not())
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(1, runs)
    }
}
