// Stand-in for Appodeal consent: runs a form load; failures come back in the Result.
package formloading

import app.delegate.IndexScheduler
import com.appodeal.consent.networking.FormLoadAction

suspend fun FormLoadAction.execute(): Result<IndexScheduler.FormResponse> =
    runCatching { scheduler.loadForm(consentFilePath) }
