/*
 * Adapts many unrelated callback and helper interfaces onto one class whose behavior is picked by
 * the integer kind passed at construction. The untyped fields listener and source hold whatever
 * objects that kind needs, and every method casts them to the type it expects, so calling a method
 * meant for another kind fails at the cast. Ad SDK events from several networks become
 * Unified*Callback calls: errors are mapped to LoadingError or ShowError, and revenue data is
 * reported right before onAdLoaded where the SDK supplies it. Other kinds run a retrying HTTP loop
 * over an HttpStack, log protocol frames to a java.util.logging Logger only when its level is
 * enabled, track references in two sorted sets, or enqueue a delayed backfill task. Some kinds
 * keep an AtomicBoolean so that only the first of several competing outcome callbacks is
 * forwarded.
 */
package ads.bridge

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.SystemClock
import base.Preconditions
import bidding.BidContinuation
import buffer.Buffer
import buffer.ByteString
import collection.ImmutableSortedSet
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.bidmachine.BidMachineNetwork
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.explorestack.iab.vast.activity.r_2
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import decode.DecodeHeaderListener
import frame.ErrorCode
import http.ClientError
import http.DefaultRetryPolicy
import http.HttpLog
import http.Network
import http.NetworkResponse
import http.NoConnectionError
import http.Request
import http.RequestError
import http.ServerError
import http.TimeoutError
import io.bidmachine.banner.BannerListener
import io.bidmachine.banner.BannerSize
import io.bidmachine.utils.BMError
import load.Options
import local.BackfillTask
import local.Backfiller
import local.Reference
import local.Scheduler
import model.DocumentKey
import result.Failures
import revenue.AuctionData
import stack.HttpStack
import startup.StartupContinuation
import stream.NetworkUtility
import transport.ClientTransport
import transport.SettingParams
import ui.LoadingHost
import util.AsyncQueue
import util.TimerId
import kotlin.Pair
import kotlin.Unit
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

/**
 * One object implements every listener interface at once; the constructors below fix the kind and
 * put the right objects into listener and source, and several overrides use the kind to choose the
 * callback type. A call that has no branch for its kind falls to the else branch and casts to that
 * branch's type.
 */
class AdListenerBridge(
    // Selects which role this instance plays; the methods switch on it
    val kind: Int,
    var listener: Any?,
    var source: Any?,
) : Scheduler, Network, com.android.volley.toolbox.e, AdNetworkInitializationListener, BannerListener,
    com.appodeal.ads.adapters.iab.utils.c, LevelPlayBannerAdViewListener, DTBAdCallback,
    BannerAdListener, NativeListener.NativeAdListener,
    MobileFuseInterstitialAd.Listener, MobileFuseBannerAd.Listener, MobileFuseRewardedAd.Listener,
    BannerView.IListener, BannerAdEventListener,
    InterstitialAdLoadListener, NativeAdLoadListener, RewardedAdLoadListener {

    // Note the swapped order: the second argument becomes the source, the last one the listener
    constructor(kind: Int, source: Any?, unused: Boolean, listener: Any?) :
        this(kind, listener, source)

    // === Callbacks / callback+source pairs ===
    constructor(callback: UnifiedBannerCallback, source: LevelPlayBannerAdView) :
        this(14, callback, source)

    constructor(callback: UnifiedBannerCallback, source: BannerAdView) :
        this(23, callback, source)

    constructor(callback: UnifiedMrecCallback, source: LevelPlayBannerAdView) :
        this(16, callback, source)

    constructor(callback: UnifiedMrecCallback, source: MBBannerView) :
        this(17, callback, source)

    constructor(callback: UnifiedNativeCallback, source: MBNativeHandler) :
        this(18, callback, source)

    constructor(callback: UnifiedMrecCallback, source: MobileFuseBannerAd) :
        this(20, callback, source)

    constructor(source: com.appodeal.ads.adapters.mobilefuse.rewarded.b, callback: UnifiedRewardedCallback) :
        this(21, callback, source)

    constructor(source: com.appodeal.ads.adapters.mobilefuse.interstitial.b, callback: UnifiedInterstitialCallback) :
        this(19, callback, source)

    /**
     * Kind 22 keeps a fresh AtomicBoolean as its source, so the banner load and load-failure
     * callbacks below report only the first outcome.
     */
    constructor(callback: UnifiedBannerCallback) :
        this(22, callback, AtomicBoolean(false))

    constructor(callback: UnifiedMrecCallback, source: BannerAdView) :
        this(28, callback, source)

    /**
     * Kind 5 logs through the logger named after ClientTransport at the given level;
     * isLoggingEnabled and every log method read these two fields.
     */
    constructor(level: Level?) :
        this(5, Logger.getLogger(ClientTransport::class.java.name), level) {
        Preconditions.checkNotNull(level, "level")
        Preconditions.checkNotNull(listener, "logger")
    }

    /**
     * Kind 9 starts with a null listener, which get() fills in on first use.
     */
    constructor(source: Context) :
        this(9, null, source)

    /**
     * Kind 4 holds the same references twice: listener is ordered by key for containsKey, and
     * source is ordered by id for removeReferencesForId, which must keep both sets in step.
     */
    constructor() :
        this(
            4,
            ImmutableSortedSet(Collections.emptyList<Reference>(), Reference.BY_KEY),
            ImmutableSortedSet(Collections.emptyList<Reference>(), Reference.BY_ID)
        )

    /**
     * Kind 7 uses the HttpStack as listener for performRequest, and source is handed to
     * NetworkUtility.inputStreamToBytes whenever a response body is read.
     */
    constructor(stack: HttpStack) :
        this(7, stack, com.android.volley.toolbox.a_2())

    private fun cancel() {}
    private fun dispose() {}
    private fun flush() {}
    private fun release() {}
    private fun reset() {}

    /**
     * For kind 12, both a() and b() hide the loading indicator, so either callback ends the
     * loading state; other kinds forward to the r_2 listener.
     */
    override fun a() {
        when (kind) {
            12 -> (listener as LoadingHost).setLoadingVisible(false)
            else -> (listener as r_2).n()
        }
    }

    override fun b() {
        when (kind) {
            12 -> (listener as LoadingHost).setLoadingVisible(false)
            else -> (listener as r_2).o()
        }
    }

    /**
     * Both branches pass the click object unchanged to a UnifiedAdCallback that is reached through
     * the source object.
     */
    override fun a(click: com.appodeal.ads.adapters.iab.utils.b) {
        when (kind) {
            12 -> ((source as com.appodeal.ads.adapters.iab.mraid.unified.f_2).b_3 as UnifiedAdCallback).onAdClicked(click)
            else -> (source as com.appodeal.ads.adapters.iab.vast.unified.b).a.onAdClicked(click)
        }
    }

    /**
     * Kinds not listed here fall through to the MREC callback, which matches the kind 28
     * constructor that pairs a UnifiedMrecCallback with a BannerAdView.
     */
    override fun onAdClicked() {
        when (kind) {
            23 -> (listener as UnifiedBannerCallback).onAdClicked()
            //mobilefuse
            19 -> (listener as UnifiedInterstitialCallback).onAdClicked()
            20 -> (listener as UnifiedMrecCallback).onAdClicked()
            21 -> (listener as UnifiedRewardedCallback).onAdClicked()

            else -> (listener as UnifiedMrecCallback).onAdClicked()
        }
    }

    /**
     * Kind 21 and every unlisted kind go to the rewarded callback.
     */
    override fun onAdExpired() {
        when (kind) {
            19 -> (listener as UnifiedInterstitialCallback).onAdExpired()
            20 -> (listener as UnifiedMrecCallback).onAdExpired()
            else -> (listener as UnifiedRewardedCallback).onAdExpired()
        }
    }

    /**
     * Kind 14 is the LevelPlay banner and kind 16 the LevelPlay MREC. The raw message and code are
     * printed before the error is mapped, so logs keep the network's own values.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val msg = error.errorMessage
        val code = error.errorCode
        val callback: UnifiedAdCallback = when (kind) {
            14 -> listener as UnifiedBannerCallback
            else -> listener as UnifiedMrecCallback
        }
        callback.printError(msg, code)
        callback.onAdLoadFailed(com.appodeal.ads.adapters.level_play.ext.c.a(error))
    }

    /**
     * For the MobileFuse kinds 19 to 21, the same impression data is passed first to
     * onAdRevenueReceived and then to onAdLoaded, so revenue is recorded before the load is
     * reported.
     */
    override fun onAdLoaded() {
        when (kind) {
            19 -> {
                val interstitial = source as com.appodeal.ads.adapters.mobilefuse.interstitial.b
                val data = com.bumptech.glide.c.b(interstitial.a)
                val callback = listener as UnifiedInterstitialCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(data)
            }

            20 -> {
                val banner = source as MobileFuseBannerAd
                val data = com.bumptech.glide.c.b(banner)
                val callback = listener as UnifiedMrecCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(banner, data)
            }

            21 -> {
                val rewarded = source as com.appodeal.ads.adapters.mobilefuse.rewarded.b
                val data = com.bumptech.glide.c.b(rewarded.a)
                val callback = listener as UnifiedRewardedCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(data)
            }

            // Without an ad size there is no height to report, so a kind 23 banner with a null
            // adSize is turned into an IncorrectAdunit load failure instead.
            23 -> {
                val banner = source as BannerAdView
                val size = banner.adSize
                val callback = listener as UnifiedBannerCallback
                if (size != null) callback.onAdLoaded(banner, size.height)
                else callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
            }

            else -> (listener as UnifiedMrecCallback).onAdLoaded(source as BannerAdView)
        }
    }

    /**
     * Only the banner callback is used here, so this path expects a UnifiedBannerCallback in
     * listener whatever the kind.
     */
    override fun onAdExpired(ad: io.bidmachine.banner.BannerView) {
        (listener as UnifiedBannerCallback).onAdExpired()
    }

    override fun onAdClicked(info: LevelPlayAdInfo) {
        when (kind) {
            14 -> (listener as UnifiedBannerCallback).onAdClicked()
            else -> (listener as UnifiedMrecCallback).onAdClicked()
        }
    }

    override fun onAdLoadFailed(ad: io.bidmachine.banner.BannerView, bmError: BMError) {
        val callback = listener as UnifiedBannerCallback
        BidMachineNetwork.printError(callback, bmError)
        callback.onAdLoadFailed(BidMachineNetwork.mapBidMachineError(bmError))
    }

    override fun onAdClicked(ad: io.bidmachine.banner.BannerView) {
        (listener as UnifiedBannerCallback).onAdClicked()
    }

    /**
     * Revenue goes out before the load in both branches. The banner branch also passes the height
     * read from the LevelPlayBannerAdView size.
     */
    override fun onAdLoaded(info: LevelPlayAdInfo) {
        when (kind) {
            14 -> {
                val banner = source as LevelPlayBannerAdView
                val size = banner.adSize
                val data = com.appodeal.ads.adapters.level_play.ext.c.c(info)
                val callback = listener as UnifiedBannerCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(banner, size.height, data)
            }

            else -> {
                val data = com.appodeal.ads.adapters.level_play.ext.c.c(info)
                val callback = listener as UnifiedMrecCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(source as LevelPlayBannerAdView, data)
            }
        }
    }

    /**
     * Kind 24 wraps another bridge: it forwards the ad, then detaches itself from the loader by
     * setting the loader's listener to null. Other kinds, such as those built through the
     * swapped-argument constructor, store the ad in the listener's field b and then signal the
     * interstitial callback held in source.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (kind) {
            24 -> {
                (listener as AdListenerBridge).onAdLoaded(interstitialAd)
                (source as InterstitialAdLoader).setAdLoadListener(null)
            }

            else -> {
                (listener as com.appodeal.ads.adapters.yandex.interstitial.a_2).b = interstitialAd
                (source as UnifiedInterstitialCallback).onAdLoaded()
            }
        }
    }

    /**
     * Forwards the ad and then detaches this bridge from the loader, in the same way as the
     * interstitial and rewarded wrappers.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        (listener as com.appodeal.ads.adapters.mytarget.native_ad.a_2).onAdLoaded(nativeAd)
        (source as NativeAdLoader).setNativeAdLoadListener(null)
    }

    /**
     * Mirrors the interstitial case: kind 26 forwards and detaches, and any other kind stores the
     * ad and notifies the rewarded callback in source.
     */
    override fun onAdLoaded(rewarded: RewardedAd) {
        when (kind) {
            26 -> {
                (listener as AdListenerBridge).onAdLoaded(rewarded)
                (source as RewardedAdLoader).setAdLoadListener(null)
            }

            else -> {
                (listener as com.appodeal.ads.adapters.yandex.rewarded_video.a_2).b = rewarded
                (source as UnifiedRewardedCallback).onAdLoaded()
            }
        }
    }

    /**
     * Revenue is derived from the banner's auction result and reported before the load. The height
     * comes from the BannerSize that this kind keeps as its source.
     */
    override fun onAdLoaded(ad: io.bidmachine.banner.BannerView) {
        val data = AuctionData.toImpressionData(ad.auctionResult)
        val callback = listener as UnifiedBannerCallback
        callback.onAdRevenueReceived(data)
        callback.onAdLoaded(ad, (source as BannerSize).height, data)
    }

    /**
     * Reports one native ad per campaign, so a list of three campaigns makes three onAdLoaded
     * calls on the same callback. A rating of exactly 0.0 is passed as null, while a rating of 4.5
     * becomes 4.5f.
     */
    override fun onAdLoaded(list: List<*>, i: Int) {
        for (campaign in (list as List<Campaign>)) {
            val meta = source as MBNativeHandler
            val callback = listener as UnifiedNativeCallback
            callback.onAdLoaded(
                com.appodeal.ads.adapters.meta.native_ad.b(
                    campaign,
                    callback,
                    meta,
                    campaign.appName,
                    campaign.appDesc,
                    campaign.adCall,
                    MediaAssets(ImageData.Remote(campaign.iconUrl)),
                    if (campaign.rating == 0.0) null else campaign.rating.toFloat(),
                )
            )
        }
    }

    override fun closeFullScreen(ids: MBridgeIds) {}

    /**
     * Seeks to the first reference at or after (key, 0) in key order and checks only that one. If
     * no reference follows, the key is absent; otherwise the key is present only when that
     * reference's key equals it.
     */
    fun containsKey(key: DocumentKey): Boolean {
        val reference = Reference(key, 0)
        val iterator = (listener as ImmutableSortedSet).iteratorFrom(reference)
        if (!(iterator.iterator as Iterator<*>).hasNext()) return false
        val found = iterator.next() as Reference
        return found.key == key
    }

    /**
     * Every log method checks this first, so no message string is built when the logger would drop
     * it.
     */
    fun isLoggingEnabled(): Boolean {
        return (listener as Logger).isLoggable(source as Level)
    }

    /**
     * The message has a fixed layout: the direction label, then stream id, end flag, length and a
     * hex preview of the payload capped by describePayload.
     */
    fun logData(direction: Int, streamId: Int, data: Buffer, length: Int, endStream: Boolean) {
        if (isLoggingEnabled()) {
            (listener as Logger).log(
                source as Level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" DATA: streamId=")
                    append(streamId)
                    append(" endStream=")
                    append(endStream)
                    append(" length=")
                    append(length)
                    append(" bytes=")
                    append(describePayload(data))
                    toString()
                }
            )
        }
    }

    /**
     * The ByteString debug data is copied into a fresh Buffer because describePayload accepts only
     * a Buffer. A null errorCode is printed as the text null.
     */
    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLoggingEnabled()) {
            (listener as Logger).log(
                source as Level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" GO_AWAY: lastStreamId=")
                    append(lastStreamId)
                    append(" errorCode=")
                    append(errorCode.toString())
                    append(" length=")
                    append(debugData.size())
                    append(" bytes=")
                    val buffer = Buffer()
                    buffer.write(debugData)
                    append(describePayload(buffer))
                    toString()
                }
            )
        }
    }

    /**
     * The cache directory is created as a File object on first call and reused afterward, so every
     * call returns the same File instance.
     */
    override fun get(): File {
        if (listener == null) {
            listener = File((source as Context).cacheDir, "volley")
        }
        return (listener as File)
    }

    /**
     * The output always says ack=false, and the long value is printed in decimal after bytes=.
     */
    fun logPing(direction: Int, data: Long) {
        if (isLoggingEnabled()) {
            val level = source as Level
            (listener as Logger).log(
                level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" PING: ack=false")
                    append(" bytes=")
                    append(data)
                    toString()
                }
            )
        }
    }

    /**
     * A null errorCode appends the text null to the message.
     */
    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggingEnabled()) {
            (listener as Logger).log(
                source as Level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" RST_STREAM: streamId=")
                    append(streamId)
                    append(" errorCode=")
                    append(errorCode)
                    toString()
                }
            )
        }
    }

    /**
     * Only settings for which settings.g(bit) returns true are included, each with the int stored
     * at that bit index in settings.d. Because EnumMap iterates in enum declaration order, the
     * printed map has a stable order.
     */
    fun logSettings(direction: Int, settings: com.appodeal.ads.adapters.mytarget.banner.a_2) {
        if (isLoggingEnabled()) {
            (listener as Logger).log(
                source as Level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" SETTINGS: ack=false")
                    append(" settings=")
                    val enumMap = EnumMap<SettingParams, Int>(SettingParams::class.java)
                    for (element in SettingParams.values()) {
                        if (settings.g(element.bit)) enumMap[element] = (settings.d as IntArray)[element.bit]
                    }
                    append(enumMap.toString())
                    toString()
                }
            )
        }
    }

    /**
     * Prints the stream id and the increment exactly as passed, with no range check.
     */
    fun logWindowsUpdate(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggingEnabled()) {
            (listener as Logger).log(
                source as Level,
                java.lang.StringBuilder().run {
                    append(androidx.room.a_2.y(direction))
                    append(" WINDOW_UPDATE: streamId=")
                    append(streamId)
                    append(" windowSizeIncrement=")
                    append(windowSizeIncrement)
                    toString()
                }
            )
        }
    }

    /**
     * The clicked campaign is not used; every click becomes a plain onAdClicked on the native
     * callback.
     */
    override fun onAdClick(campaign: Campaign) {
        (listener as UnifiedNativeCallback).onAdClicked()
    }

    /**
     * Kind 19 closes the interstitial; every other kind closes the rewarded callback.
     */
    override fun onAdClosed() {
        when (kind) {
            19 -> (listener as UnifiedInterstitialCallback).onAdClosed()
            else -> (listener as UnifiedRewardedCallback).onAdClosed()
        }
    }

    override fun onAdCollapsed() {}

    /**
     * Same callback choice as onAdLoadFailed, but the error becomes a ShowError that keeps the
     * original message and code and is not mapped to a LoadingError.
     */
    override fun onAdDisplayFailed(info: LevelPlayAdInfo, error: LevelPlayAdError) {
        val message = error.errorMessage
        val code = error.errorCode
        val callback: UnifiedAdCallback = when (kind) {
            14 -> listener as UnifiedBannerCallback
            else -> listener as UnifiedMrecCallback
        }
        callback.printError(message, code)
        callback.onAdShowFailed(
            ShowError.NetworkShowError.ErrorOnCallback(
                error.errorMessage,
                error.errorCode,
            )
        )
    }

    /**
     * For LevelPlay, revenue is reported again on display, using impression data built from the
     * display-time ad info.
     */
    override fun onAdDisplayed(info: LevelPlayAdInfo) {
        when (kind) {
            14 -> (listener as UnifiedBannerCallback).onAdRevenueReceived(com.appodeal.ads.adapters.level_play.ext.c.c(info))
            else -> (listener as UnifiedMrecCallback).onAdRevenueReceived(com.appodeal.ads.adapters.level_play.ext.c.c(info))
        }
    }

    /**
     * The MobileFuse error is printed and then mapped. When it maps to LoadingError.ShowFailed it
     * is reported as a show failure with the original message and code; any other result is
     * reported as a load failure.
     */
    override fun onAdError(e: AdError) {
        val callback: UnifiedAdCallback = when (kind) {
            19 -> listener as UnifiedInterstitialCallback
            20 -> listener as UnifiedMrecCallback
            else -> listener as UnifiedRewardedCallback
        }
        callback.printError(e.errorMessage, e.errorCode)
        val error = com.bumptech.glide.c.c(e)
        if (error == LoadingError.ShowFailed) {
            callback.onAdShowFailed(
                ShowError.NetworkShowError.ErrorOnCallback(
                    e.errorMessage,
                    e.errorCode,
                )
            )
        } else {
            callback.onAdLoadFailed(error)
        }
    }

    override fun onAdExpanded() {}

    /**
     * Kinds 24 to 26 forward to a wrapped listener and then clear the loader's listener. Kinds 27
     * and the else branch find their callback in source, while 23 and 28 find it in listener; each
     * direct branch prints the raw description and code before mapping the error.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        when (kind) {
            23 -> {
                val callback = listener as UnifiedBannerCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(com.bumptech.glide.d.b(error))
            }

            24 -> {
                (listener as AdListenerBridge).onAdFailedToLoad(error)
                (source as InterstitialAdLoader).setAdLoadListener(null)
            }

            25 -> {
                (listener as com.appodeal.ads.adapters.mytarget.native_ad.a_2).onAdFailedToLoad(error)
                (source as NativeAdLoader).setNativeAdLoadListener(null)
            }

            26 -> {
                (listener as AdListenerBridge).onAdFailedToLoad(error)
                (source as RewardedAdLoader).setAdLoadListener(null)
            }

            27 -> {
                val callback = source as UnifiedInterstitialCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(com.bumptech.glide.d.b(error))
            }

            28 -> {
                val callback = listener as UnifiedMrecCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(com.bumptech.glide.d.b(error))
            }

            else -> {
                val callback = source as UnifiedRewardedCallback
                callback.printError(error.description, error.code)
                callback.onAdLoadFailed(com.bumptech.glide.d.b(error))
            }
        }
    }

    override fun onAdFramesLoaded(list: List<*>) {}

    override fun onAdImpression(ad: io.bidmachine.banner.BannerView?) {}

    /**
     * A native load error carries only a message, so it is printed with a null code and always
     * reported as NoFill.
     */
    override fun onAdLoadError(message: String) {
        val callback = listener as UnifiedNativeCallback
        callback.printError(message, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    /**
     * Each no-fill event becomes LoadingError.NoFill on the callback for the kind; kind 21 and
     * unlisted kinds use the rewarded callback.
     */
    override fun onAdNotFilled() {
        when (kind) {
            19 -> (listener as UnifiedInterstitialCallback).onAdLoadFailed(LoadingError.NoFill)
            20 -> (listener as UnifiedMrecCallback).onAdLoadFailed(LoadingError.NoFill)
            else -> (listener as UnifiedRewardedCallback).onAdLoadFailed(LoadingError.NoFill)
        }
    }

    /**
     * Rendering counts as shown for interstitial and rewarded ads, while the MREC kind 20 ignores
     * it on purpose.
     */
    override fun onAdRendered() {
        when (kind) {
            19 -> (listener as UnifiedInterstitialCallback).onAdShown()
            20 -> Unit
            else -> (listener as UnifiedRewardedCallback).onAdShown()
        }
    }

    /**
     * BidMachine show errors keep their message and code in the ShowError, after being printed
     * through BidMachineNetwork.
     */
    override fun onAdShowFailed(ad: io.bidmachine.banner.BannerView?, bmError: BMError) {
        val callback = listener as UnifiedBannerCallback
        BidMachineNetwork.printError(callback, bmError)
        callback.onAdShowFailed(
            ShowError.NetworkShowError.ErrorOnCallback(
                bmError.message,
                bmError.code,
            )
        )
    }

    override fun onBannerClick(view: BannerView?) {
        (listener as UnifiedBannerCallback).onAdClicked()
    }

    /**
     * Setting the flag before reporting means a failure after a successful load, or a second
     * failure, is dropped. A null error info is treated as NoFill, and the known error codes are
     * mapped to NoFill or InternalError.
     */
    override fun onBannerFailedToLoad(view: BannerView, bannerErrorInfo: BannerErrorInfo?) {
        if (!(source as AtomicBoolean).getAndSet(true)) {
            val callback = listener as UnifiedBannerCallback
            if (bannerErrorInfo != null) {
                callback.printError(bannerErrorInfo.errorMessage, bannerErrorInfo.errorCode)
                when (bannerErrorInfo.errorCode) {
                    BannerErrorCode.NATIVE_ERROR -> callback.onAdLoadFailed(LoadingError.InternalError)
                    BannerErrorCode.NO_FILL -> callback.onAdLoadFailed(LoadingError.NoFill)
                    BannerErrorCode.WEBVIEW_ERROR -> callback.onAdLoadFailed(LoadingError.InternalError)
                    BannerErrorCode.UNKNOWN -> callback.onAdLoadFailed(LoadingError.InternalError)
                    else -> {}
                }
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill)
            }
        }
    }

    override fun onBannerLeftApplication(view: BannerView?) {}

    /**
     * The flag is set before onAdLoaded runs, so a failure callback that arrives later is ignored.
     * If reading the size or calling the callback throws, the exception is printed and the load is
     * reported as InternalError.
     */
    override fun onBannerLoaded(view: BannerView) {
        val callback = listener as UnifiedBannerCallback
        try {
            if (!(source as AtomicBoolean).getAndSet(true)) {
                callback.onAdLoaded(view, view.size.height)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onAdLoadFailed(LoadingError.InternalError)
        }
    }

    override fun onBannerShown(view: BannerView?) {}

    override fun onClick(ids: MBridgeIds) {
        (listener as UnifiedMrecCallback).onAdClicked()
    }

    override fun onCloseBanner(ids: MBridgeIds) {}

    /**
     * The error and onSuccess below both resume the same continuation with a pair of the slot UUID
     * and the result object, so the waiting side gets the slot together with either the response
     * or the error.
     */
    override fun onFailure(adError: com.amazon.device.ads.AdError) {
        logInternal("AmazonAdLoader", "onFailure = Code: ${adError.code}. Message: ${adError.message}")
        (listener as BidContinuation).resumeWith(Pair((source as DTBAdSize).slotUUID, adError))
    }

    /**
     * Kind 23 sends impression revenue to the banner callback; every other kind, including kind
     * 28, sends it to the MREC callback.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        when (kind) {
            23 -> (listener as UnifiedBannerCallback).onAdRevenueReceived(com.bumptech.glide.d.a(impressionData))
            else -> (listener as UnifiedMrecCallback).onAdRevenueReceived(com.bumptech.glide.d.a(impressionData))
        }
    }

    /**
     * compareAndSet lets only the first of the failure and finish callbacks resume the
     * continuation; later calls do nothing. A failure resumes with an IllegalStateException built
     * from the cause's string form.
     */
    override fun onInitializationFailed(cause: LoadingError) {
        if ((listener as AtomicBoolean).compareAndSet(false, true)) {
            (source as StartupContinuation).resumeWith(Failures.createFailure(IllegalStateException(cause.toString())))
        }
    }

    override fun onInitializationFinished() {
        if ((listener as AtomicBoolean).compareAndSet(false, true)) {
            (source as StartupContinuation).resumeWith(Unit)
        }
    }

    override fun onLeaveApp(ids: MBridgeIds) {}
    override fun onLeftApplication() {}

    /**
     * Like the native error path, a banner load failure has no code, so it is printed with null
     * and reported as NoFill.
     */
    override fun onLoadFailed(ids: MBridgeIds, message: String) {
        val callback = listener as UnifiedMrecCallback
        callback.printError(message, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    /**
     * The MBBannerView kept as source is passed as the loaded view.
     */
    override fun onLoadSuccessed(ids: MBridgeIds) {
        (listener as UnifiedMrecCallback).onAdLoaded(source as MBBannerView)
    }

    override fun onLogImpression(ids: MBridgeIds) {}
    override fun onLoggingImpression(i: Int) {}
    override fun onReturnedToApplication() {}

    /**
     * Logs the response and resumes with a pair of the slot UUID and the response; see onFailure.
     */
    override fun onSuccess(adResponse: DTBAdResponse) {
        logInternal("AmazonAdLoader", "onSuccess = $adResponse")
        (listener as BidContinuation).resumeWith(Pair((source as DTBAdSize).slotUUID, adResponse))
    }

    /**
     * Earning the reward is reported as the rewarded ad being finished.
     */
    override fun onUserEarnedReward() {
        (listener as UnifiedRewardedCallback).onAdFinished()
    }

    /**
     * Loops until it returns a response or throws. Each failed attempt either throws at once or
     * records a retry in the request's DefaultRetryPolicy and goes around the loop again.
     */
    @Throws(RequestError::class)
    override fun performRequest(request: Request): NetworkResponse {
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            var response: com.android.volley.toolbox.a_2? = null
            var responseContents: ByteArray? = null
            try {
                // With a cached entry, its etag and a positive lastModified become If-None-Match
                // and If-Modified-Since headers. Without a cached entry, no extra headers are
                // sent.
                val cacheEntry = request.cacheEntry
                // Conditional headers so the server can answer 304 for a cached entry
                val headers: Map<String, String> = if (cacheEntry == null) {
                    Collections.emptyMap()
                } else {
                    val conditionalHeaders = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) conditionalHeaders["If-None-Match"] = etag
                    val lastModified = cacheEntry.lastModified
                    if (lastModified > 0L) {
                        // HTTP dates must be in US English and GMT, whatever the device locale, so
                        // both are set explicitly on each formatter.
                        val dateFormat: DateFormat =
                            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        conditionalHeaders["If-Modified-Since"] = dateFormat.format(Date(lastModified))
                    }
                    conditionalHeaders
                }
                response = (listener as HttpStack).executeRequest(request, headers)
                val statusCode = response.a
                val responseHeaders = Collections.unmodifiableList(response.b)
                // A 304 answer returns straight away with the elapsed time and the headers,
                // without reading a body.
                if (statusCode == 304) {
                    return NetworkUtility.notModifiedResponse(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders)
                }
                // A missing body stream counts as an empty body, so responseContents is non-null
                // from here on.
                val content = response.d as InputStream?
                responseContents =
                    if (content != null) NetworkUtility.inputStreamToBytes(content, response.c, source as com.android.volley.toolbox.a_2)
                    else ByteArray(0)
                val requestDuration = SystemClock.elapsedRealtime() - requestStart
                // Requests slower than 3000 ms are logged even when HttpLog.DEBUG is off; for
                // example, a request taking 3200 ms is logged with its size, status and retry
                // count.
                if (HttpLog.DEBUG || requestDuration > 3000L) {
                    HttpLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        requestDuration,
                        if (responseContents != null) responseContents.size else "null",
                        statusCode,
                        (request.retryPolicy as DefaultRetryPolicy).currentRetryCount
                    )
                }
                // Statuses outside 200 to 299 throw a plain IOException on purpose. The catch
                // block then sees a non-null response and classifies the failure by status code.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetworkResponse(
                    statusCode,
                    responseContents,
                    false,
                    SystemClock.elapsedRealtime() - requestStart,
                    responseHeaders
                )
            } catch (ioError: IOException) {
                // Each retryable case builds a kind 8 bridge whose listener is the marker prefix
                // and whose source is the error to throw if retries run out.
                val retry: AdListenerBridge = if (ioError is SocketTimeoutException) {
                    AdListenerBridge(8, "socket", TimeoutError())
                } else {
                    // A malformed URL is never retried; it is wrapped in a RuntimeException
                    // together with the URL.
                    if (ioError is MalformedURLException) {
                        throw RuntimeException("Bad URL " + request.url, ioError)
                    }
                    // A response without contents means the failure happened while reading the
                    // body, and that case is retried as a network error.
                    if (response != null) {
                        val responseCode = response.a
                        HttpLog.error("Unexpected response code %d for %s", responseCode, request.url)
                        if (responseContents != null) {
                            val responseHeaders = Collections.unmodifiableList(response.b)
                            val networkResponse = NetworkResponse(
                                responseCode,
                                responseContents,
                                false,
                                SystemClock.elapsedRealtime() - requestStart,
                                responseHeaders
                            )
                            // 401 and 403 are retried as auth errors. Other 4xx codes throw
                            // ClientError at once, and 5xx codes are retried only when the request
                            // allows server-error retries, otherwise they throw ServerError.
                            if (responseCode == 401 || responseCode == 403) {
                                AdListenerBridge(8, "auth", ServerError(networkResponse))
                            } else if (responseCode in 400..499) {
                                throw ClientError(networkResponse)
                            } else if (responseCode in 500..599 && request.shouldRetryServerErrors()) {
                                AdListenerBridge(8, "server", ServerError(networkResponse))
                            } else {
                                throw ServerError(networkResponse)
                            }
                        } else {
                            AdListenerBridge(8, "network", ServerError())
                        }
                    } else {
                        // With no response at all, the failure is a connection error, retried only
                        // when the request allows it.
                        if (!request.shouldRetryConnectionErrors()) throw NoConnectionError(ioError)
                        AdListenerBridge(8, "connection", NoConnectionError())
                    }
                }
                val logPrefix = retry.listener as String
                val retryPolicy = request.retryPolicy
                // The timeout is read before the backoff below, so both the retry and the give-up
                // markers show the timeout of the attempt that just failed.
                val timeoutMs = request.timeoutMs
                try {
                    val retryError = retry.source as RequestError
                    val defaultPolicy = retryPolicy as DefaultRetryPolicy
                    // The retry count goes up before the limit check. With maxNumRetries 1, the
                    // first failure makes the count 1 and retries, and the second makes it 2 and
                    // gives up.
                    val attempt = ++defaultPolicy.currentRetryCount
                    val currentTimeout = defaultPolicy.currentTimeoutMs
                    // Backoff adds currentTimeout times the multiplier; for example, 2500 ms with
                    // a multiplier of 1.0 becomes 5000 ms for the next attempt.
                    defaultPolicy.currentTimeoutMs = currentTimeout + (currentTimeout * defaultPolicy.backoffMultiplier).toInt()
                    if (attempt > defaultPolicy.maxNumRetries) {
                        throw retryError
                    }
                } catch (retryError: RequestError) {
                    request.addMarker("$logPrefix-timeout-giveup [timeout=$timeoutMs]")
                    throw retryError
                }
                request.addMarker("$logPrefix-retry [timeout=$timeoutMs]")
            }
        }
    }

    /**
     * Walks the id-ordered set from the reference built from DocumentKey.empty() and the id, and
     * stops at the first reference with a different id. Each match is removed from both sets and
     * its key is added to the returned set; if no reference has the id, an empty key set is
     * returned.
     */
    fun removeReferencesForId(id: Int): ImmutableSortedSet {
        val emptyKey = DocumentKey.empty()
        val start = Reference(emptyKey, id)
        val iterator = (source as ImmutableSortedSet).iteratorFrom(start)
        var removedKeys: ImmutableSortedSet = DocumentKey.EMPTY_SET
        // The iterator came from the set held before the loop, while each remove stores a new set
        // back into listener or source.
        while ((iterator.iterator as Iterator<*>).hasNext()) {
            val reference = iterator.next() as Reference
            if (reference.id != id) break
            removedKeys = removedKeys.insert(reference.key)
            listener = (listener as ImmutableSortedSet).remove(reference)
            source = (source as ImmutableSortedSet).remove(reference)
        }
        return removedKeys
    }

    override fun showFullScreen(ids: MBridgeIds) {}

    override fun start() {
        val delay = Backfiller.DELAY_MS
        val timerId = TimerId.INDEX_BACKFILL
        // The task gets this bridge as its first argument, and the delay and timer id come from
        // the Backfiller and TimerId constants.
        val task = BackfillTask(this, 0)
        (listener as AsyncQueue).enqueueAfterDelay(timerId, delay, task)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedWebp(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options,
        ): AnimatedDrawableResource {
            // Decoding through ImageDecoder needs Android API 28 or newer. The header listener
            // gets the requested width, height and options before decoding.
            return ImageDecoder.decodeDrawable(source, DecodeHeaderListener(width, height, options))
                .let {
                    // Only an AnimatedImageDrawable is accepted. Any other drawable, such as a
                    // still frame, is rejected with an IOException that names the drawable.
                    if (it is AnimatedImageDrawable) AnimatedDrawableResource(it, 0)
                    else throw IOException("Received unexpected drawable type for animated webp, failing: $it")
                }
        }

        // Renders at most the first 64 bytes, marking a truncated payload with "..."
        @JvmStatic
        fun describePayload(buffer: Buffer): String {
            val size = buffer.size
            // A payload of 64 bytes or fewer is printed whole in hex; for a 100-byte payload, only
            // the first 64 bytes are printed, followed by "...".
            return if (size <= 64L) {
                buffer.readByteString().hex()
            } else {
                java.lang.StringBuilder().run {
                    // In this branch the size is always more than 64, so the min always picks 64.
                    append(buffer.readByteString(Math.min(size, 64L).toInt()).hex())
                    append("...")
                    toString()
                }
            }
        }
    }
}
