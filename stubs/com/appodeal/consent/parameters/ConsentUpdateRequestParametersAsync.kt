// Stand-in for the Appodeal asynchronous consent update parameters (not served): parameters that hand
// out their activity through getActivity().
package com.appodeal.consent.parameters

import android.app.Activity
import com.appodeal.consent.ConsentUpdateRequestParameters

class ConsentUpdateRequestParametersAsync(activity: Activity, tagForUnderAgeOfConsent: Boolean?) :
    ConsentUpdateRequestParameters(activity, tagForUnderAgeOfConsent) {
    fun getActivity(): Activity = requiredActivity
}
