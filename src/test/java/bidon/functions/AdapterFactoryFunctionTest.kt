/*
 * Checks that AdapterFactoryFunction, built with a selector number, returns the function that
 * selector picks and that each maps its input as expected. Cases range from plain values and
 * coroutine context checks to adapter objects built from an auction parameter source.
 */
package bidon.functions

import android.app.Activity
import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.Dispatchers
import org.bidon.sdk.adapter.AdAuctionParamSource
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.auction.models.AdUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sessions.SessionConfigsDefaults

@RunWith(RobolectricTestRunner::class)
class AdapterFactoryFunctionTest {
    @Test
    fun selectorsPickTheirFunction() {
        assertEquals(true, AdapterFactoryFunction(1)(null))
        assertEquals("ok", AdapterFactoryFunction(3)(JSONObject().put("status", "ok")))
        // This case returns 1000 and ignores its argument.
        assertEquals(1000L, AdapterFactoryFunction(9)("ignored"))
        assertSame(Dispatchers.Default, AdapterFactoryFunction(8)(Dispatchers.Default))
        // A dispatcher comes back as itself, while another context element such as a coroutine
        // name yields null.
        assertNull(AdapterFactoryFunction(8)(kotlinx.coroutines.CoroutineName("n")))
        assertSame(SessionConfigsDefaults.defaultValue, AdapterFactoryFunction(10)(CorruptionException("bad", null)))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val source = AdAuctionParamSource(activity, BannerFormat.MRec, AdUnit("u1"))
        val inmobi = AdapterFactoryFunction(27)(source) as org.bidon.inmobi.impl.d
        // The built object keeps the application context, not the activity itself.
        assertSame(activity.applicationContext, inmobi.context)
        val ironsource = AdapterFactoryFunction(-1)(source) as org.bidon.ironsource.impl.c
        assertEquals(BannerFormat.MRec, ironsource.bannerFormat)
    }
}
