// Stand-in for the Appodeal SDK: the coroutine body that builds a breadcrumb and stores it.
package com.appodeal.ads

import com.appodeal.ads.analytics.breadcrumbs.BreadcrumbSource
import com.appodeal.ads.analytics.breadcrumbs.StoreRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrackingJob(
    private val store: StoreRegistry,
    private val tracking: () -> Any?,
    completion: Continuation<*>?,
    kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (tracking() as? BreadcrumbSource)?.let { store.breadcrumbs.add(it) }
        return Unit
    }
}
