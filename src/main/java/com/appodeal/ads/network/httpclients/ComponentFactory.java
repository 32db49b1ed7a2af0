/*
 * Implements Function0 as one factory whose invoke builds or looks up a single SDK component,
 * chosen by the type fixed at construction, so each lazy holder can wrap a factory with its own
 * number. Some types create a new object on every call, some return a singleton or a shared lazy
 * value, some parse a debug setting, and types 6 and 7 perform a refresh and return Unit. Any type
 * outside 0 to 28 falls to the default and returns the ConsentManager instance.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.AdModule;
import com.appodeal.ads.AdTypeController;
import com.appodeal.ads.AdsState;
import com.appodeal.ads.BannerAds;
import com.appodeal.ads.InterstitialAds;
import com.appodeal.ads.MrecAds;
import com.appodeal.ads.NativeAds;
import com.appodeal.ads.RevenueTracker;
import com.appodeal.ads.RewardedAds;
import com.appodeal.ads.SdkServices;
import com.appodeal.ads.analytics.models.AppEvent;
import com.appodeal.ads.analytics.models.PublicApiEvent;
import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase;
import com.appodeal.ads.network.encoders.DefaultEncoder;
import com.appodeal.ads.networking.endpoint.EndpointResolver;
import com.appodeal.ads.regulator.shared.RegulatorSettings;
import com.appodeal.ads.segments.SegmentRegistry;
import com.appodeal.ads.services.ServiceFactory;
import com.appodeal.ads.services.ServiceHolder;
import com.appodeal.ads.services.ServiceRegistry;
import com.appodeal.ads.storage.KeyValueStorage;
import com.appodeal.ads.storage.StorageHolder;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.debug.DebugOption;
import com.appodeal.ads.utils.debug.DebugSettings;
import com.appodeal.ads.utils.session.SessionManager;
import com.appodeal.consent.ConsentManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Creates the SDK component selected by the type index
public final class ComponentFactory implements Function0 {

    /**
     * Selector read by invoke and set once; HttpClientModule.httpClientLazy uses 0 to get the HTTP
     * client.
     */
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Stays null in the debug-setting cases unless a non-empty value is found.
        Object value = null;
        switch (this.type) {
            case 0:
                // The client's default headers declare protobuf content, and DefaultEncoder serves
                // as both the request encoder and the response encoder.
                List contentType = kotlin.collections.CollectionsKt.listOf("application/x-protobuf");
                Map headers = kotlin.collections.MapsKt.mapOf(new Pair("Content-Type", contentType));
                DefaultEncoder encoder = DefaultEncoder.INSTANCE;
                List requestEncoders = kotlin.collections.CollectionsKt.listOf(encoder);
                List responseEncoders = kotlin.collections.CollectionsKt.listOf(encoder);
                return new DefaultHttpClient(headers, requestEncoders, responseEncoders);
            case 1:
                return new EndpointResolver();
            case 2:
                // Returns a new array of three fixed string pairs on every call.
                return new Pair[]{new Pair("IAB_TCF_V1.1", "IABConsent_"), new Pair("IAB_TCF_V2.2", "IABTCF_"), new Pair("IAB_US_PRIVACY", "IABUSPrivacy_String")};
            case 3:
                return new RegulatorSettings();
            case 4:
                return PublicApiEvent.SdkApiInitialized.INSTANCE;
            case 5:
                return AppContextHolder.INSTANCE;
            case 6:
                // Refreshes AdsState, then flags the settings of every registered controller as
                // needing a refresh, and returns Unit; case 7 does exactly the same.
                AdsState.refresh();
                Iterator iterator = SegmentRegistry.controllers.iterator();
                while (iterator.hasNext()) {
                    ((AdTypeController) iterator.next()).settings.requiresRefresh = true;
                }
                return unit;
            case 7:
                AdsState.refresh();
                Iterator iterator2 = SegmentRegistry.controllers.iterator();
                while (iterator2.hasNext()) {
                    ((AdTypeController) iterator2.next()).settings.requiresRefresh = true;
                }
                return unit;
            case 8:
                Lazy segmentLazy = SegmentRegistry.segmentLazy;
                return unit;
            case 9:
                // Cases 9, 12, 14, 24, 25 and 28 return a new object on every call, while cases 10
                // and 11 both return the one ServiceHolder held by ServiceRegistry.holderLazy.
                return new ServiceFactory();
            case 10:
                return (ServiceHolder) ServiceRegistry.holderLazy.getValue();
            case 11:
                return (ServiceHolder) ServiceRegistry.holderLazy.getValue();
            case 12:
                return new ServiceHolder();
            case 13:
                // Each call creates a new dispatcher backed by its own thread named shared_prefs.
                return kotlinx.coroutines.ThreadPoolDispatcherKt.newSingleThreadContext("shared_prefs");
            case 14:
                return new KeyValueStorage();
            case 15:
                return StorageHolder.INSTANCE;
            case 16:
                return SessionManager.INSTANCE;
            case 17:
                // Cases 17 to 21 each read one debug option, where a null or empty value yields
                // null. For the boolean options, "true" in any letter case gives TRUE, and any
                // other text, such as "yes" or "1", gives FALSE.
                String postBid = DebugSettings.get(DebugOption.POST_BID);
                if (postBid != null) {
                    if (postBid.length() <= 0) {
                        postBid = null;
                    }
                    if (postBid != null) {
                        value = Boolean.valueOf(Boolean.parseBoolean(postBid));
                    }
                }
                return value;
            case 18:
                String testMode = DebugSettings.get(DebugOption.TEST_MODE);
                if (testMode != null) {
                    if (testMode.length() <= 0) {
                        testMode = null;
                    }
                    if (testMode != null) {
                        value = Boolean.valueOf(Boolean.parseBoolean(testMode));
                    }
                }
                return value;
            case 19:
                String testActivity = DebugSettings.get(DebugOption.TEST_ACTIVITY);
                if (testActivity != null) {
                    if (testActivity.length() <= 0) {
                        testActivity = null;
                    }
                    if (testActivity != null) {
                        value = Boolean.valueOf(Boolean.parseBoolean(testActivity));
                    }
                }
                return value;
            case 20:
                String hostUrl = DebugSettings.get(DebugOption.HOST_URL);
                if (hostUrl != null) {
                    if (hostUrl.length() <= 0) {
                        hostUrl = null;
                    }
                    if (hostUrl != null) {
                        // Only surrounding whitespace is removed, so a value of three spaces
                        // passes the empty check and comes back as an empty string.
                        value = kotlin.text.StringsKt.trim((CharSequence) hostUrl).toString();
                    }
                }
                return value;
            case 21:
                String logLevel = DebugSettings.get(DebugOption.LOG_LEVEL);
                if (logLevel != null) {
                    if (logLevel.length() <= 0) {
                        logLevel = null;
                    }
                    if (logLevel != null) {
                        // Enum.valueOf needs the exact constant name and throws
                        // IllegalArgumentException for any other text, such as "debug" in lower
                        // case if the constant is upper case; the exception propagates out of
                        // invoke.
                        value = Log.LogLevel.valueOf(logLevel);
                    }
                }
                return value;
            case 22:
                // Cases 22 and 23 both return the same MemoryWarning event object.
                return AppEvent.MemoryWarning.INSTANCE;
            case 23:
                return AppEvent.MemoryWarning.INSTANCE;
            case 24:
                return new SdkServices();
            case 25:
                return new RevenueTracker();
            case 26:
                // Each call collects the five ad type modules into a new list in the order
                // interstitial, rewarded, banner, mrec, native.
                return kotlin.collections.CollectionsKt.listOf(new AdModule[]{InterstitialAds.getModule(), RewardedAds.getModule(), BannerAds.getModule(), MrecAds.getModule(), NativeAds.getModule()});
            case 27:
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The returned scope is new on each call and runs its coroutines on the main
                // dispatcher.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
            case 28:
                return new ParsePriceUseCase();
            default:
                // Reached for every type above 28 or below 0.
                return ConsentManager.getInstance();
        }
    }
}
