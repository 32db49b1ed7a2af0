// Stand-in for Appodeal consent: the context a consent request runs with.
package contextprovider

import android.content.Context
import com.appodeal.consent.ConsentUpdateRequestParameters

fun obtainContext(parameters: ConsentUpdateRequestParameters): Context = parameters.context
