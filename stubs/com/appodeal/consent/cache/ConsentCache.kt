// Stand-in for Appodeal consent: the consent cache, values in memory and a preferences file.
package com.appodeal.consent.cache

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class ConsentCache {
    val values = ConcurrentHashMap<String, String>()

    fun clearStorage(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit()
    }

    fun clearCachedValues() = values.clear()

    fun remove(key: String) {
        values.remove(key)
    }

    companion object {
        const val PREFS = "appodeal_consent"
    }
}

object CacheEntries {
    fun cmpValues(): List<String> = listOf("IABTCF_TCString", "IABTCF_gdprApplies", "IABUSPrivacy_String")
}
