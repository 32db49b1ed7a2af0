// Stand-in for the Appodeal SDK: public API events reported to analytics.
package com.appodeal.ads.analytics.models

sealed class PublicApiEvent {
    object SdkApiInitialized : PublicApiEvent()
}
