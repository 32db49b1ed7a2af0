/*
 * Decodes bid response JSON and checks that each occurrence of the auction price macro in a bid's
 * markup and notice URL becomes that bid's price. A bid with no macro and no notice URL keeps its
 * markup and a null nurl. Cut-off JSON has to come back as OrtbFailure.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.OrtbFailure
import com.moloco.sdk.internal.OrtbSuccess
import com.moloco.sdk.internal.ortb.model.BidResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OrtbDecodeCoroutineTest {
    private val holder = OrtbJsonHolderProvider()

    @Test
    fun decodeReplacesThePriceMacroInMarkupAndNoticeUrl() = runBlocking {
        // ${'$'} puts a literal dollar sign in the raw string, so the JSON holds the macro text
        // itself. The macro appears twice in the first markup to prove that both occurrences are
        // replaced, here with 1.25.
        val json = """{"id":"r1","seatbid":[{"bid":[
            {"adm":"<img src='x?p=${'$'}{AUCTION_PRICE}&q=${'$'}{AUCTION_PRICE}'>","price":1.25,"nurl":"https://n/?win=${'$'}{AUCTION_PRICE}"},
            {"adm":"plain","price":0.5}]}]}"""
        val result = OrtbDecodeCoroutine(holder, json).decode()
        val bids = ((result as OrtbSuccess).value as BidResponse).seatBids.single().bids
        assertEquals("<img src='x?p=1.25&q=1.25'>", bids[0].adm)
        assertEquals("https://n/?win=1.25", bids[0].nurl)
        assertEquals("plain", bids[1].adm)
        assertNull(bids[1].nurl)
    }

    @Test
    fun malformedJsonComesBackAsFailure() = runBlocking {
        assertTrue(OrtbDecodeCoroutine(holder, "{\"seatbid\":").decode() is OrtbFailure)
    }
}
