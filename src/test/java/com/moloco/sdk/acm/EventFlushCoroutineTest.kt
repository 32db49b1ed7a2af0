/*
 * Fills the two queues, i with two single events and j with one bundled event, runs flushEvents
 * and checks that the shared processed list gets i's items in insertion order before j's, with
 * both queues empty afterwards. The one-event calls that follow only append, so earlier entries
 * stay in place.
 */
package com.moloco.sdk.acm

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: the IO dispatcher's worker threads need android.os.Build initialised.
@RunWith(RobolectricTestRunner::class)
class EventFlushCoroutineTest {
    @Test
    fun flushSendsBothQueuesInOrderThenEmptiesThem() = runBlocking {
        val processed = f_2.b.processed
        // processed is shared state, so it is cleared first; entries left by another test would
        // break the exact list comparison.
        processed.clear()
        val a = l_2("a"); val b = l_2("b"); val bundled = h_2("bundle")
        f_2.i.add(a); f_2.i.add(b); f_2.j.add(bundled)

        flushEvents()

        assertEquals(listOf<Any>(a, b, bundled), processed.toList())
        assertTrue(f_2.i.isEmpty() && f_2.j.isEmpty())

        val single = l_2("single"); val singleBundle = h_2("single-bundle")
        processSingleEvent(single)
        sendSingleEvent(singleBundle)
        assertEquals(listOf<Any>(a, b, bundled, single, singleBundle), processed.toList())
    }
}
