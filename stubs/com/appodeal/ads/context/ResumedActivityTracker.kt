// Stand-in for the Appodeal SDK: tracks the resumed activity and lets a caller wait for one.
package com.appodeal.ads.context

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ResumedActivityTracker {
    val resumedActivity = MutableStateFlow<Activity?>(null)

    suspend fun awaitResumedActivity(): Activity = resumedActivity.filterNotNull().first()
}
