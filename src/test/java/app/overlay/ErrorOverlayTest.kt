/*
 * Robolectric tests for the error overlay pieces: ErrorCollector's observer calls and snapshot,
 * ErrorPanelView's two icons, and the error and warning formats of ThrowableFormatter.
 */
package app.overlay

import android.widget.ImageView
import android.widget.LinearLayout
import ij.ReasonException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorOverlayTest {

    @Test
    fun collectorHandsObserversInitialErrorsFirst() {
        val collector = ErrorCollector()
        val initial = IllegalStateException("initial")
        // The initial errors are set before any observer is added, and every observer call must
        // list them ahead of errors added later.
        collector.initialErrors = listOf(initial)
        val seen = mutableListOf<List<Throwable>>()
        collector.observers += { errors, _ -> seen += errors.toList() }
        val added = IllegalArgumentException("added")
        // With one observer attached, adding one error notifies it exactly once, with the initial
        // error followed by the added one.
        collector.addError(added)
        assertEquals(listOf(listOf(initial, added)), seen)
        // Without observers the snapshot is only marked stale and rebuilt on the next refresh.
        collector.observers.clear()
        collector.addError(added)
        collector.refreshSnapshot()
        assertEquals(listOf(initial, added, added), collector.snapshot)
    }

    @Test
    fun panelIconsCloseAndSave() {
        val calls = mutableListOf<String>()
        val panel = ErrorPanelView(RuntimeEnvironment.getApplication(), { calls += "close" }, { calls += "save" })
        // The first child is the icon column. Icon 1 saves and icon 0 closes, so clicking icon 1
        // first gives the order save, then close.
        val column = panel.getChildAt(0) as LinearLayout
        (column.getChildAt(1) as ImageView).performClick()
        (column.getChildAt(0) as ImageView).performClick()
        assertEquals(listOf("save", "close"), calls)
        // The message view is the panel's second child, after the icon column.
        assertSame(panel.messageView, panel.getChildAt(1))
    }

    @Test
    fun formatterAddsReasonOnlyForErrors() {
        val error = ReasonException("parse", "bad")
        // Errors get " - " followed by the reason "parse: ". Warnings keep the " - " prefix but
        // leave out the reason.
        assertTrue(ThrowableFormatter.ERROR_FORMATTER(error).startsWith(" - parse: "))
        assertTrue(!ThrowableFormatter.WARNING_FORMATTER(error).contains("parse:"))
        assertTrue(ThrowableFormatter.WARNING_FORMATTER(error).startsWith(" - "))
    }
}
