// Stand-in for Appodeal consent: what is known of the user's consent, from Google's UMP or from
// the Appodeal consent form status.
package com.appodeal.consent

sealed class ConsentInformation

class UmpConsentInformation(val information: com.google.android.ump.ConsentInformation) : ConsentInformation()

class StatusConsentInformation(val status: ConsentStatus) : ConsentInformation()

enum class ConsentStatus { Unknown, Required, NotRequired, Obtained }

enum class CmpType { Ump, None }

// The context, and the activity (the context itself) and under-age tag that a UMP update needs.
open class ConsentUpdateRequestParameters(
    val context: android.content.Context,
    val tagForUnderAgeOfConsent: Boolean? = null,
) {
    val requiredActivity: android.app.Activity
        get() = context as android.app.Activity
}
