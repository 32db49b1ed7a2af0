/*
 * A multi-role helper whose behaviour is chosen by the integer kind and four untyped slots, each
 * method casting those slots to whatever the matching constructor stored. Kind 8 caches one
 * reCAPTCHA Enterprise config task per tenant key and derives action tokens from it. Kinds 6 and 7
 * are task continuations that fall back to that flow or refresh it once. Kind 9 keeps a
 * lock-guarded registry of named view factories, and kind 1 loads SVG pictures over HTTP with a
 * weak in-memory cache. The default kind manages one current and one queued timeout record through
 * a main-looper Handler, all guarded by a shared lock object.
 */
package app.recaptcha

import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import app.bridge2.ExtensionBinder
import binder.ResultCallback
import binding.ViewBinding
import bridge.RequestOptions
import bridge.ValueUpdater
import bridge.ViewBridge
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaag
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import continuations.ActionTokenContinuation
import core.AppContextHolder
import coroutines.CoroutineLauncher
import custom.ViewAdapter
import app.delegate.IndexScheduler
import exceptions.RecaptchaException
import expression.Resolver
import handler.MessageCallback
import http.HttpClient
import http.HttpConfig
import http.HttpRequest
import http.ParamValue
import image.Cancelable
import image.ImageCallback
import image.ImageLoader
import introspection.AnyGetter
import json.JsonSink
import loader.ImageBytesTask
import loader.ImageLoadTask
import loader.NoOpCancelable
import logging.LoggerSource
import mapping.MapSerializer
import model.TextProps
import network.RequestCall
import app.overlay.ErrorCollector
import profiling.ViewRegistry
import scopes.Scope
import serialization.SerializerContext
import serializer.BeanSerializer
import serializer.SerializerProvider
import support.TaskContinuation
import app.support.MraidListenerAdapter
import viewpool.FactoryEntry
import viewpool.ViewConfig
import viewpool.ViewCreator
import viewpool.ViewFactoryPool
import widget.TextTarget
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService

/**
 * The unchecked casts come from reading the untyped slots back as generic maps, such as the
 * factory map and the tenant task map.
 */
@Suppress("UNCHECKED_CAST")
class RecaptchaCallWrapper : ImageLoader, ViewBridge, Continuation<Any?, Task<Any?>>, ViewFactoryPool {

    // Selects the role of this instance; the meaning of the slots below depends on it.
    @JvmField
    val kind: Int

    /**
     * Holds the tenant task map for kind 8, the scheduler for kinds 2, 5 and 9, the HttpClient for
     * kind 1, the action for kind 6, the tenant id for kind 7, and the lock object for the timeout
     * role.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * In the timeout role this is the current TimeoutToken, and isCurrent, cancelTimeout and
     * resumeTimeout act only on it.
     */
    @JvmField
    var third: Any? = null

    /**
     * In the timeout role this is the queued TimeoutToken that flush promotes; for kind 9 it is
     * the factory map, and for kind 11 the optional MapSerializer.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Generic form used to build continuations, for example the kind 7 retry in then with the
     * slots tenant id, wrapper, action and continuation.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(app: AppContextHolder?, auth: FirebaseAuth?) {
        kind = 8
        // Maps a tenant key, possibly "*", to the task that yields that tenant's reCAPTCHA config;
        // fetchToken reads it.
        first = HashMap<String?, Task<Any?>>()
        third = app
        fourth = auth
    }

    constructor(scheduler: IndexScheduler?, registry: ViewRegistry?, viewCreator: ViewCreator) {
        kind = 9
        first = scheduler
        second = registry
        third = viewCreator
        // Every access to this map synchronizes on the map itself, so register, setFactoryIndex
        // and createView can be called from different threads.
        fourth = ArrayMap<String, FactoryEntry>()
    }

    constructor(
        scheduler: IndexScheduler?,
        divCustomViewAdapter: ViewAdapter,
        callback: ResultCallback?,
        binding: ViewBinding?
    ) {
        kind = 2
        first = scheduler
        second = divCustomViewAdapter
        third = callback
        fourth = binding
    }

    constructor(context: SerializerContext?, getter: AnyGetter?, serializer: BeanSerializer?) {
        kind = 11
        second = getter
        first = context
        third = serializer
        // The map serializer is kept only when the bean serializer is one, and
        // serializeAnyProperties then prefers it over third.
        if (serializer is MapSerializer) {
            fourth = serializer
        }
    }

    constructor(
        scheduler: IndexScheduler?,
        options: RequestOptions?,
        logger: LoggerSource?,
        binder: ExtensionBinder?,
        executor: ExecutorService?
    ) {
        kind = 5
        first = scheduler
        second = options
        third = binder
        fourth = executor
    }

    /**
     * Kind 1 builds the image-loading slots. Any other kind builds a lock object and a main-looper
     * Handler whose messages go to MessageCallback for this instance, and third and fourth stay
     * null, meaning no current or queued record.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                val config = HttpConfig()
                first = HttpClient(config)
                second = CoroutineLauncher.create()
                third = com.moloco.sdk.internal.a_2()
                fourth = org.chromium.net.b(5)
            }
            else -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), MessageCallback(this, 1))
            }
        }
    }

    companion object {
        @JvmField
        var sInstance: RecaptchaCallWrapper? = null

        @JvmStatic
        fun getInstance() = sInstance ?: RecaptchaCallWrapper(0).also { sInstance = it }
    }

    fun applyTypeface(span: TextTarget, props: TextProps, jsonFocusedResolver: Resolver) {

        // Family and size are optional in props and evaluate to null when absent, while style is
        // always evaluated; all three are passed to the TaskContinuation held in second.
        val family = props.family?.evaluate(jsonFocusedResolver)
        val weight = props.style.evaluate(jsonFocusedResolver)
        val size = props.size?.evaluate(jsonFocusedResolver)

        span.setTypeface((second as TaskContinuation).getTypeface(family, weight, size))
    }

    override fun applyOptionText(value: Any?) {
        val text = value as String?
        val jsonFocusedResolver = fourth as Resolver

        // The sequence is lazy, so options are evaluated only until a second match is seen; with
        // fallbacks "a", "b", "a" and text "a", the first option is picked and a duplicate warning
        // is recorded.
        val matched = (first as TextProps).options.asSequence()
            .filter { it.fallback.evaluate(jsonFocusedResolver) == text }
            .iterator()

        val collector = third as ErrorCollector
        val finalText: CharSequence
        // With no matching option the error is recorded, listeners are notified, and the target is
        // cleared to an empty string instead of keeping old text.
        if (!matched.hasNext()) {
            val e = Throwable("No option found with value = \"$text\"")
            collector.errors.add(e)
            collector.notifyChanged()
            finalText = ""
        } else {
            val item = matched.next()
            if (matched.hasNext()) {
                val e = Throwable("Multiple options found with value = \"$text\", selecting first one")
                collector.errors.add(e)
                collector.notifyChanged()
            }
            // The option's expression, when present, supplies the shown text; otherwise the same
            // fallback that matched is shown.
            finalText = (item.expression ?: item.fallback).evaluate(jsonFocusedResolver) as CharSequence
        }

        (second as TextTarget).setText(finalText)
    }

    /**
     * Acts only while the record's view is still referenced: it drops the record's pending timeout
     * messages and posts message 1, with event as arg1 and the view's owner, to the TransientBar
     * handler, then returns true; otherwise it returns false and changes nothing.
     */
    fun cancelRecord(record: TimeoutToken, event: Int): Boolean {
        val view = record.view.get()
        if (view != null) {
            (second as Handler).removeCallbacksAndMessages(record)
            val handler = TransientBar.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, view.owner))
            return true
        }
        return false
    }

    override fun register(kind: String, constructor: ViewConfig, factoryIndex: Int) {
        val viewFactories = fourth as ArrayMap<String, FactoryEntry>
        synchronized(viewFactories) {
            // The first registration for a kind wins, and a later call with the same kind is
            // ignored, including its factoryIndex; setFactoryIndex is the way to change the index.
            if (!viewFactories.containsKey(kind)) {
                val entry = FactoryEntry(
                    kind,
                    first as IndexScheduler?,
                    second as ViewRegistry?,
                    constructor,
                    third as ViewCreator?,
                    factoryIndex
                )
                viewFactories[kind] = entry
            }
        }
    }

    fun serializeAnyProperties(bean: Any?, jgen: JsonSink, provider: SerializerProvider) {
        val getter = second as AnyGetter
        val value: Any? = getter.read(bean)
        // A null any-getter result writes nothing.
        if (value == null) return

        // A non-map result is reported to the provider, and then an exception is thrown so
        // serialization stops.
        if (value !is Map<*, *>) {
            provider.reportError("Value returned by 'any-getter' %s() not java.util.Map but %s"
                .format(getter.name(), value.javaClass.name))
            throw NullPointerException()
        }
        val mapSerializer = fourth as MapSerializer?
        if (mapSerializer != null) {
            mapSerializer.serialize(value, jgen, provider)
            return
        }
        (third as BeanSerializer).serialize(value, jgen, provider)
    }

    override fun setFactoryIndex(factoryIndex: Int, factoryName: String) {
        val viewFactories = fourth as ArrayMap<String, FactoryEntry>
        synchronized(viewFactories) {
            // Throws NoSuchElementException for a name that was never registered; the index
            // changes under the same lock used by register.
            val holder =
                viewFactories[factoryName]
                    ?: throw NoSuchElementException("Factory is not registered")
            holder.factoryIndex = factoryIndex
        }
    }

    override fun setValueUpdater(updater: ValueUpdater) {
        (second as TextTarget).setValueUpdater(updater)
    }

    override fun createView(tag: String): View {
        val viewFactories = fourth as ArrayMap<String, FactoryEntry>
        val entry: FactoryEntry
        synchronized(viewFactories) {
            // Only the lookup holds the lock; entry.create() runs after it is released, so
            // building a view does not block registration on other threads.
            entry =
                viewFactories[tag]
                    ?: throw NoSuchElementException("Factory is not registered")
        }

        return entry.create()
    }

    override fun hasSvgSupport() = true

    /**
     * Compares by identity, so it is true only when a current record exists and its weakly held
     * view is this exact object.
     */
    fun isCurrent(view: ViewTarget?): Boolean {
        val timeout = third as TimeoutToken?
        return timeout != null && view != null && timeout.view.get() === view
    }

    fun cancelTimeout(view: ViewTarget?) {
        // Shares the lock with resumeTimeout; setting the flag and removing the messages keeps the
        // timeout from firing, and a second call does nothing.
        synchronized(first!!) {
            if (isCurrent(view)) {
                val timeout = third as TimeoutToken
                if (!timeout.cancelled) {
                    timeout.cancelled = true
                    (second as Handler).removeCallbacksAndMessages(timeout)
                }
            }
        }
    }

    fun resumeTimeout(view: ViewTarget?) {
        synchronized(first!!) {
            if (isCurrent(view)) {
                val timeout = third as TimeoutToken
                if (timeout.cancelled) {
                    timeout.cancelled = false
                    // The timeout is rescheduled from its full delay rather than from the time
                    // left before cancelling.
                    scheduleTimeout(timeout)
                }
            }
        }
    }

    /**
     * Starts an SVG download for the given URL, unless the picture is already cached.
     */
    override fun loadImage(imageUrl: String, callback: ImageCallback): Cancelable {
        val request = ParamValue()
        request.setUrl(imageUrl)

        val httpRequest: HttpRequest = request.build()
        val call: RequestCall = (first as HttpClient).execute(httpRequest)

        // check the in-memory cache
        val imageCache = fourth as org.chromium.net.b
        // The cache is keyed by URL, and on a hit the callback runs at once on the calling thread
        // and the returned cancelable does nothing.
        val drawable = (imageCache.c as WeakHashMap<String, PictureDrawable>)[imageUrl]
        if (drawable != null) {
            callback.onLoaded(drawable)
            return NoOpCancelable()
        }
        // On a miss the download runs as a coroutine on the scope in second, and cancelling the
        // result cancels the HTTP call.
        val task = ImageLoadTask(callback, this, imageUrl, call, null)
        CoroutineLauncher.launch(second as Scope, null, null, task, 3)
        return Cancelable { call.cancel() }
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancelable {
        // The byte-loading task is itself returned as the Cancelable.
        return ImageBytesTask(this, imageUrl, callback)
    }

    // -2 never times out; other non-positive durations fall back to fixed defaults.
    fun scheduleTimeout(timeout: TimeoutToken) {
        // Example: delay -1 becomes 1500 ms, 0 or -5 becomes 2750 ms, 4000 stays 4000 ms, and -2
        // schedules nothing.
        var delay = timeout.delay
        if (delay == -2) {
            return
        }
        if (delay <= 0) {
            delay = if (delay == -1) 1500 else 2750
        }
        val handler = second as Handler
        // Removing earlier messages for this token first leaves at most one pending message 0
        // carrying it.
        handler.removeCallbacksAndMessages(timeout)
        handler.sendMessageDelayed(Message.obtain(handler, 0, timeout), delay.toLong())
    }

    // Promotes the queued record to the current one and asks for it to be shown.
    fun flush() {
        // The queued record becomes current even when its view is gone; in that case current is
        // cleared again and nothing is posted.
        val pending = fourth as TimeoutToken?
        if (pending != null) {
            third = pending
            fourth = null
            val view = pending.view.get()
            if (view != null) {
                val handler = TransientBar.handler
                // Message 0 with the view's owner asks TransientBar to show the newly current
                // record.
                handler.sendMessage(handler.obtainMessage(0, view.owner))
            } else {
                third = null
            }
        }
    }

    fun fetchToken(tenantId: String?, resetRecaptcha: Boolean, action: RecaptchaAction?): Task<Any?> {
        // When zzac.zzd holds for the tenant id, the shared "*" key is used instead.
        var tenantIdentifier = tenantId
        var fallbackIdentifier: String? = "*"
        if (zzac.zzd(tenantIdentifier)) {
            tenantIdentifier = "*"
        }
        val recaptchaEnterpriseMap = first as HashMap<String?, Task<Any?>>
        var tenantRecaptchaState = recaptchaEnterpriseMap[tenantIdentifier]
        // Without a reset, a cached task under the tenant key is used first, then one under
        // fallbackIdentifier, which stays "*" only when zzac.zzd holds for the tenant key.
        if (resetRecaptcha || tenantRecaptchaState == null) {
            if (!zzac.zzd(tenantIdentifier)) {
                fallbackIdentifier = tenantIdentifier
            }
            if (!resetRecaptcha) {
                tenantRecaptchaState = recaptchaEnterpriseMap[fallbackIdentifier]
            }
            // A reset or two cache misses requests a fresh RECAPTCHA_ENTERPRISE config, and
            // TaskContinuation 27 receives this wrapper and fallbackIdentifier.
            if (resetRecaptcha || tenantRecaptchaState == null) {
                val firebaseAuth = fourth as FirebaseAuth
                val tenant = firebaseAuth.i
                tenantRecaptchaState = firebaseAuth.e.zzl(tenant, "RECAPTCHA_ENTERPRISE")
                    .continueWithTask(TaskContinuation(27, this, false, fallbackIdentifier))
            }
        }
        // Cached and fresh config tasks alike go through ActionTokenContinuation, so each call
        // yields a new token task for the given action.
        return tenantRecaptchaState!!.continueWithTask(ActionTokenContinuation(action, 3))
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            6 -> {
                val action = first as RecaptchaAction?
                val firebaseAuth = second as FirebaseAuth
                val tenantId = third as String?
                val continuation = fourth as MraidListenerAdapter?
                if (task.isSuccessful) {
                    // A successful task's result passes through unchanged as a completed task.
                    return Tasks.forResult(task.result)
                }
                val exception = Preconditions.checkNotNull(task.exception)
                zzaag.zzb
                // Only an error ending in MISSING_RECAPTCHA_TOKEN switches to the enterprise flow;
                // any other failure is logged and returned as a failed task.
                if (exception is RecaptchaException && exception.errorMessage.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                    if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                        Log.i(
                            "RecaptchaCallWrapper",
                            "Falling back to recaptcha enterprise flow for action $action"
                        )
                    }
                    // The kind 8 wrapper stored in firebaseAuth.j is created only if missing, then
                    // read back under the same lock, so the instance used is the one stored there.
                    val existing: RecaptchaCallWrapper? = synchronized(firebaseAuth) { firebaseAuth.j }
                    if (existing == null) {
                        val created = RecaptchaCallWrapper(firebaseAuth.a, firebaseAuth)
                        synchronized(firebaseAuth) { firebaseAuth.j = created }
                    }
                    val wrapper: RecaptchaCallWrapper = synchronized(firebaseAuth) { firebaseAuth.j }
                    val tokenTask = wrapper.fetchToken(tenantId, false, action)
                    // The chain is token task, then the caller's continuation, then this kind 7
                    // retry, which handles a rejected token.
                    val retry = RecaptchaCallWrapper(tenantId, wrapper, action, continuation, 7)
                    return tokenTask.continueWithTask(continuation).continueWithTask(retry)
                }
                Log.e(
                    "RecaptchaCallWrapper",
                    "Initial task failed for action " + action + "with exception - " + exception.message
                )
                return Tasks.forException(exception)
            }
            else -> {
                if (!task.isSuccessful) {
                    val exception = Preconditions.checkNotNull(task.exception)
                    zzaag.zzb
                    // Only an error ending in INVALID_RECAPTCHA_TOKEN forces a config refresh;
                    // success and other failures return the task unchanged.
                    if (exception is RecaptchaException && exception.errorMessage.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                        val loggable = Log.isLoggable("RecaptchaCallWrapper", Log.INFO)
                        val tenantId = first as String?
                        if (loggable) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenantId"
                            )
                        }
                        val action = third as RecaptchaAction?
                        return (second as RecaptchaCallWrapper).fetchToken(tenantId, true, action)
                            .continueWithTask(fourth as MraidListenerAdapter?)
                    }
                }
                return task
            }
        }
    }
}
