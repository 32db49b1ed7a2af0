/*
 * Wraps a target and an integer selector as a suspend function of a CoroutineScope, and invoke
 * ignores the scope and runs the branch picked by method.
 */
package com.appodeal.ads.adapters.iab.utils

import com.appodeal.ads.adapters.iab.unified.l_2
import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda(@JvmField val target: Any?, @JvmField val method: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (method) {
            //Appodeal Unified SDK,
            0 -> (target as l_2).run()

            1 -> (target as TaskRunnable).run()

            // Appodeal Consent SDK
            else -> {
                // Every method other than 0 and 1 lands here, so target must then be the type cast
                // below.
                vp.b.c("[PrivacyPreferences] - clearCmpPreferences", null)
                (target as com.appodeal.consent.cache.d).a.edit().clear().apply()
            }
        }
    }
}
