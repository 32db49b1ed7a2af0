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
     * Each selector casts p0 to a fixed type, so an argument of the wrong type throws
     * ClassCastException. Selector 1 accepts any value, including null.
     */
    override fun invoke(p0: Any?): Any? {
        return when (selector) {
            0 -> (p0 as Sequence<Any?>).iterator()
            1 -> p0 == null
            2 -> ExtraData.a(p0 as JsonObjectBuilder)
            3 -> (p0 as JSONObject).optString("status")
            4 -> (p0 as JSONObject).optString("status")
            // Selector 5 only checks the argument's type and returns Unit.
            5 -> {
                p0 as JsonObjectBuilder
                Unit
            }
            6 -> AdController.d(p0 as AdmMediaType)
            7 -> AdController.b(p0 as AdmMediaType)
            // Yields null when the element is not a CoroutineDispatcher. A null p0 still throws,
            // because it is cast to a non-null type first.
            8 -> (p0 as CoroutineContext.Element) as? CoroutineDispatcher
            // Ignores its argument and always returns 1000L.
            9 -> 1000L
            10 -> {
                p0 as CorruptionException
                // A corrupt DataStore is logged as a warning and replaced by the default configs,
                // so reading continues instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p0)
                SessionConfigsDefaults.defaultValue
            }
            11 -> g4_2.a(p0 as d9_2)
            12 -> j2_2.a(p0 as z7_2)
            13 -> q5_2.a(p0 as com.ogury.ad.internal.c)
            14 -> {
                p0 as AdAuctionParamSource
                org.bidon.amazon.impl.g_2(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
            15 -> {
                p0 as AdAuctionParamSource
                org.bidon.amazon.impl.h_2(
                    p0.activity,
                    p0.adUnit
                )
            }
            // Selectors 15 and 16 build the same object. So do 18 and 19, 21 and 22, 24 and 25,
            // and 27 and 28.
            16 -> {
                p0 as AdAuctionParamSource
                org.bidon.amazon.impl.h_2(
                    p0.activity,
                    p0.adUnit
                )
            }
            17 -> {
                p0 as AdAuctionParamSource
                org.bidon.bigoads.impl.b(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
            18 -> {
                p0 as AdAuctionParamSource
                org.bidon.bigoads.impl.f_2(
                    p0.adUnit
                )
            }
            19 -> {
                p0 as AdAuctionParamSource
                org.bidon.bigoads.impl.f_2(
                    p0.adUnit
                )
            }
            20 -> {
                p0 as AdAuctionParamSource
                org.bidon.chartboost.impl.c(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
            21 -> {
                p0 as AdAuctionParamSource
                org.bidon.chartboost.impl.f_2(
                    p0.adUnit
                )
            }
            22 -> {
                p0 as AdAuctionParamSource
                org.bidon.chartboost.impl.f_2(
                    p0.adUnit
                )
            }
            23 -> {
                p0 as AdAuctionParamSource
                org.bidon.dtexchange.impl.e(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
            24 -> {
                p0 as AdAuctionParamSource
                org.bidon.dtexchange.impl.a_2(
                    p0.adUnit
                )
            }
            25 -> {
                p0 as AdAuctionParamSource
                org.bidon.dtexchange.impl.a_2(
                    p0.adUnit
                )
            }
            26 -> {
                p0 as AdAuctionParamSource
                org.bidon.inmobi.impl.a_2(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
            27 -> {
                p0 as AdAuctionParamSource
                // This branch passes the application context, not the activity itself.
                org.bidon.inmobi.impl.d(
                    p0.activity.applicationContext,
                    p0.adUnit
                )
            }
            28 -> {
                p0 as AdAuctionParamSource
                org.bidon.inmobi.impl.d(
                    p0.activity.applicationContext,
                    p0.adUnit
                )
            }
            else -> {
                // Reached for every selector outside 0 to 28, including negative values.
                p0 as AdAuctionParamSource
                org.bidon.ironsource.impl.c(
                    p0.activity,
                    p0.bannerFormat,
                    p0.adUnit
                )
            }
        }
    }
}
