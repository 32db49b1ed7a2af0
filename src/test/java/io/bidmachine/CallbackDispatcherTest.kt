/*
 * Checks that CallbackDispatcher acts on its target according to the integer kind passed with it.
 * Kind 0 sends an error to an ErrorCollector or reads a NetworkAdapter value, and kind 3 yields an
 * event name. Kinds 1, 2 and 9 pass their argument to a session builder, a context builder and an
 * MRAID view.
 */
package io.bidmachine

import errorcollecting.ErrorCollector
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CallbackDispatcherTest {
    @Test
    fun kindPicksTheActionOnTheTarget() {
        var seenInCollection = false
        lateinit var collector: ErrorCollector
        // The callback reads collector.errors when it fires, so a true flag shows the error was
        // stored before the callback ran; lateinit lets the lambda refer to the collector it is
        // handed to.
        collector = ErrorCollector { seenInCollection = it in collector.errors }
        val error = IllegalStateException("x")
        CallbackDispatcher(collector, 0).onError(error)
        assertEquals(true, seenInCollection)

        assertEquals("value", CallbackDispatcher(NetworkAdapter("value"), 0).get())
        // The enum constant comes back as its name string "SHOWN".
        assertEquals("SHOWN", CallbackDispatcher(Rendering.Phase.Event.EventName.SHOWN, 3).get())

        val session = Session.Builder()
        val context = Session.Context.Builder()
        CallbackDispatcher(session, 1).execute(context)
        // assertSame demands the very builder instance be attached, not an equal copy.
        assertSame(context, session.context)
        val data = ContextualData.Builder()
        CallbackDispatcher(context, 2).execute(data)
        assertEquals(listOf(data), context.data)
        val mraid = MraidAdView()
        CallbackDispatcher(mraid, 9).execute("close")
        assertEquals(listOf("close"), mraid.executed)
    }
}
