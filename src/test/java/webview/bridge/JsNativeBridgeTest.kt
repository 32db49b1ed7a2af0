/*
 * Tests JsNativeBridge, which answers JavaScript calls by function name, and AdLoadErrorHandler,
 * which maps load errors to reasons and tears the load down. Getters return JSON strings at once.
 * Action and callback functions only return a status text and pass their work to the posting
 * function given to the constructor. The test keeps those runnables in posted and runs them
 * itself, so the listener hears nothing until then. The second test also waits for loadInScope by
 * idling the main looper.
 */
package webview.bridge

import errors.AdError2
import errors.ErrorCategory
import errors.ErrorCode
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsNativeBridgeTest {
    private val posted = mutableListOf<Runnable>()
    private val events = mutableListOf<String>()
    /**
     * Each runnable the bridge posts lands in posted instead of running, which is what lets the
     * test check timing.
     */
    private val bridge = JsNativeBridge({ posted.add(it) }, UrlParser()).apply {
        listener = object : BridgeListener {
            override fun onEvent(kind: Int, event: JSONObject?) { events.add("event$kind") }
            override fun onAction(kind: Int) { events.add("action$kind") }
        }
    }

    @Test
    fun gettersAnswerJsonAndActionsArePosted() {
        // With no ad view set, the size getter returns an empty string rather than JSON.
        assertEquals("", bridge.callNativeFunction(null, NativeFunction.FUNCTION_GET_ADVIEW_SIZE.functionName))
        val size = TemplateSize(320, 50, 300, 40, true, 1)
        // "vid" is both a template param (video, 2) and a plain property "old"; the properties
        // JSON shows the param wins as "video/2", while "extra" passes through as 1.
        val settings = TemplateSettings(mapOf("vid" to TemplateParam("video", "2")), mapOf("vid" to "old", "extra" to 1))
        bridge.adView = TemplateAdView(TemplateAdData(Template(settings, size)))
        val properties = JSONObject(bridge.callNativeFunction(null, NativeFunction.FUNCTION_GET_ADVIEW_PROPERTIES.functionName))
        assertEquals("video/2", properties.getString("vid"))
        assertEquals(1, properties.getInt("extra"))
        // The default width is the third TemplateSize value, 300, not the first, 320.
        assertEquals(300, JSONObject(bridge.callNativeFunction(null, NativeFunction.FUNCTION_GET_DEFAULT_ADVIEW_SIZE.functionName)).getInt("width"))
        val orientation = JSONObject(bridge.callNativeFunction(null, NativeFunction.FUNCTION_GET_ORIENTATION_PROPERTIES.functionName))
        assertEquals("portrait", orientation.getString("forceOrientation"))

        // An unknown name gives an error text rather than an exception.
        assertEquals("Function name not recognized.", bridge.callNativeFunction(null, "noSuchFunction"))
        val ok = "Native function successfully called."
        assertEquals(ok, bridge.callNativeFunction(JSONObject(), NativeFunction.CALLBACK_FUNCTION_CLICKED.functionName))
        assertEquals(ok, bridge.callNativeFunction(null, NativeFunction.FUNCTION_AD_BRIDGE_VIDEO_PLAY.functionName))
        // Both calls already returned success, yet nothing has reached the listener; running the
        // posted work yields event0 for the click callback and action9 for video play, in call
        // order.
        assertTrue(events.isEmpty())
        posted.forEach { it.run() }
        assertEquals(listOf("event0", "action9"), events)
        // Only the message field comes back; the "JS: " argument does not appear in the result.
        assertEquals("hi", JsNativeBridge.logMessage(JSONObject().put("message", "hi"), "JS: "))
    }

    @Test
    fun loadErrorsAreReportedByReasonAndTheLoadIsCleanedUp() = runBlocking {
        val loader = AdLoader()
        // The loader is put in a mid-load state: a request with a job, a cached ad under its id,
        // and the loading flag on, so the last check can show each is cleared.
        val request = LoadRequest("ad1").apply { loadJob = kotlinx.coroutines.Job() }
        loader.requests.add(request)
        loader.ads["ad1"] = Any()
        loader.loading.set(true)
        // HTTP_NOT_FOUND with an empty context is reported as SERVER_ERROR and fails as INTERNAL;
        // with NO_FILL already in the context, UNSUPPORTED_OS_VERSION is reported while the
        // failure takes the NO_FILL category; the kind 1 handler reports nothing and fails as
        // INTERNAL.
        AdLoadErrorHandler(loader, request, 0)(LoadContext(null), AdError2(ErrorCode.HTTP_NOT_FOUND))
        AdLoadErrorHandler(loader, request, 0)(LoadContext(AdError2(ErrorCode.NO_FILL)), AdError2(ErrorCode.UNSUPPORTED_OS_VERSION))
        AdLoadErrorHandler(loader, request, 1)(LoadContext(null), AdError2(ErrorCode.NO_FILL))
        assertEquals(listOf<ErrorReason>(RequestErrorReason.SERVER_ERROR, EnvironmentErrorReason.UNSUPPORTED_OS_VERSION),
            loader.reportedErrors.map { it.second })
        assertEquals(listOf(ErrorCategory.INTERNAL, ErrorCategory.NO_FILL, ErrorCategory.INTERNAL), loader.failedLoads.map { it.second })
        assertTrue(loader.ads.isEmpty() && loader.requests.isEmpty() && request.loadJob == null && !loader.loading.get())

        AppContextProvider.appContext = RuntimeEnvironment.getApplication()
        val scope = AdScope("main")
        // The load runs on a background dispatcher while this thread keeps idling Robolectric's
        // main looper, so anything it posts to the main thread gets run instead of waiting
        // forever.
        val load = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).async { loadInScope(scope) }
        while (!load.isCompleted) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // The result wraps the very scope passed in.
        assertEquals(scope, load.await().getOrNull())
    }
}
