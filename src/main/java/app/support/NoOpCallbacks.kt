/*
 * Supplies do-nothing or fixed-value implementations of many small interfaces in one class, chosen
 * by an integer type. Cache lookups miss, logs store nothing, availability is always true, and
 * time comes from the monotonic elapsed clock. Alongside those it holds a suspending HTTP call
 * over HttpURLConnection, a suspending consent-information refresh through the User Messaging
 * Platform, and an edge-drawing hook that subclasses may override. Static helpers cover lists, dp
 * conversion, OkHttp responses and headers, and Okio paths and buffers.
 */
package app.support

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.util.Preconditions
import availability.AvailabilityCheck
import breadcrumbs.BreadcrumbSource
import clock.TimeSource
import coil.memory.MemoryCache
import com.appodeal.ads.network.httpclients.ext.b
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0_2
import consumers.ValueConsumer
import coroutinekeys.ContextKey
import crashlog.LogStore
import diskcache.DiskStore
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.Shutdownable
import loading.CacheKey
import memorycache.BitmapCache
import okhttp3.Response
import okio.Buffer
import okio.Path
import pathparse.PathParser
import sinks.SizedBuffer
import sizing.SizeValue
import com.google.android.material.shape.ShapePath
import umplog.ConsentLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

/**
 * type only affects toString; every other shown method behaves the same for any value.
 */
open class NoOpCallbacks(@JvmField val type: Int) :
    LogStore,
    SuccessContinuation<Void, Boolean>,
    AvailabilityCheck,
    BreadcrumbSource,
    ContextKey,
    BitmapCache,
    DiskStore,
    ValueConsumer,
    TimeSource,
    Shutdownable {

    constructor(first: SizeValue, second: SizeValue) : this(3) {
        Preconditions.checkArgument(0.0f <= 0.0f)
    }

    override fun trimMemory(level: Int) {}

    override fun accept(value: Any?) {}

    override fun get(key: MemoryCache.Key?): MemoryCache.Value? = null

    /**
     * Only logs at DEBUG; the handler is not kept, so no breadcrumbs are delivered through it.
     */
    override fun registerHandler(handler: com.appodeal.ads.adapters.iab.unified.k_2?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun logAsBytes(): ByteArray? = null

    override fun closeLog() {}

    override fun writeLog(timestamp: Long, message: String?) {}

    override fun deleteLog() {}

    /**
     * elapsedRealtime is monotonic and keeps counting through deep sleep, so intervals measured
     * with it are not affected by wall-clock changes.
     */
    override fun getTime(): Long = SystemClock.elapsedRealtime()

    override fun isAvailable(): Boolean = true

    override fun put(key: CacheKey?, writer: com.smaato.sdk.core.remoteconfig.publisher.b?) {}

    override fun getFile(key: CacheKey?): File? = null

    override fun logAsText(): String? = null

    override fun set(key: MemoryCache.Key?, bitmap: Bitmap?, extras: Map<*, *>?, size: Int) {}

    /**
     * The whole request runs synchronously inside the suspend block on the caller's thread.
     * Cancellation disconnects the live connection, and finally disconnects it again whether or
     * not connection.b succeeds. Any Exception, including the one raised for a connection that is
     * not an HttpURLConnection, becomes Result.failure.
     */
    suspend fun execute(request: com.appodeal.ads.network.httpclients.e): Result<Any?> =
        suspendCancellableCoroutine { cont ->
            var conn: HttpURLConnection? = null
            cont.invokeOnCancellation { conn?.disconnect() }
            val result = try {
                val url = URL(request.c)
                val raw = url.openConnection()
                val connection = raw as? HttpURLConnection
                    ?: error("Connection is not an HttpURLConnection")
                conn = connection
                connection.b(request)
            } catch (t: Exception) {
                Result.failure(t)
            } finally {
                conn?.disconnect()
                conn = null
            }
            // Skips resuming when the coroutine was already cancelled, since the cancellation path
            // has completed it.
            if (cont.isActive) cont.resume(result)
        }

    override fun shutdown() {}

    /**
     * Async parameters supply their activity through getActivity, and others through
     * requiredActivity; that activity's application context is used for the consent information. A
     * null tagForUnderAgeOfConsent is sent as false. Success resumes with the consent-information
     * object, and an error resumes with an IllegalStateException carrying its message. Because
     * suspendCoroutine is not cancellable, cancelling the caller does not stop the request.
     */
    suspend fun requestConsentInfoUpdate(parameters: ConsentUpdateRequestParameters): Any? {
        val activity: Activity = if (parameters is ConsentUpdateRequestParametersAsync) {
            parameters.getActivity()
        } else {
            parameters.requiredActivity
        }
        return suspendCoroutine { cont ->
            ConsentLog.log("[UMP] requestConsentInfoUpdate", null)
            val consentParameters = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(parameters.tagForUnderAgeOfConsent ?: false)
                .build()
            val consentInfoProvider = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            consentInfoProvider.requestConsentInfoUpdate(
                activity,
                consentParameters,
                { cont.resume(consentInfoProvider) },
                { error -> cont.resumeWithException(IllegalStateException(error.message)) }
            )
        }
    }

    /**
     * Ignores the finished task's Void result and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun toString(): String {
        return when (type) {
            // Only type 22 gets a fixed name; every other value uses the default Object string.
            22 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    /**
     * True only for instances of EdgeVariant.
     */
    open fun isEdgeVariant(): Boolean = this is EdgeVariant

    /**
     * The base edge is a straight line from the current point to (length, 0); center and
     * interpolation are ignored here and only matter to overriding subclasses.
     */
    open fun drawEdge(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0.0f)
    }

    companion object {
        @JvmStatic
        fun mergeLists(first: List<*>?, second: List<*>?): ArrayList<Any?> =
            ArrayList<Any?>().apply {
                if (first != null) addAll(first)
                if (second != null) addAll(second)
            }

        @JvmStatic
        fun collectValues(map: LinkedHashMap<c0_2, List<b0_2>>, key: c0_2): List<Any?> =
            map[key]?.map { it.b } ?: emptyList()

        @JvmStatic
        fun tenDpToPx(v: View): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, v.resources.displayMetrics)
        }

        @JvmStatic
        fun withoutBody(response: Response?): Response? {
            return if (response?.body != null) response.newBuilder().body(null).build() else response
        }

        @JvmStatic
        fun isEndToEndHeader(key: String?): Boolean =
            !"Connection".equals(key, ignoreCase = true) &&
                !"Keep-Alive".equals(key, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(key, ignoreCase = true) &&
                !"Proxy-Authorization".equals(key, ignoreCase = true) &&
                !"TE".equals(key, ignoreCase = true) &&
                !"Trailers".equals(key, ignoreCase = true) &&
                !"Transfer-Encoding".equals(key, ignoreCase = true) &&
                !"Upgrade".equals(key, ignoreCase = true)

        @JvmStatic
        fun encodeString(text: String, isUrl: Boolean): Path {
            return PathParser.parse(Buffer().apply { writeUtf8(text) }, isUrl)
        }

        @JvmStatic
        fun createBuffer(length: Int): SizedBuffer = SizedBuffer(Buffer(), min(1048576, max(4096, length)))

        @JvmStatic
        fun fileToBody(file: File): Path {
            return encodeString(file.toString(), false)
        }
    }
}
