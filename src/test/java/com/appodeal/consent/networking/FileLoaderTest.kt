/*
 * Checks that FileLoader picks the type of consent information from the cache, that ConsentRevoker
 * clears what each type stored, and how UMP form errors map to ConsentManagerError types.
 */
package com.appodeal.consent.networking

import android.content.Context
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.StatusConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.ConsentCache
import com.appodeal.consent.revoke.ConsentRevoker
import com.appodeal.consent.ump.toConsentManagerError
import com.google.android.ump.FormError
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadsStatusOrUmpConsentAndRevokesEach() = runBlocking {
        val cache = ConsentCache()
        val parameters = ConsentUpdateRequestParameters(context)
        val status = FileLoader().loadConsent(parameters, cache).getOrThrow() as StatusConsentInformation
        // With nothing in the cache the loader returns status information marked not required and
        // creates the consent directory under the cache dir.
        assertEquals(ConsentStatus.NotRequired, status.status)
        assertTrue(File(context.cacheDir, "stack_consent_dir").isDirectory)

        // A cmpType of Ump in the cache switches the loader to UMP consent information.
        cache.values["cmpType"] = "Ump"
        val ump = FileLoader().loadConsent(parameters, cache).getOrThrow()
        assertTrue(ump is UmpConsentInformation)

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("IABTCF_TCString", "abc").putString("other", "kept").commit()
        assertTrue(ConsentRevoker().revoke(context, cache, ump).isSuccess)
        // For UMP information only the TC string is removed from the default preferences, and
        // other keys are kept.
        assertEquals(setOf("other"), prefs.all.keys)

        cache.values["IABTCF_TCString"] = "abc"
        assertTrue(ConsentRevoker().revoke(context, cache, status).isSuccess)
        // For status information the whole cache is emptied, cmpType included, and revoking with
        // null information also succeeds.
        assertTrue(cache.values.isEmpty())
        assertTrue(ConsentRevoker().revoke(context, cache, null).isSuccess)
    }

    @Test
    fun formErrorsMapToTheirErrorTypes() {
        assertTrue(FormError(FormError.ErrorCode.TIME_OUT, "t").toConsentManagerError() is ConsentManagerError.TimeoutError)
        assertTrue(FormError(FormError.ErrorCode.INTERNET_ERROR, "n").toConsentManagerError() is ConsentManagerError.RequestError)
        val other = FormError(FormError.ErrorCode.INVALID_OPERATION, "bad")
        // Codes other than timeout and internet error become an internal error whose message
        // carries the text and the numeric code.
        assertEquals("[UMP] FormError: bad. Code: 3", other.toConsentManagerError().message)
        assertTrue(other.toConsentManagerError() is ConsentManagerError.InternalError)
    }
}
