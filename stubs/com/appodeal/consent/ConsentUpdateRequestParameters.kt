// Stand-in for the Appodeal consent update parameters (not served): the activity and the under-age tag.
package com.appodeal.consent

import android.app.Activity

open class ConsentUpdateRequestParameters(
    val requiredActivity: Activity,
    val tagForUnderAgeOfConsent: Boolean?,
)
