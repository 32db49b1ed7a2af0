/*
 * Collects top-level helpers that several parts of the app share. encodeValue writes a Firestore
 * Value into an Element as a flat sequence of numeric codes, payloads and closing markers,
 * recursing into arrays and maps. The link openers follow one pattern: each checks one condition,
 * turns the URL into an Intent, and starts it on the given dispatcher through startIntent. Any
 * exception they throw becomes a failed Result. The session repository, VR core context, API
 * version and VR creator are top-level mutable state that is filled on the first successful call
 * and reused afterwards; getVrCreator relies on getVrCoreContext to fill the context first.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RadialGradient
import android.graphics.Shader
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Pair
import app.AppInstance
import builders.ParameterBuilder
import builders.RegistryHolder
import callbacks.DefaultCallbacks
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.revenue.RevenuePrecision
import com.appodeal.ads.u5_2
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.Version
import com.appodeal.ads.utils.g_2
import com.google.firestore.v1.ArrayValue
import com.google.firestore.v1.MapValue
import com.google.firestore.v1.Value
import com.google.firestore.v1.Value.ValueTypeCase
import com.google.protobuf.ByteString
import com.google.protobuf.Timestamp
import com.google.type.LatLng
import com.google.vr.vrcore.base.api.VrCoreUtils
import com.moloco.sdk.internal.publisher.u
import com.moloco.sdk.publisher.AdFormatType
import core.Element
import divcore.DivLoggerHolder
import divdefaults.Defaults
import divlogging.ParsingLoggerHolder
import errors.ErrorModel
import factories.ParameterBuilders
import gradient.DistanceSet
import gradient.FixedCenter
import gradient.FixedRadius
import gradient.RelativeCenter
import gradient.RelativeRadius
import histograms.ParsingHistogramReporter
import http.ParameterMap
import http.ParameterMapImpl
import http.QueryParameters
import http.decodeQueryComponent
import io.bidmachine.models.AuctionResult
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import linkopen.InvalidDeepLinkException
import linkopen.NotUnsecureLinkException
import linkopen.WrongLinkTargetException
import links.DeepLinkValidator
import links.LinkOpened
import links.UrlLink
import links.UrlLinks
import logs.Logger
import model.PathParser
import model.SegmentPath
import model.ValueConstants
import org.json.JSONObject
import params.ParamLists
import providers.CachingProvider
import registry.TemplateRegistry
import scope.TopLevelScope
import sessions.SessionsComponent
import sessions.SessionsComponentImpl
import sessions.SharedSessionRepository
import shapes.RadialShape
import suppliers.CachingSupplier
import suppliers.NonSerializableCachingSupplier
import suppliers.ValueSupplier
import templates.TemplateContext
import templates.TemplateParserFactory
import templates.TemplateParsingEnvironment
import templates.TemplateStore
import vr.VrCreatorApi
import vr.VrCreatorProxy
import vrcore.VrCoreException

/**
 * Assigned only inside refreshSharedSession on its first successful lookup; reading it earlier
 * throws UninitializedPropertyAccessException, which is why refreshSharedSession checks
 * isInitialized first.
 */
lateinit var sharedSessionRepository: SharedSessionRepository

/**
 * Each case writes a leading code with writeLong and then its payload. Strings, bytes, arrays and
 * maps end with a trailing 2. Integers and non-NaN doubles share code 15 and are both written as
 * doubles, so integer 3 and double 3.0 produce identical output. Any value type not listed throws
 * IllegalArgumentException.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun encodeValue(value: Value, encoder: Element) {
    when (value.valueTypeCase) {
        ValueTypeCase.NULL_VALUE -> {
            encoder.writeLong(5)
        }

        ValueTypeCase.BOOLEAN_VALUE -> {
            encoder.writeLong(10)
            encoder.writeLong((if (value.booleanValue) 1 else 0).toLong())
        }

        ValueTypeCase.INTEGER_VALUE -> {
            encoder.writeLong(15)
            encoder.writeDouble(value.integerValue.toDouble())
        }

        ValueTypeCase.DOUBLE_VALUE -> {
            val d = value.doubleValue
            // NaN gets its own code, 13, with no payload, so it never reaches writeDouble.
            if (d.isNaN()) {
                encoder.writeLong(13)
            } else {
                encoder.writeLong(15)
                // Negative zero is normalised, so -0.0 and 0.0 produce the same bytes.
                encoder.writeDouble(if (d == -0.0) 0.0 else d)
            }
        }

        ValueTypeCase.TIMESTAMP_VALUE -> {
            val timestamp: Timestamp = value.timestampValue
            encoder.writeLong(20)
            encoder.writeLong(timestamp.seconds)
            encoder.writeLong(timestamp.nanos.toLong())
        }

        ValueTypeCase.STRING_VALUE -> {
            val s = value.stringValue
            encoder.writeLong(25)
            encoder.writeString(s)
            encoder.writeLong(2)
        }

        ValueTypeCase.BYTES_VALUE -> {
            val bytes: ByteString = value.bytesValue
            encoder.writeLong(30)
            encoder.writeBytes(bytes)
            encoder.writeLong(2)
        }

        ValueTypeCase.REFERENCE_VALUE -> {
            val refPath = value.referenceValue
            encoder.writeLong(37)
            val path: SegmentPath = PathParser.parse(refPath)
            // Only segments from index 5 onward are written, each preceded by 60; a path with five
            // or fewer segments writes nothing after 37.
            for (i in 5 until path.segments.size) {
                val component = path.getSegment(i)
                encoder.writeLong(60)
                encoder.writeString(component)
            }
        }

        ValueTypeCase.GEO_POINT_VALUE -> {
            val latlng: LatLng = value.geoPointValue
            encoder.writeLong(45)
            encoder.writeDouble(latlng.latitude)
            encoder.writeDouble(latlng.longitude)
        }

        ValueTypeCase.ARRAY_VALUE -> {
            val array: ArrayValue = value.arrayValue
            encoder.writeLong(50)
            for (elementValue in array.valuesList) {
                // Elements are encoded recursively in list order, so nested arrays and maps write
                // their own codes before this array's closing 2.
                encodeValue(elementValue, encoder)
            }
            encoder.writeLong(2)
        }

        ValueTypeCase.MAP_VALUE -> {
            val type = value.mapValue.fieldsMap["__type__"]
            // A map whose "__type__" field equals ValueConstants.maxValueType is written as the
            // single value Integer.MAX_VALUE, with none of its fields and no closing marker.
            if (ValueConstants.maxValueType == type) {
                encoder.writeLong(Integer.MAX_VALUE.toLong())
            } else {
                val map: MapValue = value.mapValue
                encoder.writeLong(55)
                // Each entry writes 25 and the key as a string, then the entry's value is encoded
                // recursively; entries follow fieldsMap iteration order.
                for ((key, encodedValue) in map.fieldsMap) {
                    encoder.writeLong(25)
                    encoder.writeString(key)
                    encodeValue(encodedValue, encoder)
                }
                encoder.writeLong(2)
            }
        }

        else -> throw IllegalArgumentException("unknown index value type " + value.valueTypeCase)
    }
}

/**
 * A null auction gives null without any work. Otherwise priceUsd is price divided by 1000, so a
 * price of 2.5 gives 0.0025. If "appodeal_id" holds something other than a String, the cast
 * throws; that exception is logged and null is returned.
 */
fun createImpressionLevelData(winAuction: AuctionResult?): ImpressionLevelData? {
    return winAuction?.run {
        try {
            ImpressionLevelData(
                creativeId = networkParams["appodeal_id"] as String?,
                price = price,
                priceUsd = price / 1000.0,
                revenuePrecision = RevenuePrecision.Exact,
                networkId = demandSource,
            )
        } catch (t: Exception) {
            Log.log(t)
            null
        }
    }
}

/**
 * Both outputs fall back to defaults: an empty version and false when "data" is absent or not an
 * object. If an exception occurs after igniteVersion was read, the version already read is kept
 * and only the exception message is logged.
 */
fun parseIgniteVersion(obj: JSONObject): u5_2 {
    var version = ""
    var hasGetPropertyFeature = false
    try {
        if (obj.has("data")) {
            val json = obj.optJSONObject("data")
            if (json != null) {
                version = json.optString("igniteVersion", "")
                if (json.has("features")) {
                    val arr = json.optJSONArray("features")
                    if (arr != null) {
                        // Features are scanned from last to first. The first entry whose "type"
                        // matches GET_PROPERTY ignoring case sets the flag and stops the loop, so
                        // "get_property" also counts.
                        for (i in arr.length() - 1 downTo 0) {
                            val itemObj = arr.optJSONObject(i)
                            if (itemObj != null && itemObj.has("type")
                                && "GET_PROPERTY".equals(itemObj.optString("type", ""), ignoreCase = true)
                            ) {
                                hasGetPropertyFeature = true
                                break
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Logger.log("IgniteVersionParser: exception on parse: %s", e.message)
    }
    return u5_2(hasGetPropertyFeature, version)
}

/**
 * Passes its arguments straight through to the u constructor and adds a value taken from a shared
 * ortb holder, cast to b, plus a DefaultCallbacks instance.
 */
fun createMolocoAd(
    topLevelScope: TopLevelScope,
    createLoader: (Any?) -> Any?,
    adUnitId: String,
    createRenderer: (Any?) -> Any?,
    adFormatType: AdFormatType,
): u = u(
    topLevelScope,
    createLoader,
    adUnitId,
    createRenderer,
    com.moloco.sdk.internal.ortb.d.a.value as com.moloco.sdk.internal.ortb.b,
    DefaultCallbacks(7),
    adFormatType,
)

/**
 * Suspends until startActivity returns on the given dispatcher. Exceptions from startActivity
 * propagate to the caller, where the runCatching in the link openers turns them into failures.
 */
suspend fun Context.startIntent(intent: Intent, dispatcher: CoroutineDispatcher) {
    withContext(dispatcher) {
        startActivity(intent)
    }
}

/**
 * Accepts only links with target 1. openHandler receives the original URL, while the Intent is
 * built from the URL that UrlLinks.resolve returns, so the two can differ.
 */
suspend fun openInEmbeddedBrowser(
    urlLink: UrlLink,
    context: Context,
    openHandler: (String) -> Unit,
    toIntent: (String) -> Intent,
    dispatcher: CoroutineDispatcher,
): Result<LinkOpened> = runCatching {
    // A wrong target throws inside runCatching, so the caller gets a failed Result with
    // WrongLinkTargetException instead of an exception.
    if (urlLink.target != 1) {
        throw WrongLinkTargetException
    }
    openHandler(urlLink.url)
    UrlLinks.resolve(urlLink).url
        .run(toIntent)
        .run { context.startIntent(this, dispatcher) }
    LinkOpened("openInEmbeddedBrowser")
}

/**
 * The validator sees the raw URL, and the same raw URL, without resolving, is converted to a Uri
 * and launched.
 */
suspend fun openDeepLink(
    urlLink: UrlLink,
    context: Context,
    deepLinkValidator: DeepLinkValidator,
    toUri: (String) -> Uri,
    toIntent: (Uri) -> Intent,
    dispatcher: CoroutineDispatcher,
): Result<LinkOpened> = runCatching {
    if (!deepLinkValidator.isValid(urlLink.url)) {
        throw InvalidDeepLinkException
    }
    toUri(urlLink.url)
        .run(toIntent)
        .run { context.startIntent(this, dispatcher) }
    LinkOpened("openDeepLink")
}

/**
 * Mirrors openInEmbeddedBrowser but requires target 2, calls no handler, and builds the Intent
 * from a Uri of the resolved URL.
 */
suspend fun openInNativeBrowser(
    urlLink: UrlLink,
    context: Context,
    toUri: (String) -> Uri,
    toIntent: (Uri) -> Intent,
    dispatcher: CoroutineDispatcher,
): Result<LinkOpened> = runCatching {
    if (urlLink.target != 2) {
        throw WrongLinkTargetException
    }
    toUri(UrlLinks.resolve(urlLink).url)
        .run(toIntent)
        .run { context.startIntent(this, dispatcher) }
    LinkOpened("openInNativeBrowser")
}

suspend fun openUnsecureLink(
    urlLink: UrlLink?,
    context: Context,
    toUri: (String) -> Uri,
    toIntent: (Uri) -> Intent,
    dispatcher: CoroutineDispatcher,
): Result<LinkOpened> = runCatching {
    // The scheme check is exact and case-sensitive: "https", "HTTP" or a null scheme all fail with
    // NotUnsecureLinkException. A null link fails the same way.
    if (urlLink == null || toUri(urlLink.url).scheme != "http") {
        throw NotUnsecureLinkException
    }
    // toUri is called a second time on the same URL to build the Intent, rather than reusing the
    // Uri from the check.
    toUri(urlLink.url)
        .run(toIntent)
        .run { context.startIntent(this, dispatcher) }
    LinkOpened("openUnsecureLink")
}

// Type codes: 1 holds a Version, 2 a g_2, 5 an Int, 7 a Float.
fun targeting.Condition.checkGreaterThan(operand: Any): Boolean {
    // Type codes not listed here, including 3 and 8, always give false. For type 7, a NaN on
    // either side also gives false. An operand whose runtime type does not match the code throws
    // ClassCastException.
    return when (type) {
        7 -> (value as Float) > (operand as Float)
        5 -> (value as Int) > (operand as Int)
        1 -> (value as Version).compareTo(operand as Version) > 0
        2 -> (value as g_2).a(operand as g_2) > 0
        else -> false
    }
}

/**
 * Types 1 and 2 compare by ordering, so two Versions that compare as 0 count as equal even if they
 * are different objects. Types 3, 5, 7 and 8 use equals, where a Float operand never equals an Int
 * value.
 */
fun targeting.Condition.checkEquals(operand: Any): Boolean {
    return when (type) {
        1 -> (value as Version).compareTo(operand as Version) == 0
        2 -> (value as g_2).a(operand as g_2) == 0
        3, 5, 7, 8 -> operand == value
        else -> false
    }
}

fun targeting.Condition.checkLessThan(operand: Any): Boolean {
    // Same per-type dispatch as checkGreaterThan with the comparison reversed; for a fixed type,
    // at most one of less, equal and greater holds.
    return when (type) {
        7 -> (value as Float) < (operand as Float)
        5 -> (value as Int) < (operand as Int)
        1 -> (value as Version).compareTo(operand as Version) < 0
        2 -> (value as g_2).a(operand as g_2) < 0
        else -> false
    }
}

/**
 * Gathers name/value pairs in a fixed order: exception_name, description, stack_trace only when
 * the printed trace is non-empty, and error_code only when error is non-null. It then flattens
 * them into one array of alternating keys and values.
 */
fun Throwable.buildErrorParams(error: ErrorModel?): Array<Any?> {
    val attributes =
        mutableListOf<Pair<String, Any?>>().apply {
            add(Pair("exception_name", this@buildErrorParams::class.java.simpleName))
            add(Pair("description", this@buildErrorParams.message))
            val writer = StringWriter()
            this@buildErrorParams.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.buffer.toString()
            if (!TextUtils.isEmpty(stackTrace)) {
                ParamLists.addPair("stack_trace", stackTrace, this)
            }
            error?.let {
                add(Pair("error_code", it.code))
            }
        }

    // The index maps back to a pair: for 3 pairs the array has 6 slots, so slot 4 gives the key of
    // pair 2 and slot 5 its value.
    return Array(attributes.size * 2) {
        if (it % 2 == 0) {
            attributes[it / 2].first
        } else {
            attributes[it / 2].second
        }
    }
}

/**
 * Euclidean distance; for (0,0) and (3,4) the squares are 9 and 16, and sqrt(25) gives 5.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return sqrt((x1 - x2).toDouble().pow(2.0).toFloat() + (y1 - y2).toDouble().pow(2.0).toFloat())
}

fun createRingShape(
    data: Uri,
    startRadiusX: Int,
    startRadiusY: Int,
    endRadiusX: Int,
    endRadiusY: Int,
    displaySize: DisplayMetrics,
): RadialShape {
    // The match is case-sensitive; only exactly "ring" selects mode 1. A missing parameter,
    // "clamp", or any other value, including "Ring", selects mode 0.
    return when (data.getQueryParameter("overflow")) {
        "clamp", null -> {
            RadialShape(startRadiusX, startRadiusY, endRadiusX, endRadiusY, displaySize, 0)
        }

        "ring" -> {
            RadialShape(startRadiusX, startRadiusY, endRadiusX, endRadiusY, displaySize, 1)
        }

        else -> {
            RadialShape(startRadiusX, startRadiusY, endRadiusX, endRadiusY, displaySize, 0)
        }
    }
}

fun createRadialGradient(
    radius: GradientRadius,
    centerX: Element,
    centerY: Element,
    colors: IntArray,
    viewWidth: Int,
    viewHeight: Int,
): RadialGradient {
    // A FixedCenter is already in pixels; a RelativeCenter is a fraction of the view size, so 0.5
    // in a 200 px wide view gives 100. Any other Element throws.
    val cxPx =
        when (centerX) {
            is FixedCenter -> centerX.value
            is RelativeCenter -> centerX.value * viewWidth
            else -> throw NoWhenBranchMatchedException()
        }
    val cyPx =
        when (centerY) {
            is FixedCenter -> centerY.value
            is RelativeCenter -> centerY.value * viewHeight
            else -> throw NoWhenBranchMatchedException()
        }

    // Both distance sets are lazy, so only the set that the radius kind needs is ever built, and a
    // FixedRadius builds neither.
    val startBounds = lazy(DistanceSet(viewWidth.toFloat(), viewHeight.toFloat(), cxPx, cyPx, 0))
    val endBounds = lazy(DistanceSet(viewWidth.toFloat(), viewHeight.toFloat(), cxPx, cyPx, 1))

    // For a RelativeRadius, ordinals 0 and 1 take the smallest and largest value of the set built
    // with flag 0, and ordinals 2 and 3 do the same for the set built with flag 1. An empty set
    // fails at the non-null assertion.
    val radiusPx =
        when (radius) {
            is FixedRadius -> radius.value
            is RelativeRadius ->
                when (radius.kind.ordinal) {
                    0 -> startBounds.value.minOrNull()!!
                    1 -> startBounds.value.maxOrNull()!!
                    2 -> endBounds.value.minOrNull()!!
                    3 -> endBounds.value.maxOrNull()!!
                    else -> throw NoWhenBranchMatchedException()
                }

            else -> throw NoWhenBranchMatchedException()
        }

    return RadialGradient(
        /* centerX = */
        cxPx,
        /* centerY = */
        cyPx,
        /* radius = */
        radiusPx.takeIf { it > 0f } ?: 0.01f,
        /* colors = */
        colors,
        /* stops = */
        null,
        /* tileMode = */
        Shader.TileMode.CLAMP,
    )
}

/**
 * Names are decoded without plus handling, while values are decoded with plus = true. A name that
 * reports no values is still appended, with an empty list.
 */
fun buildQueryParams(parameters: QueryParameters): ParameterMap {
    val builder: ParameterBuilder = ParameterBuilders.create()
    for (name in parameters.names()) {
        val values = parameters.getAll(name) ?: emptyList()
        builder.appendAll(
            decodeQueryComponent(name),
            values.map {
                decodeQueryComponent(it, plus = true)
            },
        )
    }
    return ParameterMapImpl(builder.values)
}

/**
 * Defines an ordering where NaN is below every number. For NaN vs 1, both comparisons and equality
 * are false and b is not NaN, so the result is -1; 1 vs NaN gives 1; NaN vs NaN gives 0; -0.0 vs
 * 0.0 are equal by ==, giving 0.
 */
fun compareDoubles(a: Double, b: Double): Int {
    if (a < b) {
        return -1
    }
    if (a > b) {
        return 1
    }
    if (a == b) {
        return 0
    }
    if (!b.isNaN()) {
        return -1
    }
    if (!a.isNaN()) {
        return 1
    }
    return 0
}

/**
 * Set once by getVrCoreContext after a successful package-context lookup and reused by every later
 * call.
 */
@JvmField
var vrCoreContext: Context? = null

/**
 * Stays 0 until getVrCoreContext succeeds; it is set together with vrCoreContext and never on a
 * failed attempt.
 */
@JvmField
var vrCoreApiVersion = 0

/**
 * Filled by getVrCreator on first success; after a failure it stays null, so the next call tries
 * again.
 */
@JvmField
var vrCreator: VrCreatorApi? = null

/**
 * A client API version below 9 throws before any lookup. When VR core is not installed,
 * NameNotFoundException becomes VrCoreException(1) and nothing is cached, so every later call
 * repeats the check.
 */
fun getVrCoreContext(context: Context): Context {
    if (vrCoreContext == null) {
        val version: Int = VrCoreUtils.getVrCoreClientApiVersion(context)
        if (version < 9) {
            throw VrCoreException(4)
        }
        try {
            // CONTEXT_INCLUDE_CODE is needed so that the returned context's class loader can load
            // VR core classes, which getVrCreator depends on.
            vrCoreContext =
                context.createPackageContext(
                    "com.google.vr.vrcore", Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                )
            vrCoreApiVersion = version
        } catch (e: PackageManager.NameNotFoundException) {
            throw VrCoreException(1)
        }
    }
    return vrCoreContext!!
}

fun getVrCreator(context: Context): VrCreatorApi? {
    if (vrCreator == null) {
        val vrCoreClassLoader = getVrCoreContext(context).classLoader
        var iBinder: IBinder? = null
        // Each reflection failure is rethrown as IllegalStateException naming the class, so
        // callers see one exception type for a missing or unusable class.
        iBinder = try {
            vrCoreClassLoader.loadClass("com.google.vr.vrcore.library.VrCreator").newInstance() as IBinder
        } catch (exc: ClassNotFoundException) {
            throw IllegalStateException("Unable to find dynamic class com.google.vr.vrcore.library.VrCreator")
        } catch (exc: InstantiationException) {
            throw IllegalStateException("Unable to instantiate the remote class com.google.vr.vrcore.library.VrCreator")
        } catch (exc: IllegalAccessException) {
            throw IllegalStateException("Unable to call the default constructor of com.google.vr.vrcore.library.VrCreator")
        }
        if (iBinder == null) {
            vrCreator = null
        } else {
            // When the binder lives in this process, queryLocalInterface returns the
            // implementation directly; otherwise calls go through a VrCreatorProxy over the binder
            // with the same descriptor.
            val queryLocalInterface =
                iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IVrCreator")
            vrCreator =
                if (queryLocalInterface is VrCreatorApi) queryLocalInterface else VrCreatorProxy(
                    iBinder, "com.google.vr.vrcore.library.api.IVrCreator"
                )
        }
    }
    return vrCreator
}

/*
 * TAG for headless related logs.
 */
private const val LOG_TAG = "FIAM.Headless"

fun isHeadlessEnabled(): Boolean = HeadlessMode.enabled

/**
 * Debug and info output appear only when the tag's log level allows them; Android's default level
 * is INFO, so debug lines stay hidden unless the level is raised.
 */
fun logDebug(msg: String) {
    if (android.util.Log.isLoggable(LOG_TAG, android.util.Log.DEBUG)) {
        android.util.Log.d(LOG_TAG, msg)
    }
}

fun logInfo(msg: String) {
    if (android.util.Log.isLoggable(LOG_TAG, android.util.Log.INFO)) {
        android.util.Log.i(LOG_TAG, msg)
    }
}

/**
 * Unlike the other two helpers, warnings are written without an isLoggable check.
 */
fun logWarning(msg: String) {
    android.util.Log.w(LOG_TAG, msg)
}

/**
 * Suppliers that already cache are returned as they are. A Serializable supplier is wrapped in
 * CachingSupplier. Any other supplier becomes the delegate of a new
 * NonSerializableCachingSupplier.
 */
fun ValueSupplier.toSerializable(): ValueSupplier = when (this) {
    is NonSerializableCachingSupplier -> this
    is CachingSupplier -> this
    is Serializable -> CachingSupplier(this)
    else -> NonSerializableCachingSupplier().apply {
        delegate = this@toSerializable
    }
}

fun refreshSharedSession() {
    try {
        // The repository is resolved from AppInstance's SessionsComponent only once. If the lookup
        // or a cast throws, the property stays uninitialised and the next call tries again.
        if (!::sharedSessionRepository.isInitialized) {
            sharedSessionRepository =
                (AppInstance.getInstance().get(SessionsComponent::class.java) as SessionsComponentImpl)
                    .sharedSessionRepositoryProvider.get() as SharedSessionRepository
        }

        // Refresh runs only while the repository reports active. Every exception, from the lookup
        // or from refresh, is swallowed, so callers never learn of a failure.
        if (sharedSessionRepository.isActive) {
            sharedSessionRepository.refresh()
        }
    } catch (e: Exception) {
    }
}

fun createDivParser(
    divLogger: DivLoggerHolder,
    context: Context,
    parsingHistogramReporter: ParsingHistogramReporter,
): TemplateParsingEnvironment {
    // When the logger holder already has a parsingErrorLogger, it is returned cast as the
    // environment and none of the construction below runs.
    val cached = (divLogger.logger as ParsingLoggerHolder).parsingErrorLogger
    if (cached != null) {
        return cached as TemplateParsingEnvironment
    }
    val histogramComponent = com.yandex.div.core.dagger.a_2(parsingHistogramReporter)
    val errorHandler = Defaults.errorHandler
    val adapter = com.appodeal.ads.adapters.iab.unified.k_2()
    val templateContext = TemplateContext(context, adapter, "")
    // The parser factory is built on the histogram component and wrapped in a CachingProvider,
    // which the registry then receives.
    val parserProvider = CachingProvider(TemplateParserFactory(histogramComponent, 1), 0)
    val registryHelper = com.appodeal.ads.utils.reflection.a_2(22)
    CopyOnWriteArraySet<Any>()
    val registry = TemplateRegistry(templateContext, errorHandler, registryHelper, parserProvider)
    RegistryHolder(null, registry, errorHandler)
    val environmentHelper = com.appodeal.ads.utils.reflection.a_2(18)
    LinkedHashMap<Any, Any>()
    // The returned environment shares the same templateContext as the registry and the store,
    // while taking a separate reflection helper from the one the registry uses.
    val store = TemplateStore(templateContext)
    return TemplateParsingEnvironment(environmentHelper, store, templateContext)
}
