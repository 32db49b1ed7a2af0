// Stand-in for Appodeal consent: asks Google's UMP for the consent information of the app.
package umploader

import com.appodeal.consent.ConsentUpdateRequestParameters
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class UmpConsentRequester(val kind: Int) {
    fun request(parameters: ConsentUpdateRequestParameters): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(parameters.context)
}
