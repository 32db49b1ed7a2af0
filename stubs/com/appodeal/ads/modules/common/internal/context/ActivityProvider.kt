// Stand-in for the Appodeal SDK: the activity that is resumed now, if any, and the lifecycle
// states of activities.
package com.appodeal.ads.modules.common.internal.context

import android.app.Activity

class ActivityProvider {
    var resumedActivity: Activity? = null

    enum class State { Created, Started, Resumed, Paused, Stopped, Destroyed }
}
