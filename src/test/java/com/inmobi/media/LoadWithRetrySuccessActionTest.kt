/*
 * Invokes the success action twice, once with a logger assigned to j and once without. Only the
 * first writes a line, the name followed by ': loadWithRetry success', and both end with loaded
 * set.
 */
package com.inmobi.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoadWithRetrySuccessActionTest {
    @Test
    fun logsWhenALoggerIsSetAndAlwaysFinishesTheLoad() {
        val logger = g5_2()
        val loader = K1("InterstitialLoader").apply { j = logger }
        LoadWithRetrySuccessAction(loader).invoke()
        assertEquals(listOf("InterstitialLoader: loadWithRetry success"), logger.lines)
        assertTrue(loader.loaded)

        val silent = K1("BannerLoader")
        LoadWithRetrySuccessAction(silent).invoke()
        assertTrue(silent.loaded)
    }
}
