// Stand-in for the Appodeal consent form loader (the consent server can't be reached here): the
// form is the one cached under cacheDir/stack_consent_dir; without one the load fails.
package consentloader

import android.content.Context
import java.io.File

class ConsentFormLoader {
    suspend fun load(context: Context): Result<String> =
        runCatching { File(File(context.cacheDir, "stack_consent_dir"), "form.html").readText() }
}
