/*
 * Loads the consent form into the app's cache directory and turns the outcome into consent
 * information. loadConsent builds a scheduler from the context, parameters and cache, then hands
 * it and the path stack_consent_dir/form.html to a form-load action. If the load succeeds, the
 * response's CMP type decides the result: for UMP a new UMP consent request is made, and for None
 * the response status is wrapped. Any exception thrown along the way, including inside the
 * mapping, comes back as a failed Result and is not rethrown.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.StatusConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.ConsentCache
import contextprovider.obtainContext
import formloading.execute
import logging.Logger
import app.delegate.IndexScheduler
import umploader.UmpConsentRequester
import java.io.File

internal class FileLoader {

    suspend fun loadConsent(parameters: ConsentUpdateRequestParameters, cache: ConsentCache): Result<ConsentInformation> {
        return runCatching {
            val context = obtainContext(parameters)
            val scheduler = IndexScheduler(context, parameters, cache)
            // The directory must exist before its path is handed on. mkdirs leaves an existing
            // directory in place, and its boolean result is not checked.
            context.cacheDir.resolve("stack_consent_dir").mkdirs()
            val consentFilePath = File(context.cacheDir.resolve("stack_consent_dir"), "form.html").absolutePath
            val loadResult = FormLoadAction(
                scheduler = scheduler,
                consentFilePath = consentFilePath
            ).execute()

            // A failed load is handed back unchanged
            return loadResult.map { fileLoaderResponse ->
                Logger.log("[FileLoader] - Response: $fileLoaderResponse", null)
                val status = fileLoaderResponse.status
                // The form-load response only chooses the CMP type here; the UMP branch ignores
                // its status.
                when (fileLoaderResponse.cmpType) {
                    CmpType.Ump -> {
                        Logger.log("[FileLoader] - UMP.", null)
                        UmpConsentInformation(UmpConsentRequester(5).request(parameters))
                    }
                    CmpType.None -> {
                        Logger.log("[FileLoader] - None. Status $status, Consent Form file: $consentFilePath", null)
                        StatusConsentInformation(status)
                    }
                }
            }
        }
    }
}
