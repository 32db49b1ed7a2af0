// Stand-in for the Appodeal consent form loader (the consent server can't be reached here): the
// form comes from the consent cache file, and without one no form is required.
package app.delegate

import android.content.Context
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCache
import java.io.File

class IndexScheduler(val context: Context, val parameters: ConsentUpdateRequestParameters, val cache: ConsentCache) {
    class FormResponse(val status: ConsentStatus, val cmpType: CmpType) {
        override fun toString() = "FormResponse(status=$status, cmpType=$cmpType)"
    }

    fun loadForm(consentFilePath: String): FormResponse {
        val status = cache.values["status"]?.let { ConsentStatus.valueOf(it) }
            ?: if (File(consentFilePath).exists()) ConsentStatus.Required else ConsentStatus.NotRequired
        val cmpType = if (cache.values["cmpType"] == CmpType.Ump.name) CmpType.Ump else CmpType.None
        return FormResponse(status, cmpType)
    }
}
