/*
 * Checks what ComponentFactory returns for several selector numbers: an HTTP client, a list of ad
 * modules, a refresh of registered controllers, the consent manager, and debug options read from
 * system properties.
 */
package com.appodeal.ads.network.httpclients

import com.appodeal.ads.AdTypeController
import com.appodeal.ads.InterstitialAds
import com.appodeal.ads.NativeAds
import com.appodeal.ads.segments.SegmentRegistry
import com.appodeal.ads.utils.Log
import com.appodeal.consent.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ComponentFactoryTest {
    @Test
    fun buildsTheComponentOfEachType() {
        val client = ComponentFactory(0).invoke() as DefaultHttpClient
        assertEquals(mapOf("Content-Type" to listOf("application/x-protobuf")), client.headers)
        // Requests and responses share one encoder object.
        assertSame(client.requestEncoders[0], client.responseEncoders[0])
        // The lazy client holder hands out a single instance.
        assertSame(HttpClientModule.httpClientLazy.value, HttpClientModule.httpClientLazy.value)

        val modules = ComponentFactory(26).invoke() as List<*>
        assertEquals(5, modules.size)
        assertSame(InterstitialAds.getModule(), modules[0])
        assertSame(NativeAds.getModule(), modules[4])

        val controller = AdTypeController()
        SegmentRegistry.controllers.add(controller)
        ComponentFactory(6).invoke()
        // The result of selector 6 is not used; its effect shows in the controller added to
        // SegmentRegistry, whose settings now need a refresh.
        assertEquals(true, controller.settings.requiresRefresh)
        assertSame(ConsentManager.getInstance(), ComponentFactory(99).invoke())
    }

    @Test
    fun debugOptionsParseOnlyNonEmptyValues() {
        try {
            System.setProperty("appodeal.debug.TEST_MODE", "TRUE")
            System.setProperty("appodeal.debug.POST_BID", "yes")
            System.setProperty("appodeal.debug.HOST_URL", "  https://host  ")
            System.setProperty("appodeal.debug.TEST_ACTIVITY", "")
            System.setProperty("appodeal.debug.LOG_LEVEL", "verbose")
            // Upper-case TRUE counts as true but yes does not; the host is trimmed, and an empty
            // value gives null.
            assertEquals(true, ComponentFactory(18).invoke())
            assertEquals(false, ComponentFactory(17).invoke())
            assertEquals("https://host", ComponentFactory(20).invoke())
            assertNull(ComponentFactory(19).invoke())
            assertEquals(Log.LogLevel.verbose, ComponentFactory(21).invoke())
        } finally {
            // System properties are global to the JVM, so they are cleared even when an assertion
            // fails.
            listOf("TEST_MODE", "POST_BID", "HOST_URL", "TEST_ACTIVITY", "LOG_LEVEL").forEach { System.clearProperty("appodeal.debug.$it") }
        }
    }
}
