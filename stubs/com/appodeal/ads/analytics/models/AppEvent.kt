// Stand-in for the Appodeal SDK: app events reported to analytics.
package com.appodeal.ads.analytics.models

sealed class AppEvent {
    object MemoryWarning : AppEvent()
}
