/*
 * Wraps a single value behind many callback, cache, provider and flow interfaces, and selects
 * behaviour with an integer kind set by the constructors. Each interface method casts value to the
 * one type it needs, so a holder works only for the methods that match its constructor. For
 * example, the settings constructor leads to removeDisabledNetworks and isAdTypeDisabled, and the
 * int constructor to releaseObject. The companion functions are stateless helpers: parseServices
 * turns the services JSON into typed blocks, applyEcpm edits a network list in place, and
 * convertArguments and compare support expression evaluation.
 */
package com.smaato.sdk.core.remoteconfig.publisher

import adcache.AdCache
import adload.AdLoadListener
import adload.AdRequest
import analytics.AnalyticsEventsManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import bridge.FactoryHolder
import app.bridge2.StorageUploadRunnable
import bridge.ValueHolder
import bridge.ValueHolders
import bridge.ValueStore
import cache.CachedValue
import cache.StrongCache
import cache.WeakCache
import coil.memory.MemoryCache.Key
import com.appodeal.ads.ext.asList
import com.appodeal.ads.ext.toMap
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.t2_2
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.utils.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.yandex.mobile.ads.impl.zm2
import configs.ConfigActivator
import continuations.MultiAction
import display.ImpressionCallbacks
import expressions.EvaluationException
import expressions.Expression
import expressions.FunctionArgument
import expressions.ValueType
import flows.FlowSource
import hooks.Hook
import imaging.Bitmaps
import impression.ImpressionTimer
import inject.DependentProvider
import inject.InstanceProvider
import loaded.LoadedAd
import operators.ComparisonOperator
import operators.GreaterOrEqual
import operators.GreaterThan
import operators.LessOrEqual
import operators.LessThan
import pool.PooledEntry
import providers.CachingProvider
import providers.Provider
import rewarded.RewardedAdHandler
import subscriptions.Subscribable
import timing.Logging
import timing.TimerListener
import util.AdTypeKeys
import app.util.SdkUtils
import values.ColorValue
import values.DateTimeValue
import values.UrlValue
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigHolder : ValueStore, OnUserEarnedRewardListener, OnMBMediaViewListener, Provider, FlowSource,
    AdLoadListener, SuccessContinuation<Void?, Any?>, TimerListener, StrongCache, org.chromium.net.d,
    Subscribable, Hook {
    /**
     * Set once by each constructor; collect branches on it, and every other member relies on value
     * having the matching type.
     */
    val kind:Int
    /**
     * Left null by the (kind, marker) constructor, so any member that casts it would fail on such
     * a holder.
     */
    var value:Any? = null

    /**
     * The third argument is accepted but never stored.
     */
    constructor(kind:Int, value:Any?, ignored:Any?){
        this.kind= kind
        this.value=value
    }

    constructor(kind:Int, marker:Boolean){
        this.kind= kind
    }

    constructor(value:Any?, kind:Int){
        this.kind= kind
        this.value=value
    }

    /**
     * Builds a chain of providers from the manager, and each later provider receives earlier ones.
     * The holder built with kind 8 wraps the same InstanceProvider that getPayload later unwraps.
     */
    constructor(manager: com.google.android.play.core.appupdate.f_2){
        this.kind=9
        val managerProvider = InstanceProvider(manager, 13)
        val first = CachingProvider.of(FactoryHolder(managerProvider, 7))
        val second = CachingProvider.of(com.appodeal.ads.analytics.breadcrumbs.g_2(8, managerProvider, first))
        val third = CachingProvider.of(RemoteConfigHolder(managerProvider, 8))
        val fourth = CachingProvider.of(MultiAction(second, third, managerProvider, 8))
        this.value= CachingProvider.of(DependentProvider(fourth, 12))
    }

    constructor(settings:JSONObject){
        this.kind=7

        // Falls back to an empty object, so the settings readers below never cast null and simply
        // find no entries.
        this.value= settings.optJSONObject("settings") ?: JSONObject()
    }

    constructor(kind:Int){

        this.kind= kind
        // Kind 6 takes a shared existing value, kind 28 a thread-safe queue, and every other kind
        // an empty ArrayDeque, which is the pool that releaseObject fills.
        this.value= when(kind){
            6-> t2_2.a_5
            28-> ConcurrentLinkedQueue<Any>()
            else-> ArrayDeque<Any>(0)
        }
    }

    constructor(threadFactory: zm2){
        this.kind=17
        // Core size 0 and a SynchronousQueue hand each task straight to a thread, creating one
        // when none is idle. Idle threads exit after 60 seconds, so the pool shrinks to zero when
        // unused.
        this.value= ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    companion object {

        @JvmStatic
        fun parseServices(services: JSONObject): com.appodeal.ads.networking.f_2 {
            // Every block is optional; a missing object gives null for that slot rather than
            // failing. Missing numeric fields default to a tmax of 15000 ms and most flags to
            // false.
            val appsflyerJson = services.optJSONObject("appsflyer")
            val appsflyer = if (appsflyerJson != null) {
                val devKey = appsflyerJson.optString("dev_key")
                val appId = appsflyerJson.optString("app_id")
                val adId = appsflyerJson.optString("ad_id")
                // The conversion keys array and the events object go through the extension helpers
                // even when the field is absent, so those helpers decide what an absent field
                // becomes.
                val conversionKeys = appsflyerJson.optJSONArray("conversion_keys").asList()
                val eventTracking = appsflyerJson.optBoolean("event_tracking", false)
                val adRevenueTracking = appsflyerJson.optBoolean("ad_revenue_tracking", false)
                val tmax = appsflyerJson.optLong("tmax", 15000L)
                val mode = appsflyerJson.optString("mode")
                val internalEventTracking = appsflyerJson.optBoolean("internal_event_tracking", false)
                val trackingMode = appsflyerJson.optString("tracking_mode", "legacy")
                com.appodeal.ads.networking.b(devKey, appId, adId, conversionKeys, eventTracking, adRevenueTracking,
                    internalEventTracking, trackingMode, tmax, mode)
            } else {
                null
            }
            val adjustJson = services.optJSONObject("adjust")
            val adjust = if (adjustJson != null) {
                val appToken = adjustJson.optString("app_token")
                val events = adjustJson.optJSONObject("events").toMap()
                val environment = adjustJson.optString("environment")
                val eventTracking = adjustJson.optBoolean("event_tracking", false)
                val adRevenueTracking = adjustJson.optBoolean("ad_revenue_tracking", false)
                val tmax = adjustJson.optLong("tmax", 15000L)
                val mode = adjustJson.optString("mode")
                com.appodeal.ads.networking.a_2(appToken, environment, events, eventTracking, adRevenueTracking, tmax, mode)
            } else {
                null
            }
            val facebookJson = services.optJSONObject("facebook_analytics")
            val facebook = if (facebookJson != null) {
                val eventTracking = facebookJson.optBoolean("event_tracking", false)
                val adRevenueTracking = facebookJson.optBoolean("ad_revenue_tracking", false)
                val tmax = facebookJson.optLong("tmax", 15000L)
                com.appodeal.ads.networking.c(tmax, eventTracking, adRevenueTracking)
            } else {
                null
            }
            val firebaseJson = services.optJSONObject("firebase")
            val firebase = if (firebaseJson != null) {
                val configKeys = firebaseJson.optJSONArray("config_keys").asList()
                // optLong gives 0 when the key is absent.
                val expirationDuration = firebaseJson.optLong("expiration_duration")
                // A zero duration means none was configured
                val expiration: Long? = if (expirationDuration != 0L) expirationDuration else null
                val eventTracking = firebaseJson.optBoolean("event_tracking", false)
                val adRevenueTracking = firebaseJson.optBoolean("ad_revenue_tracking", false)
                val adRevenueKey = firebaseJson.optString("ad_revenue_key", "custom_ad_impression")
                val tmax = firebaseJson.optLong("tmax", 15000L)
                val mode = firebaseJson.optString("mode")
                val internalEventTracking = firebaseJson.optBoolean("internal_event_tracking", false)
                com.appodeal.ads.networking.d(configKeys, expiration, eventTracking, adRevenueTracking,
                    internalEventTracking, adRevenueKey, tmax, mode)
            } else {
                null
            }
            val sentryJson = services.optJSONObject("sentry_analytics")
            val sentry = if (sentryJson != null) {
                val dsn = sentryJson.optString("sentry_dsn")
                // Sentry fields use their own prefixed key names, and the defaults are
                // "production", breadcrumbs "off" and 100 breadcrumbs.
                val environment = sentryJson.optString("sentry_environment", "production")
                val collectThreads = sentryJson.optBoolean("sentry_collect_threads", false)
                val eventTracking = sentryJson.optBoolean("sentry_event_tracking", false)
                val attachViewHierarchy = sentryJson.optBoolean("attach_view_hierarchy", false)
                val breadcrumbs = sentryJson.optString("breadcrumbs", "off")
                val maxBreadcrumbs = sentryJson.optInt("max_breadcrumbs", 100)
                val internalEventTracking = sentryJson.optBoolean("internal_event_tracking", false)
                val tmax = sentryJson.optLong("tmax", 15000L)
                com.appodeal.ads.networking.e(dsn, environment, collectThreads, eventTracking, attachViewHierarchy,
                    breadcrumbs, maxBreadcrumbs, internalEventTracking, tmax)
            } else {
                null
            }
            // The five parsed blocks or nulls are passed in this fixed order.
            return com.appodeal.ads.networking.f_2(appsflyer, adjust, facebook, firebase, sentry)
        }

        // Puts the configured eCPM on matching networks; capped ones are removed and
        // a network whose name is shared with another entry is left unchanged.
        @JvmStatic
        @Throws(JSONException::class)
        fun applyEcpm(networks: ArrayList<JSONObject>, names: HashSet<String>, ecpms: JSONObject) {
            // With no configured names there is nothing to match, so the list is left untouched.
            if (names.isEmpty()) {
                return
            }
            val iterator = networks.iterator()
            outer@ while (iterator.hasNext()) {
                val network = iterator.next()
                // The name field takes precedence over status as the matching key when it is
                // non-empty.
                var key: String? = network.optString("status", null)
                val name: String? = network.optString("name", null)
                if (name != null && name.isNotEmpty()) {
                    key = name
                }
                if (key != null && key.isNotEmpty() && names.contains(key)) {
                    if (network.has("cap")) {
                        // A true cap removes the network. A false cap sets the eCPM straight away
                        // and skips the duplicate-name scan. getDouble throws JSONException if
                        // ecpms has no entry for the key.
                        if (network.getBoolean("cap")) {
                            iterator.remove()
                            continue
                        }
                        network.put("ecpm", ecpms.getDouble(key))
                        continue
                    }
                    // optString without a fallback returns an empty string for a missing field, so
                    // ids and names compare as strings here.
                    val id: String? = network.optString("id")
                    var ownName: String? = network.optString("status")
                    val ownNameOverride: String? = network.optString("name", null)
                    if (ownNameOverride != null && ownNameOverride.isNotEmpty()) {
                        ownName = ownNameOverride
                    }
                    // Scans the whole list and skips the entry with the same id, which is normally
                    // the network itself. For example, A with name "x" and id "1" and B with
                    // status "x" and id "2" each find the other, so neither gets an eCPM.
                    for (other in networks) {
                        val otherId: String? = other.optString("id")
                        if (otherId != null && otherId == id) {
                            continue
                        }
                        var otherName: String? = other.optString("status")
                        val otherNameOverride: String? = other.optString("name", null)
                        if (otherNameOverride != null && otherNameOverride.isNotEmpty()) {
                            otherName = otherNameOverride
                        }
                        if (otherName != null && otherName == ownName) {
                            continue@outer
                        }
                    }
                    network.put("ecpm", ecpms.getDouble(key))
                }
            }
        }

        // Long arguments are widened to Double where the function declares a number
        @JvmStatic
        fun convertArguments(function: com.google.android.play.core.appupdate.c, args: ArrayList<Any?>): ArrayList<Any?> {
            // Reads the function's declared argument list, which provides the declared type for
            // each position.
            val declaredArgs = function.n()
            return args.mapIndexedTo(ArrayList<Any?>(args.size)) { index, arg ->
                val declaredType = (declaredArgs[minOf(index, declaredArgs.lastIndex)] as FunctionArgument).type
                val isLong = arg is Long
                val actualType = when (arg) {
                    is Long -> ValueType.INTEGER
                    is Double -> ValueType.NUMBER
                    is Boolean -> ValueType.BOOLEAN
                    is String -> ValueType.STRING
                    is DateTimeValue -> ValueType.DATETIME
                    is ColorValue -> ValueType.COLOR
                    is UrlValue -> ValueType.URL
                    is JSONObject -> ValueType.DICT
                    is JSONArray -> ValueType.ARRAY
                    // A null argument, or one of any type not listed, aborts the whole conversion
                    // with an EvaluationException.
                    null -> throw EvaluationException("Unable to find type for null", null)
                    else -> throw EvaluationException("Unable to find type for " + arg.javaClass.name, null)
                }
                // Only Long values are ever changed. For example, 5L against a declared NUMBER
                // becomes 5.0, while mismatches of any other type pass through unchanged.
                if (declaredType != actualType && isLong) {
                    when (declaredType) {
                        ValueType.NUMBER -> (arg as Number).toLong().toDouble()
                        else -> arg
                    }
                } else {
                    arg
                }
            }
        }

        @JvmStatic
        fun compare(operator: ComparisonOperator, left: Comparable<Any>, right: Comparable<Any>): Boolean {
            // Any operator other than the four ordering ones throws instead of returning a result.
            return when (operator) {
                is LessThan -> left.compareTo(right) < 0
                is LessOrEqual -> left.compareTo(right) <= 0
                is GreaterOrEqual -> left.compareTo(right) >= 0
                is GreaterThan -> left.compareTo(right) > 0
                else -> throw com.google.gson.r_2(4)
            }
        }
    }

    /**
     * Intentionally does nothing, so memory trimming never evicts entries through this cache.
     */
    override fun trimMemory(level: Int) {

    }

    override fun get(key: Key): CachedValue? {
        // Always reports a miss, so lookups never return an entry through this cache.
        return null
    }

    override fun set(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // The bitmap's allocation size is computed here and passed along so the weak cache can
        // account for it.
        val size = Bitmaps.allocationSize(bitmap)
        (this.value as WeakCache).set(key, bitmap, extras, size)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 11 collects from another flow source, and every other kind expects a StateFlow.
            // Each path wraps the collector with a different selector.
            11 -> (this.value as FlowSource).collect(com.appodeal.ads.services.ua.e(collector, 2))
            else -> (this.value as StateFlow<*>).collect(com.appodeal.ads.services.ua.e(collector, 10))
        }
    }

    @Throws(FileNotFoundException::class)
    override fun d(): FileChannel {
        // Opens a new stream on the stored file for every call. The caller owns the returned
        // channel and must close it, and a missing file throws FileNotFoundException.
        return FileInputStream(this.value as File).channel
    }

    override fun currentValue(): Any? {
        return ValueHolders.read(this.value as ValueHolder)
    }

    override fun updateValue(newValue: Any?) {
        ValueHolders.write(this.value as ValueHolder, newValue)
    }

    override fun resetCropBounds() {
        SdkUtils.logInfo( "Subscribing to analytics events.")
        val manager = this.value as AnalyticsEventsManager
        // Registers the listener under the "fiam" name and keeps the returned handle on the
        // manager. A second call overwrites the previous handle.
        manager.handle = manager.connector.registerListener("fiam", com.appodeal.ads.utils.reflection.a_2(26))
    }

    suspend fun loadServices(): Result<com.appodeal.ads.networking.f_2> {
        // A null response or one without a "services" object makes requireNotNull throw, and
        // mapCatching turns that, or any parse error, into a failed Result.
        return (this.value as t2_2).c().mapCatching { json ->
            val services = requireNotNull(requireNotNull(json as JSONObject?).optJSONObject("services"))
            parseServices(services)
        }
    }

    @Throws(IOException::class)
    fun buildMraidHtml(html: String): String {
        val loader = this.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.r_2
        // Both scripts are loaded before any HTML work, so a loader IOException leaves nothing
        // half built.
        val mraidJs = loader.a("mraid.js")
        val mraidBridgeJs = loader.a("mraid-bridge.js")
        // Prepends a viewport meta tag and a zero-margin style to the creative. It then inlines
        // the first script in place of an exact, case-sensitive tag that references it; other
        // spellings of the tag stay external.
        val bytes = ("\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n        <style> body { margin:0; padding:0; overflow:hidden; } </style>\n        " + html)
            .replace("<script src=\"mraid.js\"></script>", "<script>" + mraidJs + "</script>", false)
            .trimIndent()
            .toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 text on one line, as the data URL in the src attribute
        // requires.
        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
        // The bridge script runs in the outer page, while the creative runs in a full-viewport
        // sandboxed iframe that allows scripts and same-origin access.
        return ("\n            <script>" + mraidBridgeJs
                + "</script>\n            <iframe id=\"adFrame\"\n                style=\"width:100vw; height:100vh; border:none;\"\n                src=\"data:text/html;base64,"
                + encoded
                + "\"\n                sandbox=\"allow-scripts allow-same-origin\"\n            >\n            </iframe>\n        ")
            .trimIndent()
    }

    fun getPayload(): Any {
        val context: Context = ((this.value as InstanceProvider).instance as com.google.android.play.core.appupdate.f_2).b
        return com.google.android.play.core.appupdate.d(context)
    }

    fun removeDisabledNetworks(networks: ArrayList<JSONObject>, type: AdType) {
        try {
            // Looks up the disabled names for this ad type only. A missing section, missing type
            // entry or empty array returns with the list unchanged.
            val disabledNetworks = (this.value as JSONObject).optJSONObject("disable_networks")
            var array: JSONArray? = if (disabledNetworks != null) {
                disabledNetworks.optJSONArray(AdTypeKeys.keyOf(type))
            } else {
                null
            }
            if (array == null) {
                array = JSONArray()
            }
            if (array.length() == 0) {
                return
            }
            val names = HashSet<String>(array.length())
            for (i in 0 until array.length()) {
                names.add(array.getString(i))
            }
            val iterator = networks.iterator()
            while (iterator.hasNext()) {
                val network = iterator.next()
                val status: String? = network.optString("status", null)
                val name: String? = network.optString("name", null)
                // A network is removed when either its status or its name is in the set. && binds
                // tighter than ||, so each side is checked on its own.
                if (status != null && status.isNotEmpty() && names.contains(status) || name != null && name.isNotEmpty() && names.contains(name)) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            // Any error is logged and swallowed, so networks removed before the error stay
            // removed.
            Log.log(e)
        }
    }

    fun isAdTypeDisabled(type: AdType): Boolean {
        val array = (this.value as JSONObject).optJSONArray("disable_type")
        if (array != null) {
            // Matches by searching the serialized array for the quoted type key, so any string
            // element equal to the key counts.
            return array.toString().contains("\"" + AdTypeKeys.keyOf(type) + "\"")
        }
        return false
    }

    fun evaluate(expression: Expression): Any? {
        try {
            return expression.compute(this)
        } catch (e: EvaluationException) {
            // Evaluation errors pass through unchanged, and any other exception is wrapped with
            // its message, or an empty string when there is none.
            throw e
        } catch (e: Exception) {
            throw EvaluationException(e.message ?: "", e)
        }
    }

    override fun then(result: Void?): Task<Any?> {
        val activator = this.value as ConfigActivator
        // Both tasks are obtained before waiting, and whenAllComplete waits for both whether each
        // succeeds or fails.
        val firstTask = activator.firstCache.get()
        val secondTask = activator.secondCache.get()
        // The follow-up runs on the activator's executor and receives the activator and both
        // tasks.
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(
            activator.executor,
            MultiAction(activator, firstTask, secondTask, 12)
        )
    }

    /**
     * Synchronized, so concurrent releases do not corrupt the non-thread-safe deque.
     */
    @Synchronized
    fun releaseObject(`object`: PooledEntry) {
        // Clears the entry's references before pooling so a reused entry carries no previous model
        // or data.
        `object`.model = null
        `object`.data = null
        (this.value as ArrayDeque<PooledEntry>).offer(`object`)
    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {

    }

    /**
     * A click is reported only when redirection finishes; start and failure are ignored.
     */
    override fun onFinishRedirection(campaign: Campaign, url: String?) {
        (this.value as UnifiedNativeCallback).onAdClicked()
    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {

    }

    override fun onEnterFullscreen() {

    }

    override fun onExitFullscreen() {

    }

    override fun onAdLoaded() {
       // Stores the loaded result in the ad cache under the request's key, so the result is cached
       // only after the load succeeds.
       val runnable = this.value as StorageUploadRunnable
       (runnable.store as AdCache).ads.put((runnable.request as AdRequest).key, runnable.result as LoadedAd)
    }

    override fun onVideoAdClicked(campaign: Campaign?) {

    }

    override fun onFinish() {
     var timer=   (this.value as ImpressionTimer)
        // The impression is reported only when both the message and the callbacks are present;
        // otherwise the timer's finish has no effect.
        if ((timer.display.message !== null) && (timer.display.callbacks !== null))
        {
            Logging.logd("Impression timer onFinish for: " +
                     (timer.display.message.details.id as String)
            )
            (timer.display.callbacks as ImpressionCallbacks).onImpression()
        }
    }

    override fun onVideoStart() {

    }


    /**
     * Forwards the reward to the handler's callback without reading the reward item.
     */
    override fun onUserEarnedReward(item: RewardItem) {
       (this.value as RewardedAdHandler).callback.onUserEarnedReward()
    }

}
