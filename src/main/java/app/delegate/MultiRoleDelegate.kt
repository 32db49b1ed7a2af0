/*
 * Packs many unrelated callback roles into one object: the constructor that is called sets kind
 * and fills first and second, and each interface method then casts those two fields to the types
 * its role expects. The roles include Yandex ad load listeners, Play Services task continuations
 * that record a fetch status or cache Crashlytics settings, a size-bounded bitmap memory cache,
 * Glide fetch callbacks, a transport backend lookup, layout metrics for an extended floating
 * action button, and small registries and lazy holders. No method checks that it matches the
 * instance's role, so a method called on an instance built for another role fails at its first
 * cast. The only state kept between calls is what first and second hold; second is mutable so some
 * roles can fill it on first use.
 */
package app.delegate

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.BaseBundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import coil.memory.MemoryCache
import com.bumptech.glide.load.data.DataFetcher
import com.firebase.ui.auth.IdpResponse
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.messaging.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.impl.t00
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import d3.r0_2
import hl.t_2
import java.io.FileWriter
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import jo.y1_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import r0.f0_2
import r3.z_2
import rooms.PvpRoomManager
import yk.j0_2
import yk.k0_2
import yk.u

/**
 * One class standing in for many small callbacks; [kind] selects the role an instance plays
 * and decides how [first] and [second] are read.
 */
class MultiRoleDelegate : hh.c, k0_2, i6.f_2, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>,
    jo.l_2<Any?>, SharedFlow<Any?>, m8.a_2, o.g_2, InterstitialAdLoadListener,
    RewardedAdLoadListener, DataFetcher.DataCallback<Any> {
    /**
     * Selects the role. Only the constructors and the methods then, d, collect and
     * onAdFailedToLoad branch on it; every other method relies only on the casts of first and
     * second.
     */
    @JvmField
    val kind: Int

    /**
     * Main collaborator for the role. It is fixed after construction, unlike second, which
     * getBackendFactory and getOrCreateValue replace on first use.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * General constructor: the caller supplies kind and both fields directly, so the caller
     * decides which role's casts will succeed.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the three-argument constructor but with second given before first; the Boolean
     * argument is never read.
     */
    constructor(kind: Int, second: Any?, swapped: Boolean, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Builds the empty containers a role needs from kind alone; any kind not listed here gets an
     * AtomicReference and an ArrayMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 2 serves getOrAddEntries and getResourceClasses: an ordered list of bucket
            // names plus a map from each bucket to its entry list.
            2 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }

            // Two counters, both starting at zero.
            5 -> {
                first = AtomicLong()
                second = AtomicLong()
            }

            16 -> {
                first = ConcurrentHashMap<Any, Any>()
                second = ReferenceQueue<Any?>()
            }

            // Each map is wrapped so that every single call on it is synchronized; a sequence of
            // calls still needs an outside lock to be atomic.
            19 -> {
                first = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }

            else -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Image loader role: first wraps the given loader and second holds the one-element list that
     * preprocessUrl iterates over.
     */
    constructor(providedImageLoader: t00) {
        kind = 3
        first = r9.a_2(providedImageLoader)
        second = listOf(gh.a_2())
    }

    /**
     * Stack trace trimming role used by h: the strategies in first are tried before the object in
     * second, which is the last resort when a trace is still too long.
     */
    constructor(strategies: Array<m8.a_2>) {
        kind = 20
        first = strategies
        second = g9.e()
    }

    /**
     * Storage reference role: second keeps the given Uri, and first becomes a Uri built from a
     * base Uri with the segments b and the authority, followed by o and the object path only when
     * that path is not empty and is not a single slash.
     */
    constructor(storageUri: Uri) {
        kind = 26
        second = storageUri
        val baseUri = qa.b.k
        val authority = storageUri.authority
        val builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority)
        val path = lb.a_2.N(storageUri.path)
        // appendPath escapes its segment, so a path such as a/b.png is added as one escaped
        // segment; an empty path or "/" stops right after the authority.
        first = (if (path.length > 0 && "/" != path) builder.appendPath("o").appendPath(path) else builder).build()
    }

    constructor(roomManager: PvpRoomManager) {
        kind = 12
        second = androidx.fragment.app.a_2.q()
        first = roomManager
    }

    /**
     * Memory cache role: second is the size-bounded cache created with maxSize and this instance,
     * and first is the weak cache that receives bitmaps too large for it (see c).
     */
    constructor(maxSize: Int, weakCache: o.h_2) {
        kind = 22
        first = weakCache
        second = o.e(maxSize, this)
    }

    /**
     * Kind 25 opens a private preferences file and creates a helper object; any other kind keeps
     * the context and leaves second null, which getBackendFactory reads as not yet loaded.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                first = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
                second = r_2(23)
            }

            else -> {
                second = null
                first = context
            }
        }
    }

    /**
     * Collect role: first is the shared flow to collect and second is the two-argument action that
     * wraps each collector.
     */
    constructor(sharedFlow: SharedFlow<*>, action: Function2<*, *, *>) {
        kind = 14
        first = sharedFlow
        second = action
    }

    /**
     * Lazy holder: first is the initializer that getOrCreateValue runs on first use, and second
     * stays null until then.
     */
    constructor(initializer: Function0<*>) {
        kind = 4
        first = initializer
    }

    /**
     * The class argument is not stored; second starts as an empty pending list that put checks
     * before every write into the map.
     */
    constructor(type: Class<*>, map: MutableMap<Any?, Any?>) {
        kind = 28
        second = ArrayList<Any?>()
        first = map
    }

    /**
     * Forwards the loaded interstitial and then clears the loader's listener, so the loader stops
     * calling this instance.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        (first as org.bidon.yandex.impl.f_2).onAdLoaded(interstitialAd)
        (second as InterstitialAdLoader).setAdLoadListener(null)
    }

    /**
     * Rewarded counterpart of the interstitial callback above; it also clears the listener after
     * forwarding.
     */
    override fun onAdLoaded(rewarded: RewardedAd) {
        (first as org.bidon.yandex.impl.l_2).onAdLoaded(rewarded)
        (second as RewardedAdLoader).setAdLoadListener(null)
    }

    /**
     * Two continuation roles: kind 11 records a fetch outcome and passes the task on unchanged,
     * while every other kind continues a sign-in.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            11 -> {
                val remoteConfig = first as ia.f_2
                val fetchTime = second as Date
                // On success the status is stored as -1 together with the time taken from the Date
                // held in second.
                if (task.isSuccessful) {
                    val metadata = remoteConfig.h
                    // Each write holds the metadata's lock object, so status writes made through
                    // this path never interleave.
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    // A failed task that carries no exception writes nothing, so the previous
                    // status stays in place.
                    val exception = task.exception
                    if (exception != null) {
                        // An exception of type ha.e stores status 2, and any other exception
                        // stores 1; on failure the stored fetch time is left unchanged.
                        if (exception is ha.e) {
                            val metadata = remoteConfig.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = remoteConfig.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the incoming task itself, so later steps see the original success or
                // failure.
                return task
            }

            else -> {
                // getResult with Exception rethrows the task's failure, so a failed sign-in also
                // fails this continuation.
                val result = task.getResult(Exception::class.java) as AuthResult
                val credential = first as AuthCredential?
                return if (credential == null) {
                    // Without a pending credential, the sign-in result is returned as a task that
                    // has already completed.
                    Tasks.forResult(result)
                } else {
                    // With a credential, the returned task is the chained one, so the caller sees
                    // the outcome of the call on the user rather than the original sign-in result;
                    // the attached listener only logs a failure.
                    result.user!!.V(credential).continueWithTask(g4.k_2(second as IdpResponse))
                        .addOnFailureListener(n4.i_2("WBPasswordHandler", "linkWithCredential+merge failed."))
                }
            }
        }
    }

    /**
     * Success continuation roles: kind 10 installs an already finished task into storage and
     * returns the container, and every other kind loads settings JSON, caches it to a file and
     * publishes it.
     */
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            10 -> {
                val storage = first as ia.c
                val container = second as ia.d
                // The task is stored under the storage object's own lock, so readers that lock on
                // it see either the old task or the new one, never a partial update.
                synchronized(storage) {
                    storage.c = Tasks.forResult(container)
                }
                return Tasks.forResult<Any?>(container)
            }

            else -> {
                // The JSON is produced by a task submitted through first, and get blocks this
                // thread until it is ready; a null result skips all caching and publishing below.
                val settingsJson = (first as e8.d).c.b
                    .submit(androidx.media3.datasource.b(this, 10)).get() as JSONObject?
                var writer: FileWriter? = null
                if (settingsJson != null) {
                    val controller = second as e0_2
                    val settings = (controller.d as ga.c).t(settingsJson)
                    // expires_at is written into the JSON before it is cached, so the cached copy
                    // carries its own expiry.
                    val expiresAt = settings.c
                    val cacheFile = controller.f as com.android.volley.toolbox.b
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    // Write failures are only logged; the settings are still published below, so a
                    // failed cache write does not hold back anyone waiting for them.
                    try {
                        settingsJson.put("expires_at", expiresAt)
                        writer = FileWriter(cacheFile.b)
                        writer.write(settingsJson.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        // Runs on every path, so a writer that was opened gets closed even when
                        // the write throws.
                        d8.h_2.b(writer, "Failed to close settings writer.")
                    }
                    e0_2.e("Loaded settings: ", settingsJson)
                    // The instance identifier is saved in the crashlytics preferences next to the
                    // freshly cached settings.
                    val instanceIdentifier = (controller.c_3 as l8.d).f
                    val editor = (controller.b as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
                    editor.putString("existing_instance_identifier", instanceIdentifier)
                    editor.apply()
                    (controller.i_4 as AtomicReference<Any?>).set(settings)
                    ((controller.j as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
                }
                // Always returns a completed task holding null; callers get the settings through
                // the reference and the completion source updated just above, not through this
                // result.
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * Trims by level: 40 or more empties the cache, 10 to 19 halves it, and any other level,
     * including 20 to 39, changes nothing. For example, a cache holding 31 units at level 15 is
     * trimmed to 15.
     */
    override fun a(level: Int) {
        val cache = second as o.e
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Returns null on a miss; a hit is copied into a new o.b built from the entry's two fields.
     */
    override fun b(key: MemoryCache.Key): o.b? {
        val value = (second as o.e).get(key) as o.d?
        return if (value != null) o.b(value.a, value.b) else null
    }

    /**
     * An entry larger than the whole cache is not stored in it; any older strong entry for the key
     * is removed, and the bitmap goes to the weak cache in first instead. For example, with
     * maxSize 100 a bitmap of size 120 ends up only in the weak cache.
     */
    override fun c(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = r0_2.j(bitmap)
        val cache = second as o.e
        if (size <= cache.maxSize()) {
            cache.put(key, o.d(bitmap, extras, size))
        } else {
            cache.remove(key)
            (first as o.h_2).l(key, bitmap, extras, size)
        }
    }

    /**
     * Read straight from the wrapped flow, so it works only for roles whose first is a SharedFlow.
     */
    override val replayCache: List<Any?>
        get() = (first as SharedFlow<Any?>).replayCache

    // Kind 13 is a plain flow that completes; the other kinds wrap a shared flow that never completes.
    @Suppress("RETURN_TYPE_MISMATCH_ON_OVERRIDE")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Either way, the caller's collector is wrapped, so every value passes through the wrapper
        // built from second before it reaches the caller.
        when (kind) {
            13 -> (first as jo.l_2<Any?>).collect(t0_2(collector, second, 4))
            else -> (first as SharedFlow<Any?>).collect(y1_2(second as Function2<*, *, *>, collector))
        }
    }

    /**
     * State listener with two roles: kind 6 records the latest state on a tracker and forwards it
     * only while the tracker's c flag is false, and every other kind updates a balancer's
     * subchannel state.
     */
    override fun d(stateInfo: yk.n_2) {
        when (kind) {
            6 -> {
                val tracker = second as hl.m_2
                // The state is stored even when forwarding is skipped, so the latest value stays
                // on the tracker.
                tracker.d = stateInfo
                if (!tracker.c) {
                    (first as k0_2).d(stateInfo)
                }
            }

            else -> {
                val balancer = second as t_2
                val subchannels = balancer.d
                val subchannel = first as j0_2
                val addresses = subchannel.a()
                // Updates are ignored unless this subchannel is still the one the balancer maps to
                // its addresses, so late events from a replaced subchannel change nothing.
                if (subchannels.get(u(addresses.a, yk.b.b)) === subchannel) {
                    val state = stateInfo.a
                    val failure = yk.m_2.TRANSIENT_FAILURE
                    val idle = yk.m_2.IDLE
                    if (state == failure || state == idle) {
                        balancer.c.h()
                    }
                    val newState = stateInfo.a
                    if (newState == idle) {
                        subchannel.f()
                    }
                    val stateRef = t_2.g(subchannel)
                    // While the stored state is TRANSIENT_FAILURE, a new CONNECTING or IDLE state
                    // does not replace it and the failure stays recorded; any other new state
                    // replaces it. Every other stored state accepts any update.
                    if (!stateRef.a.a.equals(failure) || !newState.equals(yk.m_2.CONNECTING) && !newState.equals(idle)) {
                        stateRef.a = stateInfo
                        // The balancer's h runs only when the stored state was replaced.
                        balancer.h()
                    }
                }
            }
        }
    }

    /**
     * Glide fetch callback: the result is ignored unless the generator's current load is still
     * this one, so a late callback from a replaced load does nothing.
     */
    override fun onDataReady(data: Any?) {
        val generator = second as f0_2
        val loadData = first as v0.o_2
        val current = generator.g
        if (current != null && current === loadData) {
            val strategy = generator.b.p
            // Non-null data from a source the strategy accepts is kept in the generator's f, and
            // c.l is called; null data or a rejected source goes straight to c.b together with the
            // key, fetcher, source and h.
            if (data != null && strategy.c(loadData.c.dataSource)) {
                generator.f = data
                generator.c.l()
            } else {
                val fetcher = loadData.c
                generator.c.b(loadData.a, data, fetcher, fetcher.dataSource, generator.h)
            }
        }
    }

    /**
     * Failures use the same check for a replaced load as onDataReady and are reported with h, the
     * exception, the fetcher and its data source.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = second as f0_2
        val loadData = first as v0.o_2
        val current = generator.g
        if (current != null && current === loadData) {
            val fetcher = loadData.c
            generator.c.d(generator.h, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * On the first call this builds a map from backend name to factory class name and caches it in
     * second; later calls only look up the name and create an instance.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                // A missing PackageManager, missing service info or unknown component each gives
                // null metadata, which becomes an empty map below.
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }

            val backends: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Only String values under keys that start with backend: count. Each value may
                // list several names separated by commas, and the class name is the key with its
                // 8-character prefix removed; for example, key backend:com.x.F with value "a, b"
                // maps both a and b to com.x.F.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            // Blank entries, such as the one after a trailing comma, are skipped;
                            // a name listed under two keys keeps whichever key the loop reads
                            // last.
                            if (backendName.isNotEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            // An empty map is cached as well, so later calls skip reading the metadata again.
            second = backends
        }
        // A name with no entry returns null without any reflection.
        val className = (second as Map<*, *>).get(name) as String? ?: return null
        try {
            // A new factory is created on every call; the class must extend CctBackendFactory and
            // have a constructor that takes no arguments.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            // Each reflection failure is logged and then falls through to the null return.
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * The target height is the button's F value, and the view taken from first supplies the
     * measured-height fallback.
     */
    override fun getHeight(): Int {
        val button = second as ExtendedFloatingActionButton
        val height = button.F
        val wrapped: View = (first as c0.c).c_3 as ExtendedFloatingActionButton
        // MATCH_PARENT measures against the parent. For example, a parent 200 high with 8+8
        // padding and 4+4 margins gives 176. A parent that is not a View, or that wraps its
        // content, uses the measured height.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (button.parent !is View) {
                return wrapped.measuredHeight
            }
            val parent = button.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return wrapped.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val verticalPadding = parent.paddingBottom + paddingTop
            // Margins count only when the button's layout params carry margins; plain params
            // subtract nothing.
            val marginParams = button.layoutParams as? ViewGroup.MarginLayoutParams
            val margins = if (marginParams != null) {
                marginParams.topMargin + marginParams.bottomMargin
            } else {
                0
            }
            return parent.height - margins - verticalPadding
        }
        // 0 and WRAP_CONTENT have no fixed height, so they also fall back to the measured height.
        if (height != 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return height
        }
        return wrapped.measuredHeight
    }

    /**
     * The width is always MATCH_PARENT; a height of 0 becomes WRAP_CONTENT, and any other value,
     * MATCH_PARENT included, passes through unchanged.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val height = (second as ExtendedFloatingActionButton).F
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height)
    }

    override fun getPaddingEnd(): Int {
        return (second as ExtendedFloatingActionButton).y
    }

    override fun getPaddingStart(): Int {
        return (second as ExtendedFloatingActionButton).x
    }

    /**
     * Works like the MATCH_PARENT branch of getHeight but horizontally and for every width: with
     * no View parent, or a parent that wraps its content, the width of the size object in first is
     * used. For example, a parent 300 wide with 16+16 padding and 8+8 margins gives 252.
     */
    override fun getWidth(): Int {
        val button: View = second as ExtendedFloatingActionButton
        val hasViewParent = button.parent is View
        val size = first as c0.c
        if (!hasViewParent) {
            return size.getWidth()
        }
        val parent = button.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return size.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val horizontalPadding = parent.paddingRight + paddingLeft
        val marginParams = button.layoutParams as? ViewGroup.MarginLayoutParams
        val margins = if (marginParams != null) {
            marginParams.leftMargin + marginParams.rightMargin
        } else {
            0
        }
        return parent.width - margins - horizontalPadding
    }

    override fun h(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 elements or fewer is returned as it is.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = first as Array<m8.a_2>
        var trimmed = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.h(elements)
        }
        // A result still longer than 1024 elements is passed to the final trimmer in second.
        return if (trimmed.size > 1024) (second as g9.e).h(trimmed) else trimmed
    }

    /**
     * The initializer runs only while second is null, and after that the same value is returned.
     * If second is still null after the call, for example because the initializer returned null,
     * the method throws instead of returning null.
     */
    fun getOrCreateValue(): Any {
        if (second == null) {
            second = (first as Function0<*>).invoke()
        }
        val value = second
        if (value == null) {
            throw ConcurrentModificationException("Set to null by another thread")
        }
        return value
    }

    override fun loadImage(imageUrl: String, callback: hh.b): hh.d {
        // Both load methods rewrite the URL with preprocessUrl before handing it to the wrapped
        // loader.
        return (first as r9.a_2).loadImage(preprocessUrl(imageUrl), callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: hh.b): hh.d {
        return (first as r9.a_2).loadImageBytes(preprocessUrl(imageUrl), callback)
    }

    fun preprocessUrl(imageUrl: String): String {
        var url = imageUrl
        for (preprocessor in second as List<gh.a_2>) {
            // Asset references are mapped onto the bundled divkit asset folder.
            if (url.startsWith("divkit-asset")) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    /**
     * Kind 23 is the interstitial role, and every other kind is treated as rewarded; either way
     * the error is forwarded and then the loader's listener is cleared, as on success.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        when (kind) {
            23 -> {
                (first as org.bidon.yandex.impl.f_2).onAdFailedToLoad(error)
                (second as InterstitialAdLoader).setAdLoadListener(null)
            }

            else -> {
                (first as org.bidon.yandex.impl.l_2).onAdFailedToLoad(error)
                (second as RewardedAdLoader).setAdLoadListener(null)
            }
        }
    }

    /**
     * Adds the bucket name once, keeping the order in which buckets were first seen, and returns
     * the list stored in the map, so entries added to it are seen by getResourceClasses. It locks
     * this instance, the same lock getResourceClasses uses.
     */
    @Synchronized
    fun getOrAddEntries(bucket: String): MutableList<Any?> {
        val buckets = first as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entriesByBucket = second as HashMap<String, MutableList<Any?>>
        var entries = entriesByBucket.get(bucket)
        if (entries == null) {
            entries = ArrayList()
            entriesByBucket.put(bucket, entries)
        }
        return entries
    }

    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String>) {
            // A bucket name with no entry list is skipped.
            val entries = (second as HashMap<String, List<g1.c>>).get(bucket) ?: continue
            for (entry in entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b)
                }
            }
        }
        return result
    }

    /**
     * Writes into the map in first only while the pending list in second is empty; otherwise it
     * throws instead of writing.
     */
    fun put(key: Any?, value: Any?) {
        val pending = second as ArrayList<*>
        if (!pending.isEmpty()) {
            androidx.compose.ui.input.key.a_2.d(pending, 1) as z_2
            throw NullPointerException()
        }
        (first as MutableMap<Any?, Any?>).put(key, value)
    }
}
