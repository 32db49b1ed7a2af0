/*
 * Bundles many unrelated single-argument conversions into one function object whose branch is
 * fixed by the selector given at construction. Each call to invoke casts its argument to the type
 * that branch expects and then either computes a value directly or passes the argument, or fields
 * of it, to a library or ad-network call. Every selector from 14 upward, including any past 28,
 * takes an AdAuctionParamSource and builds an object from its activity, banner format or ad unit.
 * The only state is the immutable selector, so one instance can be reused for any number of calls.
 */
package bidon.functions

import android.util.Log
import androidx.datastore.core.CorruptionException
import com.appodeal.ads.ExtraData
import com.appodeal.ads.ext.JsonObjectBuilder
import com.mobilefuse.sdk.AdController
import com.mobilefuse.sdk.network.model.AdmMediaType
import com.ogury.ad.internal.d9_2
import com.ogury.ad.internal.g4_2
import com.ogury.ad.internal.j2_2
import com.ogury.ad.internal.q5_2
import com.ogury.ad.internal.z7_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.bidon.sdk.adapter.AdAuctionParamSource
import org.json.JSONObject
import sessions.SessionConfigsDefaults

// Single-argument function whose behaviour is chosen by [selector].
class AdapterFactoryFunction(val selector: Int) : (Any?) -> Any? {

    /**
     * Each selector casts value to a fixed type, so an argument of the wrong type throws
     * ClassCastException. Selector 1 accepts any value, including null.
     */
    override fun invoke(value: Any?): Any? {
        // The else branch makes the when exhaustive, so negative selectors and any above 28 also
        // end up in the ironsource branch.
        return when (selector) {
            // Each call asks the sequence for a fresh iterator; a sequence that can be iterated
            // only once fails on the second call.
            0 -> (value as Sequence<Any?>).iterator()
            // Returns a Boolean rather than the value, true only when the argument is null.
            1 -> value == null
            2 -> ExtraData.a(value as JsonObjectBuilder)
            // optString returns a default instead of throwing when the key is missing; selectors 3
            // and 4 are identical.
            3 -> (value as JSONObject).optString("status")
            4 -> (value as JSONObject).optString("status")
            // The cast is the only check made; the value is then dropped and Unit returned.
            5 -> {
                value as JsonObjectBuilder
                Unit
            }
            6 -> AdController.d(value as AdmMediaType)
            7 -> AdController.b(value as AdmMediaType)
            // Yields null when the element is not a CoroutineDispatcher. A null value still throws,
            // because it is cast to a non-null type first.
            8 -> (value as CoroutineContext.Element) as? CoroutineDispatcher
            // The argument is ignored and not even cast, so any value gives 1000 as a boxed Long.
            9 -> 1000L
            10 -> {
                value as CorruptionException
                // The exception is logged as a warning rather than rethrown, and the defaults
                // below become the result.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", value)
                SessionConfigsDefaults.defaultValue
            }
            11 -> g4_2.a(value as d9_2)
            12 -> j2_2.a(value as z7_2)
            13 -> q5_2.a(value as com.ogury.ad.internal.c)
            14 -> {
                value as AdAuctionParamSource
                // Selectors 14, 17, 20, 23 and 26 and the else branch follow the same pattern of
                // activity, banner format and ad unit, each handing them to a different adapter
                // package.
                org.bidon.amazon.impl.g_2(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
            15 -> {
                value as AdAuctionParamSource
                // Selectors 15 and 16 build the same object without the banner format, as do the
                // pairs 18 and 19, 21 and 22, and 24 and 25.
                org.bidon.amazon.impl.h_2(
                    value.activity,
                    value.adUnit
                )
            }
            16 -> {
                value as AdAuctionParamSource
                org.bidon.amazon.impl.h_2(
                    value.activity,
                    value.adUnit
                )
            }
            17 -> {
                value as AdAuctionParamSource
                org.bidon.bigoads.impl.b(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
            18 -> {
                value as AdAuctionParamSource
                org.bidon.bigoads.impl.f_2(
                    value.adUnit
                )
            }
            19 -> {
                value as AdAuctionParamSource
                org.bidon.bigoads.impl.f_2(
                    value.adUnit
                )
            }
            20 -> {
                value as AdAuctionParamSource
                org.bidon.chartboost.impl.c(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
            21 -> {
                value as AdAuctionParamSource
                org.bidon.chartboost.impl.f_2(
                    value.adUnit
                )
            }
            22 -> {
                value as AdAuctionParamSource
                org.bidon.chartboost.impl.f_2(
                    value.adUnit
                )
            }
            23 -> {
                value as AdAuctionParamSource
                org.bidon.dtexchange.impl.e(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
            24 -> {
                value as AdAuctionParamSource
                org.bidon.dtexchange.impl.a_2(
                    value.adUnit
                )
            }
            25 -> {
                value as AdAuctionParamSource
                org.bidon.dtexchange.impl.a_2(
                    value.adUnit
                )
            }
            26 -> {
                value as AdAuctionParamSource
                org.bidon.inmobi.impl.a_2(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
            27 -> {
                value as AdAuctionParamSource
                // Unlike the other branches, 27 and 28 pass the activity's application context
                // instead of the activity itself.
                org.bidon.inmobi.impl.d(
                    value.activity.applicationContext,
                    value.adUnit
                )
            }
            28 -> {
                value as AdAuctionParamSource
                org.bidon.inmobi.impl.d(
                    value.activity.applicationContext,
                    value.adUnit
                )
            }
            else -> {
                value as AdAuctionParamSource
                org.bidon.ironsource.impl.c(
                    value.activity,
                    value.bannerFormat,
                    value.adUnit
                )
            }
        }
    }
}
