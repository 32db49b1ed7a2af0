/*
 * Erases stored consent in a way that depends on which kind of consent information the caller
 * holds. UMP information is reset through the UMP SDK, status-based information is wiped from the
 * consent cache, and null does nothing. Every branch yields Unit.
 */
package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.StatusConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.CacheEntries
import com.appodeal.consent.cache.ConsentCache
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentRevoker {
    /**
     * Clears all the consent information that is stored on the device.
     *
     * Failures are returned in the result instead of being thrown.
     */
    suspend fun revoke(context: Context, cache: ConsentCache, consentInformation: ConsentInformation?) = runCatching {
        when (consentInformation) {
            is UmpConsentInformation -> {
                UserMessagingPlatform.getConsentInformation(context).reset()
            }
            is StatusConsentInformation -> {
                // Cache clearing runs on the IO dispatcher so storage work does not block the
                // caller. Storage is cleared first, then the cached values, then each CMP cache
                // key.
                withContext(Dispatchers.IO) {
                    cache.clearStorage(context.applicationContext)
                    cache.clearCachedValues()

                    CacheEntries.cmpValues().forEach { cacheKey ->
                        cache.remove(cacheKey)
                    }
                }
            }
            null -> Unit
        }
    }
}
