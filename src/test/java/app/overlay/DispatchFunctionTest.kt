/*
 * Robolectric tests for DispatchFunction, whose kind number picks its behaviour: 0 updates an
 * ErrorModel's view state from error and warning lists, 5 compares two ValueTypes, 6 and 7
 * together copy headers onto an HttpURLConnection, and 10 turns a regex failure into an error in
 * an ErrorCollector. The last test covers Subscription, where close detaches an observer or a
 * view's actions.
 */
package app.overlay

import android.view.View
import ki.ValueType
import mj.WriteRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uj.ViewAction
import java.util.regex.PatternSyntaxException

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {

    @Test
    fun errorModelKeepsFullCountsAndLast25Details() {
        val model = ErrorModel()
        // Forty errors give a count of 40, but the details keep only the last 25. A header line
        // plus 25 entries makes 26 lines, and the first entry is e16 (40 - 25 + 1).
        val errors = (1..40).map { IllegalStateException("e$it") }
        DispatchFunction(model, 0).invoke(errors, listOf(IllegalArgumentException("w")))
        assertEquals(40, model.viewState.errorCount)
        assertEquals(1, model.viewState.warningCount)
        val details = model.viewState.errorDetails!!.lines()
        assertEquals("Last 25 errors:", details[0])
        assertEquals(26, details.size)
        assertTrue(details[1].contains("e16"))
    }

    @Test
    fun integerMayStandForNumberOnly() {
        // check(INTEGER, NUMBER) is true while the swapped call is false, so the relation goes one
        // way only, and equal types always pass.
        val check = DispatchFunction(Unit, 5)
        assertEquals(true, check(ValueType.INTEGER, ValueType.NUMBER))
        assertEquals(false, check(ValueType.NUMBER, ValueType.INTEGER))
        assertEquals(true, check(ValueType.STRING, ValueType.STRING))
    }

    @Test
    fun headersAreJoinedOrSentPerValue() {
        val connection = java.net.URL("http://localhost/").openConnection() as java.net.HttpURLConnection
        // Kind 7 wraps the connection, kind 6 wraps that function, and the result is called with a
        // header name and its list of values.
        val copy = DispatchFunction(DispatchFunction(connection, 7), 6)
        // Cookie values are joined with "; " and Accept values with ",". Set-Cookie values are
        // added one at a time, and Content-Length is not set at all.
        copy("Cookie", listOf("a=1", "b=2"))
        copy("Accept", listOf("x", "y"))
        copy("Set-Cookie", listOf("c=3", "d=4"))
        copy("Content-Length", listOf("9"))
        val headers = connection.requestProperties
        assertEquals(listOf("a=1; b=2"), headers["Cookie"])
        assertEquals(listOf("x,y"), headers["Accept"])
        // The values are compared as a set, because the order of the separately added values is
        // not asserted.
        assertEquals(setOf("c=3", "d=4"), headers["Set-Cookie"]!!.toSet())
        assertTrue(headers["Content-Length"] == null)
    }

    @Test
    fun badRegexBecomesACollectedError() {
        val collector = ErrorCollector()
        var fallback = 0
        // The PatternSyntaxException becomes one collected error that names the pattern "[a". The
        // IllegalStateException runs the fallback instead, so the fallback count ends at 1.
        DispatchFunction(collector, 10).invoke(PatternSyntaxException("bad", "[a", 1)) { fallback++ }
        DispatchFunction(collector, 10).invoke(IllegalStateException()) { fallback++ }
        assertEquals("Invalid regex pattern '[a'.", collector.errors.single().message)
        assertEquals(1, fallback)
    }

    @Test
    fun subscriptionsDetachWhatTheyAttached() {
        val collector = ErrorCollector()
        val observer = DispatchFunction(ErrorModel(), 0)
        collector.observers += observer
        // Subscription kind 0 removes the observer it holds from the collector's observers.
        Subscription(0, collector, observer).close()
        assertTrue(collector.observers.isEmpty())

        val request = WriteRequest()
        val view = View(RuntimeEnvironment.getApplication())
        val action = ViewAction()
        request.viewSubscriptions[view] = setOf(action)
        // Kind 2 unsubscribes the view's actions. Closing twice must still record the action only
        // once.
        Subscription(2, request, view).close()
        Subscription(2, request, view).close()
        assertEquals(listOf(action), request.unsubscribed)
    }
}
